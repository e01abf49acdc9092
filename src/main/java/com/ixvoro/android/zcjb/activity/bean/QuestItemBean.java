/*
 * A question and answer pair with an expanded flag.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class QuestItemBean {
    public boolean isOpen;
    public String problem;
    public String answer;
}
