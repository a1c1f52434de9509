/*
 * Lets the user name a device group and pick its tags, then either returns to the caller or asks
 * the presenter to create or update the group. The selection lives in the static DeviceGroupState,
 * which the tag detail screen also reads. Taps edit selectTagTreeList, a list of groups with their
 * chosen tags. Confirm flattens it into selectPlanarTagList before checking the name and choices.
 * Intent extra which picks between returning a result and calling the presenter, and extra other
 * picks between create and update. On success the shared state is cleared and RxBus events are
 * sent before the screen closes.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.AppConstants.DeviceGroupState;
import com.calvirio.boundtick.common.AppConstants.RxEventCodes;
import com.calvirio.boundtick.common.BaseActivity;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.common.mvp.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceGroupTagActivity extends BaseActivity<DeviceGroupEditPresenter>
        implements DeviceGroupEditContract.DeviceGroupEditView {

    @BindView(R.id.iv_title_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mNewtitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mTitlelayout;
    @BindView(R.id.et_group_tag_name)
    EditText mEtGroupTagName;
    @BindView(R.id.rv_group_tag)
    RecyclerView mRvGroupTag;
    @BindView(R.id.tv_group_tag_confirm)
    TextView mTvGroupTagConfirm;
    @BindView(R.id.tv_group_tag_detail_null)
    TextView mTvGroupTagDetailNull;

    private GroupTagAdapter adapter;
    /**
     * Intent extra which, -1 if absent: 9001 makes confirm return result code 999, 9002 sends the
     * group on to the presenter, and any other value only saves the name.
     */
    private int whichSource;
    /**
     * Intent extra other, -1 if absent: 9005 means creating a group and 9006 editing one; it picks
     * both the title and which presenter call is made.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_group_tag;
    }

    @Override
    protected DeviceGroupEditPresenter getPresenter() {
        return new DeviceGroupEditPresenter();
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        whichSource = getIntent().getIntExtra("which", -1);
        type = getIntent().getIntExtra("other", -1);
        if(type == 9005){
            mNewtitle.setText(getString(R.string.text_binding_device_group));
        }else if(type == 9006){
            mNewtitle.setText(getString(R.string.text_title_edit_device_group));
        }else {
            mNewtitle.setText("");
        }
        setupAdapter();
        // Prefills the name already held in the shared state; setupAdapter runs first so the list
        // is ready before the presenter's tag groups arrive.
        if(!TextUtils.isEmpty(DeviceGroupState.deviceGroupName)){
            mEtGroupTagName.setText(DeviceGroupState.deviceGroupName);
        }
        mPresenter.getGroupTagInfo("1");
    }

    private void setupAdapter(){
        // The adapter is handed the shared selection tree itself, and every tap below edits that
        // same list before passing it to notifySelectRv.
        adapter = new GroupTagAdapter(
                this,null,DeviceGroupState.selectTagTreeList,9003);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRvGroupTag.setLayoutManager(lm);
        mRvGroupTag.setAdapter(adapter);
        adapter.setClickListener(new GroupTagAdapter.TagClickListener() {
            @Override
            public void rvOnClick(View view, GroupTagAdapter.TagHolder holder, int position, int childPosition, GroupTagAdapter.GroupTagItem gridBean) {
                String groupId = gridBean.getId();
                int radioFlag = gridBean.getRadioFlag();
                GroupTagAdapter.GroupTagItem.TagChoice tag = gridBean.getList().get(childPosition);
                String tagId = tag.getTagId();
                boolean groupIsHave = false;

                // Looks for the tapped tag's group among the selected groups; the first entry with
                // the same id is edited and the loop stops there.
                for(GroupTagAdapter.GroupTagItem gi :DeviceGroupState.selectTagTreeList){
                    if(!TextUtils.equals(groupId ,gi.getId())){
                        continue;
                    }
                    List<GroupTagAdapter.GroupTagItem.TagChoice> tagChoiceList = gi.getList();
                    if(tagChoiceList != null){
                        int tagPosition = -1;
                        // Scans the whole list without stopping, so with duplicate tag ids the
                        // last index wins; -1 means the tapped tag is not yet selected.
                        for(int j=0;j<tagChoiceList.size();j++){
                            GroupTagAdapter.GroupTagItem.TagChoice c = tagChoiceList.get(j);
                            if(TextUtils.equals(c.getTagId() ,tagId)){
                                tagPosition = j;
                            }
                        }
                        // radio flag 1: only one tag of this group may be selected
                        if(radioFlag == 1){
                            // Tapping the selected tag empties the group's choices, and tapping
                            // another tag replaces them: choices [A], tap B gives [B], tap B again
                            // gives [].
                            if(tagPosition != -1){
                                tagChoiceList.clear();
                            }else{
                                tagChoiceList.clear();
                                tagChoiceList.add(tag);
                            }
                        }else{
                            // Any other flag toggles each tag on its own: choices [A, B], tap B
                            // gives [A], then tap C gives [A, C].
                            if(tagPosition != -1){
                                tagChoiceList.remove(tagPosition);
                            }else{
                                tagChoiceList.add(tag);
                            }
                        }
                        groupIsHave = true;
                    }
                break;
                }

                // Either no entry for this group exists yet or the matching entry's list was null.
                // A new group entry is then appended, copying status, flag, id and name from the
                // tapped group, with the tapped tag as its only choice.
                if(!groupIsHave){
                    GroupTagAdapter.GroupTagItem gti = new GroupTagAdapter.GroupTagItem();
                    gti.setStatus(gridBean.getStatus());
                    gti.setRadioFlag(gridBean.getRadioFlag());
                    gti.setId(groupId);
                    gti.setName(gridBean.getName());
                    List<GroupTagAdapter.GroupTagItem.TagChoice> tagChoiceList = new ArrayList<>();
                    tagChoiceList.add(tag);
                    gti.setList(tagChoiceList);
                    DeviceGroupState.selectTagTreeList.add(gti);
                }
                adapter.notifySelectRv(DeviceGroupState.selectTagTreeList);
            }
        });
    }

    @Override
    public void adapterList(List<GroupTagAdapter.GroupTagItem> list) {
        // A null or empty result hides the list and shows the empty-state text; otherwise the
        // adapter gets the new groups.
        if(list == null || list.isEmpty()){
            mRvGroupTag.setVisibility(View.GONE);
            mTvGroupTagDetailNull.setVisibility(View.VISIBLE);
        }else {
            mRvGroupTag.setVisibility(View.VISIBLE);
            mTvGroupTagDetailNull.setVisibility(View.GONE);
            adapter.notifyRv(list);
        }
    }

    /**
     * Rebuilds the flat selection from scratch. Each chosen tag becomes one item carrying its own
     * id and name plus its group's id and name: group G1 with tags A and B and group G2 with tag C
     * give three items.
     */
    public void convertTagList(){
        DeviceGroupState.selectPlanarTagList.clear();
        for(GroupTagAdapter.GroupTagItem gi : DeviceGroupState.selectTagTreeList){
            for(GroupTagAdapter.GroupTagItem.TagChoice c :gi.getList()){
                DeviceGroupState.SelectedTagItem selectedTagItem = new DeviceGroupState.SelectedTagItem();
                selectedTagItem.setTagId(c.getTagId());
                selectedTagItem.setTagName(c.getTagName());
                selectedTagItem.setGroupsId(gi.getId());
                selectedTagItem.setGroupsName(gi.getName());
                DeviceGroupState.selectPlanarTagList.add(selectedTagItem);
            }
        }
    }

    @Override
    public void verificationPass() {
        // Calls the presenter method that matches the mode; any other type does nothing.
        if(type == 9005){
            mPresenter.createDeviceGroup();
        }else if(type == 9006){
            mPresenter.updateDeviceGroup();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void createSuccess() {
        // Clears the shared state so the next flow starts empty, then posts the close and refresh
        // events. getString still works after finish because finish only schedules the activity's
        // end.
        DeviceGroupState.clear();
        RxBus.get().send(RxEventCodes.RX_CLOSE_GROUP);
        RxBus.get().send(RxEventCodes.RX_UPDATE_GROUP);
        finish();
        showToast(getString(R.string.toast_create_group_success));
    }

    @Override
    public void updateSuccess() {
        DeviceGroupState.clear();
        RxBus.get().send(RxEventCodes.RX_UPDATE_GROUP);
        RxBus.get().send(RxEventCodes.RX_CLOSE_GROUP);
        finish();
        showToast(getString(R.string.toast_update_group_success));
    }

    @OnClick({R.id.iv_title_back, R.id.tv_group_tag_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_group_tag_confirm:
                // Flattening runs before the checks, so the flat list is rebuilt even when a check
                // below fails and returns.
                convertTagList();
                String deviceName = mEtGroupTagName.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    showToast(getString(R.string.toast_set_group_name));
                    return;
                }
                if (DeviceGroupState.selectPlanarTagList == null || DeviceGroupState.selectPlanarTagList.isEmpty()) {
                    showToast(getString(R.string.toast_choose_group_tag));
                    return;
                }
                // The trimmed name is saved to the shared state only after both checks pass.
                DeviceGroupState.deviceGroupName = deviceName;
                if(whichSource == 9001){
                    // Returns to the caller with result code 999 and no data; the name and tags
                    // remain in DeviceGroupState.
                    setResult(999);
                    finish();
                }else if(whichSource == 9002){
                    if(type == 9005){
                        // Creating always has the presenter check the new name first.
                        mPresenter.checkDeviceGroupName(deviceName);
                    }else if(type == 9006){
                        // When editing with an unchanged name, the name check is skipped and the
                        // update is sent directly; a changed name goes through
                        // checkDeviceGroupName first.
                        if(TextUtils.equals(DeviceGroupState.oldDeviceGroupName,
                                DeviceGroupState.deviceGroupName)){
                            mPresenter.updateDeviceGroup();
                        }else {
                            mPresenter.checkDeviceGroupName(DeviceGroupState.deviceGroupName);
                        }
                    }
                }
                break;
        }
    }
}
