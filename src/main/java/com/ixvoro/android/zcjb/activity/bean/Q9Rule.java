/*
 * Describes one rule for a number string: a prefix, the body length and the full length, together
 * with an id, a name and a kind.
 */
package com.ixvoro.android.zcjb.activity.bean;

public class Q9Rule {
    /**
     * 规则ID
     */
    public String id;
    /**
     * 单号
     */
    public String name;
    /**
     * 前缀字符串
     */
    public String preString;
    /**
     * 单号本身长度
     */
    public int bodyLength;
    /**
     * 字符串全长
     */
    public int totalLength;

    public String kind;

    public Q9Rule() {
    }

    /**
     * Copies each argument into its field unchanged, with no length checks.
     */
    public Q9Rule(String id, String name, String preString, int bodyLength, int totalLength, String kind) {
        this.id = id;
        this.name = name;
        this.preString = preString;
        this.bodyLength = bodyLength;
        this.totalLength = totalLength;
        this.kind = kind;
    }
}
