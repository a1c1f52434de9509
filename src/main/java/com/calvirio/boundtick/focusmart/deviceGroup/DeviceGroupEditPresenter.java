/*
 * Backs the device-group create and edit screen: it checks a group name with the server, loads tag
 * categories and converts them into adapter items, and submits a create or an update request.
 * Create and update take no arguments; they read the group name, group id, selected tags and
 * selected devices from static fields of AppConstants.DeviceGroupState, so those must be filled in
 * before either is called. Each request returns early with a toast when offline, shows progress,
 * registers its subscription with DisposableRegistry, and hides progress in both callbacks. It
 * reports success to the view only when checkResponseCode accepts the response code.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.ResultBean;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.utils.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DeviceGroupEditPresenter extends DeviceGroupEditContract.DeviceGroupEditPresenterBase {

    private final static int USE = 1;
    private final static int NO_USE = 0;

    @Override
    public void onStart() {

    }

    /**
     * Returns a new DeviceGroupEditRemoteModel on each call; the requests go through `model`.
     */
    @Override
    protected DeviceGroupEditContract.DeviceGroupEditModel getModel() {
        return new DeviceGroupEditRemoteModel();
    }

    /**
     * Sends the name together with the saved "store_id". An accepted response calls
     * view.verificationPass; toast_group_name_exist is the message id passed to checkResponseCode.
     */
    @Override
    public void checkDeviceGroupName(final String deviceGroupName) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        RequestCheckGroupNameBean requestCheckGroupNameBean = new RequestCheckGroupNameBean();

        requestCheckGroupNameBean.setDeviceGroupName(deviceGroupName);

        requestCheckGroupNameBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        RequestBody requestBody = beanToRequestBody(requestCheckGroupNameBean);

        DisposableRegistry.register(model.checkDeviceGroupName(requestBody).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> resultBean) throws Exception {

                view.hideProgress();

                String responseCode = resultBean.getResponseCode();

                if (checkResponseCode(responseCode, R.string.toast_group_name_exist)) {

                    view.verificationPass();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                view.hideProgress();

                view.showToast(getMsg(R.string.toast_http_fail));
            }
        }));
    }

    /**
     * 服务器标签信息转 recyclerview 显示的标签列表信息
     * 只包含标签信息，没有选中状态
     * @param serverDeviceGroupTagList 服务器标签信息
     * @return 标签信息
     */
    public List<GroupTagAdapter.GroupTagItem> convertTagList(List<GroupTagBean.TagEntry> serverDeviceGroupTagList){

        List<GroupTagAdapter.GroupTagItem> viewTagList = new ArrayList<>();

        // Both null and empty input yield an empty, non-null list, so the caller can hand the
        // result straight to the view.
        if(serverDeviceGroupTagList == null || serverDeviceGroupTagList.isEmpty()){
            return viewTagList;
        }

        for (GroupTagBean.TagEntry serverCategory : serverDeviceGroupTagList) {

            List<GroupTagBean.TagEntry.TagInfo> tagList = serverCategory.getTagList();

            // Categories with no tags are dropped, so the output can be shorter than the input.
            // For example, category A with tags [x, y] and category B with none give one item, A,
            // holding two choices.
            if(tagList == null || tagList.isEmpty()){
                continue;
            }

            // Copies the category's name, id, radio flag and status; the choices keep the server's
            // tag order.
            GroupTagAdapter.GroupTagItem groupTagViewItem = new GroupTagAdapter.GroupTagItem();
            groupTagViewItem.setName(serverCategory.getName());
            groupTagViewItem.setId(serverCategory.getId());
            groupTagViewItem.setRadioFlag(serverCategory.getRadioFlag());
            groupTagViewItem.setStatus(serverCategory.getStatus());

            List<GroupTagAdapter.GroupTagItem.TagChoice> viewItemList = new ArrayList<>();
            for (GroupTagBean.TagEntry.TagInfo tagOption : tagList) {
                GroupTagAdapter.GroupTagItem.TagChoice groupTagViewOption = new GroupTagAdapter.GroupTagItem.TagChoice(tagOption.getTagName(), tagOption.getTagId());
                viewItemList.add(groupTagViewOption);
            }

            groupTagViewItem.setList(viewItemList);

            viewTagList.add(groupTagViewItem);

        }

        return viewTagList;
    }

    @Override
    public void getGroupTagInfo(String categoryType) {

        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        RequestGroupTagBean requestGroupTagBean = new RequestGroupTagBean();

        // String.valueOf returns the string unchanged here, and the text "null" if categoryType is
        // null.
        requestGroupTagBean.setType(String.valueOf(categoryType));

        RequestBody requestBody = beanToRequestBody(requestGroupTagBean);

        DisposableRegistry.register(model.getGroupTagInfo(requestBody).subscribe(new Consumer<ResultBean<GroupTagBean>>() {
            @Override
            public void accept(ResultBean<GroupTagBean> resultBean) throws Exception {

                view.hideProgress();

                String responseCode = resultBean.getResponseCode();

                // This call passes the generic toast_http_fail resource rather than a tag-specific
                // one.
                if (checkResponseCode(responseCode, R.string.toast_http_fail)) {

                    // The category list may be null or empty; convertTagList turns both into an
                    // empty list.
                    List<GroupTagBean.TagEntry> serverCategoryList = resultBean.getData().getList();

                    // ---- 将服务器返回的标签列表转换recyclerview列表基本信息 ----
                    List<GroupTagAdapter.GroupTagItem> convertList = convertTagList(serverCategoryList);

                    view.adapterList(convertList);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                view.hideProgress();

                view.showToast(getMsg(R.string.toast_http_fail));
            }
        }));
    }

    /**
     * Creates a group from the shared selection state; view.createSuccess runs only on an accepted
     * response code.
     */
    @Override
    public void createDeviceGroup() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        // Only tag ids are sent, in selection order. For example, selected tags with ids "3" and
        // "7" produce ["3", "7"].
        List<String> selectTags = new ArrayList<>();
        for (AppConstants.DeviceGroupState.SelectedTagItem item : AppConstants.DeviceGroupState.selectPlanarTagList) {
            selectTags.add(item.getTagId());
        }

        RequestCreateDeviceGroupBean requestCreateDeviceGroupBean = new RequestCreateDeviceGroupBean();

        requestCreateDeviceGroupBean.setDeviceGroupName(AppConstants.DeviceGroupState.deviceGroupName);

        requestCreateDeviceGroupBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        requestCreateDeviceGroupBean.setTagIdList(selectTags);

        // The devices come from the same shared state as the name and the tags, so all three must
        // describe the same group when this runs.
        requestCreateDeviceGroupBean.setDeviceInfoList(AppConstants.DeviceGroupState.selectDeviceList);

        RequestBody requestBody = beanToRequestBody(requestCreateDeviceGroupBean);

        DisposableRegistry.register(model.createDeviceGroup(requestBody).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> resultBean) throws Exception {

                view.hideProgress();

                String responseCode = resultBean.getResponseCode();

                if (checkResponseCode(responseCode, R.string.toast_create_group_fail)) {

                    view.createSuccess();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Hides progress before the toast. The shared selection state is not touched here,
                // so the same request can be sent again.
                view.hideProgress();

                view.showToast(getMsg(R.string.toast_http_fail));
            }
        }));
    }

    /**
     * Same as createDeviceGroup, but it also sends AppConstants.DeviceGroupState.deviceGroupId,
     * which identifies the existing group to change.
     */
    @Override
    public void updateDeviceGroup() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        view.showProgress();

        List<String> selectTags = new ArrayList<>();
       for (AppConstants.DeviceGroupState.SelectedTagItem item : AppConstants.DeviceGroupState.selectPlanarTagList) {
            selectTags.add(item.getTagId());
        }

        RequestUpdateDeviceGroupBean requestUpdateDeviceGroupBean = new RequestUpdateDeviceGroupBean();

        requestUpdateDeviceGroupBean.setDeviceGroupName(AppConstants.DeviceGroupState.deviceGroupName);

        requestUpdateDeviceGroupBean.setDeviceGroupId(AppConstants.DeviceGroupState.deviceGroupId);

        requestUpdateDeviceGroupBean.setStoreId(SpUtils.getString(MyApplication.getContext(), "store_id", ""));

        requestUpdateDeviceGroupBean.setTagIdList(selectTags);

        requestUpdateDeviceGroupBean.setDeviceInfoList(AppConstants.DeviceGroupState.selectDeviceList);

        RequestBody requestBody = beanToRequestBody(requestUpdateDeviceGroupBean);

        DisposableRegistry.register(model.updateDeviceGroup(requestBody).subscribe(new Consumer<ResultBean<Object>>() {
            @Override
            public void accept(ResultBean<Object> resultBean) throws Exception {

                view.hideProgress();

                String responseCode = resultBean.getResponseCode();

                // toast_update_group_fail goes to checkResponseCode with the code; only an
                // accepted code reaches view.updateSuccess.
                if (checkResponseCode(responseCode, R.string.toast_update_group_fail)) {

                    view.updateSuccess();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.hideProgress();

                view.showToast(getMsg(R.string.toast_http_fail));
            }
        }));
    }

}
