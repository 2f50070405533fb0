package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.EPGChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The home screen's favourite channels: logo and name. The callback is told false on focus and
 * true on a click; while focus is disabled the tiles take none.
 */
public class XCHomeLiveRecyclerAdapter extends RecyclerView.Adapter<XCHomeLiveRecyclerAdapter.ChannelHolder> {
    private final Context context;
    private List<EPGChannel> channels;
    private final Function3<EPGChannel, Integer, Boolean, Unit> listener;
    private boolean focusDisabled;

    public XCHomeLiveRecyclerAdapter(Context context, List<EPGChannel> channels, Function3<EPGChannel, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
    }

    public void setEpgChannelList(List<EPGChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void setFocusDisable(boolean focusDisabled) {
        this.focusDisabled = focusDisabled;
        notifyDataSetChanged();
    }

    static class ChannelHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        ChannelHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        EPGChannel channel = channels.get(position);
        holder.txt_name.setText(channel.getName());
        Glide.with(context).load(channel.getStream_icon()).error(R.drawable.default_bg).into(holder.image_logo);
        holder.itemView.setFocusable(!focusDisabled);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(channel, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(channel, position, true));
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }
}
