/*
 * A SubscriptionHolder whose constructor takes an optional NetStatus status callback.
 */
package app.rx2;

import callback.StatusCallback;
import app.status.NetStatus;

import org.jetbrains.annotations.Nullable;

public final class ResultSubscriber extends SubscriptionHolder {

    public ResultSubscriber(@Nullable StatusCallback<NetStatus> onError) {
    }
}
