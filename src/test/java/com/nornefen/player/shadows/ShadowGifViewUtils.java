package com.nornefen.player.shadows;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes GIFs with its own native library (Android ABIs only), so under
 * Robolectric any GifImageView whose layout sets android:src / android:background fails with
 * ExceptionInInitializerError (ReLinker MissingLibraryException: libpl_droidsonroids_gif.so).
 * Answering "not a GIF" here lets the plain ImageView handle the resource instead.
 * Registered for every test in robolectric.properties (shadows=...).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
