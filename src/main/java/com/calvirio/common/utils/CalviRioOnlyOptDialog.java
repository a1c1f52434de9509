/*
 * Shows a single-message dialog with one OK view, using alert1_dialog_layout, that the back key
 * cannot close. The setters store the message, the button text and a listener, and onCreate
 * applies the texts when the dialog is first created. An OK tap calls the listener, or dismisses
 * the dialog when none is set. Because back presses are ignored, that OK path decides when the
 * dialog goes away.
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
public class CalviRioOnlyOptDialog extends Dialog {

    private String alertContent;
    private String tvOkContent;
    private OkClickListener okClickListener;

    /**
     * Applies the CalviRioDialog style, like the other dialogs in this package.
     */
    public CalviRioOnlyOptDialog(@NonNull Context context) {
        super(context, R.style.CalviRioDialog);
    }

    /**
     * With a listener set, the tap does not dismiss, so the listener must close the dialog or it
     * stays on screen.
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

        // Unset values are skipped so the layout's default text is kept.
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

    public CalviRioOnlyOptDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CalviRioOnlyOptDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Leaving the body empty stops Dialog's own handling, which would cancel the dialog on back.
     */
    @Override
    public void onBackPressed() {
        //将窗体返回事件屏蔽
    }

    /**
     * 监听接口
     */
    public interface OkClickListener {
        void onOkOnclick();
    }
}
