/*
 * Handles a GetDzQmPathResponse for WdQmActivity. On success it rebuilds an image URL from the
 * returned path and shows it through Glide in the activity's SignatureViewBinding, hiding the
 * empty-state views. A null or failed response goes to CommonResponse.dealErrTip with the
 * get_qm_fail text. The event listener and order pass straight through to ChainedCallback.
 */
package app.account.handlers;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
import com.lanbenex.ssfw.root.net.response.GetDzQmPathResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import config.ServerConfig;
import app.binding2.SignatureViewBinding;
import event.listener.OnEventListener;

public class QmPathCallback extends ChainedCallback {
    public final WdQmActivity activity;

    public QmPathCallback(WdQmActivity activity, OnEventListener onEventListener, Integer order) {
        super(onEventListener, order);
        this.activity = activity;
    }

    @Override
    public void handle(Object r) {
        // The cast assumes the chain delivers this response type; any other object throws
        // ClassCastException.
        GetDzQmPathResponse response = (GetDzQmPathResponse) r;
        if (response != null && response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.getData())) {
                // Only the text after the presignedStream marker is kept: for data
                // a/api/v1/presignedStream/x.png, strings[1] is /x.png, giving the server URL plus
                // tdh-ftp/api/v1/presignedStream/x.png.
                String[] strings = response.getData().split("/api/v1/presignedStream");
                // Data with no marker splits into one element, so nothing is shown and no error
                // tip appears; empty data behaves the same.
                if (strings.length > 1) {
                    String iconUrl = ServerConfig.getServerUrl() + "tdh-ftp/api/v1/presignedStream" + strings[1];

                    //展示图片
                    SignatureViewBinding binding = (SignatureViewBinding) activity.binding;
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.llQmEmpty.setVisibility(View.GONE);
                    binding.tvQmTip.setVisibility(View.GONE);
                    Glide.with(activity).load(iconUrl).into(binding.leftImage);
                }
            }
        } else {
            // Also reached when the response is null, so dealErrTip can receive null.
            CommonResponse.dealErrTip(response, activity.getString(R.string.get_qm_fail));
        }
    }
}
