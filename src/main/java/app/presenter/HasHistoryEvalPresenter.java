/*
 * Holds RequestCallback channels that screens observe and issues one query through the base
 * class's netModel. The service builds the call and execute delivers its outcome into
 * hasLsPjResult. No method in this class writes to the other callbacks.
 */
package app.presenter;

import android.app.Application;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.net.request.GetHasLsPjRequest;
import com.lanbenex.ssfw.root.net.response.GetDzQmPathResponse;
import com.lanbenex.ssfw.root.net.response.GetHasLsPjResponse;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;

import java.lang.reflect.InvocationTargetException;

public class HasHistoryEvalPresenter extends BaseNetViewModel<ApiClient> {
    public HasHistoryEvalPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<CommonResponse> commonResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> logoutResult = new RequestCallback<>();
    public RequestCallback<GetDzQmPathResponse> dzQmPath = new RequestCallback<>();
    public RequestCallback<SdDzListResponse> dzList = new RequestCallback<>();
    public RequestCallback<GetHasLsPjResponse> hasLsPjResult = new RequestCallback<>();

    /** 查询是否有历史评价 */
    public void queryHasLsPj() {
        // With no netModel the request is silently skipped, and hasLsPjResult never receives a
        // value.
        if (netModel == null) return;
        // The request always carries the fixed code "320500"; callers cannot change it.
        netModel.execute(netModel.service.checkNeedEvaluate(new GetHasLsPjRequest("320500")), hasLsPjResult);
    }

}
