/*
 * Shows programme-guide entries in a RecyclerView, one row per CatchUpEpg. Each row shows a
 * start–end time, the title passed through Utils.decode64String, and a catch-up icon when the
 * entry has an archive. Entries whose epg_id equals Integer.MAX_VALUE are drawn as yellow date
 * rows instead. Focus changes the row's background and font weight, and a click sends the entry
 * and its position to the supplied callback. setEpgList swaps the whole list and rebinds every
 * row.
 */
package com.nornefen.player.xc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornefen.player.R;
import com.nornefen.player.parent.apps.PurpleApp;
import com.nornefen.player.parent.utils.Utils;
import com.nornefen.player.xc.model.CatchUpEpg;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class FullEpgRecyclerAdapter extends RecyclerView.Adapter<FullEpgRecyclerAdapter.EpgHolder> {
    public List<CatchUpEpg> epgList;
    public Context context;
    /**
     * Called with the clicked entry and its position; it is invoked directly, so it must be
     * non-null once rows can be clicked.
     */
    public Function2<CatchUpEpg, Integer, Unit> clickFunctionListener;
    /**
     * Output pattern for the start and end times of ordinary rows; date rows use their own pattern
     * instead.
     */
    public String format;
    public FullEpgRecyclerAdapter(final Context context, @NonNull List<CatchUpEpg> epgList, String format, final Function2<CatchUpEpg, Integer, Unit> clickFunctionListener) {
        this.context = context;
        this.epgList = epgList;
        this.clickFunctionListener = clickFunctionListener;
        this.format = format;
    }
    /**
     * Replaces the list reference and redraws all rows; a null list is accepted because
     * getItemCount reports zero for it.
     */
    public void setEpgList(final List<CatchUpEpg> epgList) {
        this.epgList = epgList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three row views once so that binding does not search the layout again.
     */
    public class EpgHolder extends RecyclerView.ViewHolder {
        public TextView txt_program;
        public TextView txt_time;
        public ImageView image_catch;

        public EpgHolder(View view) {
            super(view);
            txt_time = view.findViewById(R.id.txt_time);
            txt_program = view.findViewById(R.id.txt_program);
            image_catch = view.findViewById(R.id.image_catch);
        }
    }

    @NonNull
    @NotNull
    @Override
    public EpgHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_full_epg, parent, false);
        return new EpgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull EpgHolder holder, int position) {
        // Indexes epgList directly, so the list must not change without a notify call.
        final CatchUpEpg epg = epgList.get(position);
        // Pattern used to parse each entry's start and end strings in both branches.
        String decodeFormat = StringDecoder.decode("ScKit-aea3c03a29ffdc37a89d76b0fc616c7bb5eb899e580da95749758d6d53596ef5","ScKit-44af65f135f53792");
        // Entries with this id only show their start date
        if(epg.getEpg_id() == Integer.MAX_VALUE){
            // INVISIBLE keeps the row's layout space, unlike the GONE used for the icon below.
            holder.txt_time.setVisibility(View.INVISIBLE);
            holder.image_catch.setVisibility(View.INVISIBLE);
            holder.txt_program.setText(Utils.getDateFromMillisecond(StringDecoder.decode("ScKit-14e760a80a81dd24e209fbe4e0e11f26","ScKit-44af65f135f53792"), Utils.getDateFromString(decodeFormat, epg.getStart()).getTime()+ PurpleApp.SERVER_OFFSET));
            // The focus listener never changes this colour, so date rows stay yellow.
            holder.txt_program.setTextColor(context.getResources().getColor(R.color.yellow));
        } else {
            // Recycled holders may come from a date row, so visibility and colour are reset here.
            holder.txt_time.setVisibility(View.VISIBLE);
            holder.txt_program.setTextColor(context.getResources().getColor(R.color.text_color));
            // Both times are parsed, shifted by SERVER_OFFSET in milliseconds, then printed with
            // the caller's format; an offset of 3,600,000 turns a 10:00 start into 11:00.
            String showTime = Utils.getDateFromMillisecond(format, Utils.getDateFromString(decodeFormat, epg.getStart()).getTime()+ PurpleApp.SERVER_OFFSET)  + StringDecoder.decode("ScKit-5ef03a0356421123db7d695d12e21976","ScKit-44af65f135f53792")+ Utils.getDateFromMillisecond(format, Utils.getDateFromString(decodeFormat, epg.getEnd()).getTime()+ PurpleApp.SERVER_OFFSET);
            holder.txt_time.setText(showTime);
            holder.txt_program.setText(Utils.decode64String(epg.getTitle()));
            // Only the value 1 shows the icon; any other value hides it and frees its space.
            if (epg.getHas_archive() == 1) {
                holder.image_catch.setVisibility(View.VISIBLE);
            } else {
                holder.image_catch.setVisibility(View.GONE);
            }
        }

        // Set again on every bind, replacing the previous listener, so the captured epg always
        // matches this row.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.itemView.setBackgroundResource(R.color.light_gray_0);
                holder.txt_time.setTypeface(Typeface.DEFAULT_BOLD);
                holder.txt_program.setTypeface(Typeface.DEFAULT_BOLD);
                // Date rows only get the background and bold font; their yellow text is kept.
                if(epg.getEpg_id() != Integer.MAX_VALUE) {
                    holder.txt_time.setTextColor(context.getResources().getColor(R.color.white));
                    holder.txt_program.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                holder.itemView.setBackgroundResource(R.color.trans_parent);
                if(epg.getEpg_id() != Integer.MAX_VALUE) {
                    holder.txt_time.setTextColor(context.getResources().getColor(R.color.text_color));
                    holder.txt_program.setTextColor(context.getResources().getColor(R.color.text_color));
                }
                holder.txt_time.setTypeface(Typeface.DEFAULT);
                holder.txt_program.setTypeface(Typeface.DEFAULT);
            }
        });

        // The position sent to the callback is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> onItemClick(epg,position,view));
    }

    private void onItemClick(CatchUpEpg epg, int position, View view) {
        clickFunctionListener.invoke(epg, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return epgList == null ? 0 : epgList.size();
    }
}
