/*
 * Reduces TextWatcher to one callback: subclasses implement onTextChange, which receives the whole
 * current text on each onTextChanged, while the before and after hooks do nothing.
 */
package com.test.sdklibrary.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only reports the new text.
 */
public abstract class TextChangeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChange(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    protected abstract void onTextChange(CharSequence s);
}
