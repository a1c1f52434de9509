/*
 * Draws numbered price-tag markers over a screen image. initGoods stores the goods list and a
 * VirtualSize, and notifyDataSetChanged rebuilds one 30x20 dp TextView per item at its x/y
 * position, scaled by virtualSize.xScale and yScale. Tapping a marker reports its zero-based index
 * to the listener. setSelect repaints the markers with one of them highlighted.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.focusmart.bindGood.ScreenGoodsBean;
import com.calvirio.boundtick.util.CommonUtils;

import java.util.List;

public class ScreenPriceView extends RelativeLayout {
    private List<ScreenGoodsBean.ListBean> goods;
    private Context context;
    private BindGoodsActivity.VirtualSize virtualSize;
    private GoodsClickListener listener;
    private int itemWidth = 30; //dp
    private int itemHeight = 20; //dp
    /**
     * -1 means no marker is highlighted; notifyDataSetChanged compares it with each loop index.
     */
    private int selectedIndex = -1;

    public interface GoodsClickListener {
        void goodsClick(int index);
    }

    public ScreenPriceView(Context context) {
        this(context, null);
    }

    public ScreenPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int scaleCoordinate(int original, double scale) {
        return (int) (original * scale);
    }

    private void onGoodsClicked(TextView textView, View v) {
        if (listener != null) {
            // The index is recovered from the label, which holds position+1, so label "3" reports
            // index 2.
            listener.goodsClick(Integer.parseInt(textView.getText().toString().trim()) - 1);
        }
    }

    /**
     * Needs initGoods first, since virtualSize and goods are null before it. The list is the
     * caller's own object, so clearing it empties the caller's list as well.
     */
    public void clear(){
        selectedIndex = -1;
        virtualSize.clear();
        goods.clear();
    }

    public void initGoods(List<ScreenGoodsBean.ListBean> datas, Context context, BindGoodsActivity.VirtualSize virtualSize) {
        this.goods = datas;
        this.context = context;
        this.virtualSize = virtualSize;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // All markers are removed and recreated on each call, so selection and data changes redraw
        // everything from scratch.
        removeAllViews();
        if (this.goods == null || this.goods.isEmpty()) {
            return;
        }
        for (int i = 0; i < this.goods.size(); i++) {
            ScreenGoodsBean.ListBean item = goods.get(i);
            TextView tv = new TextView(context);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(CommonUtils.dp2px(context, itemWidth),
                    CommonUtils.dp2px(context, itemHeight));
            // Positions are strings parsed as ints and scaled separately per axis. For example,
            // xPosition "100" with xScale 0.5 gives leftMargin 50 px, while the marker size stays
            // fixed in dp and is not scaled.
            p.setMargins(scaleCoordinate(Integer.parseInt(item.getXPosition()), virtualSize.xScale),
                    scaleCoordinate(Integer.parseInt(item.getYPosition()), virtualSize.yScale),
                    0, 0);
            tv.setLayoutParams(p);
            if (selectedIndex == i) {
                tv.setBackgroundColor(getResources().getColor(R.color.price_select));
            } else {
                tv.setBackgroundColor(getResources().getColor(R.color.price_bg));
            }
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setGravity(Gravity.CENTER);
            tv.setText(String.valueOf(i + 1));
            tv.setOnClickListener(v -> {
                onGoodsClicked(tv, v);
            });
            addView(tv);
        }
    }

    public void setListener(GoodsClickListener listener) {
        this.listener = listener;
    }


    public void setSelect(int index){
        selectedIndex = index;
        notifyDataSetChanged();
    }

}
