/*
 * Serializable result for one device's tag query. To BaseTagBean it adds the device code, id and
 * model, the device's tags as TagInfoBean entries, and its pixel counts along x and y. Each field
 * is a plain getter and setter pair with no checks, so any of them can be null. The resolutions
 * are strings, so callers must parse them before doing any arithmetic.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备查询标签Data实体
 */
public class ResultDeviceTagBean extends BaseTagBean implements Serializable {
    /**
     * The field and its accessors share this spelling, so callers use getDeivceCode and
     * setDeivceCode.
     */
    private String deivceCode;
    //设备id
    private String deviceId;
    private String model;
    //标签列表
    private ArrayList<TagInfoBean> tagDTOList;
    //x方向像素个数
    private String xResolution;
    //y方向像素个数
    private String yResolution;

    public String getDeivceCode() {
        return deivceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public ArrayList<TagInfoBean> getTagDTOList() {
        return tagDTOList;
    }

    public String getXResolution() {
        return xResolution;
    }

    public String getYResolution() {
        return yResolution;
    }

    public void setDeivceCode(String deivceCode) {
        this.deivceCode = deivceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTagDTOList(ArrayList<TagInfoBean> tagDTOList) {
        this.tagDTOList = tagDTOList;
    }

    public void setXResolution(String xResolution) {
        this.xResolution = xResolution;
    }

    public void setYResolution(String yResolution) {
        this.yResolution = yResolution;
    }
}
