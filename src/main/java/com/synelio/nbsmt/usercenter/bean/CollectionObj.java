/*
 * Holds one decoded reply of the saved-service-point query as plain getter/setter beans nested
 * like the reply. The top object carries a status bean and a grid bean, and the grid bean carries
 * the list of points. Nothing is filled in or checked here: every object and text field starts
 * null and each flag false until a setter runs. Callers therefore read isSuccess before touching
 * getDataGridData and its rows.
 */
package com.synelio.nbsmt.usercenter.bean;

import java.util.List;

/**
 * One page of the user's saved service points: json says whether the query succeeded and
 * dataGridData holds the page's rows.
 */
public class CollectionObj {

    /**
     * Null until set, so a caller must check it before calling isSuccess.
     */
    private JsonBean json;

    /**
     * Null until set, so a caller must check it before calling getRows.
     */
    private DataGridDataBean dataGridData;

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public DataGridDataBean getDataGridData() {
        return dataGridData;
    }

    public void setDataGridData(DataGridDataBean dataGridData) {
        this.dataGridData = dataGridData;
    }

    public static class JsonBean {
        /**
         * Defaults to false, so a reply that never sets the flag reads as a failure.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    public static class DataGridDataBean {

        /**
         * getRows returns the stored list itself, not a copy, so changes through it alter this
         * bean. The list stays null when never set, which is not the same as an empty page.
         */
        private List<CollectionBean> rows;

        public List<CollectionBean> getRows() {
            return rows;
        }

        public void setRows(List<CollectionBean> rows) {
            this.rows = rows;
        }

        /**
         * One saved service point. appId tells the service apart ("221" a bike station, "226" a
         * service hall); servPosType is "A" for a bike station and "P" for a card outlet.
         * Coordinates are text. isSelect is not part of the reply: it marks the row in edit mode.
         */
        public static class CollectionBean {
            /**
             * Ids and codes are kept as text exactly as received; nothing here parses or validates
             * them.
             */
            private String coltServPosId;
            private String appId;
            private String servPosCode;
            private String servPosName;
            private String servPosType;
            private String address;
            private String officePhone;
            /**
             * Latitude and longitude stay text, so turning them into numbers, including blank or
             * malformed values, is left to the caller.
             */
            private String geoLat;
            private String geoLon;
            /**
             * Starts false for every row, and only setSelect changes it. The selection therefore
             * lives on the row object itself, and a freshly built list starts with nothing
             * selected.
             */
            private boolean isSelect;

            public String getColtServPosId() {
                return coltServPosId;
            }

            public void setColtServPosId(String coltServPosId) {
                this.coltServPosId = coltServPosId;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getServPosCode() {
                return servPosCode;
            }

            public void setServPosCode(String servPosCode) {
                this.servPosCode = servPosCode;
            }

            public String getServPosName() {
                return servPosName;
            }

            public void setServPosName(String servPosName) {
                this.servPosName = servPosName;
            }

            public String getServPosType() {
                return servPosType;
            }

            public void setServPosType(String servPosType) {
                this.servPosType = servPosType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOfficePhone() {
                return officePhone;
            }

            public void setOfficePhone(String officePhone) {
                this.officePhone = officePhone;
            }

            public String getGeoLat() {
                return geoLat;
            }

            public void setGeoLat(String geoLat) {
                this.geoLat = geoLat;
            }

            public String getGeoLon() {
                return geoLon;
            }

            public void setGeoLon(String geoLon) {
                this.geoLon = geoLon;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
