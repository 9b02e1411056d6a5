/*
 * Turns a trial code typed into the login view into a session: it asks the court server for the
 * matching login record and, on success, opens JanusActivity with that record. The constructor
 * builds one Retrofit client and service per presenter. login() checks the input and sends the
 * request asynchronously. Its callback either reports an error through the view or hands the data
 * to jumpToCallActivity.
 */
package com.elrotro.eden.gdjanusclient.app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.ActionResult;
import com.elrotro.eden.gdjanusclient.app.model.LoginModel;
import com.elrotro.eden.gdjanusclient.app.service.YasurService;
import com.elrotro.eden.gdjanusclient.app.utils.LassenUriUtils;
import com.elrotro.eden.gdjanusclient.app.view.ILoginView;
import com.elrotro.eden.gdjanusclient.app.view.JanusActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class LoginPresenter {

    /**
     * Extras key under which the login record travels to JanusActivity as a JSON string; the
     * receiving side must read the same key.
     */
    public final static String LOGIN_MODEL = "login_model";

    ILoginView loginView;

    YasurService yasurService;

    private Context context;

    Retrofit retrofit;

    public LoginPresenter(ILoginView loginView) {
        this.loginView = loginView;
        // Taken once here; the later string lookups and the activity start all use this context.
        this.context = loginView.getContext();

        // Paths in YasurService begin with a slash, so Retrofit uses only the scheme and host of
        // this base URL for them.
        retrofit = new Retrofit.Builder()
                .baseUrl(LassenUriUtils.getBaseUri())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();

        yasurService = retrofit.create(YasurService.class);

    }

    public void login(){

        String trialCode = loginView.getTrialCode();
        if(trialCode == null || trialCode.isEmpty()) {
            loginView.showError(context.getString(R.string.error_trialcode_empty));
            return;
        }

        // enqueue runs the request off the calling thread; Retrofit on Android delivers the
        // callback on the main thread, so the view can be updated directly.
        Call<ActionResult<LoginModel>> call = yasurService.getTokenByTrialCode(trialCode);

        call.enqueue(new Callback<ActionResult<LoginModel>>() {
            @Override
            public void onResponse(Call<ActionResult<LoginModel>> call, Response<ActionResult<LoginModel>> response) {
                ActionResult<LoginModel> actionResult = response.body();
                // Retrofit leaves the body null for non-2xx replies, so the HTTP status is
                // appended to the message, e.g. the message then ends in 500.
                if(actionResult == null) {
                    loginView.showError(context.getString(R.string.error_call_failed) + response.code());
                    return;
                }
                if(!actionResult.isSuccess()) {
                    // Server code -1 gets a fixed message in place of the server's own text; any
                    // other failure shows getMessage().
                    if("-1".equals(actionResult.getCode())) {
                        loginView.showError("庭审码已经过期");
                    } else {
                        loginView.showError(actionResult.getMessage());
                    }
                    return;
                }

                LoginModel loginModel = actionResult.getData();
                jumpToCallActivity(loginModel);
            }

            @Override
            public void onFailure(Call<ActionResult<LoginModel>> call, Throwable t) {
                // Reached on transport failures such as no connection, or when the reply cannot be
                // converted; the exception text is appended.
                loginView.showError(context.getString(R.string.error_call_failed) + t.getMessage());
            }
        });
    }

    private void jumpToCallActivity(LoginModel loginModel) {
        Bundle bundle = new Bundle();
        // The model is flattened to JSON with fastjson, so it is passed to the next activity as a
        // plain string.
        bundle.putString(LOGIN_MODEL, JSONObject.toJSONString(loginModel));

        Intent intent = new Intent(context, JanusActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
