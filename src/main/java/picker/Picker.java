package picker;

import java.util.List;

import chooser.Chooser;

/**
 * Picks one of the values offered, or null.
 */
public interface Picker {
    Object pick(List list, Chooser chooser);
}
