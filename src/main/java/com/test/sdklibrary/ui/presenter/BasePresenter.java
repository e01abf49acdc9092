/*
 * Base for presenters: it holds the view it reports to and a repository. Each presenter constructs
 * its own AccountRepository in the constructor.
 */
package com.test.sdklibrary.ui.presenter;

import com.test.sdklibrary.net.AccountRepository;

public abstract class BasePresenter<T extends BaseView> {

    protected T view;

    protected AccountRepository api;

    public BasePresenter(T view) {
        this.view = view;
        this.api = new AccountRepository();
    }

    public T getView() {
        return view;
    }
}
