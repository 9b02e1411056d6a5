package com.elrotro.eden.gdjanusclient.app.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrotro.eden.gdjanusclient.R;

/**
 * The user agreement page that the login screen links to.
 */
public class UserPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_user_policy);
        setContentView(R.layout.activity_elrotro_user_policy);
    }
}
