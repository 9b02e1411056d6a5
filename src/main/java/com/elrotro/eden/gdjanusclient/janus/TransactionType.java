/*
 * Enumerates the transaction kinds, from session create and attach to trickle.
 */
package com.elrotro.eden.gdjanusclient.janus;

public enum TransactionType {
    create,
    attach,
    message,
    trickle,
    plugin_handle_message,
    plugin_handle_webrtc_message
}
