/*
 * Request payload for one page of device groups: the page number, the page size and the store ids
 * to filter by. Both ints read 0 when unset, and the store list is kept by reference.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;
import java.util.List;

public class RequestGroupListBean implements Serializable {

    private int currentPage;
    private int pageSize;
    private List<String> storeIdList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getStoreIdList() {
        return storeIdList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreIdList(List<String> storeIdList) {
        this.storeIdList = storeIdList;
    }
}
