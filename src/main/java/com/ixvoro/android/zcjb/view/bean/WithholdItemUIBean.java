/*
 * Entry read from the JSON keys total, typeCode and typeName, holding its own list of child
 * entries so entries can nest; the list starts empty.
 */
package com.ixvoro.android.zcjb.view.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

public class WithholdItemUIBean {

    //the fields following are bound to json properties
    @JsonProperty("total")
    public double num;

    @JsonProperty("typeCode")
    public int type;

    @JsonProperty("typeName")
    public String name;

    public List<WithholdItemUIBean> list = new LinkedList<>();
}
