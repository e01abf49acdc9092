/*
 * Tree of withhold items: Jackson maps typeCode, typeName and total, and child items nest in list.
 */
package com.ixvoro.android.zcjb.activity.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedList;
import java.util.List;

public class WithholdItemUIBean {
    @JsonProperty("typeCode")
    public int type;
    @JsonProperty("typeName")
    public String name;
    @JsonProperty("total")
    public double num;
    /**
     * Starts empty, so an item read without a list key has no children rather than null.
     */
    public List<WithholdItemUIBean> list = new LinkedList<>();

}
