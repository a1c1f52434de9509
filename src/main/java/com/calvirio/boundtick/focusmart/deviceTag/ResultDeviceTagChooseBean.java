/*
 * One page of results from the tag-group search: paging values plus the groups on this page. Each
 * ListBean is a tag group with its id, name, merchant id, radioFlag, status, type and its
 * TagInfoBean tags. The contract's tagData hands these ListBean entries to the view. All paging
 * values are kept as strings, so comparing pages or sizes needs parsing first.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备根据标签查询所有标签组合，查询的结果为分页查询
 */
public class ResultDeviceTagChooseBean implements Serializable {

    private String count;
    private String currentPage;
    /**
     * Groups on this page; null until set, with no empty-list default.
     */
    private ArrayList<ListBean> list;
    private String pageCount;
    private String pageSize;

    public String getCount() {
        return count;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A tag group entry. Its radioFlag is an int like the radioFlag fields both adapters compare
     * with 1 to pick single choice.
     */
    public static class ListBean extends BaseTagBean {

        /**
         * Creation and modification times are kept as raw strings, with no parsing or validation
         * here.
         */
        private String gmtCreate;
        private String gmtModified;
        private String id;
        private String merchantId;
        private String name;
        /**
         * A primitive int, so an unset value reads as 0, not the single-choice value 1.
         */
        private int radioFlag;
        private String remark;
        /**
         * Primitive int; it reads as 0 when never set.
         */
        private int status;
        /**
         * Tags of this group; may be null if never set.
         */
        private List<TagInfoBean> tagList;
        private int type;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getName() {
            return name;
        }

        public int getRadioFlag() {
            return radioFlag;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public List<TagInfoBean> getTagList() {
            return tagList;
        }

        public int getType() {
            return type;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRadioFlag(int radioFlag) {
            this.radioFlag = radioFlag;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTagList(List<TagInfoBean> tagList) {
            this.tagList = tagList;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
