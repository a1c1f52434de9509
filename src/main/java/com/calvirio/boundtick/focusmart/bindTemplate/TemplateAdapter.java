package com.calvirio.boundtick.focusmart.bindTemplate;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the template pager: one built page view per template page. It keeps the caller's
 * list itself, so the caller changes that list and then calls notifyDataSetChanged.
 */
public class TemplateAdapter extends PagerAdapter {
    private List<View> pages;

    public TemplateAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A page built for an earlier style may still hang in the pager; it is moved over.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The page list is replaced whole when another style is chosen, so every page is rebuilt.
        return POSITION_NONE;
    }
}
