/*
 * Request payload for creating a device group. It adds the group name, store id, device list and
 * tag id list to the fields inherited from RequestBaseDeviceBean, and its accessors store and
 * return list references as given, without copies or checks.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.bean.RequestBaseDeviceBean;

import java.io.Serializable;
import java.util.List;

public class RequestCreateDeviceGroupBean extends RequestBaseDeviceBean implements Serializable {

	private String deviceGroupName;
	private String storeId;
	private List<DeviceInfoListBean> deviceInfoList;
	/**
	 * Tag ids as strings. Nothing here requires any entries, so the list may be null or empty.
	 */
	private List<String> tagIdList;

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
