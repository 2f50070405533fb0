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

public class PinksportsView extends WebView {

    /**
     * Concatenated once when the class is initialized, so PinkApi.mApiUrl must be ready before
     * this class is first used.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-95722f5688ab163f867095b6a2065bf8", "ScKit-9a90631aca3a1983");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public PinksportsView(Context context) {
        super(context);
        init();
    }

    public PinksportsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinksportsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The WebViewClient is set before loadUrl, so the first load is already handled by it and its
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
        // With zero duration the view goes from transparent to opaque at once, with no fade.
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
