package com.ixvoro.android.discovery.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.discovery.core.DiscoveryApplication;

/**
 * Base of the discovery screens: an AppCompat activity (with the action bar of its theme) that
 * hands the application context to the discovery part before the screen uses it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DiscoveryApplication.getInstance().init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
