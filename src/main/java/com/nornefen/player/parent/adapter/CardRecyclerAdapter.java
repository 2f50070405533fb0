package com.nornefen.player.parent.adapter;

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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A row or grid of tiles, one an item (a layout with txt_name and, where it has them, image_logo
 * and txt_badge). The callback is told false when a tile gains focus and true on a click.
 */
public abstract class CardRecyclerAdapter<T> extends RecyclerView.Adapter<CardRecyclerAdapter.CardHolder> {
    protected final Context context;
    protected List<T> items;
    private final int layout;
    protected final Function3<T, Integer, Boolean, Unit> listener;

    /** A callback told of clicks alone, by position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected CardRecyclerAdapter(Context context, List<T> items, int layout, Function3<T, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        this.listener = listener;
    }

    protected static <T> Function3<T, Integer, Boolean, Unit> clicks(OnItemClickListener clickListener) {
        return (item, position, isClick) -> {
            if (isClick) {
                clickListener.onItemClick(position);
            }
            return Unit.INSTANCE;
        };
    }

    protected void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Shows the item on its tile. */
    protected abstract void bind(CardHolder holder, T item, int position);

    protected void onClick(T item, int position) {
        listener.invoke(item, position, true);
    }

    /** Tells the callback false when a tile gains focus; lists that report focus loss too override it. */
    protected void onFocus(T item, int position, boolean hasFocus) {
        if (hasFocus) {
            listener.invoke(item, position, false);
        }
    }

    protected void loadImage(ImageView view, String url) {
        Glide.with(context).load(url).error(R.drawable.default_bg).into(view);
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image_logo;
        public final TextView txt_name;
        public final View txt_badge;

        CardHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view instanceof TextView ? (TextView) view : view.findViewById(R.id.txt_name);
            txt_badge = view.findViewById(R.id.txt_badge);
        }
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        T item = items.get(position);
        bind(holder, item, position);
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> onFocus(item, position, hasFocus));
        holder.itemView.setOnClickListener(v -> onClick(item, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
