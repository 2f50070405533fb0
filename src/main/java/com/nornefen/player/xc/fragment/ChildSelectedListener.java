/*
 * When the grid reports a newly selected row, focus moves from the remembered row to it. The
 * one-element array is shared with whoever created it, so that code can read or reset the focused
 * row through lastChild[0].
 */
package com.nornefen.player.xc.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves focus to the row that the grid selects; lastChild[0] keeps the row that has it.
 */
public class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    private final View[] lastChild;

    public ChildSelectedListener(View[] lastChild) {
        this.lastChild = lastChild;
    }

    @Override
    public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subPosition) {
        // A null holder, or the same row selected again, changes nothing, so focus is not cleared
        // and requested again.
        if (child != null && lastChild[0] != child.itemView) {
            if (lastChild[0] != null) {
                lastChild[0].clearFocus();
            }
            child.itemView.requestFocus();
            lastChild[0] = child.itemView;
        }
    }
}
