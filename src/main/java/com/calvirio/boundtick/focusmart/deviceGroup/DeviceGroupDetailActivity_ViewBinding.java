/*
 * Wires the views of the device group detail screen to the activity's fields. The source-view
 * constructor looks up each required id, casts it to the field's declared type and stores it on
 * the target. For eight of those views it also keeps a private reference and attaches a debounced
 * click listener that forwards to the target's onClick. unbind reverses this by nulling the
 * target's fields and detaching those listeners. The target reference is the state both methods
 * share: it is set once at binding and cleared on the first unbind.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.view.CustomizeGridView;

public class DeviceGroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; it is null after unbind, which is how a
     * second unbind call is detected.
     */
    private DeviceGroupDetailActivity target;

    /**
     * Private copies of each clickable view, kept so unbind can still remove their listeners after
     * the activity's own fields have been nulled.
     */
    private View viewTitleBack;
    private View viewGroupNextLine;
    private View viewGroupDetailConfirm;
    private View viewGroupDetailTagLayout;
    private View viewGroupDetailTag;
    private View viewGroupDetailUnbinding;
    private View viewGroupDetailEdit;
    private View viewScan;

    @UiThread
    public DeviceGroupDetailActivity_ViewBinding(DeviceGroupDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the views are only found once the
        // activity's content view is set; a missing required id makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceGroupDetailActivity_ViewBinding(final DeviceGroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only text for the error raised when the id is absent or of the
        // wrong type; it names both the field and the click method because this view serves both.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.iv_title_back, "field 'mBack'", ImageView.class);
        viewTitleBack = view;
        // Debounced listener: taps that arrive again before the previous click has been handled
        // are dropped, then the view is passed on so the activity's onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step and get no private copy,
        // since unbind has no listener to remove from them.
        target.mNewtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mNewtitle'", TextView.class);
        target.mTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mTitlelayout'", RelativeLayout.class);
        target.mEtLayoutSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtLayoutSearch'", EditText.class);
        target.mLlDeviceGroupTag = Utils.findRequiredViewAsType(source, R.id.ll_device_group_tag, "field 'mLlDeviceGroupTag'", LinearLayout.class);
        target.mCgvGroup = Utils.findRequiredViewAsType(source, R.id.cgv_group, "field 'mCgvGroup'", CustomizeGridView.class);
        target.mTvGroupTag = Utils.findRequiredViewAsType(source, R.id.tv_group_detail_tag, "field 'mTvGroupTag'", TextView.class);
        target.mRvGroupDetail = Utils.findRequiredViewAsType(source, R.id.rv_group_detail, "field 'mRvGroupDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_group_next_line, "field 'mTvGroupNextLine' and method 'onClick'");
        target.mTvGroupNextLine = Utils.castView(view, R.id.tv_group_next_line, "field 'mTvGroupNextLine'", TextView.class);
        viewGroupNextLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_detail_confirm, "field 'mTvGroupConfirm' and method 'onClick'");
        target.mTvGroupConfirm = Utils.castView(view, R.id.tv_group_detail_confirm, "field 'mTvGroupConfirm'", TextView.class);
        viewGroupDetailConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGroupDetailId = Utils.findRequiredViewAsType(source, R.id.tv_group_detail_id, "field 'mTvGroupDetailId'", TextView.class);
        target.mTvGroupMessage = Utils.findRequiredViewAsType(source, R.id.tv_group_detail_message, "field 'mTvGroupMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_detail_tag, "field 'mRlGroupDetailTag' and method 'onClick'");
        target.mRlGroupDetailTag = Utils.castView(view, R.id.rl_group_detail_tag, "field 'mRlGroupDetailTag'", RelativeLayout.class);
        viewGroupDetailTagLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvGroupDetail = Utils.findRequiredViewAsType(source, R.id.iv_group_detail, "field 'mIvGroupDetail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.v_group_detail_tag, "field 'mVGroupDetailTag' and method 'onClick'");
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        target.mVGroupDetailTag = view;
        viewGroupDetailTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_detail_unbinding, "field 'mTvGroupDetailUnbinding' and method 'onClick'");
        target.mTvGroupDetailUnbinding = Utils.castView(view, R.id.tv_group_detail_unbinding, "field 'mTvGroupDetailUnbinding'", TextView.class);
        viewGroupDetailUnbinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_detail_edit, "field 'mTvGroupDetailEdit' and method 'onClick'");
        target.mTvGroupDetailEdit = Utils.castView(view, R.id.tv_group_detail_edit, "field 'mTvGroupDetailEdit'", TextView.class);
        viewGroupDetailEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlGroupDetailMask = Utils.findRequiredViewAsType(source, R.id.ll_group_detail_mask, "field 'mLlGroupDetailMask'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceGroupDetailActivity target = this.target;
        // The target is swapped to null before anything else, so calling unbind twice throws here
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its view tree; listeners are
        // detached afterwards through the private copies, because these fields are null from here
        // on.
        target.mBack = null;
        target.mNewtitle = null;
        target.mTitlelayout = null;
        target.mEtLayoutSearch = null;
        target.mLlDeviceGroupTag = null;
        target.mCgvGroup = null;
        target.mTvGroupTag = null;
        target.mRvGroupDetail = null;
        target.mTvGroupNextLine = null;
        target.mTvGroupConfirm = null;
        target.mTvGroupDetailId = null;
        target.mTvGroupMessage = null;
        target.mRlGroupDetailTag = null;
        target.mIvGroupDetail = null;
        target.mVGroupDetailTag = null;
        target.mTvGroupDetailUnbinding = null;
        target.mTvGroupDetailEdit = null;
        target.mLlGroupDetailMask = null;
        target.mIvScan = null;

        // Each anonymous listener captured the activity, so removing it and forgetting the view
        // stops the view tree from keeping the activity reachable.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewGroupNextLine.setOnClickListener(null);
        viewGroupNextLine = null;
        viewGroupDetailConfirm.setOnClickListener(null);
        viewGroupDetailConfirm = null;
        viewGroupDetailTagLayout.setOnClickListener(null);
        viewGroupDetailTagLayout = null;
        viewGroupDetailTag.setOnClickListener(null);
        viewGroupDetailTag = null;
        viewGroupDetailUnbinding.setOnClickListener(null);
        viewGroupDetailUnbinding = null;
        viewGroupDetailEdit.setOnClickListener(null);
        viewGroupDetailEdit = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
