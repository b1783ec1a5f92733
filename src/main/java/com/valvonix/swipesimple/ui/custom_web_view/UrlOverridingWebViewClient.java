/*
 * Keeps every link inside the same WebView: both the request-based and the older string-based
 * override load the URL into the view and return true, so no other app is asked to handle it.
 */
package com.valvonix.swipesimple.ui.custom_web_view;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverridingWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view != null) {
            view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
