package listener;

import com.lanbenex.ssfw.root.activity.test.XgNginxActivity;

import dialog.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the "saved" dialog on XgNginxActivity: closes the dialog and the screen.
 */
public final class NginxSaveConfirmListener implements Function0<Unit> {
    public final XgNginxActivity activity;
    public final ConfirmDialog dialog;

    public NginxSaveConfirmListener(XgNginxActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        dialog.dismiss();
        activity.finish();
        return Unit.INSTANCE;
    }
}
