/*
 * Supplies the device detail pager with five pages, one per tab title, each a PlaceholderFragment
 * for the same FocusSystem. The title array sets both the page count and each tab's label.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.model.FocusSystem;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_summary,
            R.string.tab_config,
            R.string.tab_network,
            R.string.tab_runtime,
            R.string.tab_feedback
    };

    private final Context context;
    private final FocusSystem focusSystem;

    public SectionsPagerAdapter(Context context, FragmentManager fm, FocusSystem device) {
        // With this behaviour only the visible page is resumed; the others go no further than
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.focusSystem = device;
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Since page index starts counting from 0 and page index params
        // start from 1, we must do the arithmetic here.
        return PlaceholderFragment.newInstance(position + 1, focusSystem);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // position indexes TAB_TITLES directly, so it must be 0 to 4; for position 2 this returns
        // the tab_network string.
        return context.getResources().getString(TAB_TITLES[position]);
    }
}
