/*
 * Measures the pixel width and height that the view's current text takes at a given pixel font
 * size, applying that size to the view as well. The width comes from Paint.measureText and the
 * height from the font metrics, both truncated to int.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * @info 动态计算文字所需大小的封装控件
 */
public class DynamicSizeTextView extends AppCompatTextView {
    public DynamicSizeTextView(Context context) {
        super(context);
    }

    public DynamicSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicSizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @info 传入要修改的字体大小(以px为单位),计算出所需宽高
     */
    public Pair<Integer,Integer> getFontSizeAndCalculateSize(float fontSize){
        setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSize);
        Paint mPaint = new Paint();
        mPaint.setTextSize(getTextSize());
        float width = mPaint.measureText(getText().toString());
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // bottom minus top spans the font's full vertical extent, so the height depends on the
        // size and font, not on which characters the text holds.
        float height = fm.bottom - fm.top ;
        return new Pair<>((int)width,(int)height);
    }
}
