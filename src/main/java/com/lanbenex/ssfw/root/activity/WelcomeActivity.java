/*
 * Splash-style startup screen. Each time it starts, it asks the presenter to load the app menu. It
 * observes three presenter results (version string, main config, app menu), and each result has a
 * callback that gets this activity and a loading message. Three static helpers build the update,
 * version-failure and data-failure confirm dialogs once per activity, keep them in public fields
 * and show them again on later calls. All three dialogs are non-cancelable, so the user has to
 * pick one of the two buttons.
 */
package com.lanbenex.ssfw.root.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.j0_2;

import app.signature.BaseActivity;
import dialog.ConfirmDialog;
import app.presenter.MainConfigPresenter;
import app.ui.AppConfigCallback;
import app.ui.AppMenuCallback;
import ui.ExitAction;
import app.ui.VersionCheckCallback;
import app.ui.WelcomeAction;
import app.ui.WelcomeTask;
import androidx.viewbinding.ViewBinding;

import com.lanbenex.susong.sz.R;

public class WelcomeActivity extends BaseActivity<MainConfigPresenter, j0_2> {

    public static final int DEFAULT_FLAG = 0;

    public ConfirmDialog updateDialog;
    public ConfirmDialog versionFailDialog;
    public ConfirmDialog appDataFailDialog;
    /**
     * Made when the activity object is constructed, so it is bound to that thread's Looper. It is
     * public, so code outside this class can post to it.
     */
    public final Handler handler = new Handler();

    @Override
    public j0_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_welcome, null, false);
        // bg is the only child this layout must contain; the root RelativeLayout is passed in two
        // argument positions of the binding.
        ImageView bg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bg);
        if (bg == null) {
            String resourceName = view.getResources().getResourceName(R.id.bg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout layout = (RelativeLayout) view;
        return new j0_2(layout, bg, layout);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initViewModel(MainConfigPresenter viewModel) {
        // Each observer gets the activity twice plus a loading-string resource. Only the version
        // observer also gets the presenter. The config and menu observers share the
        // get_app_menu_loading text.
        viewModel.stringResult.observe(this, new VersionCheckCallback(this, this,
                R.string.get_version_loading, viewModel));
        viewModel.mainConfig.observe(this, new AppConfigCallback(this, this,
                R.string.get_app_menu_loading));
        viewModel.appMenu.observe(this, new AppMenuCallback(this, this,
                R.string.get_app_menu_loading));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, not only at first launch, so the
        // menu load repeats after the screen comes back from the background.
        viewModel.loadAppMenu();
    }

    /**
     * The dialog is built and wired only on the first call. Later calls just show it again, so the
     * WelcomeTask keeps the url from that first call even if a different url is passed later.
     */
    public static void showUpdateDialog(WelcomeActivity activity, String url) {

        if (activity.updateDialog == null) {
            activity.updateDialog = new ConfirmDialog(activity.activity,
                    activity.getString(R.string.app_update),
                    activity.getString(R.string.app_update_tip));
            activity.updateDialog.setNegativeText(activity.getString(R.string.exit));
            activity.updateDialog.setPositiveText(activity.getString(R.string.update));
            // With both flags false, neither the back key nor a tap outside closes the dialog;
            // only its buttons do.
            activity.updateDialog.setCancelable(false);
            activity.updateDialog.setCanceledOnTouchOutside(false);
            activity.updateDialog.setPositiveListener(new WelcomeTask(activity, url));
            activity.updateDialog.setNegativeListener(ExitAction.UPDATE_EXIT);
        }
        activity.updateDialog.show();
    }

    public static void showVersionFailDialog(WelcomeActivity activity) {
        if (activity.versionFailDialog == null) {
            activity.versionFailDialog = new ConfirmDialog(activity.activity,
                    activity.getString(R.string.tip), activity.getString(R.string.get_version_fail));
            activity.versionFailDialog.setNegativeText(activity.getString(R.string.exit));
            activity.versionFailDialog.setPositiveText(activity.getString(R.string.reload));
            activity.versionFailDialog.setCancelable(false);
            activity.versionFailDialog.setCanceledOnTouchOutside(false);
            // Retry goes through WelcomeAction with the value 2. The negative button uses a shared
            // ExitAction constant rather than a per-activity object.
            activity.versionFailDialog.setPositiveListener(new WelcomeAction(activity, 2));
            activity.versionFailDialog.setNegativeListener(ExitAction.VERSION_EXIT);
        }
        activity.versionFailDialog.show();
    }

    public static void showAppDataFailDialog(WelcomeActivity activity) {
        if (activity.appDataFailDialog == null) {
            activity.appDataFailDialog = new ConfirmDialog(activity.activity,
                    activity.getString(R.string.tip), activity.getString(R.string.get_app_data_fail));
            activity.appDataFailDialog.setNegativeText(activity.getString(R.string.exit));
            activity.appDataFailDialog.setPositiveText(activity.getString(R.string.reload));
            activity.appDataFailDialog.setCancelable(false);
            activity.appDataFailDialog.setCanceledOnTouchOutside(false);
            // Unlike the other two dialogs, both buttons here go through WelcomeAction, with 0 for
            // reload and 1 for exit.
            activity.appDataFailDialog.setPositiveListener(new WelcomeAction(activity, 0));
            activity.appDataFailDialog.setNegativeListener(new WelcomeAction(activity, 1));
        }
        activity.appDataFailDialog.show();
    }
}
