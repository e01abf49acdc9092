/*
 * Reads and changes a customer's settlement type through a presenter-owned RequestService;
 * loadPayTimeType remembers the customer code that updatePayTimeType later sends, and both report
 * the type the server returns to selectPayTimeType.
 */
package com.ixvoro.android.zcjb.view.customer.list.set;

import com.ixvoro.android.zcjb.model.bean.request.CustomerBillReqBean;
import com.ixvoro.android.zcjb.model.bean.response.ViewOnlyResp;
import com.ixvoro.android.zcjb.service.RequestService;
import com.ixvoro.android.zcjb.util.ToastUtil;

public class SetPayTimePresenter implements SetPayTimeContract.Presenter {
    private SetPayTimeContract.View view;
    private final RequestService service = new RequestService();

    public SetPayTimePresenter(SetPayTimeContract.View view) {
        this.view = view;
    }

    /**
     * Set only by loadPayTimeType; until that has been called it stays null, and an update goes
     * out without a customer code.
     */
    private String customerCode;

    @Override
    public void loadPayTimeType(String customerCode) {
        this.customerCode = customerCode;
        CustomerBillReqBean req = new CustomerBillReqBean();
        req.customercode = customerCode;
        service.getPayTimeType(req, new RequestService.ResultCallback<ViewOnlyResp<Integer>>() {
            @Override
            public void onSuccess(ViewOnlyResp<Integer> resp) {
                // The view is told only when the server returns a type; otherwise it keeps its
                // current choice.
                if (resp != null && resp.data != null) {
                    view.selectPayTimeType(resp.data);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void updatePayTimeType(final int payTimeType) {
        CustomerBillReqBean req = new CustomerBillReqBean();
        req.customercode = customerCode;
        // The new type travels with the remembered code, for example 2 for monthly settlement.
        req.paytimetype = payTimeType;
        service.setPayTimeType(req, new RequestService.ResultCallback<ViewOnlyResp<Integer>>() {
            @Override
            public void onSuccess(ViewOnlyResp<Integer> resp) {
                if (resp != null && resp.data != null) {
                    // The selection follows the server's reply rather than the requested
                    // payTimeType.
                    view.selectPayTimeType(resp.data);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // The view has no error callback, so failures show only as a toast and the view's
                // selection is not reset.
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void destroy() {
        service.disposeAll();
    }

}
