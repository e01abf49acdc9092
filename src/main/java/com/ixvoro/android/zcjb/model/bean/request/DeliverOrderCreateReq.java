/*
 * The nested DetailVOsDTO has the same five fields as a resource row of SearchCenterResourceResp,
 * so each picked row can be copied into it setter by setter. The center code and name appear both
 * on the order and on every detail. Getters exist only for the center, the truck name, the driver
 * and the details, which are the only values other code can read back.
 */
package com.ixvoro.android.zcjb.model.bean.request;

import java.util.List;

/**
 * A delivery order: the center, the truck, the driver, the bus, the day and the booked resources.
 */
public class DeliverOrderCreateReq {

    private String centerCode;
    private String centerName;
    private String carName;
    private String carStyle;
    private String driverName;
    private String driverTel;
    private String busType;
    /**
     * A primitive, so an order where this is never set reads as false rather than as a missing
     * value.
     */
    private boolean lastBus;
    /**
     * The day is kept as text, in whatever format the caller sets.
     */
    private String sendDate;
    /**
     * Stays null until setDetailVOs is called. getDetailVOs returns that same list, so changes
     * made to it are seen by the request.
     */
    private List<DetailVOsDTO> detailVOs;

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setLastBus(boolean lastBus) {
        this.lastBus = lastBus;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public List<DetailVOsDTO> getDetailVOs() {
        return detailVOs;
    }

    public void setDetailVOs(List<DetailVOsDTO> detailVOs) {
        this.detailVOs = detailVOs;
    }

    /** One booked resource of the center. */
    public static class DetailVOsDTO {
        private String centerCode;
        private String centerName;
        private String resourceCode;
        private String resourceName;
        /**
         * Text like the other fields; nothing here checks or parses it.
         */
        private String deadline;

        public void setCenterCode(String centerCode) {
            this.centerCode = centerCode;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public void setResourceCode(String resourceCode) {
            this.resourceCode = resourceCode;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }
    }
}
