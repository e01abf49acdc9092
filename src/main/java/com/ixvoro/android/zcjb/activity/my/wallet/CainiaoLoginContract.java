/*
 * Pairs a view callback interface with a presenter that performs a token login and, through
 * Refreshable, can cancel pending requests.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.request.CainiaoLoginTokenReqBean;

public interface CainiaoLoginContract {
	interface CainiaoLoginView{
		void onTokenReceived(String uid);
		void onLoginError(String errMsg);

	}

	interface CainiaoLoginPresenter extends Refreshable {
		void login(CainiaoLoginTokenReqBean reqBean);
	}
}
