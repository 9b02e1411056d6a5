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
    public boolean hideCancel;
    public Function0<?> confirmListener;
    public AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public void setConfirmListener(Function0<?> listener) {
        confirmListener = listener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.invoke();
                    }
                });
        if (!hideCancel) {
            builder.setNegativeButton(R.string.cancel, (d, which) -> dismiss());
        }
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
