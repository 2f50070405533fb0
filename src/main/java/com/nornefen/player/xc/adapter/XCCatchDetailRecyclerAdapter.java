package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A channel's programmes: time, title and the archive mark. The callback is told of each focus
 * change (true when a row gains focus) and of a click (true).
 */
public class XCCatchDetailRecyclerAdapter extends RecyclerView.Adapter<XCCatchDetailRecyclerAdapter.EpgHolder> {
    private final Context context;
    private final List<CatchUpEpg> epgList;
    private final Function3<CatchUpEpg, Integer, Boolean, Unit> listener;

    public XCCatchDetailRecyclerAdapter(Context context, List<CatchUpEpg> epgList, Function3<CatchUpEpg, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.epgList = epgList;
        this.listener = listener;
    }

    static class EpgHolder extends RecyclerView.ViewHolder {
        final TextView txt_time, txt_program;
        final ImageView image_catch;

        EpgHolder(View view) {
            super(view);
            txt_time = view.findViewById(R.id.txt_time);
            txt_program = view.findViewById(R.id.txt_program);
            image_catch = view.findViewById(R.id.image_catch);
        }
    }

    @NonNull
    @Override
    public EpgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpgHolder(LayoutInflater.from(context).inflate(R.layout.item_full_epg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpgHolder holder, int position) {
        CatchUpEpg epg = epgList.get(position);
        holder.txt_time.setText(epg.getStart());
        holder.txt_program.setText(Utils.decode64String(epg.getTitle()));
        holder.image_catch.setVisibility(epg.getHas_archive() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> listener.invoke(epg, position, hasFocus));
        holder.itemView.setOnClickListener(v -> listener.invoke(epg, position, true));
    }

    @Override
    public int getItemCount() {
        return epgList == null ? 0 : epgList.size();
    }
}
