package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.xc.model.Season;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The seasons of a series, the chosen one marked. The callback's flag is true when a season
 * gains focus or is clicked, false when it loses focus.
 */
public class XCSeasonRecyclerAdapter extends RecyclerView.Adapter<XCSeasonRecyclerAdapter.SeasonHolder> {
    private final Context context;
    private List<Season> seasons;
    private final Function3<Season, Integer, Boolean, Unit> listener;
    private int selected = -1;
    private boolean focusDisabled;

    public XCSeasonRecyclerAdapter(Context context, List<Season> seasons, Function3<Season, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.seasons = seasons;
        this.listener = listener;
    }

    public void setSeasonList(List<Season> seasons) {
        this.seasons = seasons;
        notifyDataSetChanged();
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

    static class SeasonHolder extends RecyclerView.ViewHolder {
        final TextView txt_name;

        SeasonHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonHolder holder, int position) {
        Season season = seasons.get(position);
        holder.txt_name.setText(season.getName());
        holder.itemView.setFocusable(!focusDisabled);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> listener.invoke(season, position, hasFocus));
        holder.itemView.setOnClickListener(v -> listener.invoke(season, position, true));
    }

    @Override
    public int getItemCount() {
        return seasons == null ? 0 : seasons.size();
    }
}
