/*
 * Handles the register-account reply. When the reply succeeds and carries an account id, it asks
 * the user to complete their details and opens the personal or corporate info screen according to
 * the account type chosen in selectView, passing the new account id. It then closes the
 * registration screen. An unsuccessful reply or a missing account id shows the register-failed
 * message.
 */
package account;

import android.content.Intent;
import android.text.TextUtils;

import app.util.UiUtils;
import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.RegisterAccountActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterFrUserInfoActivity;
import com.lanbenex.ssfw.root.activity.user.RegisterUserInfoActivity;
import com.lanbenex.ssfw.root.net.response.RegisterAccountResponse;
import com.lanbenex.susong.sz.R;
import event.listener.OnEventListener;

public class RegisterResultCallback extends ChainedCallback
{
    public final RegisterAccountActivity registerActivity;

    @Override
    public void handle(Object result)
    {
        RegisterAccountResponse response = (RegisterAccountResponse) result;
        if (response != null && response.isSuccessful())
        {
            // A reply marked successful but with no data or an empty account id is treated as a
            // failure.
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getAccountId()))
            {
                UiUtils.showToast(this.registerActivity.getString(R.string.register_please_ws_xx));

                Intent intent;
                // getSelectCode() must not be null here. For any code other than 01 or 02, no
                // screen is opened, but the registration screen still closes below.
                if (this.registerActivity.binding.selectView.getSelectCode().equals("01"))
                {
                    intent = new Intent(this.registerActivity.activity, RegisterUserInfoActivity.class);
                    intent.putExtra("accountId", response.getData().getAccountId());
                    // Null options start the activity with default launch behaviour.
                    androidx.core.content.ContextCompat.startActivity(this.registerActivity.activity, intent, null);
                }
                else if (this.registerActivity.binding.selectView.getSelectCode().equals("02"))
                {
                    intent = new Intent(this.registerActivity.activity, RegisterFrUserInfoActivity.class);
                    intent.putExtra("accountId", response.getData().getAccountId());
                    androidx.core.content.ContextCompat.startActivity(this.registerActivity.activity, intent, null);
                }

                // Closing after the start call removes the registration screen, so going back from
                // the info screen does not return to it.
                this.registerActivity.finish();
            }
            else
            {
                UiUtils.showToast(this.registerActivity.getString(R.string.register_fail));
            }
        }
        else
        {
            CommonResponse.dealErrTip(response, this.registerActivity.getString(R.string.register_fail));
        }
    }

    public RegisterResultCallback(RegisterAccountActivity registerActivity, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.registerActivity = registerActivity;
    }
}
