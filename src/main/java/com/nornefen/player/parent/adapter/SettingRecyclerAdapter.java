package com.nornefen.player.parent.adapter;

import android.content.Context;
import android.view.View;

import com.nornefen.player.parent.apps.HomeMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The settings tiles (image and name); the tile at updatePosition carries the update badge. The
 * callback is told false on focus and true on a click.
 */
public class SettingRecyclerAdapter extends MenuRecyclerAdapter {
    private final int updatePosition;

    public SettingRecyclerAdapter(Context context, List<HomeMenu> settings, int updatePosition, Function3<HomeMenu, Integer, Boolean, Unit> listener) {
        super(context, settings, listener);
        this.updatePosition = updatePosition;
    }

    public void setSettingData(List<HomeMenu> settings) {
        setItems(settings);
    }

    @Override
    protected void bind(CardHolder holder, HomeMenu setting, int position) {
        super.bind(holder, setting, position);
        holder.txt_badge.setVisibility(position == updatePosition ? View.VISIBLE : View.GONE);
    }
}
