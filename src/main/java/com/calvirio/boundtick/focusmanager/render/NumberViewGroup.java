/*
 * Lays out a NumberBlock's value as prefix, integer part, decimal separator, decimal part and
 * suffix, each in its own TextView from an inflated layout. When a block is passed in, initLayout
 * inflates the views. setViewContent then splits the value, styles each part and shrinks every
 * size by one ratio if the parts overflow the block width. It also records glyph heights, which
 * adjustViewGravity uses to size and align the prefix and suffix containers. The two XML
 * constructors leave numberBlock null, so they only inflate the views.
 */
package com.calvirio.boundtick.focusmanager.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.NumberBlock;
import com.calvirio.boundtick.util.CommonUtils;

import java.util.Objects;
import java.util.regex.Pattern;

public class NumberViewGroup extends RelativeLayout {
    private TextView separatorView;
    private TextView intValueView;
    private TextView decimalView;
    private TextView prefixView;
    private TextView suffixView;
    private TextView separator0View;
    private TextView separator2View;

    private NumberBlock numberBlock;
    private Typeface typeface;
    private RelativeLayout prefixLayout;
    private RelativeLayout suffixLayout;
    /**
     * Pixel heights of the glyph bounds at the final text sizes; setViewContent writes them and
     * adjustViewGravity reads them, so setViewContent must run first.
     */
    private int prefixHeight;
    private int intHeight;
    private int suffixHeight;

    public NumberViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NumberViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public NumberViewGroup(Context context, NumberBlock numberBlock, Typeface typeface) {
        super(context);
        this.numberBlock = numberBlock;
        this.typeface = typeface;
        initLayout();
    }

    /**
     * Moves the decimal part 20 px away from its neighbours on each side; decimalView is already
     * bound because every constructor calls initView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RelativeLayout.LayoutParams separator3Params = (LayoutParams) decimalView.getLayoutParams();
        separator3Params.leftMargin = 20;
        separator3Params.rightMargin = 20;
        decimalView.setLayoutParams(separator3Params);
    }

    /**
     * Pattern.quote makes a separator such as "." match literally, and limit -1 keeps a trailing
     * empty part, so "12." gives ["12", ""] and "12.50" gives ["12", "50"]. The value must contain
     * the separator, because the decimal part is read from the second element.
     */
    private void setViewContent() {
        String splitValue = numberBlock.getDecimalSeparator();
        String[] split = numberBlock.getContentValue().split(Pattern.quote(splitValue), -1);
        String intStr = split[0];
        String decimalsStr = split[1];

        // Every size from parseFontSize is applied in raw pixels, so the block's font sizes are
        // pixel values.
        int prefixTextSize = parseFontSize(numberBlock.getPrefixFontType());
        prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixTextSize);
        prefixView.setTypeface(typeface);
        prefixView.setTextColor(Color.parseColor(numberBlock.getContentColor()));
        prefixView.setText(numberBlock.getPrefixSymbol());

