/*
 * Gson model holding a knowledge-point list under JSON key "lists", with a separate total count.
 */
package com.ixvoro.android.training.data.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnowledgePointPage {
    @SerializedName("total")
    public int total;
    @SerializedName("lists")
    public List<KnowledgePointInfo> lists;
}
