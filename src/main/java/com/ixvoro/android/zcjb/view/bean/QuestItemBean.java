/*
 * Question and answer pair with an isOpen flag, false by default.
 */
package com.ixvoro.android.zcjb.view.bean;

public class QuestItemBean {
    public String problem;
    public String answer;
    public boolean isOpen;
}
