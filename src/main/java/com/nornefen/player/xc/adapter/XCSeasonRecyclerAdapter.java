package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.xc.model.Season;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The seasons of a series, the chosen one marked. The callback's flag is true when a season
 * gains focus or is clicked, false when it loses focus.
 */
public class XCSeasonRecyclerAdapter extends CardRecyclerAdapter<Season> {
    private int selected = -1;
    private boolean focusDisabled;

    public XCSeasonRecyclerAdapter(Context context, List<Season> seasons, Function3<Season, Integer, Boolean, Unit> listener) {
        super(context, seasons, R.layout.item_card, listener);
    }

    public void setSeasonList(List<Season> seasons) {
        setItems(seasons);
    }

    public void setSelectedItem(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /** Marks the season at position as chosen; disable takes focus from the seasons. */
    public void setFocusDisable(int position, boolean disable) {
        selected = position;
        focusDisabled = disable;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(CardHolder holder, Season season, int position) {
        holder.txt_name.setText(season.getName());
        holder.itemView.setFocusable(!focusDisabled);
        holder.itemView.setSelected(position == selected);
    }

    @Override
    protected void onFocus(Season season, int position, boolean hasFocus) {
        listener.invoke(season, position, hasFocus);
    }
}
