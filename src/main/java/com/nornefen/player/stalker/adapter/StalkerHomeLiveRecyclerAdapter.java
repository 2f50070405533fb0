package com.nornefen.player.stalker.adapter;

import android.content.Context;

import com.nornefen.player.R;
import com.nornefen.player.parent.adapter.CardRecyclerAdapter;
import com.nornefen.player.parent.parentmodel.EPGChannel;

import java.util.List;

/**
 * The favourite channels on the home screen: logo and name; a click is reported by position.
 */
public class StalkerHomeLiveRecyclerAdapter extends CardRecyclerAdapter<EPGChannel> {

    public StalkerHomeLiveRecyclerAdapter(Context context, List<EPGChannel> channels, OnItemClickListener listener) {
        super(context, channels, R.layout.item_card, clicks(listener));
    }

    @Override
    protected void bind(CardHolder holder, EPGChannel channel, int position) {
        holder.txt_name.setText(channel.getName());
        loadImage(holder.image_logo, channel.getStream_icon());
    }
}
