/*
 * Handles the reply to the check of the old number's SMS code on the XgSjhActivity screen. On
 * success it swaps the old-number step for the new-number step, and on any failure it shows a
 * toast.
 */
package app.account.handlers;

import android.view.View;

import com.lanbenex.ssfw.root.activity.user.grzx.XgSjhActivity;
import com.lanbenex.ssfw.root.net.response.CheckYzmResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import app.util.UiUtils;

public class XgSjhCheckCodeCallback extends ChainedCallback {

    public final XgSjhActivity activity;

    public XgSjhCheckCodeCallback(XgSjhActivity activity, OnEventListener listener, Integer id) {
        super(listener, id);
        this.activity = activity;
    }

    @Override
    public void handle(Object result) {

        // The result is cast without a type check, so the chain must deliver a CheckYzmResponse or
        // null here.
        CheckYzmResponse response = (CheckYzmResponse) result;
        // Only a data status of exactly "0" counts as a pass. A null response, a failed request,
        // missing data or any other status all end in the check_fail toast.
        if (response != null && response.isSuccessful() && response.getData() != null
                && "0".equals(response.getData().getStatus())) {
            // The old number, old code and next button are hidden and the new number, new code and
            // confirm button are shown, so the screen moves to its second step.
            activity.binding.inputOldSjHm.setVisibility(View.GONE);
            activity.binding.inputOldDxYzm.setVisibility(View.GONE);
            activity.binding.tvNext.setVisibility(View.GONE);
            activity.binding.inputNewSjHm.setVisibility(View.VISIBLE);
            activity.binding.inputNewDxYzm.setVisibility(View.VISIBLE);
            activity.binding.tvQd.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(activity.getString(R.string.check_fail));
        }

    }
}
