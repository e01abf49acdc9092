/*
 * Four boolean flags for header, index, employee and instruction access, each with an is-getter
 * and a setter. The no-argument constructor leaves every flag false. The four-argument constructor
 * sets the flags in that same order.
 */
package com.ixvoro.android.zcjb.model.bean.request;

public class PermissionModel {
    private boolean enableHeader;
    private boolean enableIndex;
    private boolean enableEmployee;
    private boolean enableInstruction;

    public PermissionModel() {
    }

    /**
     * The arguments are positional booleans, so passing them in the wrong order silently swaps
     * permissions without any compile error.
     */
    public PermissionModel(boolean enableHeader, boolean enableIndex, boolean enableEmployee, boolean enableInstruction) {
        this.enableHeader = enableHeader;
        this.enableIndex = enableIndex;
        this.enableEmployee = enableEmployee;
        this.enableInstruction = enableInstruction;
    }

    public boolean isEnableHeader() {
        return enableHeader;
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public boolean isEnableIndex() {
        return enableIndex;
    }

    public void setEnableIndex(boolean enableIndex) {
        this.enableIndex = enableIndex;
    }

    public boolean isEnableEmployee() {
        return enableEmployee;
    }

    public void setEnableEmployee(boolean enableEmployee) {
        this.enableEmployee = enableEmployee;
    }

    public boolean isEnableInstruction() {
        return enableInstruction;
    }

    public void setEnableInstruction(boolean enableInstruction) {
        this.enableInstruction = enableInstruction;
    }
}
