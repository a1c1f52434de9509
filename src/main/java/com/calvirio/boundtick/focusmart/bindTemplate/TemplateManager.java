/*
 * Keeps a single shared registry for the template-binding screen: the loaded templates, the area
 * views of each template page and the goods assigned to each area. buildPageViews inflates one
 * view per page and scales each area rectangle from device coordinates into the preview size set
 * by calculateVirtualSize or setVirtualData. It records the area TextViews in tvMap and matching
 * GoodsSlot entries in goodsMap, both keyed by template id and indexed by page, then area. The
 * get, set and clear methods read and change slots by those indexes, updateTvColor repaints a page
 * from slot state, and updateBindSku writes the bound count back to templateList. The scale must
 * be set before pages are built.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static TemplateManager mManager;
    /**
     * Its scales start at zero, so areas built before setVirtualData would get width and height -4
     * and margins of 2.
     */
    private ScreenInfo screenInfo = new ScreenInfo();
    /**
     * Filled by addTemplates; updateBindSku indexes it by adapter position.
     */
    List<ResultTemplateBean.ListBean> templateList = new ArrayList<>();

    /**
     * For each template id, the outer list is pages and the inner list is areas, in the same order
     * as the page's area list and as the TextViews in tvMap.
     */
    private Map<String, List<List<GoodsSlot>>> goodsMap = new HashMap<>();
    /**
     * Parallel to goodsMap: the same [page][area] indexes reach the view drawn for each slot.
     */
    private Map<String, List<List<TextView>>> tvMap = new HashMap<>();

    private TemplateManager() {
    }

    /**
     * Only type-1 areas get a listener. The index passed back is the area's position in the whole
     * page list, non-type-1 areas included. slots must be at least as long as list.
     */
    private void bindClickListeners(final List<TextView> list, List<GoodsSlot> slots, final ClickListener clickListener) {
        for (int i = 0; i < list.size(); i++) {
            GoodsSlot slot = slots.get(i);
            TextView textView = list.get(i);
            if (slot.getType() == 1) {
                final int finalI = i;
                textView.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.clickListener(v, finalI);
                    }
                });
            }
        }
    }

    /**
     * Places each area by scaling x, y, width and height. Width and height lose 4 pixels and the
     * margins gain 2, leaving a 2-pixel gap on each side. Example: with scaleX 0.5, an area at
     * x=100 with width 200 gets a left margin of 52 and a width of 96.
     */
    private List<TextView> createAreaViews(Context context, View view, List<AreaListBean> areaListBeans, int page) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_template);
        List<TextView> textViewList = new ArrayList<>();

        int index = 1;
        for (int i = 0; i < areaListBeans.size(); i++) {
            AreaListBean areaListBean = areaListBeans.get(i);
            TextView textView = new TextView(context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (areaListBean.getWidth() * screenInfo.getScaleX()) - 4,
                    (int) (areaListBean.getHeight() * screenInfo.getScaleY()) - 4);
            layoutParams.setMargins((int) (areaListBean.getX() * screenInfo.getScaleX()) + 2, (int) (areaListBean.getY() * screenInfo.getScaleY()) + 2, 2, 2);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            // Type-1 areas are labelled with the 1-based page number and a running count of type-1
            // areas on that page, so the third one on the first page reads "1-3". Other areas read
            // "-/-", are grayed out and stay unclickable. clickTv and updateTvColor tell the two
            // kinds apart by that clickable state, which setOnClickListener in bindClickListeners
            // turns on for type-1 views.
            if (areaListBean.getType() == 1) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_333));
                textView.setText((page + 1) + "-" + (index));
                index++;
            } else {
                textView.setText("-/-");
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.device_frame_other));
                textView.setClickable(false);
            }
            relativeLayout.addView(textView);
            textViewList.add(textView);
        }
        return textViewList;
    }

    /**
     * Inflated without a parent and sized to the preview plus 10dp in each direction.
     */
    private View inflateTemplateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_template, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_layout_template);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenInfo.getVirtualWidth() + CommonUtils.dp2px(context, 10.0F),
                screenInfo.getVirtualHeight() + CommonUtils.dp2px(context, 10.0F));
        relativeLayout.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static TemplateManager getInstance() {
        if (mManager == null) {
            synchronized (TemplateManager.class) {
                if (mManager == null) {
                    mManager = new TemplateManager();
                }
            }
        }
        return mManager;
    }

    /**
     * Builds one view per page. The tvMap entry is replaced on every call, but an existing
     * goodsMap entry is kept, so goods assigned earlier survive a rebuild and the server's sku
     * list is applied only on the first build for a template. An empty or null page list returns
     * no views and records nothing.
     */
    List<View> buildPageViews(Context context, String templateId, List<AreaInfoBean.PageInfo> pageInfos, List<SkuListBean> skuListBeans, ClickListener listener) {
        List<View> viewList = new ArrayList<>();
        List<List<GoodsSlot>> filedList = new ArrayList<>();
        List<List<TextView>> tvList = new ArrayList<>();
        if (pageInfos != null && !pageInfos.isEmpty()) {
            for (int i = 0; i < pageInfos.size(); i++) {
                List<AreaListBean> listBeans = pageInfos.get(i).getAreaList();
                View view = inflateTemplateView(context);
                List<TextView> textViewList = createAreaViews(context, view, listBeans, i);
                tvList.add(textViewList);

                List<GoodsSlot> slots = new ArrayList<>();
                for (int j = 0; j < listBeans.size(); j++) {
                    AreaListBean areaListBean = listBeans.get(j);
                    // The page index goes in as x and the area order as y. The strings start
                    // empty, so every new area begins unbound.
                    slots.add(j, new GoodsSlot(i, areaListBean.getAreaOrder(), "", "", "", areaListBean.getType(), listBeans.size()));
                }
                filedList.add(slots);
                bindClickListeners(textViewList, slots, listener);
                viewList.add(view);
            }
            tvMap.put(templateId, tvList);

            // Returning here leaves the freshly built slots unused; the existing slots, and the
            // goods in them, stay in force.
            if (goodsMap.containsKey(templateId)) {
                return viewList;
            }

            goodsMap.put(templateId, filedList);
            if (skuListBeans == null) {
                return viewList;
            }

            for (SkuListBean listBean : skuListBeans) {
                // getPageOrder is used directly as a 0-based page index. The sku goes to the first
                // slot on that page whose area order equals its own, and a sku that matches no
                // slot is skipped.
                List<GoodsSlot> slots = filedList.get(listBean.getPageOrder());
                int index = -1;
                for (int i = 0; i < slots.size(); i++) {
                    GoodsSlot slot = slots.get(i);
                    if (slot.getY() == listBean.getAreaOrder()) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    GoodsSlot slot = slots.get(index);
                    slot.setGoodsName(listBean.getGoodsName());
                    slot.setSku(listBean.getSku());
                    slot.setEan(listBean.getEan());
                }
            }
        }
        return viewList;
    }

    /**
     * tvMap is not emptied here; an entry is replaced only when buildPageViews runs again for the
     * same id.
     */
    public void clear() {
        templateList.clear();
        goodsMap.clear();
    }

    /**
     * An unknown template, an out-of-range page or an empty page gives a blank GoodsSlot whose
     * strings are null. An index past the end gives null, so callers meet both results.
     */
    GoodsSlot getGoodsAt(int position, int index, String templateId) {
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (coordList == null || position > coordList.size() - 1) {
            return new GoodsSlot();
        }
        List<GoodsSlot> slots = coordList.get(position);
        if (slots == null || slots.isEmpty()) {
            return new GoodsSlot();
        }
        try {
            return index < slots.size() ? slots.get(index) : null;
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
            return null;
        }
    }

    /**
     * Returns 0 for an unknown template; page must be within the template's page count.
     */
    int getTvCount(String templateId, int page) {
        List<List<TextView>> tvs = tvMap.get(templateId);
        if (tvs == null) {
            return 0;
        }
        return tvs.get(page).size();
    }

    List<ResultTemplateBean.ListBean> getTemplateList() {
        return templateList;
    }

    public Map<String, List<List<GoodsSlot>>> getGoodsMap() {
        return goodsMap;
    }

    public Map<String, List<List<TextView>>> getTvMap() {
        return tvMap;
    }

    /**
     * Returns null for an unknown template, an empty page or an index past the end; page itself
     * must be in range.
     */
    TextView getTvAt(String templateId, int page, int index) {
        List<List<TextView>> tvs = tvMap.get(templateId);
        if (tvs == null) {
            return null;
        }
        List<TextView> textViews = tvs.get(page);
        if (textViews == null || textViews.isEmpty()) {
            return null;
        }
        try {
            return index < textViews.size() ? textViews.get(index) : null;
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
            return null;
        }
    }

    /**
     * Appends to what is already there, so positions used by updateBindSku count on from earlier
     * entries unless clear ran first.
     */
    void addTemplates(List<ResultTemplateBean.ListBean> list) {
        templateList.addAll(list);
    }

    /**
     * Blanks every slot on the page, then repaints with -1 so the first clickable area gets the
     * selection color.
     */
    void clearPageGoods(int page, String templateId) {
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (coordList == null || page > coordList.size() - 1) {
            return;
        }
        List<GoodsSlot> slots = coordList.get(page);
        if (slots != null && !slots.isEmpty()) {
            for (int i = 0; i < slots.size(); i++) {
                GoodsSlot slot = slots.get(i);
                slot.setGoodsName("");
                slot.setSku("");
                slot.setEan("");
            }
        }
        updateTvColor(templateId, page, -1);
    }

    /**
     * Blanks one slot and repaints the page with that area as the selected one.
     */
    void clearGoodsAt(int page, int index, String templateId) {
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (coordList == null || page > coordList.size() - 1) {
            return;
        }
        List<GoodsSlot> slots = coordList.get(page);
        if (slots != null && !slots.isEmpty()) {
            if (index > slots.size() - 1) {
                return;
            }
            GoodsSlot slot = slots.get(index);
            slot.setGoodsName("");
            slot.setSku("");
            slot.setEan("");
        }
        updateTvColor(templateId, page, index);
    }

    /**
     * Changes only the slot; the view shows the new state after updateTvColor runs. index must lie
     * within the page's slots.
     */
    void setGoodsInfo(int page, int index, String sku, String ean, String goodsName, String templateId) {
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (coordList == null || page > coordList.size() - 1) {
            return;
        }
        List<GoodsSlot> slots = coordList.get(page);
        if (slots != null && !slots.isEmpty()) {
            GoodsSlot slot = slots.get(index);
            slot.setSku(sku);
            slot.setEan(ean);
            slot.setGoodsName(goodsName);
        }
    }

    /**
     * Fits the real screen's aspect ratio into the space available, keeping the longer side.
     * Example: for a 1920x1080 screen with originalWidth 1000, and 10dp taken as 30px, the width
     * is 970 and the height is 1080*970/1920 = 545.625, truncated to 545. A square screen takes
     * the height branch.
     */
    void calculateVirtualSize(Context context, int screenWidth, int screenHeight, int originalWidth, int originalHeight) {
        int targetWidth;
        int targetHeight;
        if (screenWidth > screenHeight) {
            targetWidth = originalWidth - CommonUtils.dp2px(context, 10.0F);
            targetHeight = (int) ((double) screenHeight * (double) targetWidth / (double) screenWidth);
        } else {
            targetHeight = originalHeight - CommonUtils.dp2px(context, 10.0F);
            targetWidth = (int) ((double) screenWidth * (double) targetHeight / (double) screenHeight);
        }
        setVirtualData(screenWidth, screenHeight, targetWidth, targetHeight);
    }

    /**
     * An index of -1 clicks the first clickable area on the page. An unclickable area passes the
     * click to the next area, or to the previous one when it is the last.
     */
    void clickTv(int page, int index, String templateId) {
        List<List<TextView>> tvs = tvMap.get(templateId);
        if (tvs == null) {
            return;
        }
        List<TextView> textViews = tvs.get(page);
        if (textViews == null || textViews.isEmpty()) {
            return;
        }
        if (index == -1) {
            for (TextView textView : textViews) {
                if (textView.isClickable()) {
                    textView.performClick();
                    return;
                }
            }
        } else {
            TextView textView = textViews.get(index);
            if (textView.isClickable()) {
                textView.performClick();
            } else {
                // fall back to the next area, or the previous one when this is the last
                if (index + 1 < textViews.size()) {
                    textViews.get(index + 1).performClick();
                } else {
                    textViews.get(index - 1).performClick();
                }
            }
        }
    }

    /**
     * Counts the slots with a non-empty sku across all pages of the template and stores the total
     * on the templateList entry at position. That is the value getBindSku returns to StyleAdapter.
     */
    void updateBindSku(int position, String templateId) {
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (coordList == null)
            return;
        int sum = 0;
        for (List<GoodsSlot> slots : coordList) {
            for (GoodsSlot slot : slots) {
                if (!TextUtils.isEmpty(slot.getSku())) {
                    sum++;
                }
            }
        }
        templateList.get(position).setBindSku(sum);
    }

    /**
     * Each scale is the preview size over the real size, such as 970/1920, or about 0.505, for the
     * example in calculateVirtualSize.
     */
    public void setVirtualData(int width, int height, int virtualWidth, int virtualHeight) {
        screenInfo.setWidth(width);
        screenInfo.setHeight(height);
        screenInfo.setVirtualWidth(virtualWidth);
        screenInfo.setVirtualHeight(virtualHeight);

        screenInfo.setScaleX((double) virtualWidth / (double) width);
        screenInfo.setScaleY((double) virtualHeight / (double) height);
    }

    /**
     * First resets every type-1 area to the no-goods or has-goods colors, depending on whether its
     * slot has a sku. Then it paints the current area with the selection color; with -1 that is
     * the first clickable area. Colors come from the application context, so no Activity is
     * needed.
     */
    public void updateTvColor(String templateId, int currentPage, int currentIndex) {
        List<List<TextView>> tvs = tvMap.get(templateId);
        List<List<GoodsSlot>> coordList = goodsMap.get(templateId);
        if (tvs == null || coordList == null) {
            return;
        }
        List<TextView> textViews = tvs.get(currentPage);
        List<GoodsSlot> slots = coordList.get(currentPage);

        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            GoodsSlot slot = slots.get(i);
            if (slot.getType() == 1) {
                if (TextUtils.isEmpty(slot.getSku())) {
                    textView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.no_goods));
                    textView.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.text_333));
                } else {
                    textView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.have_goods));
                    textView.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.device_online));
                }
            }
        }
        if (currentIndex == -1) {
            for (TextView textView : textViews) {
                if (textView.isClickable()) {
                    textView.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.price_select));
                    return;
                }
            }
        } else {
            textViews.get(currentIndex).setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.price_select));
        }
    }

    /**
     * index is the area's position in its page's list, counting all area types.
     */
    public interface ClickListener {
        void clickListener(View view, int index);
    }

    /**
     * One area's binding. x holds the page index and y the area order, as set in buildPageViews,
     * and size is the page's area count. Type 1 marks an area that can hold goods, and an empty or
     * null sku means nothing is bound.
     */
    public static class GoodsSlot {
        private int positionX;
        private int positionY;
        private String sku;
        private String ean;
        private String goodsName;
        private int type;
        private int size;

        GoodsSlot() {
        }

        GoodsSlot(int positionX, int positionY, String sku, String ean, String goodsName, int type, int size) {
            this.positionX = positionX;
            this.positionY = positionY;
            this.sku = sku;
            this.ean = ean;
            this.goodsName = goodsName;
            this.type = type;
            this.size = size;
        }

        public String getEan() {
            return ean;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getSize() {
            return size;
        }

        public String getSku() {
            return sku;
        }

        public int getType() {
            return type;
        }

        public int getX() {
            return positionX;
        }

        public int getY() {
            return positionY;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setX(int positionX) {
            this.positionX = positionX;
        }

        public void setY(int positionY) {
            this.positionY = positionY;
        }
    }

    /**
     * Real screen size, preview size and their ratios; area layout reads the scales and the
     * preview size.
     */
    static class ScreenInfo {
        private int width;
        private int height;
        private int virtualWidth;
        private int virtualHeight;
        private double scaleX;
        private double scaleY;

        double getScaleY() {
            return scaleY;
        }

        double getScaleX() {
            return scaleX;
        }

        int getVirtualHeight() {
            return virtualHeight;
        }

        int getVirtualWidth() {
            return virtualWidth;
        }

        void setScaleY(double scaleY) {
            this.scaleY = scaleY;
        }

        void setScaleX(double scaleX) {
            this.scaleX = scaleX;
        }

        void setVirtualHeight(int virtualHeight) {
            this.virtualHeight = virtualHeight;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        void setVirtualWidth(int virtualWidth) {
            this.virtualWidth = virtualWidth;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
