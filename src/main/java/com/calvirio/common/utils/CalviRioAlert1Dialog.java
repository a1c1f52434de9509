/*
 * Shows a single-message alert with one OK view, built from alert1_dialog_layout. The text set
 * through the setters before the first show is copied into the views by onCreate. A tap on OK goes
 * to handleOkClick, which calls the listener if one is set or else dismisses the dialog.
 */
package com.calvirio.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirio.boundtick.R;

/**
 * 默认一个确定按钮
 */
public class CalviRioAlert1Dialog extends Dialog {

    /**
     * These values are applied only in onCreate, so changes after the first show are not
     * reflected.
     */
    private String alertContent;
    private String tvOkContent;
    private OkClickListener okClickListener;

    /**
     * Uses the CalviRioDialog style; the two-argument constructor lets the caller choose the theme.
     */
    public CalviRioAlert1Dialog(@NonNull Context context) {
        super(context, R.style.CalviRioDialog);
    }

    /**
     * Exactly one path runs: with a listener set, the dialog stays open unless the listener
     * dismisses it.
     */
    private void handleOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onOkOnclick();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert1_dialog_layout);
        TextView tvAlertContent = (TextView) findViewById(R.id.tv_alert_content);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);

        // Unset (null) values are skipped, so the layout's default text stays.
        if (alertContent != null) {
            tvAlertContent.setText(alertContent);
        }
        if (tvOkContent != null) {
            tvOk.setText(tvOkContent);
        }
        tvOk.setOnClickListener(view -> handleOkClick(view));
    }

    /**
     * 设置内容
     *
     * @param alertContent 弹框内容
     */
    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    /**
     * 设置确定按钮事件
     */
    public void setOnOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * 确定按钮内容
     */
    public void setTvOk(String tvOkContent) {
        this.tvOkContent = tvOkContent;
    }

    public CalviRioAlert1Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This constructor does not apply CalviRioDialog, so it takes the platform's default dialog
     * theme.
     */
    protected CalviRioAlert1Dialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 监听接口
     */
    public interface OkClickListener {
        void onOkOnclick();
    }
}
