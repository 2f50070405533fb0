package com.nornefen.player.stalker.adapter;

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

/**
 * The favourite channels on the home screen: logo and name; a click is reported by position.
 */
public class StalkerHomeLiveRecyclerAdapter extends RecyclerView.Adapter<StalkerHomeLiveRecyclerAdapter.ChannelHolder> {
    private final Context context;
    private final List<EPGChannel> channels;
    private final StalkerHomeVodRecyclerAdapter.OnItemClickListener listener;

    public StalkerHomeLiveRecyclerAdapter(Context context, List<EPGChannel> channels, StalkerHomeVodRecyclerAdapter.OnItemClickListener listener) {
        this.context = context;
        this.channels = channels;
        this.listener = listener;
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
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }
}
