/*
 * Binds the tag selection screen's views to its activity's fields and routes taps on the back and
 * confirm views through debounced listeners to the activity's onClick. unbind clears those fields
 * and detaches both listeners, and it throws if the bindings were already cleared.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public class DeviceGroupTagActivity_ViewBinding implements Unbinder {
    private DeviceGroupTagActivity target;

    /**
     * Kept only so unbind can detach the two listeners after the activity's fields are nulled.
     */
    private View viewTitleBack;
    private View viewGroupTagConfirm;

    @UiThread
    public DeviceGroupTagActivity_ViewBinding(DeviceGroupTagActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceGroupTagActivity_ViewBinding(final DeviceGroupTagActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.iv_title_back, "field 'mBack'", ImageView.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNewtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mNewtitle'", TextView.class);
        target.mTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mTitlelayout'", RelativeLayout.class);
        target.mEtGroupTagName = Utils.findRequiredViewAsType(source, R.id.et_group_tag_name, "field 'mEtGroupTagName'", EditText.class);
        target.mRvGroupTag = Utils.findRequiredViewAsType(source, R.id.rv_group_tag, "field 'mRvGroupTag'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_group_tag_confirm, "field 'mTvGroupTagConfirm' and method 'onClick'");
        target.mTvGroupTagConfirm = Utils.castView(view, R.id.tv_group_tag_confirm, "field 'mTvGroupTagConfirm'", TextView.class);
        viewGroupTagConfirm = view;
        // The anonymous listener holds the activity, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGroupTagDetailNull = Utils.findRequiredViewAsType(source, R.id.tv_group_tag_detail_null, "field 'mTvGroupTagDetailNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceGroupTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any second unbind call fail at the check above.
        this.target = null;

        target.mBack = null;
        target.mNewtitle = null;
        target.mTitlelayout = null;
        target.mEtGroupTagName = null;
        target.mRvGroupTag = null;
        target.mTvGroupTagConfirm = null;
        target.mTvGroupTagDetailNull = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewGroupTagConfirm.setOnClickListener(null);
        viewGroupTagConfirm = null;
    }
}
