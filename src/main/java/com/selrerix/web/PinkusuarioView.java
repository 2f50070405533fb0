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

/**
 * All constructors share init, so an instance inflated from a layout loads DEFAULT_URL as soon as
 * it is constructed, before it is attached.
 */
public class PinkusuarioView extends WebView {

    /**
     * Read at class initialization only, so later updates to PinkApi.mApiUrl never reach this
     * constant.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-bedf2d41f724c726450b640aeba5eda6", "ScKit-9fc251c819cfa532");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public PinkusuarioView(Context context) {
        super(context);
        init();
    }

    public PinkusuarioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinkusuarioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Define o fundo da WebView como transparente
        setBackgroundColor(0x00000000);

        // Define a camada da WebView como ACCELERATED
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // Habilita o JavaScript na WebView
        getSettings().setJavaScriptEnabled(true);

        // Configura a animação de alfa para definir a opacidade como opaca
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(0);

        // Define um WebViewClient personalizado para lidar com as animações após a página carregar
        setWebViewClient(new WebViewClient() {
            // Called for every finished page load, including later navigations, and each call
            // restarts the one shared animation.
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
