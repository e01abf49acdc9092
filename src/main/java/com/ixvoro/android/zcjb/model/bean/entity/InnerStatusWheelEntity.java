/*
 * Getter/setter bean for an inner status name and code that also serves as a WheelItem, with the
 * name as the first label and the code as the string code.
 */
package com.ixvoro.android.zcjb.model.bean.entity;

import com.ixvoro.android.zcjb.util.wheel.WheelItem;

public class InnerStatusWheelEntity implements WheelItem {
    private String innerStatusName;
    private String innerStatusCode;

    public String getInnerStatusName() {
        return innerStatusName;
    }

    public void setInnerStatusName(String innerStatusName) {
        this.innerStatusName = innerStatusName;
    }

    public String getInnerStatusCode() {
        return innerStatusCode;
    }

    public void setInnerStatusCode(String innerStatusCode) {
        this.innerStatusCode = innerStatusCode;
    }

    @Override
    public String getNameOne() {
        return innerStatusName;
    }

    /**
     * Always returns an empty second label.
     */
    @Override
    public String getNameTwo() {
        return "";
    }

    @Override
    public String getStringCode() {
        return innerStatusCode;
    }

    /**
     * Always 0; the status is identified only by its string code.
     */
    public int getIntCode() {
        return 0;
    }
}
