/*
 * Builds a template preview by adding one absolutely positioned child per block. Each add method
 * creates a view, adds it, and then sets its frame params: the margins are the block's start
 * coordinates and the size spans start to end inclusive. Barcodes and QR codes are drawn into
 * bitmaps with ZXing, images are loaded with Glide from the template folder, and lines are
 * coloured views. Numbers go to NumberViewGroup, and text gets gravity, colour and a pixel size,
 * optionally refitted. The shared typeface is read when number or text views are added, so
 * setTypeFace must be called before those.
 */
package com.calvirio.boundtick.focusmanager.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.BarcodeBlock;
import com.calvirio.boundtick.bean.ImageBlack;
import com.calvirio.boundtick.bean.LineBlock;
import com.calvirio.boundtick.bean.NumberBlock;
import com.calvirio.boundtick.bean.QrCodeBlock;
import com.calvirio.boundtick.bean.TextBlock;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.common.utils.FileUtils;

import org.jetbrains.annotations.NotNull;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

public class RenderFrameLayout extends FrameLayout {
    private Typeface typeface;

    public RenderFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RenderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RenderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * "right" maps to END and "center" to CENTER_HORIZONTAL; any other value, including null, maps
     * to START.
     */
    private int horizontalGravity(String str) {
        if (Objects.equals(str, "right")) {
            return Gravity.END;
        } else if (Objects.equals(str, "center")) {
            return Gravity.CENTER_HORIZONTAL;
        }
        return Gravity.START;
    }

    /**
     * "bottom" maps to BOTTOM and "middle" to CENTER_VERTICAL; anything else, including null, maps
     * to TOP.
     */
    private int verticalGravity(String str) {
        if (Objects.equals(str, "bottom")) {
            return Gravity.BOTTOM;
        } else if (Objects.equals(str, "middle")) {
            return Gravity.CENTER_VERTICAL;
        }
        return Gravity.TOP;
    }

