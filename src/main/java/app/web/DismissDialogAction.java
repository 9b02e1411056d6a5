/*
 * Closes a ConfirmDialog when invoked, for example as the cancel action that
 * WebViewActivity.showSaveDialog sets with type 0.
 */
package app.web;

import dialog.ConfirmDialog;
import kotlin.jvm.functions.Function0;

/**
 * 关闭弹窗
 */
public final class DismissDialogAction implements Function0 {

    public final ConfirmDialog mDialog;
    public final int mType;

    /**
     * The type is stored, but every branch, including the default for unknown values, does the
     * same dismiss and returns null, so any int is accepted.
     */
    public DismissDialogAction(ConfirmDialog dialog,int type) {
        mType = type;
        mDialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (mType) {
            case 0: {
                mDialog.dismiss();
            return null;}
            case 1: {
                mDialog.dismiss();
                return null;}
            case 2: {
                mDialog.dismiss();
                return null;}
            case 3: {
                mDialog.dismiss();
                return null;}
            case 4: {
                mDialog.dismiss();
                return null;}
            case 5: {
                mDialog.dismiss();
                return null;}
            default: {
                mDialog.dismiss();
                return null;
            }
        }
    }

}
