/*
 * Marker interface that bounds the view type of BasePresenter.
 */
package com.test.sdklibrary.ui.presenter;

public interface BaseView {
}
