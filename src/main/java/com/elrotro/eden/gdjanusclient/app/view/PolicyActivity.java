package com.elrotro.eden.gdjanusclient.app.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elrotro.eden.gdjanusclient.R;

/**
 * The privacy policy page that the login screen links to.
 */
public class PolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_policy_link);
        setContentView(R.layout.activity_elrotro_policy);
    }
}
