/*
 * Handles SMS verification codes over netModel. checkYzm sends the verification call into
 * checkYzmResult, while getDxyzm sends a code request and reports into whichever callback the
 * caller passes, not into a field. Both return silently when netModel is null, so a waiting
 * observer gets nothing. No method here writes to the other callbacks.
 */
package app.presenter;

import android.app.Application;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.net.request.CheckYzmRequest;
import com.lanbenex.ssfw.root.net.request.GetDxyzmRequest;
import com.lanbenex.ssfw.root.net.response.CheckYzmResponse;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.net.response.GetDzQmPathResponse;
import com.lanbenex.ssfw.root.net.response.GetUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.QrZhResponse;

import java.lang.reflect.InvocationTargetException;

public class VerifyCodePresenter extends BaseNetViewModel<ApiClient> {
    public VerifyCodePresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<GetDzQmPathResponse> dzQmPath = new RequestCallback<>();
    public RequestCallback<CommonResponse> commonResult = new RequestCallback<>();
    public RequestCallback<GetUserInfoResponse> userInfo = new RequestCallback<>();
    /** 短信验证码验证结果 */
    public RequestCallback<CheckYzmResponse> checkYzmResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> submitResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> resendResult = new RequestCallback<>();
    public RequestCallback<QrZhResponse> qrZhResult = new RequestCallback<>();
    public RequestCallback<CommonResponse> bindResult = new RequestCallback<>();


    /**
     * 短信验证码验证
     *
     * @param requestParams 短信验证验证所需参数
     */
    public void checkYzm(CheckYzmRequest requestParams) {
        // If netModel is missing the check is dropped, and checkYzmResult receives no value, not
        // even a failure.
        if (netModel == null) return;
        // requestParams goes to the service unchanged; this method adds no fields and does not
        // validate it.
        netModel.execute(netModel.service.checkVerificationCode(requestParams), checkYzmResult);
    }

    /**
     * 从服务器获取短信验证码
     *
     * @param request 获取短信验证码请求体
     */
    public void getDxyzm(GetDxyzmRequest request,RequestCallback<GetDxyzmResponse> result) {
        // result is used only for this one call and is not stored; with no netModel it is never
        // completed.
        if (netModel == null) return;
        netModel.execute(netModel.service.sendVerificationCode(request), result);
    }

}
