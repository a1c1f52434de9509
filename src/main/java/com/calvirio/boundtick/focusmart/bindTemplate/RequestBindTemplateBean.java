/*
 * Request body for binding templates to one device in one store: the device and store codes plus a
 * list of bindings. Each binding names a mould, a schedule and a style by id. It lists the SKUs
 * placed in its areas, each with an EAN, a page position and an area position. Lists are kept as
 * passed in and returned without copying.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;
import java.util.List;

/**
 * 绑定模板 请求json
 */
public class RequestBindTemplateBean implements Serializable {

    private String deviceCode;
    private String storeCode;
    /**
     * Null until setBindList is called; an empty list and null stay distinct.
     */
    private List<BindTemplateItem> bindList;

    public List<BindTemplateItem> getBindList() {
        return bindList;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setBindList(List<BindTemplateItem> bindList) {
        this.bindList = bindList;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * One binding entry; its three ids are plain strings with no format check here.
     */
    public static class BindTemplateItem implements Serializable {

        private String mouldId;
        private String scheduleId;
        private String styleId;

        private List<BindSkuItem> areaList;
        public List<BindSkuItem> getAreaList() {
            return areaList;
        }

        public String getMouldId() {
            return mouldId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setAreaList(List<BindSkuItem> areaList) {
            this.areaList = areaList;
        }

        public void setMouldId(String mouldId) {
            this.mouldId = mouldId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public static class BindSkuItem implements Serializable {

            private String ean;
            /**
             * pageOrder and areaOrder are ints that read 0 if never set, which cannot be told
             * apart from an explicit position 0. ResultTemplateBean.ListBean holds pageOrder as a
             * String, so a value copied over from a result must be parsed.
             */
            private int pageOrder;
            private String sku;
            private int areaOrder;

            public int getAreaOrder() {
                return areaOrder;
            }

            public String getEan() {
                return ean;
            }

            public int getPageOrder() {
                return pageOrder;
            }

            public String getSku() {
                return sku;
            }

            public void setAreaOrder(int areaOrder) {
                this.areaOrder = areaOrder;
            }

            public void setEan(String ean) {
                this.ean = ean;
            }

            public void setPageOrder(int pageOrder) {
                this.pageOrder = pageOrder;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }
        }
    }
}
