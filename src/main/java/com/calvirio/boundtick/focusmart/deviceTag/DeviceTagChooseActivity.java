/*
 * Lets the user pick tags from a list of tag groups. init binds the views, builds the list and
 * then asks the presenter for the groups. The presenter answers through tagData, which turns each
 * non-empty group into a header entry holding its tag entries and seeds DeviceTagCache. The
 * current selection lives in DeviceTagCache's select map, keyed by group id. The adapter receives
 * that map, and onItemSelected edits the lists inside it. Confirm finishes with result code 998,
 * and back finishes without setting a result.
 */
package com.calvirio.boundtick.focusmart.deviceTag;

import com.calvirio.boundtick.bean.BaseTagBean;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DeviceTagChooseActivity extends BaseActivity<DeviceTagChoosePresenter>
        implements DeviceTagChooseContract.DeviceTagChooseView {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.rv_device_tag_choose)
    RecyclerView mRvDeviceTagChoose;
    @BindView(R.id.tv_device_tag_choose_confirm)
    TextView mTvDeviceTagChooseConfirm;

    /**
     * tagData refills this list in place, so it stays the same object that was handed to the
     * adapter.
     */
    private List<TagHolderBean> tagHolderList = new ArrayList<>();
    private DeviceTagsAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_tag_choose;
    }

    @Override
    protected DeviceTagChoosePresenter getPresenter() {
        return new DeviceTagChoosePresenter();
    }

    @Override
    protected void init() {
        /**init butterKnife*/
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.select_tag);

        // The list must be set up before the request, because tagData calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();

        mPresenter.searchGroupTagList();
    }

    /**
     * Groups whose tag list is null or empty are skipped. A group G with tags t1 and t2 becomes
     * one header entry of view type 1 whose nested list holds two entries of view type 2. Each
     * entry copies G's name, id and radio flag, and the tag entries also carry the tag's name and
     * id.
     */
    private List<TagHolderBean> buildTagHolders(List<ResultDeviceTagChooseBean.ListBean> list) {
        List<TagHolderBean> holderBeans = new ArrayList<>();
        for (ResultDeviceTagChooseBean.ListBean bean : list) {
            List<BaseTagBean.TagInfoBean> tagList = bean.getTagList();
            if (tagList == null || tagList.isEmpty()) {
                continue;
            }
            TagHolderBean tagHolderBean1 = new TagHolderBean();
            tagHolderBean1.setGroupName(bean.getName());
            tagHolderBean1.setGroupId(bean.getId());
            tagHolderBean1.setRadioFlag(bean.getRadioFlag());
            // 1: group header
            tagHolderBean1.setViewType(1);

            List<TagHolderBean> itemList = new ArrayList<>();
            for (BaseTagBean.TagInfoBean infoBean : tagList) {
                TagHolderBean tagHolderBean2 = new TagHolderBean();
                tagHolderBean2.setGroupName(bean.getName());
                tagHolderBean2.setGroupId(bean.getId());
                tagHolderBean2.setTagName(infoBean.getTagName());
                tagHolderBean2.setTagId(infoBean.getTagId());
                // 2: tag item
                tagHolderBean2.setViewType(2);
                tagHolderBean2.setRadioFlag(bean.getRadioFlag());
                itemList.add(tagHolderBean2);
            }
            tagHolderBean1.setList(itemList);
            holderBeans.add(tagHolderBean1);
        }
        return holderBeans;
    }

    private void initRecyclerView() {
        // The adapter gets the select map from DeviceTagCache, the same source onItemSelected
        // reads each group's selection from.
        adapter = new DeviceTagsAdapter(this, tagHolderList, DeviceTagCache.getSelectMap());
        mRvDeviceTagChoose.setLayoutManager(new LinearLayoutManager(this));
        mRvDeviceTagChoose.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvDeviceTagChoose.setAdapter(adapter);
        adapter.setListener(this::onItemSelected);
    }

    /**
     * A tap on a header, view type 1, changes no selection but still refreshes the list.
     */
    private void onItemSelected(TagHolderBean tagHolderBean, int position) {
        if (tagHolderBean.getViewType() != 1) {
            //选中或者取消
            int radioFlag = tagHolderBean.getRadioFlag();
            String groupId = tagHolderBean.getGroupId();
            String tagId = tagHolderBean.getTagId();

            // This is null when the group has no entry in the map. In that case the method reports
            // the problem and returns without refreshing.
            List<String> tagSelectList = DeviceTagCache.getSelectMap().get(groupId);
            if (tagSelectList == null) {
                Logger.e("DeviceTagChooseActivity ", "tagSelectList is null!");
                showToast("tagSelectList is null!");
                return;
            }

            // 1: single selection within the group
            if (radioFlag == 1) {
                if (tagSelectList.contains(tagId)) {
                    //如果选中了 就直接置空
                    tagSelectList.clear();
                } else {
                    //先移除 再添加
                    tagSelectList.clear();
                    tagSelectList.add(tagId);
                }
            } else {
                // This branch toggles only the tapped tag. With [a], tapping b gives [a, b], and
                // then tapping a gives [b].
                if (tagSelectList.contains(tagId)) {
                    //就remove
                    tagSelectList.remove(tagId);
                } else {
                    //就add
                    tagSelectList.add(tagId);
                }
            }
        }
        // The whole list is redrawn because a single-choice tap can also clear another row in the
        // same group.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_device_tag_choose_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_device_tag_choose_confirm:
                // Only the result code is returned, with no data intent. The caller finds the
                // choice in DeviceTagCache.
                setResult(998);
                this.finish();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void tagData(List<ResultDeviceTagChooseBean.ListBean> list) {
        // The list is replaced whole, so calling this again does not duplicate groups.
        tagHolderList.clear();
        tagHolderList.addAll(buildTagHolders(list));
        // The cache is seeded from the raw groups and then from the built entries. This happens
        // before the refresh, so the rows that are redrawn can be looked up in the select map.
        DeviceTagCache.initOriginalList(list);
        DeviceTagCache.initSelectMap(tagHolderList);
        adapter.notifyDataSetChanged();
    }
}
