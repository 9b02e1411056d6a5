/*
 * Callback interface that receives a non-null UploadStatus through onState.
 */
package event.listener;

import app.status.UploadStatus;

import org.jetbrains.annotations.NotNull;

public interface OnStateListener {
    void onState(@NotNull UploadStatus status);
}
