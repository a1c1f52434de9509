/*
 * Shows a tip dialog with a name, a content text, one action button and a close icon, built from
 * tip_dialog_layout. The setters store the texts and listeners, and onCreate applies them once
 * when the dialog is first created. The action button and the close icon each route to a handler.
 * Each handler calls its listener if one is set and otherwise dismisses the dialog.
 */
package com.calvirio.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirio.boundtick.R;

/**
 * 默认一个常用按钮和提示内容
 */
public class CalviRioTipDialog extends Dialog {

    /**
     * Applied in onCreate with no null check, so these should be set before the first show or the
     * views end up blank.
     */
    private String tipContent;
    private String tipName;
    private String tipButtonContent;
    private OkClickListener okClickListener;
    private CloseClickListener closeOnclickListener;

    /**
     * Uses the CalviRioDialog style; the two-argument constructor lets the caller choose the theme.
     */
    public CalviRioTipDialog(@NonNull Context context) {
        super(context, R.style.CalviRioDialog);
    }

    /**
     * A set OK listener runs instead of dismiss, leaving closing to the caller.
     */
    private void handleOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onOkOnclick();
        } else {
            dismiss();
        }
    }
    /**
     * The close icon follows the same rule: its listener, when present, replaces the dismiss.
     */
    private void handleCloseClick(View view) {
        if (closeOnclickListener != null) {
            closeOnclickListener.onCloseClick();
        } else {
            dismiss();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tip_dialog_layout);
        TextView tvTipContent = (TextView) findViewById(R.id.tv_tip_content);
        TextView tvTipName = (TextView) findViewById(R.id.tv_tip_name);
        // The casts must match the view types in tip_dialog_layout; a different type would throw
        // ClassCastException here.
        Button btnKnow = (Button) findViewById(R.id.btn_know);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        // Unlike the alert dialogs, these calls are not guarded. A null field clears the text,
        // because TextView treats null as empty, rather than keeping the layout's default.
        tvTipContent.setText(tipContent);
        tvTipName.setText(tipName);
        btnKnow.setText(tipButtonContent);
        btnKnow.setOnClickListener(view -> handleOkClick(view));
        ivClose.setOnClickListener(view -> handleCloseClick(view));
    }

    /**
     * 关闭点击事件
     */
    public void setCloseOnclickListener(CloseClickListener closeOnclickListener) {
        this.closeOnclickListener = closeOnclickListener;
    }

    /**
     * 设置确定按钮事件
     */
    public void setOnOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * 按钮内容
     */
    public void setTipButtonContent(String tipButtonContent) {
        this.tipButtonContent = tipButtonContent;
    }

    /**
     * 内容
     */
    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    /**
     * 名称
     */
    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    public CalviRioTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Gives the default dialog theme instead of CalviRioDialog, with caller-chosen cancel
     * behaviour.
     */
    protected CalviRioTipDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 点击事件接口
     */
    public interface OkClickListener {
        void onOkOnclick();
    }
    /**
     * 关闭事件接口
     */
    public interface CloseClickListener {
        void onCloseClick();
    }
}
