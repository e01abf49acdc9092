/*
 * Reads data into one DataDTO holding the QR image as a Base64 string and the uniqueIdentifier
 * that the scan-result request takes. data is null when the reply has no data object.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The invitation QR code (a Base64 image) and the id under which its scan is polled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteCustomerQrCodeResp extends BizResponse {

    @JsonProperty("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO {
        /**
         * Still encoded; it has to be Base64-decoded before it can be shown as an image.
         */
        @JsonProperty("base64")
        private String base64;
        @JsonProperty("uniqueIdentifier")
        private String uniqueIdentifier;

        public String getBase64() {
            return base64;
        }

        public String getUniqueIdentifier() {
            return uniqueIdentifier;
        }
    }
}
