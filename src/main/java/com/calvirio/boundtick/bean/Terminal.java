/*
 * Serializable record of one terminal with identity, naming, organisation, location, timing and
 * status fields, a selection flag and two string lists. Getters and setters store and return
 * values and references unchanged. The fixed serialVersionUID keeps previously serialized
 * instances readable across compatible edits.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 终端列表项
 */

public class Terminal implements Serializable {
    /**
     * Changing this value makes previously serialized Terminal objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5394673614518740211L;
    private String id;
    private String terminal;
    private String terminalName;
    private String org;
    private String address;
    private String timezone;
    /**
     * createTime and updateTime are raw longs; no unit or time-zone conversion is applied here,
     * even though timezone is stored beside them as a separate string.
     */
    private long createTime;
    private long updateTime;
    private int status;
    private String remark;
    private String ouPath;
    /**
     * The field is named isCheck while the accessors are isCheck() and setCheck(); a serializer
     * that reads fields sees the name isCheck, but bean introspection sees a property called
     * check.
     */
    private boolean isCheck;
    /**
     * Both lists are held by reference; the getters return the stored list itself, so callers can
     * change it in place.
     */
    private List<String> country;
    private List<String> articleTranslates;

    public String getAddress() {
        return address;
    }

    public List<String> getArticleTranslates() {
        return articleTranslates;
    }

    public List<String> getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrg() {
        return org;
    }

    public String getOuPath() {
        return ouPath;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArticleTranslates(List<String> articleTranslates) {
        this.articleTranslates = articleTranslates;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setOuPath(String ouPath) {
        this.ouPath = ouPath;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
