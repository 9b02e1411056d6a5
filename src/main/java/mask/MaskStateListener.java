// Told when the face SDK's preview mask changes state.
package mask;

public interface MaskStateListener {
    void onStateChanged(int state);
}
