/*
 * Keeps its own WebView client and chrome client installed at all times. The public setters only
 * store the activity's clients, and the inner clients built in setListener report to the listener
 * first and then forward to the stored ones. Page events, file chooser handling and downloads
 * exist only after setListener has run. File picking runs in two halves: onShowFileChooser starts
 * the picker and keeps the page's callback, and the callback is answered only when the activity
 * passes its onActivityResult on to this view.
 */
package com.solnelia.baseapp.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
/**
 * A WebView that reports page starts and finishes, downloads and failures to its PageListener,
 * opens a chooser for a page's file input, and hands every other client call on to the clients
 * that the activity sets.
 */
public class AdvancedWebView extends WebView {

    public interface PageListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void showToast(String message);

        void startDownload(String url, String filename, String mimetype);
    }

    /**
     * Lets onActivityResult tell the picker's result apart from other results that the activity
     * passes in.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private Activity activity;
    private PageListener listener;
    /**
     * Both defaults do nothing, so forwarding works before the activity sets any client, with no
     * null checks.
     */
    private WebViewClient customWebViewClient = new WebViewClient();
    private WebChromeClient customWebChromeClient = new WebChromeClient();
    /**
     * Holds the page's callback only while a chooser is open. It is null before the first chooser
     * and after each result.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, PageListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Calls super because this class overrides setWebViewClient to only store the client.
        // Calling it without super would just replace customWebViewClient and install nothing.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener hears of the page before the custom client does.
                listener.onPageStarted(url);
                customWebViewClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
                customWebViewClient.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The custom client's answer is returned as is. WebViewClient's default answer is
                // false, which lets the WebView load the URL itself.
                return customWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return customWebViewClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this signature of onReceivedError is forwarded to the custom client.
                customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileUploadCallback != null) {
                    // An earlier callback still pending gets null, a cancel, before the new
                    // callback takes its place.
                    fileUploadCallback.onReceiveValue(null);
                }
                fileUploadCallback = callback;
                try {
                    // The picker's result comes back through the activity's onActivityResult. The
                    // activity must hand that result to this view, or the page's callback is never
                    // answered.
                    AdvancedWebView.this.activity.startActivityForResult(params.createIntent(), REQUEST_CODE_FILE_PICKER);
                } catch (ActivityNotFoundException e) {
                    // Cleared so that a later result with the same request code finds no callback
                    // to answer.
                    fileUploadCallback = null;
                    listener.showToast("برنامه\u200cای برای انتخاب فایل یافت نشد");
                    // False tells the WebView that this callback will not be called.
                    return false;
                }
                // True promises the WebView that the callback will be called later, from
                // onActivityResult.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only progress, the video poster and the custom-view pair reach the custom chrome
                // client. Other chrome events get WebChromeClient's default behaviour.
                customWebChromeClient.onProgressChanged(view, newProgress);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return customWebChromeClient.getDefaultVideoPoster();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customWebChromeClient.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                customWebChromeClient.onHideCustomView();
            }
        });
        // guessFileName builds the name from the URL, the Content-Disposition header and the MIME
        // type. For example, a URL ending in /report.pdf with no disposition gives report.pdf. The
        // user agent and the content length are dropped.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                listener.startDownload(url, URLUtil.guessFileName(url, contentDisposition, mimetype), mimetype));
    }

    /**
     * Kept beside the listener's own client, which goes on reporting page events.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Skips super, so the inner client from setListener stays installed. A later call replaces
        // the stored client, which is then the only one forwarded to.
        customWebViewClient = client;
    }

    /**
     * Kept beside the listener's own client, which goes on opening file choosers.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Same pattern as setWebViewClient, with the inner chrome client kept in place.
        customWebChromeClient = client;
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is shared by the whole process, so this affects every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // This setting applies to this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void onDestroy() {
        // The view must not be used after this call.
        destroy();
    }

    /**
     * Hands the file that the chooser picked back to the page, or nothing when it was cancelled.
     * It overrides WebView's own hidden method, so it may throw no checked exception.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results with other request codes, or with no pending callback, are ignored. This lets
        // the activity pass every result here.
        if (requestCode == REQUEST_CODE_FILE_PICKER && fileUploadCallback != null) {
            Uri[] picked = null;
            // Only getData is read, so the page receives at most one file. A cancelled pick or an
            // empty result passes null.
            if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
                picked = new Uri[]{intent.getData()};
            }
            fileUploadCallback.onReceiveValue(picked);
            // Cleared so the next onShowFileChooser does not answer a callback that has already
            // been answered.
            fileUploadCallback = null;
        }
    }
}
