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

public class PinkgifseriesView extends WebView {

    /**
     * Evaluated once, when this class is first initialized. PinkApi.mApiUrl must already hold its
     * value by then, and later changes to it are never seen here.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-43b509ba64ff3d0a4d90f1e73e3eb77b", "ScKit-00c69461fead4a65");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public PinkgifseriesView(Context context) {
        super(context);
        init();
    }

    public PinkgifseriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinkgifseriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here, so views inflated from XML get the same setup and start
     * loading immediately.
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
        alphaAnimation.setDuration(0);

        // Define um WebViewClient personalizado para lidar com as animações após a página carregar
        setWebViewClient(new WebViewClient() {
            // Runs after each finished load, not just the first, and reuses the one animation
            // instance.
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
