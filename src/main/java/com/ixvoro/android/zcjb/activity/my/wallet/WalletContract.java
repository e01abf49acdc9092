/*
 * Declares the two sides of the wallet screen: a presenter that adds nothing beyond Refreshable,
 * and a view that receives account data, bind results, errors and Alipay auth info.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import com.ixvoro.android.zcjb.activity.base.Refreshable;
import com.ixvoro.android.zcjb.model.bean.response.BindAlipayResModel;
import com.ixvoro.android.zcjb.model.bean.response.BindWeixinResModel;
import com.ixvoro.android.zcjb.model.bean.response.WalletAccountResModel;

public interface WalletContract {

	interface WalletPresenter extends Refreshable{

	}

	interface WalletView{
		void clearAccount();
		void showAccount(WalletAccountResModel resModel);
		void onWeixinBound(BindWeixinResModel model);
		void onAlipayBound(BindAlipayResModel model);
		void showError(String errMsg);

		void authAlipay(String authInfo);

	}
}
