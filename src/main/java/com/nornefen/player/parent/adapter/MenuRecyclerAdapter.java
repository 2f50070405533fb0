package com.nornefen.player.parent.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.HomeMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's menu: one tile (image and name) a HomeMenu. The three-argument callback is
 * told false on focus and true on a click; the one-argument callback is told of a click.
 */
public class MenuRecyclerAdapter extends CardRecyclerAdapter<HomeMenu> {

    public MenuRecyclerAdapter(Context context, List<HomeMenu> homeMenus, Function3<HomeMenu, Integer, Boolean, Unit> listener) {
        super(context, homeMenus, R.layout.item_menu, listener);
    }

    public MenuRecyclerAdapter(Context context, List<HomeMenu> homeMenus, OnItemClickListener clickListener) {
        this(context, homeMenus, clicks(clickListener));
    }

    public void setHomeMenuList(List<HomeMenu> homeMenus) {
        setItems(homeMenus);
    }

    @Override
    protected void bind(CardHolder holder, HomeMenu menu, int position) {
        holder.txt_name.setText(menu.getName());
        holder.image_logo.setImageResource(menu.getImage());
    }
}
