/*
 * Shows a caller-supplied view in a dialog pinned to the bottom of the window, with style and
 * animation from app resources. The view is stored by the constructor and attached in onCreate,
 * where the stored width and height (full width, content height by default) go onto the window, so
 * the setters only take effect if called before the dialog is first shown.
 */
package com.calvirio.boundtick.view.dateSelect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calvirio.boundtick.R;

/**
 * BottomDialog 使用view，不使用layoutId,使用开发者传入的view实现我们的View
 */
public class BottomDialog extends Dialog {
    // Dialog默认创建参数
    private View contentView;
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public BottomDialog(@NonNull Context context,View view) {
        super(context, R.style.MyDialog);
        this.contentView  = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // 禁止返回键关闭，允许点击空白处关闭
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 相对Window ,设置一下 gravity
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The empty body keeps the back key from closing the dialog, which matters because
     * setCanceledOnTouchOutside(true) makes the dialog cancelable again after
     * setCancelable(false).
     */
    @Override
    public void onBackPressed() {
        // 返回键不关闭
    }

}
