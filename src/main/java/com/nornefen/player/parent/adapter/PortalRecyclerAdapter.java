package com.nornefen.player.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.parentmodel.AppInfoModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The account's playlists by name, the current one marked. The callback is told true on a click
 * and false on focus.
 */
public class PortalRecyclerAdapter extends RecyclerView.Adapter<PortalRecyclerAdapter.PortalHolder> {
    private final List<AppInfoModel.UrlModel> urlModels;
    private final Context context;
    private final int selected;
    private final Function3<AppInfoModel.UrlModel, Integer, Boolean, Unit> listener;

    public PortalRecyclerAdapter(List<AppInfoModel.UrlModel> urlModels, Context context, int selected,
                                 Function3<AppInfoModel.UrlModel, Integer, Boolean, Unit> listener) {
        this.urlModels = urlModels;
        this.context = context;
        this.selected = selected;
        this.listener = listener;
    }

    static class PortalHolder extends RecyclerView.ViewHolder {
        final TextView txt_name;

        PortalHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public PortalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PortalHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PortalHolder holder, int position) {
        AppInfoModel.UrlModel urlModel = urlModels.get(position);
        holder.txt_name.setText(urlModel.getName());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(urlModel, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(urlModel, position, true));
    }

    @Override
    public int getItemCount() {
        return urlModels == null ? 0 : urlModels.size();
    }
}
