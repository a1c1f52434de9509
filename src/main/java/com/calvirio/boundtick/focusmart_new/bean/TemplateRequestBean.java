/*
 * Holds query values for a template lookup: store code, type, name, paging numbers, an include
 * list and an exclude list of resolutions, and a nullable marketing-position flag. The getters and
 * setters pass values through unchanged, with no range or consistency checks.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class TemplateRequestBean implements Serializable {
    private String storeCode;
    private String type;
    private String name;
    /**
     * Primitive int, so an unset page reads as 0 rather than null; nothing here rejects zero or
     * negative values for currentPage or pageSize.
     */
    private int currentPage;
    private int pageSize;
    /**
     * resolutionList and exclResolution are independent lists; nothing here stops the same value
     * appearing in both.
     */
    private List<String> resolutionList;
    /**
     * Boxed Boolean gives three states: true, false, or null when never set; unboxing a null into
     * a boolean throws NullPointerException.
     */
    private Boolean marketingPositionExist;
    private List<String> exclResolution;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<String> getExclResolution() {
        return exclResolution;
    }

    public Boolean getMarketingPositionExist() {
        return marketingPositionExist;
    }

    public String getName() {
        return name;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getResolutionList() {
        return resolutionList;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getType() {
        return type;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setExclResolution(List<String> exclResolution) {
        this.exclResolution = exclResolution;
    }

    public void setMarketingPositionExist(Boolean marketingPositionExist) {
        this.marketingPositionExist = marketingPositionExist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResolutionList(List<String> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
