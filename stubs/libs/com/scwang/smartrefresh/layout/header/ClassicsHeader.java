/* Stand-in for SmartRefreshLayout 1.0 (not served by the registry): the header shown above the content. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ClassicsHeader extends View {
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hidden above the content until pulled, so it takes no room (a plain View's wrap_content would take all). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }
}
