/*
 * Row model for DeviceTagsAdapter, used at two levels. A group bean carries groupId, groupName,
 * radioFlag and its tags in list. Each tag bean in that list supplies the tagName shown on a chip
 * and the tagId matched against the selection map.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import java.io.Serializable;
import java.util.List;

public class TagHolderBean implements Serializable {

    private String groupId;
    private String groupName;
    private String tagName;
    private String tagId;
    /**
     * Child tags when this bean is a group. The adapter loops over it without a null check, so a
     * group needs a list, even an empty one.
     */
    private List<TagHolderBean> list;
    /**
     * The value 1 shows the single-choice label in DeviceTagsAdapter; any other value shows the
     * multiple-choice label.
     */
    private int radioFlag;
    private int viewType;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<TagHolderBean> getList() {
        return list;
    }

    public int getRadioFlag() {
        return radioFlag;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getViewType() {
        return viewType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setList(List<TagHolderBean> list) {
        this.list = list;
    }

    public void setRadioFlag(int radioFlag) {
        this.radioFlag = radioFlag;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
