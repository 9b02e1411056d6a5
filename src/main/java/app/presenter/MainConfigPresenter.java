/*
 * Fetches startup data through netModel. loadMainConfig sends the system-maintenance query into
 * mainConfig, and loadAppMenu sends a version query into stringResult. Both methods do nothing
 * when netModel is null, and no callback is told.
 */
package app.presenter;

import android.app.Application;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.ssfw.root.net.request.GetMainConfigRequest;
import com.lanbenex.ssfw.root.net.response.GetAppMenuResponse;
import com.lanbenex.ssfw.root.net.response.GetMainConfigResponse;
import com.lanbenex.susong.sz.R;

import java.lang.reflect.InvocationTargetException;

public class MainConfigPresenter extends BaseNetViewModel<ApiClient> {

    public MainConfigPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<String> stringResult = new RequestCallback<>();
    public RequestCallback<GetAppMenuResponse> appMenu = new RequestCallback<>();
    public RequestCallback<GetMainConfigResponse> mainConfig = new RequestCallback<>();

    public void loadMainConfig() {
        if (netModel == null) return;
        GetMainConfigRequest request = new GetMainConfigRequest();
        // The query is fixed to code "320500"; no caller value changes it.
        request.setFydm("320500");
        netModel.execute(netModel.service.getSystemMaintenance(request), mainConfig);
    }

    public void loadAppMenu() {
        if (netModel == null) return;
        // The version lookup is keyed by the R.string.ssfw resource, read from the Application so
        // no activity context is needed; the String reply lands in stringResult.
        netModel.execute(netModel.service.getVersion(getApplication().getString(R.string.ssfw)), stringResult);
    }
}
