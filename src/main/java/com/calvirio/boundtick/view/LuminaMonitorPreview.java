/*
 * Lays out a scaled-down preview of a screen's content: callers first set the real screen size and
 * the size available on the phone, then add items. Each item becomes a child placed at its real
 * coordinates times one shared scale factor. addObjectView and addAdView recompute that factor
 * from the four size fields before every add, so the setters must be called beforehand. An item
 * becomes an ImageView; when adapterVideo is set and the type is 2, it instead becomes a video
 * view with a cover image stacked above it.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.Content;
import com.calvirio.boundtick.focusmanager.util.GzipUtils;

import org.jetbrains.annotations.NotNull;

public class LuminaMonitorPreview extends FrameLayout {

    /**
     * Ratio from real screen pixels to preview pixels; it stays 0 until computeScale runs, which
     * would give every child zero margins and zero size.
     */
    private float scale = 0.0f;//放大比例

    private float realWidth; // 真实宽度

    private float realHeight; // 真实高度

    private float showWidth; //显示宽度

    private float showHeight; //显示高度

    private boolean adapterVideo;

    private FullScreenVideo videoView;

    public LuminaMonitorPreview(@NonNull Context context) {
        super(context);
    }

    public LuminaMonitorPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LuminaMonitorPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scales by the longer real side so the whole screen fits the preview: a real size of
     * 1080x1920 with showHeight 960 gives 960/1920 = 0.5. Equal sides take the width branch.
     */
    private void computeScale() { //计算比例
        if (realHeight > realWidth) {  //竖屏
            scale = showHeight / realHeight;
        } else {
            scale = showWidth / realWidth;
        }
    }

    /**
     * 添加图片
     */
    private void addImageView(Content content) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView);//预览添加到view中
        // addView with no params gives FrameLayout.LayoutParams with wrap_content, so the cast
        // holds; the margins then act as the item's scaled top-left offset.
        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();//依赖view定位
        // Start coordinates arrive as decimal strings and are parsed: at scale 0.5, startX "300"
        // gives leftMargin 150. A null field keeps the default, so the item sits at 0 or wraps its
        // content.
        if (content.getStartX() != null) {
            lp.leftMargin = (int) (Integer.parseInt(content.getStartX()) * scale);
        }
        if (content.getStartY() != null) {
            lp.topMargin = (int) (Integer.parseInt(content.getStartY()) * scale);
        }
        if (content.getWidth() != null) {
            lp.width = (int) (content.getWidth() * scale);
        }
        if (content.getHeight() != null) {
            lp.height = (int) (content.getHeight() * scale);
        }
        imageView.setLayoutParams(lp);

        // The proxy download URL carries the encoded source URL and the item's real size, e.g.
        // resolution=200x100.
        if (TextUtils.isEmpty(content.getEslImage())) {//没有本地图片 走网络
            String url = ApiEndpoints.AllStarEndpoints.HOST + "proxy/aurora/api/file/download?url=" + Uri.encode(content.getUrl()) +
                    "&resolution=" + content.getWidth() + "x" + content.getHeight();
            Glide.with(getContext()).load(url).into(imageView);
        } else {
            // Here eslImage carries the image itself; GzipUtils turns it into bytes that Glide
            // decodes directly.
            byte[] bytes = GzipUtils.unCompressToByteArray(content.getEslImage());
            Glide.with(getContext()).load(bytes).into(imageView);
        }
    }

    /**
     * 添加视频
     */
    private void addVideoView(Content content) { //视频
        videoView = new FullScreenVideo(getContext());
        addView(videoView);//添加到view中
        LayoutParams lp = (LayoutParams) videoView.getLayoutParams();//依赖view定位

        if (content.getStartX() != null) {
            lp.leftMargin = (int) (Integer.parseInt(content.getStartX()) * scale);
        }
        if (content.getStartY() != null) {
            lp.topMargin = (int) (Integer.parseInt(content.getStartY()) * scale);
        }
        if (content.getWidth() != null) {
            lp.width = (int) (content.getWidth() * scale);
        }
        if (content.getHeight() != null) {
            lp.height = (int) (content.getHeight() * scale);
        }

        videoView.setLayoutParams(lp);

        // Added after the video so that FrameLayout draws it on top, covering the video area until
        // frames appear.
        ImageView imageView = new ImageView(getContext());//封面
        addView(imageView);
        LayoutParams lp2 = (LayoutParams) imageView.getLayoutParams();

        if (content.getStartX() != null) {
            lp2.leftMargin = (int) (Integer.parseInt(content.getStartX()) * scale);
        }
        if (content.getStartY() != null) {
            lp2.topMargin = (int) (Integer.parseInt(content.getStartY()) * scale);
        }
        if (content.getWidth() != null) {
            lp2.width = (int) (content.getWidth() * scale);
        }
        if (content.getHeight() != null) {
            lp2.height = (int) (content.getHeight() * scale);
        }
        imageView.setLayoutParams(lp2);

        Glide.with(getContext()).load(content.getUrl()).into(imageView);
        videoView.setVideoPath(content.getUrl());    //！！！ 设置播放地址
        // The info listener is attached only once the player is prepared. It returns true just for
        // the first-rendered-frame event, leaving other info codes unhandled.
        videoView.setOnPreparedListener(mediaPlayer ->
                mediaPlayer.setOnInfoListener((mediaPlayer12, i, i1) -> {
                    if (i == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {  //MEDIA_INFO_VIDEO_RENDERING_START 数字3 已经播放
                        imageView.setVisibility(View.GONE);  //隐藏封面 开始播放
                        return true;
                    }
                    return false;
                }));
        // After the first full play the clip restarts and looping is switched on, so later passes
        // repeat without reaching this listener again.
        videoView.setOnCompletionListener(mediaPlayer -> { //播完整个视频触发
            mediaPlayer.start();   //开始播放
            mediaPlayer.setLooping(true);  //无限循环播放
        });
        videoView.start();
    }

    /**
     * Places a centered placeholder labelled with the ad string over the given real-screen
     * rectangle, scaled the same way as content items; x 100 at scale 0.5 becomes a margin of 50.
     */
    public void addAdView(int x, int y, int width, int height) {
        computeScale();
        TextView textView = new TextView(getContext());
        textView.setText(getContext().getString(R.string.ad));
        textView.setBackgroundResource(R.color.bg_e5eeff);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getContext().getResources().getColor(R.color.text_bbccf2));
        addView(textView);
        LayoutParams lp = (LayoutParams) textView.getLayoutParams();
        lp.leftMargin = (int) (x * scale);
        lp.topMargin = (int) (y * scale);
        lp.width = (int) (width * scale);
        lp.height = (int) (height * scale);
    }

    public void addObjectView(@NotNull Content content) {
        //计算缩放比例
        computeScale();
        // Video handling is opt-in: with adapterVideo false, type 2 content is still shown as a
        // still image.
        if (adapterVideo) {
            if (content.getType() != null && content.getType() == 2) {
                addVideoView(content);  //视频
            } else {
                addImageView(content);  //静态图
            }
        } else {
            addImageView(content);  //静态图
        }
    }


    //**********************************get/set**********************************************************
    public void setAdapterVideo(boolean adapterVideo) {
        this.adapterVideo = adapterVideo;
    }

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

    /**
     * Only the last video added is held in videoView, so earlier videos are not restarted; nothing
     * happens before any video has been added.
     */
    public void videoReStart() {
        if (videoView != null) {
            videoView.start();
        }
    }
}
