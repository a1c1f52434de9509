/*
 * Serializable holder for bound-area data: an area count, x and y values, a count, and pages that
 * each carry an order and their own list of AreaListBean entries. Only getters and setters;
 * nothing is checked or copied, so callers share the lists they pass in.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;
import java.util.List;

public class AreaInfoBean implements Serializable {

    private int bindAreaCount;
    private int x;
    private int y;
    private int count;
    private List<PageInfo> pageList;

    public int getBindAreaCount() {
        return bindAreaCount;
    }

    public void setBindAreaCount(int bindAreaCount) {
        this.bindAreaCount = bindAreaCount;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PageInfo> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageInfo> pageList) {
        this.pageList = pageList;
    }

    /**
     * Serializing a bean succeeds only if these lists and their AreaListBean elements are
     * serializable as well.
     */
    public static class PageInfo implements Serializable {

        private int pageOrder;

        private List<AreaListBean> areaList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public int getPageOrder() {
            return pageOrder;
        }

        public void setPageOrder(int pageOrder) {
            this.pageOrder = pageOrder;
        }
    }
}
