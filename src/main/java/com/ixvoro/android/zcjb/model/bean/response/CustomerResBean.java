/*
 * Customer record as returned by the customer list call. toRealmObject copies it into a new
 * CustomerRealm, adds a pinyin form of the short name and stamps the local update time.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.db.realm.customer.CustomerRealm;
import com.ixvoro.android.zcjb.util.pinyin.PinyinUtils;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 功能：客户列表返回类
 */
public class CustomerResBean {

    public String cusfullname;
    public DateTime updatedtime;
    public String cuscode;
    public String cusname;
    public String cuslinkman;
    public String cusaddress;
    public Long id;
    public String cusphone2;
    public String cusphone1;
    public String cusoperationemployeecode;
    public boolean isdelete;
    public String cusoperationemployeename;

    //转化为Realm对象
    public CustomerRealm toRealmObject() {
        // Each call builds a new unmanaged object; field names map one to one apart from the
        // pinyin and local time.
        CustomerRealm realm = new CustomerRealm();
        realm.setId(this.id);
        realm.setCusCode(this.cuscode);
        realm.setCusName(this.cusname);
        realm.setCusFullName(this.cusfullname);
        // updatedtime must be non-null here, or getMillis throws a NullPointerException.
        realm.setUpdatedTime(new Date(this.updatedtime.getMillis()));
        realm.setDelete(this.isdelete);
        realm.setCusPhone1(this.cusphone1);
        realm.setCusPhone2(this.cusphone2);
        realm.setCusAddress(this.cusaddress);
        realm.setOperationEmployeeName(this.cusoperationemployeename);
        realm.setOperationEmployeeCode(this.cusoperationemployeecode);
        realm.setLinkman(this.cuslinkman);
        // The pinyin comes from cusname, not the full name.
        realm.setPinyin(PinyinUtils.toPinyin(this.cusname));     // 汉字拼音
        // Stamps the moment of conversion, not the server's update time.
        realm.setLocalUpdateTime(new Date(DateTime.now().getMillis()));
        return realm;
    }
}
