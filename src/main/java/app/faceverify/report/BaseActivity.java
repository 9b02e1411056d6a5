package app.faceverify.report;

import androidx.fragment.app.FragmentActivity;

/**
 * The androidx activity that the view-model screens stand on. A FragmentActivity: it keeps their
 * view models, and needs none of the AppCompat layouts, which here come from the support library.
 */
public abstract class BaseActivity extends FragmentActivity {
}
