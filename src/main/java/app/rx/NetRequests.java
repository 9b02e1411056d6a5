package app.rx;

/**
 * A holder of running requests that a view model cancels when it is cleared.
 */
public interface NetRequests {
    /**
     * Cancels the requests that are still running.
     */
    void clear();
}
