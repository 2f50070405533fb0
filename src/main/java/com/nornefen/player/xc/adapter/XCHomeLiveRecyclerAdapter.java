package com.nornefen.player.xc.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.parent.parentmodel.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's favourite channels: logo and name. The callback is told false on focus and
 * true on a click; while focus is disabled the tiles take none.
 */
public class XCHomeLiveRecyclerAdapter extends CardRecyclerAdapter<EPGChannel> {
    private boolean focusDisabled;

    public XCHomeLiveRecyclerAdapter(Context context, List<EPGChannel> channels, Function3<EPGChannel, Integer, Boolean, Unit> listener) {
        super(context, channels, R.layout.item_card, listener);
    }

    public void setEpgChannelList(List<EPGChannel> channels) {
        setItems(channels);
    }

    public void setFocusDisable(boolean focusDisabled) {
        this.focusDisabled = focusDisabled;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(CardHolder holder, EPGChannel channel, int position) {
        holder.txt_name.setText(channel.getName());
        loadImage(holder.image_logo, channel.getStream_icon());
        holder.itemView.setFocusable(!focusDisabled);
    }
}
