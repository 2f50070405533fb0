/*
 * Builds each listed WebView subclass through its (Context, AttributeSet) constructor and checks
 * that it loaded its private static DEFAULT_URL, an address under PinkApi.mApiUrl, with JavaScript
 * on. The scroll tests use a PinkWebView whose page overshoots the view by 5 pixels. They fire
 * onPageFinished through the shadow's WebViewClient, then advance the main looper's clock and read
 * getScrollY.
 */
package com.selrerix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.selrerix.Config.PinkApi;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewKitTest {

    /**
     * Each class here must have a public (Context, AttributeSet) constructor and a static
     * DEFAULT_URL field; otherwise reflection throws and the first test fails.
     */
    private static final Class<?>[] VIEWS = {
            LoginQr.class, PinkMsgView.class, PinkQrView.class, PinkViewAds.class, PinkWebView.class,
            PinkconfiguracoesView.class, PinkdownloadView.class, PinkfilmesView.class,
            PinkgifcanaisView.class, PinkgiffilmesView.class, PinkgifseriesView.class,
            PinknovousuarioView.class, PinkseriesView.class, PinksportsView.class,
            PinkusuarioView.class, Qr.class, fundo.class, logo.class};

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachViewFromALayoutLoadsItsPageWithJavaScript() throws Exception {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        for (Class<?> type : VIEWS) {
            // the constructor that layout inflation calls
            WebView view = (WebView) type.getConstructor(android.content.Context.class, AttributeSet.class)
                    .newInstance(activity, attrs);
            Field page = type.getDeclaredField("DEFAULT_URL");
            page.setAccessible(true);
            String url = (String) page.get(null);
            // The base alone fails: the page must add at least one character after it.
            assertTrue(type.getSimpleName(), url.startsWith(PinkApi.mApiUrl) && url.length() > PinkApi.mApiUrl.length());
            // Nothing but the constructor has run on this view, so the URL the shadow last saw
            // loaded came from it.
            assertEquals(type.getSimpleName(), url, shadowOf(view).getLastLoadedUrl());
            assertTrue(type.getSimpleName(), view.getSettings().getJavaScriptEnabled());
        }
    }

    /** A page 5 pixels taller than the view. */
    private static class TallPage extends PinkWebView {
        TallPage(Activity activity) {
            super(activity, Robolectric.buildAttributeSet().build());
        }

        @Override
        public int getContentHeight() {
            return getHeight() + 5;
        }

        /**
         * WebView reports content height in page units that the scale turns into view pixels; at 1
         * the overshoot stays exactly 5.
         */
        @Override
        public float getScale() {
            return 1f;
        }
    }

    private static TallPage attached(Activity activity) {
        TallPage view = new TallPage(activity);
        activity.setContentView(view); // a view's posts run once it is attached
        return view;
    }

    private static void finishPage(WebView view) {
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void pinkWebViewScrollsOnePixelAStepToTheBottomAfterItsPageFinishes() {
        TallPage view = attached(activity);
        finishPage(view);
        // After 100 ms the scroll must stand at 1 pixel, and 5 seconds later at 5, the bottom,
        // with no step past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, view.getScrollY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5, view.getScrollY());
    }

    @Test
    public void stopScrollingStopsIt() {
        TallPage view = attached(activity);
        finishPage(view);
        // At 250 ms the scroll is under way; after stopScrolling its position must not change for
        // 5 seconds, and stoppedAt < 5 shows it halted before the bottom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        view.stopScrolling();
        int stoppedAt = view.getScrollY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(stoppedAt, view.getScrollY());
        assertTrue(stoppedAt < 5);
    }
}
