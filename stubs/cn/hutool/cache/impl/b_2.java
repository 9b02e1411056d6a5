package cn.hutool.cache.impl;

import android.content.Intent;
import android.view.View;

import app.download.FileDownloadDialog;

import com.lanbenex.ssfw.root.activity.MainActivity;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.susong.sz.R;

import java.util.Locale;

/**
 * A shrunken class the ssfw screens post under this name: for the start screen, once the
 * app menu is stored, it opens the main screen and closes the start screen; for the payment
 * screen's countdown, one tick on the main thread: the time left as mm:ss, and at zero the timer
 * stops, the order is shown as timed out and the pay button is disabled; for a cancelled download,
 * its dialog closes.
 */
public final class b_2 implements Runnable {

    public final Object target;

    public b_2(WelcomeActivity activity) {
        this.target = activity;
    }

    public b_2(WsjfQrActivity.CountdownTask task) {
        this.target = task;
    }

    public b_2(FileDownloadDialog.DownloadDialogListener listener) {
        this.target = listener;
    }

    @Override
    public void run() {
        if (target instanceof WelcomeActivity) {
            WelcomeActivity activity = (WelcomeActivity) target;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        if (target instanceof FileDownloadDialog.DownloadDialogListener) {
            ((FileDownloadDialog.DownloadDialogListener) target).dialog.dismiss();
            return;
        }
        WsjfQrActivity activity = ((WsjfQrActivity.CountdownTask) target).owner();
        if (activity.remainingSeconds > 0) {
            activity.tvTime.setText(String.format(Locale.CHINESE, "%02d:%02d", activity.remainingSeconds / 60,
                    activity.remainingSeconds % 60));
            activity.remainingSeconds--;
        } else {
            activity.timer.cancel();
            activity.tvTime.setText(activity.getString(R.string.wsjf_tip_dd_time_out));
            if (activity.btnQzf != null) {
                activity.btnQzf.setEnabled(false);
            }
        }
    }
}
