/*
 * Hosts one BestFragment per screen. onCreate resolves the fragment through findFragment, which
 * looks it up by the launching intent's uuid extra, and falls back to LogView.forActivity if that
 * finds nothing. It applies the fragment's theme before super.onCreate and then commits the
 * fragment into the content view. Back, key, new-intent, up-navigation and activity-result events
 * go to the hosted fragment first. Default activity handling runs when there is no fragment or it
 * declines. The base context is given the app locale, and applyOverrideConfiguration carries that
 * same locale into any override configuration.
 */
package com.ixvoro.android.kit.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.kit.view.develop.LogView;

import java.util.Locale;

/**
 * Generic Activity for hosting a BestFragment
 */
public class BestActivity extends AppCompatActivity {
    /**
     * Stays null only when onCreate finished early, which is why every delegating method checks
     * it.
     */
    private BestFragment fragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app locale from BaseKit before any resources are read,
        // so resources resolved through it use that locale.
        super.attachBaseContext(BaseKit.getInstance().getLocaleKit().applyAppLocale(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Resolved before super.onCreate because the fragment's theme has to be set on the
        // activity first.
        fragment = findFragment();
        if (fragment == null) { // Fall back to the log view
            fragment = LogView.forActivity(this);
        }
        if (fragment == null) { // Nothing to host
            super.onCreate(savedInstanceState);
            // super.onCreate is still called just above, since the framework requires it even when
            // the activity finishes at once.
            finish();
            return;
        }
        fragment.bindActivity(this); // Perform Activity bindings, like theming
        super.onCreate(savedInstanceState); // Theme must be applied before calling super()
        // Replaces whatever is in android.R.id.content with the fragment.
        fragment.commitToActivity(this);
    }

    /**
     * Subclasses can override this to supply a fragment another way; the default returns the
     * instance registered under the intent's uuid extra.
     */
    protected BestFragment findFragment() {
        return BestFragment.findByActivity(this);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the override's locale with the base context's, so the locale applied in
        // attachBaseContext is kept.
        if (overrideConfiguration != null) {
            Configuration baseConfiguration = getBaseContext().getResources().getConfiguration();
            if (BaseKit.getInstance().getClipboardUtil().isAtLeastNougat()) {
                overrideConfiguration.setLocales(baseConfiguration.getLocales());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Before Nougat there is a single locale; a clone is set so the override does not
                // share the Locale object with the base configuration.
                overrideConfiguration.setLocale(baseConfiguration.locale != null
                        ? (Locale) baseConfiguration.locale.clone() : null);
            } else {
                // setLocale does not exist below API 17, so the public field is assigned directly.
                overrideConfiguration.locale = baseConfiguration.locale != null
                        ? (Locale) baseConfiguration.locale.clone() : null;
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Override to handle the back-key in sub-views
     */
    @Override
    public void onBackPressed() {
        // The fragment gets first chance to consume Back, for example to step back inside its own
        // views; the default handling runs only when it returns false.
        if (fragment == null || !fragment.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the fragment does not consume fall through to the default handling.
        boolean handled = fragment != null && fragment.handleKey(keyCode, event);
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment != null) {
            fragment.handleIntent(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is treated exactly like Back so the fragment can intercept it; true tells AppCompat
        // that the event was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            // Each result is forwarded to the hosted fragment, which turns it into a callback
            // result.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
