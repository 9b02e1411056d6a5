/*
 * Result channels for the login flow: login, re-login, user info, a generic result, ID-number
 * lookup and SMS code. The class defines no request methods, so nothing in it writes to these
 * fields; code that starts the calls routes the responses into them.
 */
package app.presenter;

import android.app.Application;

import app.callback.RequestCallback;
import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.net.response.GetDxyzmResponse;
import com.lanbenex.ssfw.root.net.response.GetUserInfoResponse;
import com.lanbenex.ssfw.root.net.response.GetYhSfzHmResponse;
import com.lanbenex.ssfw.root.net.response.LoginResponse;

import java.lang.reflect.InvocationTargetException;

public class LoginPresenter extends BaseNetViewModel<ApiClient> {
    public LoginPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }

    public RequestCallback<LoginResponse> loginResult = new RequestCallback<>();
    /**
     * reloginResult shares loginResult's type but is a separate channel, so an observer of one
     * never receives the other's results.
     */
    public RequestCallback<LoginResponse> reloginResult = new RequestCallback<>();
    public RequestCallback<GetUserInfoResponse> userInfo = new RequestCallback<>();
    public RequestCallback<CommonResponse> commonResult = new RequestCallback<>();
    /** 获取用户身份证号码响应 */
    public RequestCallback<GetYhSfzHmResponse> sfzHmResult = new RequestCallback<>();
    /** 获取短信验证码响应 */
    public RequestCallback<GetDxyzmResponse> dxyzmResult = new RequestCallback<>();
}
