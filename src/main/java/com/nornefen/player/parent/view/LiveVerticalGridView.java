package com.nornefen.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical grid whose focus can wrap from the last row to the first and back.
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

    /** With loop on, the key past an end selects the other end; true when it did. */
    static boolean wrap(BaseGridView grid, boolean loop, KeyEvent event, int forwardKey, int backKey) {
        if (!loop || event.getAction() != KeyEvent.ACTION_DOWN || grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0) {
            return false;
        }
        int last = grid.getAdapter().getItemCount() - 1;
        if (event.getKeyCode() == forwardKey && grid.getSelectedPosition() == last) {
            grid.setSelectedPosition(0);
            return true;
        }
        if (event.getKeyCode() == backKey && grid.getSelectedPosition() == 0) {
            grid.setSelectedPosition(last);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return wrap(this, loop, event, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP) || super.dispatchKeyEvent(event);
    }
}
