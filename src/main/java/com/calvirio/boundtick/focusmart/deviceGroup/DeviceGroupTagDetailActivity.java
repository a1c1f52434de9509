/*
 * Shows, read-only, the device group name and the tags chosen so far, both read from the static
 * DeviceGroupState and not from the intent. With no chosen groups only the empty-state text
 * appears; otherwise a list of the selected groups and their tags is shown.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.os.Bundle;
import android.view.View;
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
import com.calvirio.boundtick.common.CommonActivity;

public class DeviceGroupTagDetailActivity extends CommonActivity {
    @BindView(R.id.iv_title_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mNewtitle;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mTitlelayout;
    @BindView(R.id.tv_group_tag_detail_name)
    TextView mTvGroupTagDetailName;
    @BindView(R.id.rv_group_tag_detail)
    RecyclerView mRvGroupTagDetail;
    @BindView(R.id.tv_group_tag_detail_null)
    TextView mTvGroupTagDetailNull;

    private GroupTagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_group_tag_detail);
        ButterKnife.bind(this);

        mNewtitle.setText(getString(R.string.text_tag_detail));
        //init name
        mTvGroupTagDetailName.setText(DeviceGroupState.deviceGroupName);

        // The adapter is only created when there is something to show; with an empty selection the
        // list is left without one.
        if(DeviceGroupState.selectTagTreeList.isEmpty()){
            mTvGroupTagDetailNull.setVisibility(View.VISIBLE);
        }else{
            mTvGroupTagDetailNull.setVisibility(View.GONE);
            setupRecyclerView();
        }

    }

    private void setupRecyclerView(){
        // Uses the shared selection tree directly and sets no tap listener, unlike the tag
        // selection screen, so tags here cannot be changed.
        adapter = new GroupTagAdapter(this,null,
                DeviceGroupState.selectTagTreeList,9004);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mRvGroupTagDetail.setLayoutManager(lm);
        mRvGroupTagDetail.setAdapter(adapter);
    }

    @OnClick({R.id.iv_title_back,R.id.rl_group_tag_detail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            // Clicks on this row are received and ignored.
            case R.id.rl_group_tag_detail:
                break;
        }
    }
}
