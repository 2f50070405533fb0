package com.nornefen.player.parent.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.AppInfoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The account's playlists by name, the current one marked. The callback is told true on a click
 * and false on focus.
 */
public class PortalRecyclerAdapter extends CardRecyclerAdapter<AppInfoModel.UrlModel> {
    private final int selected;

    public PortalRecyclerAdapter(List<AppInfoModel.UrlModel> urlModels, Context context, int selected,
                                 Function3<AppInfoModel.UrlModel, Integer, Boolean, Unit> listener) {
        super(context, urlModels, R.layout.item_text, listener);
        this.selected = selected;
    }

    @Override
    protected void bind(CardHolder holder, AppInfoModel.UrlModel urlModel, int position) {
        holder.txt_name.setText(urlModel.getName());
        holder.itemView.setSelected(position == selected);
    }
}