        int intValueTextSize = parseFontSize(numberBlock.getFontType());
        intValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValueTextSize);
        intValueView.setTypeface(typeface);
        intValueView.setTextColor(Color.parseColor(numberBlock.getContentColor()));
        intValueView.setText(intStr);

        int separatorTextSize = parseFontSize(numberBlock.getSeparatorFontType());
        separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorTextSize);
        separatorView.setTypeface(typeface);
        separatorView.setTextColor(Color.parseColor(numberBlock.getContentColor()));
        separatorView.setText(numberBlock.getDecimalSeparator());

        int decimalTextSize = parseFontSize(numberBlock.getFontTypeScript());
        decimalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, decimalTextSize);
        decimalView.setTypeface(typeface);
        decimalView.setTextColor(Color.parseColor(numberBlock.getContentColor()));
        // The decimal text gets a leading space, but the width sum below measures decimalsStr
        // without it.
        decimalView.setText(" " + decimalsStr);

        int suffixTextSize = parseFontSize(numberBlock.getSuffixFontType());
        suffixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, suffixTextSize);
        suffixView.setTypeface(typeface);
        suffixView.setTextColor(Color.parseColor(numberBlock.getContentColor()));
        suffixView.setText(numberBlock.getSuffixSymbol());

        // Both separator views are padded on the left by a sixth of the decimal size, e.g. 30 px
        // gives 5 px.
        separator0View.setPadding(decimalTextSize / 6, 0, 0, 0);
        separator2View.setPadding(decimalTextSize / 6, 0, 0, 0);

        // This width is endX minus startX, one pixel less than the width RenderFrameLayout gives
        // this view.
        int blockWidth = Integer.parseInt(numberBlock.getEndX()) - Integer.parseInt(numberBlock.getStartX());
        // Sums the ink widths of all five parts at their current sizes, plus twice the decimal
        // text size as extra room.
        int contentWidth = measureTextWidth(numberBlock.getPrefixSymbol(), prefixView.getTextSize(), typeface) +
                measureTextWidth(intStr, intValueView.getTextSize(), typeface) +
                measureTextWidth(splitValue, separatorView.getTextSize(), typeface) +
                measureTextWidth(decimalsStr, decimalView.getTextSize(), typeface) +
                measureTextWidth(numberBlock.getSuffixSymbol(), suffixView.getTextSize(), typeface) + decimalTextSize * 2;
        // Shrink all parts proportionally when the content does not fit the block width
        if (contentWidth > blockWidth) {
            // Each size is multiplied by the same blockWidth / contentWidth ratio, so the parts
            // keep their proportions, e.g. block 200 and content 250 turn a 40 px integer size
            // into 32 px.
            prefixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixView.getTextSize() * blockWidth / contentWidth);
            intValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValueView.getTextSize() * blockWidth / contentWidth);
            separatorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorView.getTextSize() * blockWidth / contentWidth);
            decimalView.setTextSize(TypedValue.COMPLEX_UNIT_PX, decimalView.getTextSize() * blockWidth / contentWidth);
            suffixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, suffixView.getTextSize() * blockWidth / contentWidth);
        }
        // Heights are measured after any shrinking, with the sizes truncated to int.
        prefixHeight = measureTextHeight(numberBlock.getPrefixSymbol(), (int) prefixView.getTextSize(), typeface);
        intHeight = measureTextHeight(intStr, (int) intValueView.getTextSize(), typeface);
        suffixHeight = measureTextHeight(numberBlock.getSuffixSymbol(), (int) suffixView.getTextSize(), typeface);
    }

    /**
     * Passing this as the root attaches the inflated children directly to this group.
     */
    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_number_layout, this);
        prefixLayout = contentView.findViewById(R.id.rlPrefix);
        suffixLayout = contentView.findViewById(R.id.rlSuffix);
        prefixView = contentView.findViewById(R.id.tvPrefix);
        intValueView = contentView.findViewById(R.id.tvIntValue);
        separator0View = contentView.findViewById(R.id.tvSeparator0);
        separatorView = contentView.findViewById(R.id.tvSeparator);
        separator2View = contentView.findViewById(R.id.tvSeparator2);
        decimalView = contentView.findViewById(R.id.tvDecimal);
        suffixView = contentView.findViewById(R.id.tvSuffix);
    }

    /**
     * A prefix taller than the integer gets a container of 2 × prefixHeight − intHeight, e.g. 40
     * and 30 give 50. Otherwise the container matches the integer height and is centred
     * vertically. In both cases the prefix is then aligned inside its container. The suffix
     * follows the same rule.
     */
    private void adjustViewGravity() {
        RelativeLayout.LayoutParams prefixLayoutParams = (LayoutParams) prefixLayout.getLayoutParams();
        if (prefixHeight > intHeight) {
            prefixLayoutParams.height = prefixHeight - intHeight + prefixHeight;
            RelativeLayout.LayoutParams prefixParams = (LayoutParams) prefixView.getLayoutParams();
            applyAlignment(prefixParams, numberBlock.getPrefixAlignment());
        } else {
            prefixLayoutParams.height = intHeight;
            prefixLayoutParams.addRule(CENTER_VERTICAL);
            RelativeLayout.LayoutParams prefixParams = (LayoutParams) prefixView.getLayoutParams();
            applyAlignment(prefixParams, numberBlock.getPrefixAlignment());
        }

        // Only "sub" pins the decimal part's bottom to the integer's bottom; any other value keeps
        // the placement from the layout file.
        if("sub".equals(numberBlock.getNumberScript())){
            RelativeLayout.LayoutParams numberParams = (LayoutParams) decimalView.getLayoutParams();
            numberParams.addRule(ALIGN_BOTTOM,R.id.tvIntValue);
        }

        RelativeLayout.LayoutParams suffixLayoutParams = (LayoutParams) suffixLayout.getLayoutParams();
        if (suffixHeight > intHeight) {
            suffixLayoutParams.height = suffixHeight - intHeight + suffixHeight;
            RelativeLayout.LayoutParams suffixParams = (LayoutParams) suffixView.getLayoutParams();
            applyAlignment(suffixParams, numberBlock.getSuffixAlignment());
        } else {
            suffixLayoutParams.height = intHeight;
            suffixLayoutParams.addRule(CENTER_VERTICAL);
            RelativeLayout.LayoutParams suffixParams = (LayoutParams) suffixView.getLayoutParams();
            applyAlignment(suffixParams, numberBlock.getSuffixAlignment());
        }
    }

    /**
     * "bottom" and "top" pin to that parent edge; any other value, including null, centres
     * vertically, since Objects.equals accepts null.
     */
    private void applyAlignment(RelativeLayout.LayoutParams layoutParams, String alignment) {
        if (Objects.equals(alignment, "bottom")) {
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        } else if (Objects.equals(alignment, "top")) {
            layoutParams.addRule(ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(CENTER_VERTICAL);
        }
    }

    /**
     * Takes the last space-separated token as the pixel size, e.g. a font type ending in " 36"
     * gives 36. Any parse failure falls back to 14 sp converted to pixels. fontType must be
     * non-null because split runs before the try.
     */
    private int parseFontSize(String fontType) {
        int result = 0;
        String[] finalLine = fontType.split(" ");
        try {
            result = Integer.parseInt(finalLine[finalLine.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
            result = CommonUtils.sp2px(getContext(), 14.0F);
        }
        return result;
    }
    /**
     * applyDimension with COMPLEX_UNIT_PX returns the size unchanged, so the paint size is in
     * pixels. getTextBounds gives tight ink bounds, so empty text has height 0 and short glyphs
     * measure lower than digits.
     */
    private int measureTextHeight(String text, int textSizeDp, Typeface typeface) {
        Paint paint = new Paint();
        float pixelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSizeDp, getContext().getResources().getDisplayMetrics());
        paint.setTextSize(pixelTextSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /**
     * Returns the ink-bound width, which leaves out side bearings and differs from the advance
     * width RenderFrameLayout measures.
     */
    private int measureTextWidth(String text, float textSizeSp, Typeface typeface) {
        Paint paint = new Paint();
        float pixelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSizeSp, getContext().getResources().getDisplayMetrics());
        paint.setTextSize(pixelTextSize);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }
    /**
     * Views must be bound before content and gravity are applied, and adjustViewGravity depends on
     * the heights set in setViewContent.
     */
    private void initLayout() {
        initView();
        if (numberBlock != null) {
            setViewContent();
            adjustViewGravity();
        }
    }
}
