package com.nornefen.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A leanback vertical grid with the app's item-selected listener; every screen sets its loop off.
 */
public class LiveVerticalGridView extends VerticalGridView {
    private boolean loop;

    /** Told of each selected item's view (null when none) and position. */
    public abstract static class SimpleOnItemViewSelectedListener extends OnChildViewHolderSelectedListener {
        public abstract void onItemSelected(RecyclerView parent, View view, int pos, long id);

        @Override
        public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subposition) {
            onItemSelected(parent, child == null ? null : child.itemView, position, child == null ? RecyclerView.NO_ID : child.getItemId());
        }
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
