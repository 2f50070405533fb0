package com.nornefen.player.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.HorizontalGridView;

/**
 * A horizontal grid whose focus can wrap from the last column to the first and back.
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return LiveVerticalGridView.wrap(this, loop, event, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT) || super.dispatchKeyEvent(event);
    }
}
