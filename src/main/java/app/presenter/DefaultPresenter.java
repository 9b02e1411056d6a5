/*
 * Presenter that adds nothing to BaseNetViewModel<ApiClient>. Its constructor only forwards the
 * Application to the base class and may throw the listed reflection exceptions.
 */
package app.presenter;

import android.app.Application;

import app.net.ApiClient;
import app.viewmodel.BaseNetViewModel;

import java.lang.reflect.InvocationTargetException;

public class DefaultPresenter extends BaseNetViewModel<ApiClient> {
    public DefaultPresenter(Application application) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        super(application);
    }
}
