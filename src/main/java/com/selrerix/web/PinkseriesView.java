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
 * WebView showing one fixed page. Each constructor calls init, so creating it from code or from a
 * layout yields the same transparent, script-enabled view.
 */
public class PinkseriesView extends WebView {

    /**
     * Captured at class initialization, so a PinkApi.mApiUrl value set afterwards does not affect
     * this URL.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-fccbeb4f203caa284081b8f1d0da8c78", "ScKit-5d9d487b17ee4cd7");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;

    public PinkseriesView(Context context) {
        super(context);
        init();
    }

    public PinkseriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinkseriesView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // Fires after every completed navigation in this view, and restarts the same animation
            // instance each time.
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
