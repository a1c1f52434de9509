/*
 * Holds device-tag choices in static collections that all callers share until clear() empties
 * them. initOriginalList fills the flat tag list and the per-group single-select flags from the
 * server's groups. setSelectMap and initSelectMap build a group-to-tag-id map, and getSelectList
 * flattens that map on each call. The getters return the live collections, so a caller's edits
 * change the cache itself.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceTagCache {
    //原始标签数据列表
    private static List<BaseTagBean.TagInfoBean> originalList = new ArrayList<>();
    //选择的标签数据map,key为标签分组，value为标签id
    private static Map<String, List<String>> selectMap = new HashMap<>();
    //选择的标签数据list
    private static List<String> selectList = new ArrayList<>();
    //标签单选或多选标记，key为分组id，value为此分组是否单选
    private static Map<String, Boolean> radioMap = new HashMap<>();

    public static void initOriginalList(List<ResultDeviceTagChooseBean.ListBean> list) {
        for (ResultDeviceTagChooseBean.ListBean bean : list) {

            //初始化分组单选/多选标记
            if (!radioMap.containsKey(bean.getId())) {
                radioMap.put(bean.getId(),bean.getRadioFlag() == 1);
            }

            List<BaseTagBean.TagInfoBean> data = bean.getTagList();
            if (data != null && !data.isEmpty()) {
                originalList.addAll(data);
            }
        }

    }

    public static List<BaseTagBean.TagInfoBean> getOriginalList() {
        return originalList;
    }

    /**
     * Null or empty input clears the whole map; otherwise ids are appended to the existing lists,
     * so duplicates are possible. Example: (g1,t1),(g1,t2),(g2,t3) on an empty map gives
     * {g1:[t1,t2], g2:[t3]}.
     */
    public static void setSelectMap(List<BaseTagBean.TagInfoBean> tagList) {
        if (tagList == null || tagList.isEmpty()){
            selectMap.clear();
            return;
        }
        for (BaseTagBean.TagInfoBean tagInfoBean : tagList) {
            String groupId = tagInfoBean.getGroupId();
            if (selectMap.containsKey(groupId)) {
                selectMap.get(groupId).add(tagInfoBean.getTagId());
            } else {
                List<String> value = new ArrayList<>();
                value.add(tagInfoBean.getTagId());
                selectMap.put(groupId, value);
            }
        }
    }

    static void initSelectMap(List<TagHolderBean> selectTagList) {
        for (TagHolderBean tagInfoBean : selectTagList){
            String groupId = tagInfoBean.getGroupId();
            // Adds an empty list only for groups not yet in the map, so existing selections stay
            // as they are.
            if (!selectMap.containsKey(groupId)) {
                selectMap.put(groupId,new ArrayList<String>());
            }
        }
    }

    public static Map<String, List<String>> getSelectMap() {
        return selectMap;
    }

    public static void setSelectList() {
        selectList.clear();
        for (List<String> ids : selectMap.values()) {
            if (!ids.isEmpty()) {
                selectList.addAll(ids);
            }
        }
    }

    /**
     * Rebuilt from selectMap on every call; its order follows HashMap iteration over the groups,
     * not the order of selection.
     */
    public static List<String> getSelectList() {
        setSelectList();
        return selectList;
    }

    public static void clear() {
        originalList.clear();
        selectMap.clear();
        selectList.clear();
        radioMap.clear();
    }

    public static Map<String, Boolean> getRadioMap() {
        return radioMap;
    }
}
