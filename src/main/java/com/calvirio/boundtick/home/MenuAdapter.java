/*
 * Builds the work page's tool grid from the menu codes a user holds, checking each code against a
 * fixed table of tools. The static TOOLS map ties each known code to a title string, an icon
 * drawable, an activity class and optional boolean extras. The constructor keeps only codes found
 * in that map, in their given order. onBindViewHolder looks each kept code up again to fill a
 * MenuHolder and sets a click listener that calls openTool. openTool builds an Intent to the
 * tool's activity, adds its extras and starts it with the context given at construction.
 */
package com.calvirio.boundtick.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.focusmart_new.goods_material.GoodsMaterialActivity;
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutActivity;
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorActivity;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectActivity;
import com.calvirio.boundtick.focusmart_new.template_release.SystemTemplateListActivity;
import com.calvirio.boundtick.focusmart_new.template_skin.TemplateEslListActivity;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.boundtick.prismart.goodsdetail.GoodsDetailActivity;
import com.calvirio.boundtick.prismart.lumina_monitor.LuminaMonitorActivity;
import com.calvirio.boundtick.prismart.suguo.SuGuoBindEditActivity;
import com.calvirio.boundtick.util.MenuManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tool grid of the home screen's work page: one tile per menu code the user holds, with the
 * tool's title and icon; a tap opens the tool.
 * <p>
 * Bind and unbind are not tiles here: the work page shows them as its own two large tiles, so a
 * list holding only those two codes gives an empty grid.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    /**
     * One tool: its title, its icon, the screen it opens and the boolean extras that screen reads.
     */
    private static final class Tool {
        final int title;
        final int icon;
        final Class<? extends Activity> activity;
        /**
         * Empty for most tools; openTool copies each entry into the launching Intent as a boolean
         * extra.
         */
        final Map<String, Boolean> extras = new HashMap<>();

        Tool(int title, int icon, Class<? extends Activity> activity) {
            this.title = title;
            this.icon = icon;
            this.activity = activity;
        }
    }

    /**
     * Keyed by menu code, so a code with no entry gets no tile. It is filled once in the static
     * block and only read after that.
     */
    private static final Map<String, Tool> TOOLS = new HashMap<>();

    static {
        TOOLS.put(MenuManager.MENU_PRISMART_GOODS_PRICE, new Tool(R.string.text_goods_info_modify,
                R.drawable.ic_menu_goods, GoodsDetailActivity.class));
        TOOLS.put(MenuManager.MENU_PRISMART_GOODS_MATERIAL, new Tool(R.string.text_goods_material_modify,
                R.drawable.ic_menu_goods, GoodsMaterialActivity.class));
        TOOLS.put(MenuManager.MENU_PRISMART_POP_BIND, new Tool(R.string.select_pop_template,
                R.drawable.ic_menu_template, TemplateSelectActivity.class));
        TOOLS.put(MenuManager.MENU_RELEASE_TEMPLATE, new Tool(R.string.select_system_template,
                R.drawable.ic_menu_template, SystemTemplateListActivity.class));
        TOOLS.put(MenuManager.MENU_PRISMART_TEMPLATE_SKIN, new Tool(R.string.menu_template_skin,
                R.drawable.ic_menu_template, TemplateEslListActivity.class));
        TOOLS.put(MenuManager.MENU_PRISMART_PUT, new Tool(R.string.menu_marketing_put,
                R.drawable.ic_menu_marketing, MarketingPutActivity.class));
        TOOLS.put(MenuManager.MENU_LUMINA_MONITOR, new Tool(R.string.menu_lumina_monitor,
                R.drawable.ic_menu_monitor, LuminaMonitorActivity.class));
        TOOLS.put(MenuManager.MENU_MONITOR, new Tool(R.string.system_monitor,
                R.drawable.ic_menu_monitor, SystemMonitorActivity.class));
        TOOLS.put(MenuManager.MENU_FM_BIND, new Tool(R.string.bind_googs,
                R.drawable.ic_menu_marketing, BindGoodsActivity.class));
        // Named in full because the PrisMart GoodsDetailActivity is already imported under the
        // same simple name; this entry opens the FocusMart one.
        TOOLS.put(MenuManager.MENU_FM_GOODS, new Tool(R.string.text_goods_manager,
                R.drawable.ic_menu_goods, com.calvirio.boundtick.focusmart.goodsDetail.GoodsDetailActivity.class));
        // Built in a local first so its extras can be filled before the Tool is stored under
        // MENU_SUGUO_BIND.
        Tool suGuoBind = new Tool(R.string.text_menu_suguo_bind,
                R.drawable.ic_menu_label, BindActivity.class);
        // The bind screen runs its customer variant when it finds this flag.
        suGuoBind.extras.put("intent_su_guo", true);
        TOOLS.put(MenuManager.MENU_SUGUO_BIND, suGuoBind);
        TOOLS.put(MenuManager.MENU_SUGUO_EDIT, new Tool(R.string.text_menu_suguo_bind_edit,
                R.drawable.ic_menu_label, SuGuoBindEditActivity.class));
    }

    private final Context context;
    private final List<String> list = new ArrayList<>();

    /**
     * Keeps the codes that have a tile, in the given order.
     */
    public MenuAdapter(Context context, List<String> menuCodes) {
        this.context = context;
        // The caller's order is kept. A code repeated in menuCodes gives repeated tiles, and a
        // null list throws NullPointerException.
        for (String code : menuCodes) {
            if (TOOLS.containsKey(code)) {
                list.add(code);
            }
        }
    }

    /**
     * The codes shown as tiles.
     */
    public List<String> getList() {
        // Returns the live internal list, so a caller who changes it changes what the grid shows
        // without the adapter being told.
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        // Not null for the codes the constructor kept, since it only kept codes that TOOLS holds;
        // that holds only if no caller added other codes through getList.
        Tool tool = TOOLS.get(list.get(position));
        holder.title.setText(tool.title);
        holder.icon.setImageResource(tool.icon);
        // The listener is set again on each bind, so a recycled holder opens the tool for its
        // current position.
        holder.itemView.setOnClickListener(v -> openTool(tool));
    }

    private void openTool(Tool tool) {
        Intent intent = new Intent(context, tool.activity);
        // Example: for MENU_SUGUO_BIND this loop adds intent_su_guo=true. For every other tool,
        // extras is empty and the Intent carries no extras.
        for (Map.Entry<String, Boolean> extra : tool.extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        context.startActivity(intent);
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        MenuHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu_icon);
            title = itemView.findViewById(R.id.tv_menu_title);
        }
    }
}
