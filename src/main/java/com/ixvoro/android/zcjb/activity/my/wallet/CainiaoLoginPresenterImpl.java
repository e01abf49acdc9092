/*
 * Requests a token through RequestService and reports either the token string or an error message
 * to the view. Offline state, a refused or empty response and a transport failure all end in
 * onLoginError, and refresh cancels outstanding requests instead of repeating the login.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import android.text.TextUtils;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.model.bean.request.CainiaoLoginTokenReqBean;
import com.ixvoro.android.zcjb.model.bean.response.CainiaoTokenResModel;
import com.ixvoro.android.zcjb.service.RequestService;

public class CainiaoLoginPresenterImpl implements CainiaoLoginContract.CainiaoLoginPresenter {

	private CainiaoLoginContract.CainiaoLoginView view;
	private RequestService service;

	public CainiaoLoginPresenterImpl(CainiaoLoginContract.CainiaoLoginView view) {
		this.view = view;
		service = new RequestService();
	}


	@Override
	public void login(final CainiaoLoginTokenReqBean reqBean) {
		// Connectivity is checked first, so no request is sent while offline and the view gets a
		// fixed network message instead.
		if (!NetStateHelper.isConnected()) {
			view.onLoginError("请检查您的网络");
			return;
		}

		service.getCainiaoToken(reqBean, new RequestService.ResultCallback<CainiaoTokenResModel>() {
			@Override
			public void onSuccess(CainiaoTokenResModel response) {
				if (response != null) {
					// Success needs both state equal to "success" and a non-empty item. A
					// "success" state with an empty item falls to the error branch, which shows
					// responseText when present and otherwise a generic network message.
					if (TextUtils.equals(response.state, "success") && !TextUtils.isEmpty(response.item)) {
						view.onTokenReceived(response.item);
					} else {
						view.onLoginError(!TextUtils.isEmpty(response.responseText) ? response.responseText : "网络异常");
					}
				} else {
					view.onLoginError("网络异常");
				}
			}

			@Override
		    public void onFailure(String errCode, String errMsg) {
				view.onLoginError(errMsg);
			}
		});
	}

	@Override
	public void refresh() {
		// Here refresh only disposes RequestService's subscriptions; it does not re-run login.
		if (service!=null) {
			service.disposeAll();
		}
	}
}
