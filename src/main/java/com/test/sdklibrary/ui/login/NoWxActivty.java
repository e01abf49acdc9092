/*
 * Page shown when WeChat is not installed. It shows its layout and makes the toolbar's navigation
 * button behave like back.
 */
package com.test.sdklibrary.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.test.sdklibrary.R;

public class NoWxActivty extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uc_no_wx);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
    }

    /**
     * Delegates to onBackPressed, so the toolbar arrow and the system back key close the page the
     * same way.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
}
