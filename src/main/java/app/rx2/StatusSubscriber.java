/*
 * A SubscriptionHolder whose constructor takes an optional callback of UploadStatus values.
 */
package app.rx2;

import callback.StatusCallback;
import app.status.UploadStatus;

import org.jetbrains.annotations.Nullable;

public final class StatusSubscriber extends SubscriptionHolder {

    public StatusSubscriber(@Nullable StatusCallback<UploadStatus> onError) {
    }
}
