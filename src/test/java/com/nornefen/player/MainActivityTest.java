/*
 * Checks MainActivity's start under Robolectric when the permission request is refused: the start
 * must still store the device defaults, try to load three times in all and end with a toast.
 */
package com.nornefen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.nornefen.player.parent.helper.PreferenceHelper;
import com.nornefen.player.stubs.ContentServer;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theStartStoresTheDeviceDefaultsIsRefusedRetriesTwiceAndToasts() throws Exception {
        // The content server must be up before the activity starts, because its first requests go
        // out during setup.
        ContentServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assertion proves the start asked for a permission before the test answers it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // the device's dialog answers: denied; the start goes on
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        // The toast marks the end of the start, so the assertions below run only after the
        // background work has been delivered.
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        PreferenceHelper preferenceHelper = new PreferenceHelper(activity);
        // The expected device type is decoded at run time rather than written out.
        assertEquals(StringDecoder.decode("ScKit-b8e7cb2927bcb1d38c47dfb77624619d", "ScKit-44e662473b38ea90"), preferenceHelper.getSharedPreferenceDeviceType());
        assertEquals(Locale.getDefault().getLanguage(), preferenceHelper.getSharedPreferenceLanguageCode());
        // 12 is the subtitle size the start stores as its default.
        assertEquals(12, preferenceHelper.getSharedPreferenceSubtitleSize());
        // Three failures are the first attempt plus the two retries named in the test.
        assertEquals(3, activity.getFailed_count());
        // The expected toast text is also decoded at run time.
        assertEquals(StringDecoder.decode("ScKit-7263f52b545c3e5dfaecc80bd44f58b3a63dff72a3b4bd5e6d8a9c6627a8398742d2f3c5c3f3b6d48863f0c59238591267eeb5536000ee8d874e35368ff841a4",
                "ScKit-20d4238544871f70"), ShadowToast.getTextOfLatestToast());
    }
}
