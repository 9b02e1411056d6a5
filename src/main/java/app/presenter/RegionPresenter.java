/*
 * Result channels for region screens: an SdDzListResponse list, a GetXzQhListResponse list and two
 * CommonResponse channels. The class has no request methods, so nothing here writes to them.
 */
package app.presenter;

import android.app.Application;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.net.response.GetXzQhListResponse;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;

import java.lang.reflect.InvocationTargetException;

public class RegionPresenter extends BaseNetViewModel<ApiClient> {
    public RegionPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<SdDzListResponse> dzList = new RequestCallback<>();
    public RequestCallback<GetXzQhListResponse> xzQhList = new RequestCallback<>();
    public RequestCallback<CommonResponse> commonResult = new RequestCallback<>();
    /**
     * secondResult has commonResult's type but is a separate channel, so two CommonResponse calls
     * can report to different observers.
     */
    public RequestCallback<CommonResponse> secondResult = new RequestCallback<>();
}
