/*
 * Finds the first returned entry whose sfmr is "1" and passes its address to the activity prefs'
 * setAddress. Status events are ignored.
 */
package app.ui;

import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;

import callback.ChainedCallback;

import app.status.NetStatus;

/**
 * 收件地址
 */
public class SdDzAddressCallback extends ChainedCallback<SdDzListResponse> {

    public final MainActivity activity;

    public SdDzAddressCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEvent(NetStatus status) {

    }

    @Override
    public void handle(SdDzListResponse response) {
        // Stays null on a null, failed or empty response, or when no entry has sfmr "1".
        // setAddress is still called with null in those cases.
        String address = null;
        if (response != null && response.isSuccessful() && response
                .getData() != null && !response.getData().isEmpty()) {
            for (SdDzListResponse.DataBean dataBean : response.getData()) {
                if ("1".equals(dataBean.getSfmr())) {
                    address = dataBean.getAddress();
                    break;
                }
            }
        }
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        activity.prefs.setAddress(address);
    }
}
