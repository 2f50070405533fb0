package com.nornefen.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * A leanback horizontal grid with the app's item-selected listener; every screen sets its loop off.
 */
public class LiveHorizontalGridView extends HorizontalGridView {
    private boolean loop;

    /** Told of each selected item's view (null when none) and position. */
    public abstract static class SimpleOnItemViewSelectedListener extends LiveVerticalGridView.SimpleOnItemViewSelectedListener {
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
