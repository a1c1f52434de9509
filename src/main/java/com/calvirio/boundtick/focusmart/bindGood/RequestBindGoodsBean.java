/*
 * Carries a request that assigns products to a device: a store id and device code plus a list of
 * items, each naming a product by ean and sku with integer x and y positions. Every member is a
 * direct field accessor with no checks.
 */
package com.calvirio.boundtick.focusmart.bindGood;

import java.io.Serializable;
import java.util.List;

public class RequestBindGoodsBean implements Serializable {

    private String storeId;
    private String deviceCode;
    private List<GoodsListBean> goodsList;

    public String getDeviceCode() {
        return deviceCode;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public static class GoodsListBean implements Serializable {

        private String ean;
        private String sku;

        /**
         * These int fields default to 0, so an item whose position was never set cannot be told
         * apart from one placed at 0.
         */
        private int xPosition;
        private int yPosition;

        public String getEan() {
            return ean;
        }

        public String getSku() {
            return sku;
        }

        /**
         * Under JavaBeans rules getXPosition yields the property name XPosition, because two
         * leading capitals are kept, whereas getxPosition in GoodsInfoBean yields xPosition.
         */
        public int getXPosition() {
            return xPosition;
        }

        public int getYPosition() {
            return yPosition;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setXPosition(int xPosition) {
            this.xPosition = xPosition;
        }

        public void setYPosition(int yPosition) {
            this.yPosition = yPosition;
        }
    }
}
