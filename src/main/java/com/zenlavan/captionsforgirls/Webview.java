package com.zenlavan.captionsforgirls;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Feedback screen: shows the feedback form page inside the app.
 */
public class Webview extends AppCompatActivity {

    static final String FORM_URL = "https://docs.google.com/forms/d/e/sample_feedback_form/viewform";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the form's pages inside this WebView instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(FORM_URL);
    }
}
