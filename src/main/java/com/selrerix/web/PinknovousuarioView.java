package com.selrerix.web;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrerix.Config.PinkApi;

import stringkit.runtime.internal.codec.text.support.StringDecoder;

public class PinknovousuarioView extends WebView {

    /**
     * The base address is read only once, at class initialization. Assign PinkApi.mApiUrl before
     * this view is first created or referenced.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-5837f716f98d4602d188dc79ad540249", "ScKit-466b4694622d0ba0");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public PinknovousuarioView(Context context) {
        super(context);
        init();
    }

    public PinknovousuarioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinknovousuarioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The client is installed before loadUrl so that it already handles the first page's
     * onPageFinished.
     */
    private void init() {
        // Define o fundo da WebView como transparente
        setBackgroundColor(0x00000000);

        // Define a camada da WebView como ACCELERATED
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // Habilita o JavaScript na WebView
        getSettings().setJavaScriptEnabled(true);

        // Configura a animação de alfa para definir a opacidade como opaca
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // A zero duration makes the fade from alpha 0 to 1 complete immediately, so no gradual
        // fade is ever visible.
        alphaAnimation.setDuration(0);

        // Define um WebViewClient personalizado para lidar com as animações após a página carregar
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Aplica a animação de alfa à WebView para torná-la opaca
                view.startAnimation(alphaAnimation);
            }
        });

        // Carrega a URL padrão
        loadUrl(DEFAULT_URL);
    }
}
