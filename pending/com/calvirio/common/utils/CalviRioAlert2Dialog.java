/*
 * Shows a one-button alert with a main message and a second, detail message, built from
 * alert2_dialog_layout. Callers fill the fields through the setters before the dialog is first
 * shown. onCreate then copies each non-null value into its view and wires the OK view to
 * handleOkClick. handleOkClick either passes control to the listener or closes the dialog.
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

import com.calvirio.common.R;

/**
 * 默认一个确定按钮和提示内容
 */
public class CalviRioAlert2Dialog extends Dialog {

    /**
     * Read only in onCreate, which Dialog runs once when the dialog is first shown or created, so
     * a value set after that never reaches the screen.
     */
    private String alertContent;
    private String tvOkContent;
    private String alertDetailContent;
    private OkClickListener okClickListener;

    /**
     * Uses the CalviRioDialog style; the two-argument constructor lets the caller choose the theme.
     */
    public CalviRioAlert2Dialog(@NonNull Context context) {
        super(context, R.style.CalviRioDialog);
    }
    /**
     * A listener replaces the dismiss instead of running alongside it, so a caller that sets one
     * must close the dialog itself.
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
        setContentView(R.layout.alert2_dialog_layout);
        TextView tvAlertContent = (TextView) findViewById(R.id.tv_alert_content);
        TextView tvAlertContentDetail = (TextView) findViewById(R.id.tv_alert_content_detail);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);

        // Each null check lets an unset field keep whatever text the layout already declares,
        // instead of blanking it.
        if (alertContent != null) {
            tvAlertContent.setText(alertContent);
        }
        if(alertDetailContent != null){
            tvAlertContentDetail.setText(alertDetailContent);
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
     * 设置内容
     *
     * @param alertDetailContent 弹框内容
     */
    public void setAlertDetailContent(String alertDetailContent) {
        this.alertDetailContent = alertDetailContent;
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

    public CalviRioAlert2Dialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Gets the platform's default dialog theme rather than CalviRioDialog, and sets whether the
     * dialog can be cancelled and who hears the cancel.
     */
    protected CalviRioAlert2Dialog(@NonNull Context context, boolean cancelable,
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
