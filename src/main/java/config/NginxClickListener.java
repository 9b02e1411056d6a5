/*
 * Handles the buttons of the nginx test screen. Action 0 closes the activity. Any other action
 * validates the address field, stores its text under "nginxUrl" in the shared NginxPrefs, and
 * shows a dialog whose confirm listener receives both the activity and the dialog.
 */
package config;

import android.content.SharedPreferences;
import android.view.View;


import com.lanbenex.fast_ui.item_view.BaseItemView;
import com.lanbenex.ssfw.root.activity.test.XgNginxActivity;
import com.lanbenex.susong.sz.R;

import dialog.ConfirmDialog;

import listener.NginxSaveConfirmListener;

public final class NginxClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance always performs the same branch.
     */
    public final int action;
    public final XgNginxActivity activity;

    public NginxClickListener(XgNginxActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0：返回；其他：保存输入的 nginx 地址
        switch(this.action) {
            case 0:
                activity.finish();
                break;
            default:
                BaseItemView itemView = activity.binding.siv;
                // When validation fails, nothing is stored and no dialog is shown.
                if (itemView.validate("")) {
                    // Double-checked creation under the class lock, so concurrent first clicks
                    // still build one NginxPrefs; the volatile field publishes it to other
                    // threads.
                    if (NginxPrefs.instance == null) {
                        synchronized (NginxPrefs.class) {
                            if (NginxPrefs.instance == null) {
                                NginxPrefs.instance = new NginxPrefs();
                            }
                        }
                    }
                    NginxPrefs nginxPrefs = NginxPrefs.instance;
                    String inputText = activity.binding.siv.getInputText();
                    SharedPreferences.Editor editor = nginxPrefs.prefs.edit();
                    editor.putString("nginxUrl", inputText);
                    // commit writes synchronously, so the new address is persisted before the
                    // success dialog appears; ServerConfig.getServerUrl reads this same key.
                    editor.commit();
                    ConfirmDialog dialog = new ConfirmDialog(activity.activity, activity.getString(R.string.tip),
                            activity.getString(R.string.test_setting_success));
                    dialog.setConfirmListener(new NginxSaveConfirmListener(activity, dialog));
                    // Set before show so the flag is already in place when the dialog is
                    // displayed.
                    dialog.hideCancel = true;
                    dialog.show();
                }
                break;
        }
    }
}
