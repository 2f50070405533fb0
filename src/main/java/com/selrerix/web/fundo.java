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

public class fundo extends WebView {

    /**
     * Built once at class initialization from PinkApi.mApiUrl, so that value must be in place
     * first and later edits are ignored.
     */
    private static final String DEFAULT_URL = PinkApi.mApiUrl
            + StringDecoder.decode("ScKit-ba6605aaa90892fafcc4fdf50ef28293", "ScKit-120b58a857adeffd");
    private static final int SCROLL_DELAY = 100;
    private boolean isScrolling = false;
    private Handler handler;



    public fundo(Context context) {
        super(context);
        init();
    }

    public fundo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public fundo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. The client is attached before loadUrl so it receives the first
     * page's completion.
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
        alphaAnimation.setDuration(0); // Remove a duração da animação

        // Define um WebViewClient personalizado para lidar com as animações após a página carregar
        setWebViewClient(new WebViewClient() {
            // Fires after each completed load in this view, and every time replays the same
            // instantaneous alpha change to opaque.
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
