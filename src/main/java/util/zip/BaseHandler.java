/*
 * Abstract Codec base typed by D that also satisfies Resettable with a reset that does nothing.
 * Subclasses supply the Codec methods.
 */
package util.zip;

import java.util.LinkedHashMap;

import state.Resettable;

public abstract class BaseHandler<D> implements Codec, Resettable {
    static {
        new LinkedHashMap<>();
    }

    @Override
    public void reset() {

    }

}
