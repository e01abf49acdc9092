/*
 * Basic data for one customer bill as returned by the server. toCustomerBillUIBean turns it into
 * display strings. Weights become text, dates are formatted, and a null date leaves its UI field
 * unset. sitecode, sitename, customername and reccustomername are not copied to the UI bean.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.view.bean.CustomerBillUIBean;

import org.joda.time.DateTime;

/**
 * 功能：查询客户运单基本数据返回类
 */
public class BillBasicResBean {

    public String customercode;
    public String billcode;
    public String sitecode;
    public String sitename;
    public String sendman;
    public String customername;
    public String reccustomername;
    public String pickuper;
    public DateTime firstsendtime;
    public DateTime lastupdatetime;
    public Integer transtype;
    public String transtypename;
    public String sitescandes;
    public String taobaobilldes;
    public String signdes;
    public double site1weight;
    public double site2weight;
    public double centrlweight;
    public DateTime signtime;

    /**
     * Builds a new UI bean on each call. billcode becomes the UI id, and pickuper fills
     * receiveName.
     */
    public CustomerBillUIBean toCustomerBillUIBean() {
        CustomerBillUIBean billUIBean = new CustomerBillUIBean();
        billUIBean.customerCode = this.customercode;
        billUIBean.id = this.billcode;
        billUIBean.sendName = this.sendman;
        billUIBean.receiveName = this.pickuper;
        billUIBean.scanDestAddress = this.sitescandes;
        billUIBean.recordDestAddress = this.taobaobilldes;
        billUIBean.signDestAddress = this.signdes;
        billUIBean.transType = this.transtypename;
        // Concatenation with "" uses Double.toString, so a weight of 0 shows as "0.0" and 1.5
        // shows as "1.5".
        billUIBean.site1Weight = this.site1weight + "";
        billUIBean.site2Weight = this.site2weight + "";
        billUIBean.centerWeight = this.centrlweight + "";

        //时间
        if (this.firstsendtime != null) {
            // Only the date part is kept for send and sign times.
            billUIBean.firstSendTime = this.firstsendtime.toString("yyyy-MM-dd");
        }
        if (this.signtime != null) {
            billUIBean.signTime = this.signtime.toString("yyyy-MM-dd");
        }

        if (this.lastupdatetime != null) {
            // The pattern joins to "yyyy-MM-dd  HH:mm", which puts two spaces between the date and
            // the hour.
            billUIBean.lastUpdateTime = this.lastupdatetime.toString("yyyy-MM-dd "+ " HH:mm");
        }

        return billUIBean;
    }
}
