/*
 * Concrete BaseViewModel whose initialize does nothing, usable where no setup hook is needed.
 */
package app.viewmodel;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

import runtime.ArgChecker;

public final class DefaultViewModel extends BaseViewModel {

    public DefaultViewModel(@NotNull Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
        ArgChecker.checkNotNull(application, "application");
    }

    /**
     * Intentionally empty; the base constructor still calls it.
     */
    @Override
    public void initialize() {
    }
}