    // Binary search for the largest text size that still fits within the given bounds
    private static float fitTextSize(String text, Paint paint, int width, int height) {
        // Searches sizes from 1 to 1000 in whole-pixel steps. A size counts as fitting only when
        // both the advance width and the ascent-to-descent height are strictly below the bounds.
        // The result is the size tested on the final iteration, not a size tracked as the best
        // fit.
        float min = 1.0F;
        float max = 1000.0F;
        float textSize = 0;
        while (min <= max) {
            textSize = (min + max) / 2f;
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text);
            float textHeight = paint.descent() - paint.ascent();
            if (textWidth >= width || textHeight >= height) {
                max = textSize - 1;
            } else {
                min = textSize + 1;
            }
        }
        return textSize;
    }

    /**
     * Opaque ARGB black and white used for the QR code modules.
     */
    private static final int COLOR_BLACK = 0xff000000;
    private static final int COLOR_WHITE = 0xffffffff;

    /**
     * Returns null for null content or any encoding failure. MARGIN 0 removes the quiet zone, so
     * the modules fill the requested square.
     */
    public static Bitmap createQRCode(String contents, int sizeAndHeight) {
        Map<EncodeHintType, Object> hints;
        if (contents == null) {
            return null;
        }

        hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);

        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix matrix;
        try {
            matrix = writer.encode(contents, BarcodeFormat.QR_CODE, sizeAndHeight, sizeAndHeight, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        // Row-major pixels: module (x, y) is stored at index y * width + x, which is the layout
        // setPixels reads with stride width.
        final int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            final int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? COLOR_BLACK : COLOR_WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }

    /**
     * addView runs first so the child receives default FrameLayout params, which the cast and
     * field edits below depend on. The size is inclusive: startX 10 and endX 109 give 100 px.
     */
    public void addBarCodeView(BarcodeBlock barCodeBlock) {
        ImageView iv = new ImageView(getContext());
        addView(iv);

        FrameLayout.LayoutParams params = (LayoutParams) iv.getLayoutParams();
        int width = Integer.parseInt(barCodeBlock.getEndX()) - Integer.parseInt(barCodeBlock.getStartX()) + 1;
        int height = Integer.parseInt(barCodeBlock.getEndY()) - Integer.parseInt(barCodeBlock.getStartY()) + 1;
        params.leftMargin = Integer.parseInt(barCodeBlock.getStartX());
        params.topMargin = Integer.parseInt(barCodeBlock.getStartY());
        params.width = width;
        params.height = height;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // Encodes CODE_128 at the block size with no hints and copies each module pixel by
            // pixel. Any exception is printed and leaves the ImageView without a bitmap.
            BitMatrix bm = multiFormatWriter.encode(barCodeBlock.getContentValue(), BarcodeFormat.CODE_128, width, height, null);
            int w = bm.getWidth();
            int h = bm.getHeight();
            Bitmap barCodeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    barCodeBitmap.setPixel(x, y, bm.get(x, y) == true ? Color.BLACK
                            : Color.WHITE);
                }
            }
            iv.setImageBitmap(barCodeBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first content item is used; its preview URL is appended directly to the template
     * folder's absolute path, with no separator inserted.
     */
    public void addImageView(ImageBlack imageBlack) {
        ImageView iv = new ImageView(getContext());
        addView(iv);
        int width = Integer.parseInt(imageBlack.getEndX()) - Integer.parseInt(imageBlack.getStartX()) + 1;
        int height = Integer.parseInt(imageBlack.getEndY()) - Integer.parseInt(imageBlack.getStartY()) + 1;
        FrameLayout.LayoutParams params = (LayoutParams) iv.getLayoutParams();
        params.leftMargin = Integer.parseInt(imageBlack.getStartX());
        params.topMargin = Integer.parseInt(imageBlack.getStartY());
        params.width = width;
        params.height = height;
        Glide.with(getContext()).load(FileUtils.getTemplatePath().getAbsolutePath()+((ImageBlack.ImageItem) imageBlack.getContentValue().get(0)).getPreviewUrl()).into(iv);
    }

    /**
     * Draws a 1 dp bar at the vertical middle of the block, e.g. startY 100 and endY 109 give
     * height 10 and a top of 105.
     */
    public void addLineView(LineBlock lineBlock) {

        View line = new View(getContext());
        addView(line);

        FrameLayout.LayoutParams params = (LayoutParams) line.getLayoutParams();

        line.setBackgroundColor(Color.parseColor(lineBlock.getContentColor()));
        int height = Integer.parseInt(lineBlock.getEndY()) - Integer.parseInt(lineBlock.getStartY()) + 1;
        int width = Integer.parseInt(lineBlock.getEndX()) - Integer.parseInt(lineBlock.getStartX()) + 1;
        params.leftMargin = Integer.parseInt(lineBlock.getStartX());
        params.topMargin = Integer.parseInt(lineBlock.getStartY()) + height / 2;
        params.width = width;
        params.height = CommonUtils.dp2px(getContext(), 1.0F);
    }

    /**
     * The number group is built with the typeface current at this call, centred vertically, and
     * aligned horizontally by the block's content alignment.
     */
    public void addNumberView(NumberBlock numberBlock) {
        NumberViewGroup numberViewGroup = new NumberViewGroup(getContext(), numberBlock,typeface);
        numberViewGroup.setGravity(Gravity.CENTER_VERTICAL | horizontalGravity(numberBlock.getContentAlignment()));
        addView(numberViewGroup);
        FrameLayout.LayoutParams params = (LayoutParams) numberViewGroup.getLayoutParams();

        int width = Integer.parseInt(numberBlock.getEndX()) - Integer.parseInt(numberBlock.getStartX()) + 1;
        int height = Integer.parseInt(numberBlock.getEndY()) - Integer.parseInt(numberBlock.getStartY()) + 1;
        params.leftMargin = Integer.parseInt(numberBlock.getStartX());
        params.topMargin = Integer.parseInt(numberBlock.getStartY());
        params.width = width;
        params.height = height;

    }

    /**
     * The bitmap is a square at the block width and is stretched to the block height by FIT_XY. A
     * null bitmap, from null content or a failed encode, leaves only the background colour
     * visible.
     */
    public void addQrView(QrCodeBlock qrBlock) {
        ImageView iv = new ImageView(getContext());
        addView(iv);

        FrameLayout.LayoutParams params = (LayoutParams) iv.getLayoutParams();
        int width = Integer.parseInt(qrBlock.getEndX()) - Integer.parseInt(qrBlock.getStartX()) + 1;
        int height = Integer.parseInt(qrBlock.getEndY()) - Integer.parseInt(qrBlock.getStartY()) + 1;
        params.leftMargin = Integer.parseInt(qrBlock.getStartX());
        params.topMargin =  Integer.parseInt(qrBlock.getStartY());
        params.width = width;
        params.height = height;
        try {
            iv.setImageBitmap(createQRCode(qrBlock.getContentValue(), width));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setBackgroundColor(getResources().getColor(R.color.main_blue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The font size is the last token of the font type minus 1 px, e.g. a size of 24 becomes 23. A
     * parse failure keeps the TextView's default size, and getFontType must be non-null because
     * split runs outside the try.
     */
    public void addTextView(@NotNull TextBlock textBlack) {
        TextView tv = new TextView(getContext());
        tv.setText(textBlack.getContentValue());
        tv.setIncludeFontPadding(false);
        tv.setGravity(verticalGravity(textBlack.getContentVerticalAlignment()) | horizontalGravity(textBlack.getContentAlignment()));
        if (typeface != null) {
            tv.setTypeface(typeface);
        }
        tv.setTextColor(Color.parseColor(textBlack.getContentColor()));
        addView(tv);
        String[] finalLine = textBlack.getFontType().split(" ");
        try {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(finalLine[finalLine.length - 1]) - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FrameLayout.LayoutParams params = (LayoutParams) tv.getLayoutParams();
        int width = Integer.parseInt(textBlack.getEndX()) - Integer.parseInt(textBlack.getStartX()) + 1;
        int height = Integer.parseInt(textBlack.getEndY()) - Integer.parseInt(textBlack.getStartY()) + 1;
        params.leftMargin = Integer.parseInt(textBlack.getStartX());
        params.topMargin =  Integer.parseInt(textBlack.getStartY());
        params.width = width;
        params.height = height;
        // Content wider than the block is scaled by blockWidth / contentWidth and then reduced by
        // 1 px, e.g. 23 px with content 230 and block 200 gives 19 px. Otherwise fitTextSize
        // searches for a size that fills both dimensions, which can enlarge the text, and 2 px is
        // then taken off.
        if (textBlack.isAutoScale()) {
            int contentWidth = measureTextWidth(textBlack.getContentValue(), tv.getTextSize(), typeface);
            int blockWidth = width;
            if (contentWidth > blockWidth) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * blockWidth / contentWidth - 1);
            }else {
                Paint paint =new Paint();
                paint.setTypeface(tv.getTypeface());
                paint.setTextSize(tv.getTextSize());
                float autoTextSize = fitTextSize(textBlack.getContentValue(), paint, width, height);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoTextSize - 2);
            }
        }
    }

    /**
     * Stores the typeface for later add calls; views already added keep the typeface they were
     * given.
     */
    public void setTypeFace(Typeface typeFace) {
        this.typeface = typeFace;
    }

    /**
     * Measures the advance width, rounded up to a whole pixel, with the size used unchanged as
     * pixels.
     */
    private int measureTextWidth(String text, float textSizeSp, Typeface typeface) {
        Paint paint = new Paint();
        float pixelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSizeSp, getContext().getResources().getDisplayMetrics());
        paint.setTextSize(pixelTextSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return (int) Math.ceil(paint.measureText(text));
    }
}
