/*
 * Response for template schedules: one list of ListBean entries, each describing a scheduled mould
 * on a device in a store. An entry holds its ids and names, and its area both as an AreaInfoBean
 * object and as a separate areaInfo string. It also holds four long time values and the SKUs bound
 * to it as SkuListBean items. Nothing here links or checks these fields against each other; every
 * value is stored and returned as set.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;
import java.util.List;

public class ResultTemplateBean implements Serializable {

        /**
         * Null until set; getList returns this same list, so changes made through it show in the
         * bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    public static class ListBean implements Serializable{

            private String scheduleId;
            private String merchantId;
            /**
             * area and areaInfo are independent fields; setting one leaves the other as it was.
             */
            private AreaInfoBean area;
            private String areaInfo;
            /**
             * The four long values default to 0 when never set; no unit, and no order between
             * start and end, is enforced here.
             */
            private long startDay;
            private long endDay;
            private long realStartTime;
            private long realEndTime;
            private String deviceCode;
            private String storeCode;
            private String scheduleName;
            /**
             * pageOrder is a String here, while SkuListBean and BindSkuItem use an int under the
             * same name, so moving values between them needs a conversion.
             */
            private String pageOrder;
            private String execType;
            private String mouldId;
            /**
             * An int that reads 0 when absent; nothing here ties it to the size of skuList.
             */
            private int bindSku;
            private String mouldName;
            /**
             * Items reuse the top-level SkuListBean, which also carries goodsName beside the
             * position and code fields.
             */
            private List<SkuListBean> skuList;
            /**
             * styleId and styleName, like mouldId and mouldName, are set separately and may
             * disagree.
             */
            private String styleId;
            private String styleName;

            public String getStyleName() {
                return styleName;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public AreaInfoBean getArea() {
                return area;
            }

            public void setArea(AreaInfoBean area) {
                this.area = area;
            }

            public String getAreaInfo() {
                return areaInfo;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }

            public long getStartDay() {
                return startDay;
            }

            public void setStartDay(long startDay) {
                this.startDay = startDay;
            }

            public long getEndDay() {
                return endDay;
            }

            public void setEndDay(long endDay) {
                this.endDay = endDay;
            }

            public long getRealStartTime() {
                return realStartTime;
            }

            public void setRealStartTime(long realStartTime) {
                this.realStartTime = realStartTime;
            }

            public long getRealEndTime() {
                return realEndTime;
            }

            public void setRealEndTime(long realEndTime) {
                this.realEndTime = realEndTime;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            public String getPageOrder() {
                return pageOrder;
            }

            public void setPageOrder(String pageOrder) {
                this.pageOrder = pageOrder;
            }

            public String getExecType() {
                return execType;
            }

            public void setExecType(String execType) {
                this.execType = execType;
            }

            public String getMouldId() {
                return mouldId;
            }

            public void setMouldId(String mouldId) {
                this.mouldId = mouldId;
            }

            public int getBindSku() {
                return bindSku;
            }

            public void setBindSku(int bindSku) {
                this.bindSku = bindSku;
            }

            public String getMouldName() {
                return mouldName;
            }

            public void setMouldName(String mouldName) {
                this.mouldName = mouldName;
            }

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListBean> skuList) {
                this.skuList = skuList;
            }

            public String getStyleId() {
                return styleId;
            }

            public void setStyleId(String styleId) {
                this.styleId = styleId;
            }

    }
}
