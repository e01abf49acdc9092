/*
 * Plain rule record of prefix, body length and total length plus id, name and kind; the
 * six-argument constructor sets them all, the empty one leaves strings null and lengths 0.
 */
package com.ixvoro.android.zcjb.view.bean;

/**
 * 此类对应Q9打印模板分割规则对象
 */
public class Q9Rule {
    public String id;// 唯一ID
    public String name; // 防伪码规则名称
    public String preString;  //前缀字符
    public int bodyLength;  //主体长度
    public int totalLength; //总长度
    public String kind; //快递类型

    public Q9Rule() {
    }

    public Q9Rule(String id, String name, String preString, int bodyLength, int totalLength, String kind) {
        this.id = id;
        this.name = name;
        this.preString = preString;
        this.bodyLength = bodyLength;
        this.totalLength = totalLength;
        this.kind = kind;
    }
}
