// Carries the fragment to a retried reflect-mode upload's result callback.
package app.sybero;

public class RetryHolder {
    public final SybeRoFragment this$0;

    public RetryHolder(SybeRoFragment fragment) {
        this.this$0 = fragment;
    }
}
