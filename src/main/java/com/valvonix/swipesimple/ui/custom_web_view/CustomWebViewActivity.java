/*
 * Shows a URL, passed in the "_web_view_url_extra_" extra, inside a WebView with a close button,
 * keeping link navigation inside that view through UrlOverridingWebViewClient. If setting up the
 * screen throws, it hands the URL to an external browser, or shows a toast when none can handle
 * it, and finishes either way. Without the extra it throws IllegalArgumentException. Back steps
 * through the web history before closing, and onDestroy tears the WebView down.
 */
package com.valvonix.swipesimple.ui.custom_web_view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.ui.common.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWebViewActivity extends BaseActivity {
    public static final int UNSET;
    /**
     * Stays null when onCreate throws or takes the browser fallback; onBackPressed and onDestroy
     * both check for that.
     */
    public WebView webView;

    static {
        UNSET = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String webUrl;
        Intent intent;

        super.onCreate(savedInstanceState);

        intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();

            if (extras != null) {
                // A null intent, null extras or missing URL all fall through to the throw at the
                // end of onCreate.
                if ((webUrl = extras.getString("_web_view_url_extra_")) != null) {
                    // Any exception while inflating the layout or setting up the WebView lands in
                    // the catch, which uses the external browser instead.
                    try {
                        setContentView(R.layout.activity_custom_web_view);

                        View findViewById = findViewById(R.id.close_image_button);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.close_image_button)");
                        ((ImageButton) findViewById).setOnClickListener(new ViewClickListener(1, this));

                        View findViewById2 = findViewById(R.id.native_web_view);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.native_web_view)");
                        webView = (WebView) findViewById2;
                        WebView webView1 = webView;
                        if (webView1 != null) {
                            // The client is set before loadUrl so later link navigations are
                            // routed back into this same view.
                            webView1.setWebViewClient(new UrlOverridingWebViewClient());
                            WebView webView2 = webView;
                            if (webView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("webView");
                                throw null;
                            }
                            webView2.loadUrl(webUrl);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("webView");
                        throw null;
                    } catch (Exception e) {
                        // Fall back to an external browser when the web view cannot be used
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
                        // resolveActivity returns null when no installed app handles the VIEW
                        // intent for this URL.
                        if (intent2.resolveActivity(getPackageManager()) != null) {
                            intent = intent2;
                        } else {
                            intent = null;
                        }
                        if (intent != null) {
                            startActivity(intent2);
                        } else {
                            Toast makeText = Toast.makeText(getApplicationContext(), getString(R.string.lbl_no_web_browser_found), Toast.LENGTH_SHORT);
                            makeText.show();
                        }
                        // Both fallback branches finish, so the activity never stays open without
                        // a working web view.
                        finish();
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("A URL was not provided. Use buildIntent()");
    }

    @Override
    public final void onBackPressed() {
        WebView webView1 = webView;
        if (webView1 != null) {
            if (webView1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            } else if (webView1.canGoBack()) {
                WebView webView2 = webView;
                if (webView2 != null) {
                    webView2.goBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        WebView webView1 = this.webView;
        // Null when onCreate never assigned the view, so there is nothing to tear down.
        if (webView1 == null) {
            return;
        }
        // Child views are removed before destroy() releases the WebView.
        webView1.removeAllViews();

        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        webView2.destroy();
    }
}
