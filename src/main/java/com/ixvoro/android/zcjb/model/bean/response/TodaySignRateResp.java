/*
 * Describes a reply built as a tree. The top level holds a tabList of strings, a loosely typed
 * message list and voList. Each VoListDTO names a distribution and carries a siteList and an
 * employeeList. Every site or employee row pairs a name with six Double values read from the keys
 * twelveSign through twentyFourSign. Jackson walks this tree top-down, creating each nested DTO
 * from the matching JSON object through its @JsonProperty fields, and skips keys that none of the
 * classes declare. All classes implement Serializable, so the whole tree can be written out with
 * Java serialization.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TodaySignRateResp extends BizResponse implements Serializable {

    /**
     * The JSON key is "message" but the Java field and accessors are named messageX, so this
     * annotation alone binds them. Because of List<?>, Jackson has no element type and builds
     * plain maps, lists, strings and numbers for each entry.
     */
    @JsonProperty("message")
    private List<?> messageX;
    /**
     * Read as a list of strings in JSON order. A missing key leaves it null, not empty.
     */
    @JsonProperty("tabList")
    private List<String> tabList;
    /**
     * Each entry becomes a VoListDTO. An absent or null key leaves the field null, so callers must
     * check before iterating.
     */
    @JsonProperty("voList")
    private List<VoListDTO> voList;

    public List<?> getMessageX() {
        return messageX;
    }

    public void setMessageX(List<?> messageX) {
        this.messageX = messageX;
    }

    public List<String> getTabList() {
        return tabList;
    }

    public void setTabList(List<String> tabList) {
        this.tabList = tabList;
    }

    public List<VoListDTO> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListDTO> voList) {
        this.voList = voList;
    }
    /**
     * One group in the reply, holding a distribution string and two row lists that Jackson fills
     * independently of each other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VoListDTO implements Serializable {

        @JsonProperty("distribution")
        private String distribution;
        @JsonProperty("siteList")
        private List<SiteListDTO> siteList;
        @JsonProperty("employeeList")
        private List<EmployeeListDTO> employeeList;

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public List<SiteListDTO> getSiteList() {
            return siteList;
        }

        public void setSiteList(List<SiteListDTO> siteList) {
            this.siteList = siteList;
        }

        public List<EmployeeListDTO> getEmployeeList() {
            return employeeList;
        }

        public void setEmployeeList(List<EmployeeListDTO> employeeList) {
            this.employeeList = employeeList;
        }
        /**
         * A per-site row. The six numeric fields are boxed Double, so a key that is missing or
         * null in the JSON stays null instead of 0.0, and unboxing such a value into a double
         * throws NullPointerException.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SiteListDTO implements Serializable {

            @JsonProperty("siteName")
            private String siteName;
            /**
             * Each of the six values is bound by its exact JSON key. A typo in the annotation
             * would silently leave that field null, because the now-unmatched key is ignored.
             */
            @JsonProperty("twelveSign")
            private Double twelveSign;
            @JsonProperty("fourteenSign")
            private Double fourteenSign;
            @JsonProperty("sixteenSign")
            private Double sixteenSign;
            @JsonProperty("eighteenSign")
            private Double eighteenSign;
            @JsonProperty("twentySign")
            private Double twentySign;
            @JsonProperty("twentyFourSign")
            private Double twentyFourSign;

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public Double getTwelveSign() {
                return twelveSign;
            }

            public void setTwelveSign(Double twelveSign) {
                this.twelveSign = twelveSign;
            }

            public Double getFourteenSign() {
                return fourteenSign;
            }

            public void setFourteenSign(Double fourteenSign) {
                this.fourteenSign = fourteenSign;
            }

            public Double getSixteenSign() {
                return sixteenSign;
            }

            public void setSixteenSign(Double sixteenSign) {
                this.sixteenSign = sixteenSign;
            }

            public Double getEighteenSign() {
                return eighteenSign;
            }

            public void setEighteenSign(Double eighteenSign) {
                this.eighteenSign = eighteenSign;
            }

            public Double getTwentySign() {
                return twentySign;
            }

            public void setTwentySign(Double twentySign) {
                this.twentySign = twentySign;
            }

            public Double getTwentyFourSign() {
                return twentyFourSign;
            }

            public void setTwentyFourSign(Double twentyFourSign) {
                this.twentyFourSign = twentyFourSign;
            }
        }

        /**
         * A per-employee row with the same six numeric keys as SiteListDTO, named by employeeName
         * instead of siteName. The two classes share no code, so a key added to one is not picked
         * up by the other.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EmployeeListDTO implements Serializable {

            @JsonProperty("employeeName")
            private String employeeName;
            /**
             * Boxed Double, as in SiteListDTO, so an absent value reads as null rather than zero.
             */
            @JsonProperty("twelveSign")
            private Double twelveSign;
            @JsonProperty("fourteenSign")
            private Double fourteenSign;
            @JsonProperty("sixteenSign")
            private Double sixteenSign;
            @JsonProperty("eighteenSign")
            private Double eighteenSign;
            @JsonProperty("twentySign")
            private Double twentySign;
            @JsonProperty("twentyFourSign")
            private Double twentyFourSign;

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public Double getTwelveSign() {
                return twelveSign;
            }

            public void setTwelveSign(Double twelveSign) {
                this.twelveSign = twelveSign;
            }

            public Double getFourteenSign() {
                return fourteenSign;
            }

            public void setFourteenSign(Double fourteenSign) {
                this.fourteenSign = fourteenSign;
            }

            public Double getSixteenSign() {
                return sixteenSign;
            }

            public void setSixteenSign(Double sixteenSign) {
                this.sixteenSign = sixteenSign;
            }

            public Double getEighteenSign() {
                return eighteenSign;
            }

            public void setEighteenSign(Double eighteenSign) {
                this.eighteenSign = eighteenSign;
            }

            public Double getTwentySign() {
                return twentySign;
            }

            public void setTwentySign(Double twentySign) {
                this.twentySign = twentySign;
            }

            public Double getTwentyFourSign() {
                return twentyFourSign;
            }

            public void setTwentyFourSign(Double twentyFourSign) {
                this.twentyFourSign = twentyFourSign;
            }
        }
    }
}
