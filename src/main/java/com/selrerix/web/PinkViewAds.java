/*
 * Presents a remote page in a transparent web view with JavaScript enabled, loading it the moment
 * the view is constructed. All constructors route through one setup routine, so the view is set up
 * the same however it is created. The address is the PinkApi base followed by a decoded path, and
 * a zero-length fade-in is replayed each time a page finishes loading.
 */
package com.selrerix.web;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrerix.Config.PinkApi;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class PinkViewAds extends WebView {

    /**
     * Evaluated a single time during class initialisation, so it holds the base address as it
     * stood then plus this class's decoded suffix.
     */
    private static final String DEFAULT_URL =  PinkApi.mApiUrl + StringDecoder.decode("ScKit-b84e6d847c76962d9180b00d70ebcbd5","ScKit-bee66e7e7dd5615d");
    private static final int SCROLL_DELAY = 100;
    private Handler handler;
    private boolean isScrolling = false;


    public PinkViewAds(Context context) {
        super(context);
        init();
    }

    public PinkViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinkViewAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        
        // A transparent background prevents an opaque rectangle from covering the layout behind
        // the view before the content draws.
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);

        // The 0→1 alpha animation lasts zero milliseconds and therefore just lands at full
        // opacity; the single instance is reused for each page.
        Animation animation = new AlphaAnimation(0, 1);
          animation.setDuration(0);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(animation);
            }
        });

        
        // The JavaScript setting and the client are applied before this call, so they are active
        // for the very first load.
        loadUrl(DEFAULT_URL);
    }
}
