// Carries the fragment to a reflect-mode upload's result callback.
package app.sybero;

public class UploadHolder {
    public final SybeRoFragment this$0;

    public UploadHolder(SybeRoFragment fragment) {
        this.this$0 = fragment;
    }
}
