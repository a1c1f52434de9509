package com.calvirio.boundtick.view;

import android.content.Context;
import android.widget.VideoView;

/**
 * A video view that fills the bounds it is given instead of keeping the video's aspect ratio.
 */
public class FullScreenVideo extends VideoView {

    public FullScreenVideo(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
