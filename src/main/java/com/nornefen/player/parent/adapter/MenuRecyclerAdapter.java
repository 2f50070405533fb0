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
 * The home screen's menu: one tile (image and name) a HomeMenu. The three-argument callback is
 * told false on focus and true on a click; the one-argument callback is told of a click.
 */
public class MenuRecyclerAdapter extends RecyclerView.Adapter<MenuRecyclerAdapter.MenuHolder> {
    private final Context context;
    private List<HomeMenu> homeMenus;
    private final Function3<HomeMenu, Integer, Boolean, Unit> listener;

    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    public MenuRecyclerAdapter(Context context, List<HomeMenu> homeMenus, Function3<HomeMenu, Integer, Boolean, Unit> listener) {
        this.context = context;
        this.homeMenus = homeMenus;
        this.listener = listener;
    }

    public MenuRecyclerAdapter(Context context, List<HomeMenu> homeMenus, OnMenuClickListener clickListener) {
        this(context, homeMenus, (menu, position, isClick) -> {
            if (isClick) {
                clickListener.onMenuClick(position);
            }
            return Unit.INSTANCE;
        });
    }

    public void setHomeMenuList(List<HomeMenu> homeMenus) {
        this.homeMenus = homeMenus;
        notifyDataSetChanged();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView image_logo;
        final TextView txt_name;

        MenuHolder(View view) {
            super(view);
            image_logo = view.findViewById(R.id.image_logo);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        HomeMenu menu = homeMenus.get(position);
        holder.txt_name.setText(menu.getName());
        holder.image_logo.setImageResource(menu.getImage());
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.invoke(menu, position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> listener.invoke(menu, position, true));
    }

    @Override
    public int getItemCount() {
        return homeMenus == null ? 0 : homeMenus.size();
    }
}
