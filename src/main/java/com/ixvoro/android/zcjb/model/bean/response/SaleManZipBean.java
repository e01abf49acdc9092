/*
 * Pairs a radar result with a salesman record result.
 */
package com.ixvoro.android.zcjb.model.bean.response;

public class SaleManZipBean {
    public RadarResModel radarResModel;
    public SaleManRecordResModel saleManRecordResModel;

    public SaleManZipBean(RadarResModel radarResModel, SaleManRecordResModel saleManRecordResModel) {
        // Each null argument is replaced with a fresh empty instance, so both public fields are
        // non-null right after construction and readers can skip a null check at that point.
        if (radarResModel == null) {
            radarResModel = new RadarResModel();
        }
        if (saleManRecordResModel == null) {
            saleManRecordResModel = new SaleManRecordResModel();
        }
        this.radarResModel = radarResModel;
        this.saleManRecordResModel = saleManRecordResModel;
    }
}
