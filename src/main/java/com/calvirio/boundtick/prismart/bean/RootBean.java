/*
 * Serializable result container that pairs an int status and resultCode with three lists: dataList
 * and dialoglist of PriceBindBean records, and Err_Fm_List of Err_Fm_Price_Bean entries. The lists
 * are typed as concrete ArrayList and stay null until their setters run.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标签相关数据
 */

public class RootBean implements Serializable {

    private int status;
    private int resultCode;
    private ArrayList<PriceBindBean> dialoglist;
    private ArrayList<Err_Fm_Price_Bean> Err_Fm_List;

    private ArrayList<PriceBindBean> dataList;

    public ArrayList<PriceBindBean> getDataList() {
        return dataList;
    }

    public ArrayList<PriceBindBean> getDialoglist() {
        return dialoglist;
    }

    public ArrayList<Err_Fm_Price_Bean> getErr_Fm_List() {
        return Err_Fm_List;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getStatus() {
        return status;
    }

    public void setDataList(ArrayList<PriceBindBean> dataList) {
        this.dataList = dataList;
    }

    public void setDialoglist(ArrayList<PriceBindBean> dialoglist) {
        this.dialoglist = dialoglist;
    }

    /**
     * The parameter differs from the Err_Fm_List field only in the case of its first letter, so
     * the bare assignment still targets the field.
     */
    public void setErr_Fm_List(ArrayList<Err_Fm_Price_Bean> err_Fm_List) {
        Err_Fm_List = err_Fm_List;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
