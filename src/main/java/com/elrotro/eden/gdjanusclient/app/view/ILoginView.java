/*
 * Declares what a login screen gives its presenter: the entered trial code, a context and error
 * display.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;

public interface ILoginView {
    String getTrialCode();

    Context getContext();

    void showError(String error);
}
