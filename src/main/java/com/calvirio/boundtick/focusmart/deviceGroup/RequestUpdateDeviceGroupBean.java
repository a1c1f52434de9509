/*
 * Request payload for updating a device group. It has the same name, store, tag id and device list
 * fields as RequestCreateDeviceGroupBean plus the id of the group being changed, on top of
 * RequestBaseDeviceBean's fields. Accessors only read or write fields and keep list references as
 * given.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.bean.RequestBaseDeviceBean;

import java.io.Serializable;
import java.util.List;

public class RequestUpdateDeviceGroupBean extends RequestBaseDeviceBean implements Serializable {
 	/**
 	 * Identifies the existing group; it is the one field that the create payload lacks.
 	 */
 	private String deviceGroupId;
	private String deviceGroupName;
	private String storeId;
	private List<String> tagIdList;
	private List<DeviceInfoListBean> deviceInfoList;

	public String getDeviceGroupId() {
		return deviceGroupId;
	}

	public String getDeviceGroupName() {
		return deviceGroupName;
	}

	public List<DeviceInfoListBean> getDeviceInfoList() {
		return deviceInfoList;
	}

	public String getStoreId() {
		return storeId;
	}

	public List<String> getTagIdList() {
		return tagIdList;
	}

	public void setDeviceGroupId(String deviceGroupId) {
		this.deviceGroupId = deviceGroupId;
	}

	public void setDeviceGroupName(String deviceGroupName) {
		this.deviceGroupName = deviceGroupName;
	}

	public void setDeviceInfoList(List<DeviceInfoListBean> deviceInfoList) {
		this.deviceInfoList = deviceInfoList;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setTagIdList(List<String> tagIdList) {
		this.tagIdList = tagIdList;
	}
}
