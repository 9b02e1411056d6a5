/*
 * Runs the login screen. The LoginPresenter reads the trial code through getTrialCode and reports
 * failures through showError. onCreate starts the permission check, wires the login button, and
 * builds a line of text with two tappable links to UserPolicyActivity and PolicyActivity. When the
 * activity is launched with a data Uri, its "key" query parameter fills the trial code field and
 * login starts at once on a new thread. If permission is refused, deniedPermission shows a toast
 * and closes the screen.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.presenter.LoginPresenter;
import com.elrotro.eden.gdjanusclient.app.utils.IPermissionTarget;
import com.elrotro.eden.gdjanusclient.app.utils.PermissionsDispatcher;
import com.elrotro.eden.gdjanusclient.app.utils.SystemConst;

public class LoginActivity extends AppCompatActivity implements ILoginView, IPermissionTarget {

    private LoginPresenter loginPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elrotro_login);
        loginPresenter = new LoginPresenter(this);
        // 权限检查
        PermissionsDispatcher.allowPermissionWithCheck(this);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.login();
            }
        });
        // The text is built in order: the link prefix, the first policy span, the joining word
        // "和", and then the second span.
        TextView textPolicyLink = this.findViewById(R.id.text_policy_link);
        textPolicyLink.setText(getString(R.string.policy_link_name));
        SpannableString policyValue = new SpannableString(getString(R.string.title_activity_user_policy));
        // The span covers the whole string; updateDrawState gives it the login button color and
        // removes the default underline.
        policyValue.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_login_button_bk));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), UserPolicyActivity.class);
                startActivity(intent);
            }
        }, 0, policyValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textPolicyLink.append(policyValue);
        textPolicyLink.append("和");


        SpannableString emailValue = new SpannableString(getString(R.string.str_policy_link));
        emailValue.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_login_button_bk));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), PolicyActivity.class);
                startActivity(intent);

            }
        }, 0, emailValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped link from flashing a background color.
        textPolicyLink.setHighlightColor(Color.TRANSPARENT);
        textPolicyLink.append(emailValue);
        // Without LinkMovementMethod, taps on the ClickableSpans would never reach their onClick.
        textPolicyLink.setMovementMethod(LinkMovementMethod.getInstance());

        // The data Uri is present only when the activity is opened through a link; it is logged at
        // error level in both cases.
        Uri uri = this.getIntent().getData();
        if(uri == null){
            Log.e(SystemConst.LOG_TAG," the input uri is null");
        } else {
            Log.e(SystemConst.LOG_TAG, uri.toString());
        }
        if(uri != null){
            // getQueryParameter returns null when the Uri has no "key" parameter.
            String msg = uri.getQueryParameter("key");
            EditText editText = this.findViewById(R.id.edit_trialcode);

            editText.setText(msg);
            // 登录
            new Thread(){
                @Override
                public void run() {
                    loginPresenter.login();
                }
            }.start();
        }
    }

    @Override
    public String getTrialCode() {
        // The field is looked up on every call, and its current text is returned; an empty field
        // gives an empty string.
        EditText editText = this.findViewById(R.id.edit_trialcode);
        return editText.getText().toString();
    }

    @Override
    public void showError(String error) {
        // A long toast centered on the screen.
        Toast toast = Toast.makeText(this, error, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void allowPermission() {

    }

    @Override
    public void deniedPermission() {
       // After the toast, finish closes the login screen, so the app cannot go on without the
       // permissions.
       Toast.makeText(this,R.string.elrotro_permission_toast,Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }
}
