/*
 * Shows one fixed web page inside a full-size window, with a back button and a loading card on
 * top. Whenever a page starts, the WebViewClient shows the card with a random line from
 * angize_array. The card is hidden when the page finishes or 5 seconds later, whichever comes
 * first. Load errors get no handling of their own.
 */
package com.solnelia.baseapp.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.solnelia.app.R;
import com.solnelia.baseapp.views.MyTextView;

import java.util.Random;

public class NamadActivity extends AppCompatActivity {
    WebView webView;
    CardView loadingCard;
    MyTextView loadingText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.namad);

        // A touch outside the activity's window finishes it, like the back button.
        setFinishOnTouchOutside(true);
        // The window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        CardView backButton = findViewById(R.id.btn_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadingCard = findViewById(R.id.loading);
        loadingText = findViewById(R.id.txt_loading);

        webView = findViewById(R.id.webview);

        webView.setWebViewClient(new WebViewClient() {
            // Left empty: errors do not change the UI, and the card is still hidden by
            // onPageFinished or the timer.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                loadingCard.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                loadingCard.setVisibility(View.VISIBLE);
                String[] array = getResources().getStringArray(R.array.angize_array);
                Random random = new Random();
                String text = array[random.nextInt(array.length)];
                loadingText.setText(text);

                // Each page start posts its own 5-second hide on the main thread, so a timer from
                // an earlier page can hide the card while a later page is still loading.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingCard.setVisibility(View.GONE);
                    }
                }, 5000);
            }
        });

        webView.loadUrl("https://www.savia.example/pages/guides/25");
    }
}
