// A listener kept in MultiTypeHolder's listener set (removeItem).
package listener;

public interface Listener {
}
