package chooser;

/**
 * What a Picker may consult to choose among the values offered.
 */
public interface Chooser {
}
