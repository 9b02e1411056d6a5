package account;

import android.app.Activity;

import callback.ChainedCallback;
import com.lanbenex.common.model.CommonResponse;
import event.listener.OnEventListener;

/**
 * A registering step's answer from the server: the step ends with RESULT_OK, else the server's tip
 * (or the step's own failure text).
 */
public class StepResultCallback extends ChainedCallback
{
    private final Activity activity;
    private final int failText;

    @Override
    public void handle(Object result)
    {
        CommonResponse response = (CommonResponse) result;
        if (response != null && response.isSuccessful())
        {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
        else
        {
            CommonResponse.dealErrTip(response, this.activity.getString(this.failText));
        }
    }

    public StepResultCallback(Activity activity, int failText, OnEventListener eventListener, Integer priority)
    {
        super(eventListener, priority);
        this.activity = activity;
        this.failText = failText;
    }
}
