/*
 * Holds one index entry: its type, score, total score and a reach description string.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class IndexItem {
    public String indexType;
    public double score;
    public int totalScore;
    public String reachCircumstances;
}
