package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A channel's programmes: time, title and the archive mark. The callback is told false when a row
 * gains focus and true on a click.
 */
public class XCCatchDetailRecyclerAdapter extends CardRecyclerAdapter<CatchUpEpg> {

    public XCCatchDetailRecyclerAdapter(Context context, List<CatchUpEpg> epgList, Function3<CatchUpEpg, Integer, Boolean, Unit> listener) {
        super(context, epgList, R.layout.item_full_epg, listener);
    }

    @Override
    protected void bind(CardHolder holder, CatchUpEpg epg, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt_time)).setText(epg.getStart());
        ((TextView) holder.itemView.findViewById(R.id.txt_program)).setText(Utils.decode64String(epg.getTitle()));
        holder.itemView.findViewById(R.id.image_catch).setVisibility(epg.getHas_archive() == 1 ? View.VISIBLE : View.GONE);
    }
}
