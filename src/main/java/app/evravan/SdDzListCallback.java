/*
 * Shows the list of saved addresses on the select screen and records which one is the default. A
 * successful response with items is passed to loadData as "success", and the address of the first
 * item whose sfmr is "1" is written to prefs. If no item is marked default, or the list is empty,
 * control falls through to the a_2.a call on prefs.prefs. Failure and network error code -3 show
 * the "error" state.
 */
package app.evravan;

import com.lanbenex.ssfw.root.activity.business.SdDzSelectActivity;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;

import app.status.NetStatus;
import callback.ChainedCallback;
import cn.forward.androids.base.a_2;

public class SdDzListCallback extends ChainedCallback {

    public final SdDzSelectActivity activity;

    public SdDzListCallback(SdDzSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Object state) {
        SdDzListResponse responseResult = (SdDzListResponse) state;

        if (responseResult != null && responseResult.isSuccessful()) {

            if (responseResult.getData() != null && !responseResult.getData().isEmpty()) {
                activity.loadData(false, responseResult.getData(), "success", null);

                for (SdDzListResponse.DataBean dataBean : responseResult.getData()) {
                    // Returning here skips the a_2.a call, so that call runs only when no default
                    // entry was found.
                    if ("1".equals(dataBean.getSfmr())) {
                        activity.prefs.setAddress(dataBean.getAddress());
                        return;
                    }
                }
            } else {
                // An empty or null data list still counts as a successful request and shows the
                // "nodata" state.
                activity.loadData(false, null, "nodata", null);
            }

            // no default address in the list
            a_2.a(activity.prefs.prefs, "", "");
        } else {
            activity.loadData(false, null, "error", null);
        }
    }

    @Override
    public void onEvent(NetStatus netStatus) {
        // Only status code -3 switches the screen to the error state; other statuses are left to
        // the base class.
        if (netStatus.code == -3) {
            activity.loadData(false, null, "error", null);
        }
    }
}
