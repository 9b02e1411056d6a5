/*
 * Collects a dialog's settings in public fields, mostly through alias setters that write the same
 * few fields. It builds a platform AlertDialog from them only when show is called, and dismiss
 * closes the last dialog built. Settings changed after show do not reach the dialog on screen, and
 * each show builds and keeps a new one. The buttons call the Kotlin listener functions with no
 * arguments.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.lanbenex.susong.sz.R;

import kotlin.jvm.functions.Function0;

/**
 * A title, a message, a confirm button and (unless hideCancel) a cancel button; confirm runs the
 * confirm listener, cancel closes the dialog.
 */
public class ConfirmDialog {

    public final Context context;
    public final String title;
    public final String message;
    /**
     * False by default, so the cancel button is shown unless this is set before show.
     */
    public boolean hideCancel;
    /**
     * Run by the confirm button; when it is null, a click only closes the dialog, as AlertDialog
     * closes itself after a button click.
     */
    public Function0<?> confirmListener;
    public Function0<?> cancelListener;
    public String confirmText;
    public String cancelText;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Null until show runs, then replaced by each show, so dismiss reaches only the latest dialog.
     */
    public AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void setConfirmListener(Function0<?> listener) {
        confirmListener = listener;
    }

    // the screens name the confirm and cancel hooks and texts in several forms
    public void setPositiveListener(Function0<?> l) { confirmListener = l; }
    public void setOnConfirmListener(Function0<?> l) { confirmListener = l; }
    public void setOnConfirm(Function0<?> l) { confirmListener = l; }
    public void setOnConfirmAction(Function0<?> l) { confirmListener = l; }
    public void setPositiveAction(Function0<?> l) { confirmListener = l; }
    public void setOnPositiveClickListener(Function0<?> l) { confirmListener = l; }
    public void setCancelListener(Function0<?> l) { cancelListener = l; }
    public void setNegativeListener(Function0<?> l) { cancelListener = l; }
    public void setOnCancelListener(Function0<?> l) { cancelListener = l; }
    public void setOnCancel(Function0<?> l) { cancelListener = l; }
    public void setOnCancelAction(Function0<?> l) { cancelListener = l; }
    public void setNegativeAction(Function0<?> l) { cancelListener = l; }
    public void setOnNegativeClickListener(Function0<?> l) { cancelListener = l; }
    public void setPositiveText(String text) { confirmText = text; }
    public void setConfirmText(String text) { confirmText = text; }
    public void setNegativeText(String text) { cancelText = text; }
    public void setCancelText(String text) { cancelText = text; }
    public void setCancelable(boolean b) { cancelable = b; }
    public void configureCancelable(boolean b) { cancelable = b; }
    public void setCanceledOnTouchOutside(boolean b) { canceledOnTouchOutside = b; }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText != null ? confirmText : context.getString(R.string.confirm), (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.invoke();
                    }
                });
        if (!hideCancel) {
            // With no cancel listener set, this button just dismisses the dialog.
            builder.setNegativeButton(cancelText != null ? cancelText : context.getString(R.string.cancel), (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.invoke();
                } else {
                    dismiss();
                }
            });
        }
        // builder.show creates and displays the dialog in one step, so the field is set only once
        // the dialog is already showing.
        dialog = builder.show();
        // Applied to the built dialog because this AlertDialog.Builder call chain sets no
        // outside-touch option.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void dismiss() {
        // Does nothing before the first show.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
