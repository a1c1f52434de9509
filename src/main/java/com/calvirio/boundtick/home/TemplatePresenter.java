package com.calvirio.boundtick.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/**
 * The work page's tab callback: HomeTabLayout calls it with true for the left tab (price tags,
 * the PrisMart menus) and false for the right tab (marketing screens, the FocusMart menus), and it
 * lays the menu grid out for that side.
 */
public final class TemplatePresenter implements Function1 {
    public final HomepageActivity activity;
    public final List menus;
    public final View llBindAndUnbindParent;
    public final MenuAdapter menuAdapterForPrisMart;
    public final RecyclerView recyclerView;
    public final View itemUnbind;
    public final View itemBind;
    public final AtomicBoolean isLocalRecode;
    public final MenuAdapter menuAdapterForFocusMart;

    public TemplatePresenter(HomepageActivity activity, List menus, View llBindAndUnbindParent,
                             MenuAdapter menuAdapterForPrisMart, RecyclerView recyclerView,
                             View itemUnbind, View itemBind, AtomicBoolean isLocalRecode,
                             MenuAdapter menuAdapterForFocusMart) {
        this.activity = activity;
        this.menus = menus;
        this.llBindAndUnbindParent = llBindAndUnbindParent;
        this.menuAdapterForPrisMart = menuAdapterForPrisMart;
        this.recyclerView = recyclerView;
        this.itemUnbind = itemUnbind;
        this.itemBind = itemBind;
        this.isLocalRecode = isLocalRecode;
        this.menuAdapterForFocusMart = menuAdapterForFocusMart;
    }

    @Override
    public final Object invoke(Object isLeft) {
        // The argument must be a Boolean: true shows the PrisMart menus, false the FocusMart ones.
        return this.activity.updateMenuLayout(this.menus, this.llBindAndUnbindParent,
                this.menuAdapterForPrisMart, this.recyclerView, this.itemBind, this.itemUnbind,
                this.isLocalRecode, this.menuAdapterForFocusMart, (Boolean) isLeft);
    }
}
