/*
 * Shows the login page in a WebView and turns its redirect to the app's own scheme into a login
 * call on the presenter. onCreate builds the presenter, starts the permission check and loads the
 * page, using default URL and source values when the starting intent lacks them. The trial code
 * reaches mTrialCode in one of two ways: from the intent extra once permission is allowed, or from
 * the "value" query parameter of an intercepted redirect. In both cases loginPresenter.login()
 * follows. getTrialCode hands that stored code out through the view interface.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.presenter.LoginPresenter;
import com.elrotro.eden.gdjanusclient.app.utils.IPermissionTarget;
import com.elrotro.eden.gdjanusclient.app.utils.LassenUriUtils;
import com.elrotro.eden.gdjanusclient.app.utils.PermissionsDispatcher;
import com.elrotro.eden.gdjanusclient.app.utils.SystemConst;

public class LoginH5Activity extends AppCompatActivity implements ILoginView ,IPermissionTarget{
    /**
     * Navigations whose URL starts with this prefix are caught and never loaded by the WebView.
     */
    public static final String SCHEME_URL="gdtrial://login";

    public static final String KEY_LOGIN_URL="login_url";

    public static final String KEY_LOGIN_SOURCE="source";

    public static final String KEY_TRIAL_CODE="trial_code";

    private LoginPresenter loginPresenter;

    /**
     * Null until allowPermission or the redirect handler sets it.
     */
    private String mTrialCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_h5);

        loginPresenter=new LoginPresenter(this);

        WebView webView= (WebView) findViewById(R.id.webview_elrotro_login);

        // The outcome arrives later through allowPermission or deniedPermission.
        PermissionsDispatcher.allowPermissionWithCheck(this);

        Intent intent=getIntent();

        String loginUrl=intent.getStringExtra(KEY_LOGIN_URL);
        String source=intent.getStringExtra(KEY_LOGIN_SOURCE);
        if(loginUrl==null){
            loginUrl= LassenUriUtils.LOGIN_URL;
        }

        if(source==null){
            source=LassenUriUtils.DEFAULT_SOURCE;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // For example, with source "x" the WebView loads loginUrl followed by "?source=x".
        webView.loadUrl(loginUrl+"?source="+source);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith(SCHEME_URL)){
                    Log.d(SystemConst.LOG_TAG, "shouldOverrideUrlLoading: "+url);
                    Uri uri=Uri.parse(url);
                    mTrialCode = uri.getQueryParameter("value");
                    loginPresenter.login();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void allowPermission() {
        // If the intent already carries a trial code, login starts at once without waiting for the
        // web page. Otherwise the WebView flow supplies the code later.
        String trialCode=getIntent().getStringExtra(KEY_TRIAL_CODE);

        if(trialCode!=null){
            mTrialCode=trialCode;
            loginPresenter.login();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can call allowPermission or deniedPermission.
        PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void deniedPermission() {
        Toast.makeText(this,R.string.elrotro_permission_toast,Toast.LENGTH_SHORT).show();
        // The activity closes, so login cannot go on without the permission.
        finish();
    }


    @Override
    public String getTrialCode() {
        return mTrialCode;
    }

    @Override
    public void showError(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }
}
