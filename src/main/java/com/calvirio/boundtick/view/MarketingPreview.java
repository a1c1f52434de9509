/*
 * Builds a scaled preview of screen thumbnails. Callers set the real screen size and the available
 * preview size, then call addObjectView once per ThumbnailVO. Each call recomputes the scale and
 * adds one positioned ImageView child. The scale follows the longer real side and leaves a 10%
 * margin.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.ThumbnailVO;
import com.calvirio.boundtick.util.CommonUtils;

import org.jetbrains.annotations.NotNull;

public class MarketingPreview extends FrameLayout {

    private int thumbWidth;
    private int thumbHeight;

    private float scale = 0.0f;//放大比例

    private float realWidth; // 真实宽度

    private float realHeight; // 真实高度

    private float showWidth; //显示宽度

    private float showHeight; //显示高度


    public MarketingPreview(@NonNull Context context) {
        super(context);
    }

    public MarketingPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketingPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same longer-side rule, times 0.9: a real size of 1080x1920 with showHeight 960 gives
     * 960/1920*0.9 = 0.45. It also sets thumbWidth and thumbHeight to fixed dp sizes, taller in
     * portrait and wider in landscape.
     */
    private void computeScale() { //计算比例
        if (realHeight > realWidth) {  //竖屏
            scale = showHeight / realHeight * 0.9f;
            thumbWidth = CommonUtils.dp2px(getContext(), 50.0f);
            thumbHeight = CommonUtils.dp2px(getContext(), 76.0f);
        } else {
            scale = showWidth / realWidth * 0.9f;
            thumbWidth = CommonUtils.dp2px(getContext(), 80.0f);
            thumbHeight = CommonUtils.dp2px(getContext(), 48.0f);
        }
    }

    private void addThumbnail(ThumbnailVO thumbnailVO) {
        // A null item is ignored, leaving the layout unchanged.
        if (thumbnailVO == null) {
            return;
        }
        ImageView imageView = new ImageView(getContext());
        // CENTER draws the image at its own size inside the scaled box, cropping rather than
        // stretching it.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView);//预览添加到view中
        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();//依赖view定位
        // All four fields are decimal strings: at scale 0.45, startY "200" becomes topMargin 90.
        // Null fields keep the wrap_content defaults.
        if (thumbnailVO.getStartX() != null) {
            lp.leftMargin = (int) (Integer.parseInt(thumbnailVO.getStartX()) * scale);
        }
        if (thumbnailVO.getStartY() != null) {
            lp.topMargin = (int) (Integer.parseInt(thumbnailVO.getStartY()) * scale);
        }
        if (thumbnailVO.getWidth() != null) {
            lp.width = (int) (Integer.parseInt(thumbnailVO.getWidth()) * scale);
        }
        if (thumbnailVO.getHeight() != null) {
            lp.height = (int) (Integer.parseInt(thumbnailVO.getHeight()) * scale);
        }
        imageView.setLayoutParams(lp);
        // Items without a preview URL get the list_empty placeholder instead.
        if (!TextUtils.isEmpty(thumbnailVO.getPreview())) {
            Glide.with(getContext()).load(thumbnailVO.getPreview()).into(imageView);
        } else {
            Glide.with(getContext()).load(R.mipmap.list_empty).into(imageView);
        }
    }


    /**
     * computeScale runs on every add, so changing the sizes between adds affects only items added
     * afterwards.
     */
    public void addObjectView(@NotNull ThumbnailVO thumbnailVO) {
        computeScale();  //计算比例
        addThumbnail(thumbnailVO);
    }


    //**********************************get/set**********************************************************

    public void setRealH(float h) {
        this.realHeight = h;
    }

    public void setRealW(float w) {
        this.realWidth = w;
    }

    public void setShowH(float h) {
        this.showHeight = h;
    }

    public void setShowW(float w) {
        this.showWidth = w;
    }


}
