/*
 * Deferred welcome-screen action selected by kind. Kind 0 reloads the main config and dismisses
 * the app-data failure dialog; 1 kills the process and exits; any other value loads the app menu
 * and dismisses the version failure dialog. invoke always returns null.
 */
package app.ui;

import com.lanbenex.ssfw.root.activity.WelcomeActivity;

import kotlin.jvm.functions.Function0;

public final class WelcomeAction implements Function0 {

    public final int kind;

    public final WelcomeActivity activity;

    public WelcomeAction(WelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WelcomeActivity activity = this.activity;
                int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                activity.viewModel.loadMainConfig();
                activity.appDataFailDialog.dismiss();
                break;
            }
            case 1: {
                WelcomeActivity activity = this.activity;
                int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                break;
            }
            default: {
                WelcomeActivity activity = this.activity;
                int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                // Unlike kind 0, this retry path loads the app menu rather than the main config.
                activity.viewModel.loadAppMenu();
                activity.versionFailDialog.dismiss();
                break;
            }
        }
        return null;
    }
}
