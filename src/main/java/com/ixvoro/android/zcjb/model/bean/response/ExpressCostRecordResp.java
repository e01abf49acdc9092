/*
 * Holds the parsed reply for express cost records. The single datas object carries the column
 * names, a row list, the overall single cost, total sent bills, total cost, and lists of send
 * counts and single costs. Every level is marked to ignore unknown JSON keys, so extra server
 * fields do not fail parsing. The classes are Serializable, so a parsed reply can be written whole
 * with Java serialization.
 */
package com.ixvoro.android.zcjb.model.bean.response;

import com.ixvoro.android.zcjb.model.bean.BizResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Because ignoreUnknown is set here and on both nested types, a key with no matching field is
 * skipped instead of making Jackson throw. Removing it from any level would make that level fail
 * on such keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressCostRecordResp extends BizResponse implements Serializable {

    @JsonProperty("datas")
    private DatasDTO datas;

    public DatasDTO getDatas() {
        return datas;
    }

    public void setDatas(DatasDTO datas) {
        this.datas = datas;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasDTO implements Serializable {
        /**
         * The column names arrive as a separate string list. Nothing in this class ties them to
         * the fields of DataDTO, so matching headers to values is the caller's job.
         */
        @JsonProperty("columnNames")
        private List<String> columnNames;

        @JsonProperty("data")
        private List<DataDTO> data;

        /**
         * The Double fields here hold the aggregate values from the reply and are not computed
         * from the rows in data. For example, totalCost is simply the "totalCost" key at this
         * level.
         */
        @JsonProperty("singleCost")
        private Double singleCost;

        public Double getSingleCost() {
            return singleCost;
        }

        public void setSingleCost(Double singleCost) {
            this.singleCost = singleCost;
        }

        @JsonProperty("totalSendBills")
        private Long totalSendBills;

        public Long getTotalSendBills() {
            return totalSendBills;
        }

        public void setTotalSendBills(Long totalSendBills) {
            this.totalSendBills = totalSendBills;
        }

        @JsonProperty("totalCost")
        private Double totalCost;

        /**
         * These two lists are stored as sent, and this class does not check that their lengths
         * match each other or the data rows. A caller pairing sendNumList[i] with
         * singleCostList[i] must confirm the sizes first.
         */
        @JsonProperty("sendNumList")
        private List<Long> sendNumList;

        @JsonProperty("singleCostList")
        private List<Double> singleCostList;


        public Double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(Double totalCost) {
            this.totalCost = totalCost;
        }


        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }


        public List<String> getColumnNames() {
            return columnNames;
        }

        public void setColumnNames(List<String> columnNames) {
            this.columnNames = columnNames;
        }

        public List<Long> getSendNumList() {
            return sendNumList;
        }

        public void setSendNumList(List<Long> sendNumList) {
            this.sendNumList = sendNumList;
        }

        public List<Double> getSingleCostList() {
            return singleCostList;
        }

        public void setSingleCostList(List<Double> singleCostList) {
            this.singleCostList = singleCostList;
        }

        /**
         * Each DataDTO is one cost row. Its fields reuse the names totalCost and singleCost, but
         * they are separate from the fields of the same name on DatasDTO, and there is no check
         * that the rows sum to those totals.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataDTO implements Serializable {
            /**
             * The rowKey and groupKey strings are carried through as sent; this class builds no
             * grouping from them.
             */
            @JsonProperty("rowKey")
            private String rowKey;
            @JsonProperty("groupKey")
            private String groupKey;
            @JsonProperty("costObject")
            private String costObject;
            @JsonProperty("sendBills")
            private Long sendBills;
            /**
             * The average weight is a Double wrapper and stays null when "avgWgt" is missing.
             */
            @JsonProperty("avgWgt")
            private Double avgWgt;
            @JsonProperty("totalCost")
            private Double totalCost;
            @JsonProperty("singleCost")
            private Double singleCost;

            public String getRowKey() {
                return rowKey;
            }

            public void setRowKey(String rowKey) {
                this.rowKey = rowKey;
            }

            public String getGroupKey() {
                return groupKey;
            }

            public void setGroupKey(String groupKey) {
                this.groupKey = groupKey;
            }

            public String getCostObject() {
                return costObject;
            }

            public void setCostObject(String costObject) {
                this.costObject = costObject;
            }

            public Long getSendBills() {
                return sendBills;
            }

            public void setSendBills(Long sendBills) {
                this.sendBills = sendBills;
            }

            public Double getAvgWgt() {
                return avgWgt;
            }

            public void setAvgWgt(Double avgWgt) {
                this.avgWgt = avgWgt;
            }

            public Double getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(Double totalCost) {
                this.totalCost = totalCost;
            }

            public Double getSingleCost() {
                return singleCost;
            }

            public void setSingleCost(Double singleCost) {
                this.singleCost = singleCost;
            }
        }
    }
}
