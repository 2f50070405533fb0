package com.nornefen.player.parent.utils;

import android.view.View;

/**
 * Scales a view up when it takes focus and back when it leaves.
 */
public class AnimateUtils {
    private static final float FOCUS_SCALE = 1.1f;

    /** focused: to FOCUS_SCALE times scale; otherwise back to scale. A null view is left alone. */
    public static void scaleViewAni(View view, boolean focused, float scale) {
        if (view != null) {
            float to = focused ? scale * FOCUS_SCALE : scale;
            view.animate().scaleX(to).scaleY(to).setDuration(150).start();
        }
    }
}
