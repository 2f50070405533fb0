package com.nornefen.player.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.HomeMenu;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The settings tiles (image and name); the tile at updatePosition carries the update badge. The
 * callback is told false on focus and true on a click.
 */
public class SettingRecyclerAdapter extends RecyclerView.Adapter<SettingRecyclerAdapter.SettingHolder> {
    private final Context context;
    private List<HomeMenu> settings;
    private final int updatePosition;
    private final Function3<HomeMenu, Integer, Boolean, Unit> listener;

    public SettingRecyclerAdapter(Context context, List<HomeMenu> settings, int updatePosition, Function3<HomeMenu, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.settings = settings;
        this.updatePosition = updatePosition;
        this.listener = listener;
    }

    public void setSettingData(List<HomeMenu> settings) {
        this.settings = settings;
        notifyDataSetChanged();
    }

    static class SettingHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;
        final View txt_badge;

        SettingHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
            txt_badge = view.findViewById(R.id.txt_badge);
        }
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        HomeMenu setting = settings.get(position);
        holder.txt_name.setText(setting.getName());
        holder.image_logo.setImageResource(setting.getImage());
        holder.txt_badge.setVisibility(position == updatePosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(setting, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(setting, position, true));
    }

    @Override
    public int getItemCount() {
        return settings == null ? 0 : settings.size();
    }
}
