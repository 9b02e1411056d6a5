package com.lanbenex.ssfw_commonlib.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog shown while a file goes up or down: its message (the progress) and a cancel button,
 * which tells the screen that opened it (a {@link CancelCallback}).
 */
public class UpOrDownDialog extends DialogFragment {

    /** The screen that shows the dialog, told when cancel is pressed. */
    public interface CancelCallback {
        void onDownloadCancelled();
    }

    private TextView messageView;
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        messageView = new TextView(getActivity());
        messageView.setText(message);
        layout.addView(messageView);
        Button cancel = new Button(getActivity());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof CancelCallback) {
                    ((CancelCallback) getActivity()).onDownloadCancelled();
                } else {
                    dismiss();
                }
            }
        });
        layout.addView(cancel);
        return layout;
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
