/*
 * Callback interface that receives a non-null NetStatus through onEvent.
 */
package event.listener;

import app.status.NetStatus;

import org.jetbrains.annotations.NotNull;

public interface OnEventListener {
    void onEvent(@NotNull NetStatus status);
}
