/*
 * Shows a titled confirm dialog with a message plus OK and cancel buttons, built from
 * alert_dialog_layout. The title, message and button labels are stored by the setters. onCreate
 * applies each one that is non-null when the dialog is first created, so all setters must run
 * before the first show. Each button goes to a handler that calls its listener if present,
 * otherwise it dismisses the dialog. Setting a listener therefore moves responsibility for closing
 * the dialog to the caller.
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
 * 默认两个按钮:确定取消
 */
public class CalviRioAlertDialog extends Dialog {

    /**
     * CharSequence rather than String, so spanned text passed in keeps its styling when set on the
     * TextView.
     */
    private CharSequence alertContent;
    private String okButtonContent;
    private String cancelButtonContent;
    /**
     * Text for the tv_alert_name view, left at the layout's default when null.
     */
    private String alertName;
    private OkClickListener okClickListener;
    private CancelClickListener cancelOnclickListener;
    private boolean checkOkButton = true;

    /**
     * Uses the CalviRioDialog style; the two-argument constructor lets the caller choose the theme.
     */
    public CalviRioAlertDialog(@NonNull Context context) {
        super(context, R.style.CalviRioDialog);
    }

    /**
     * The listener, if present, runs instead of dismiss; without one a tap simply closes the
     * dialog.
     */
    private void handleOkClick(View view) {
        if (okClickListener != null) {
            okClickListener.onOkOnclick();
        } else {
            dismiss();
        }
    }

    /**
     * Mirrors the OK handler for the cancel button: a listener replaces the default dismiss.
     */
    private void handleCancelClick(View view) {
        if (cancelOnclickListener != null) {
            cancelOnclickListener.onCancelClick();
        } else {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog_layout);
        TextView tvAlertContent = (TextView) findViewById(R.id.tv_alert_content);
        TextView tvAlertName = (TextView) findViewById(R.id.tv_alert_name);
        TextView btnOk = (TextView) findViewById(R.id.btn_ok);
        TextView btnCancel = (TextView) findViewById(R.id.btn_cancel);

        // Every field goes through the same null check, so only the values the caller actually set
        // overwrite the layout's text.
        if (alertName != null) {
            tvAlertName.setText(alertName);
        }
        if (alertContent != null) {
            tvAlertContent.setText(alertContent);
        }
        if (cancelButtonContent != null) {
            btnCancel.setText(cancelButtonContent);
        }
        if (okButtonContent != null) {
            btnOk.setText(okButtonContent);
        }
        // Listeners are attached to the buttons once, here. Later calls to the setters change only
        // which listener the handlers find, because the handlers read the field at tap time.
        btnOk.setOnClickListener(view -> handleOkClick(view));
        btnCancel.setOnClickListener(view -> handleCancelClick(view));
    }

    /**
     * 设置内容
     *
     * @param alertContent 弹框内容
     */
    public void setAlertContent(CharSequence alertContent) {
        this.alertContent = alertContent;
    }

    /**
     * 设置取消按钮内容
     */
    public void setCancelButtonContent(String cancelButtonContent) {
        this.cancelButtonContent = cancelButtonContent;
    }
    /**
     * 设置弹框名称
     */
    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     * 设置取消按钮事件
     */
    public void setCancelOnclickListener(CancelClickListener cancelOnclickListener) {
        this.cancelOnclickListener = cancelOnclickListener;
    }

    /**
     * 是否检测确定按钮
     */
    public void setCheckOkButton(boolean isCheckOkButton) {
        checkOkButton = isCheckOkButton;
    }

    /**
     * 设置确定按钮内容
     */
    public void setOkButtonContent(String okButtonContent) {
        this.okButtonContent = okButtonContent;
    }

    /**
     * 设置确定按钮事件
     */
    public void setOnOkClickListener(OkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public CalviRioAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The default dialog theme applies here instead of CalviRioDialog; cancellability and the
     * cancel listener come from the caller.
     */
    protected CalviRioAlertDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 确定事件
     */
    public interface OkClickListener {
        /**
         * Invoked on an OK tap. When it is set, the dialog no longer closes on its own.
         */
        void onOkOnclick();
    }
    /**
     * 取消事件
     */
    public interface CancelClickListener {
        void onCancelClick();
    }
}
