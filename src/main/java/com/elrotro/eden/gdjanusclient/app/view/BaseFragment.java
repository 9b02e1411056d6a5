package com.elrotro.eden.gdjanusclient.app.view;

import android.app.Activity;
import android.app.Fragment;

/**
 * A panel of the hearing screen: tells whether it is attached (shown) now.
 */
public class BaseFragment extends Fragment {
    private boolean attach;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attach = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attach = false;
    }

    public boolean isAttach() {
        return attach;
    }
}
