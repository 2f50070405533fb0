/*
 * Loads a remote page into a transparent, JavaScript-enabled web view and, once the page has
 * loaded, slowly scrolls it downward until the bottom edge is reached. A finished page load calls
 * scrollToBottom, which posts a repeating task that moves one pixel every SCROLL_DELAY
 * milliseconds. isScrolling and handler are shared between scrollToBottom and stopScrolling: the
 * flag blocks a second loop from starting, and stopScrolling cancels whatever the handler still
 * has queued.
 */
package com.selrerix.web;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrerix.Config.PinkApi;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class PinkWebView extends WebView {

    /**
     * Fixed at class initialisation from PinkApi.mApiUrl plus a decoded path; later changes to the
     * base field are not seen.
     */
    private static final String DEFAULT_URL =  PinkApi.mApiUrl + StringDecoder.decode("ScKit-46c163c785eee116a695ea1f3be0b782","ScKit-ddc4835d9e82d44e");
    private static final int SCROLL_DELAY = 100; // 100ms entre os scrolls
    private Handler handler;
    /**
     * True while a scroll loop is queued; it keeps repeated page-finished callbacks from starting
     * several loops that would each move the page.
     */
    private boolean isScrolling = false;

    public PinkWebView(Context context) {
        super(context);
        init();
    }

    public PinkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The client is registered before loadUrl so that the first page's finish already triggers
        // the automatic scroll.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);
    }

  // Atualização suave a cada 100ms
    public void scrollToBottom() {
        // Does nothing while a loop is already running, so a second page finish during scrolling
        // neither restarts nor speeds up the loop.
        if (!isScrolling) {
            // The no-argument Handler binds to the calling thread's Looper, so this method must be
            // called from a thread that has one, such as the UI thread where onPageFinished runs.
            handler = new Handler();
            isScrolling = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int currentY = getScrollY();
                    int height = getHeight();
                    // getContentHeight is measured in CSS pixels, so multiplying by the scale
                    // gives screen pixels comparable to getScrollY and getHeight.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    // Example: scrollY 0, height 800, content 1200 gives 400 one-pixel steps at
                    // 100 ms each, about 40 seconds to reach the bottom; content that already fits
                    // clears the flag on the first run.
                    if (currentY + height < contentHeight) {
                        scrollBy(0, 1);
                        // Re-posting this same Runnable keeps the loop going without creating a
                        // new task for each step.
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // Clearing the flag at the bottom allows a later scrollToBottom call to
                        // start a fresh loop.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    /**
     * Has no effect unless a loop is active; otherwise it removes every pending step and resets
     * the flag so scrolling can be started again.
     */
    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // A null token removes all callbacks and messages posted to this handler,
                // including the queued scroll step.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
