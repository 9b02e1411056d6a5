package app.faceverify.report;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The androidx activity that the view-model screens stand on.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
