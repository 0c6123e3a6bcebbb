package com.solnelia.baseapp.Activities;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.solnelia.app.R;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.Models.GetNotifyResModel;
import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.WebService.APIInterface;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.callbacks.ActionCallback;
import com.solnelia.baseapp.helpers.AdvancedWebView;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.helpers.PreferenceListStore;
import com.solnelia.baseapp.views.MyButton;
import com.solnelia.baseapp.views.MyTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class StoreActivity extends BaseActivity implements AdvancedWebView.PageListener {
    String downloadFileName = "";
    DownloadTask downloadTask;
    Dialog downloadDialog;
    ProgressBar progressBar;
    MyTextView progressText;
    MyTextView alertsText;
    Dialog exitDialog;
    Dialog loadingDialog;
    String cookie;
    boolean fileAlreadyDownloaded = false;
    File downloadDir;
    PreferenceListStore historyStore;
    boolean showTutorial = true;
    boolean angizeShown = false;
    File[] files;
    String[] filePaths;
    String[] fileNames;
    String downloadMimeType = "";
    public static String currentUrl = "";
    Dialog pageDialog;
    String closeBannerScript ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores);

        historyStore = new PreferenceListStore(this);
        actionCallback = new ActionCallback() {
            @Override
            public void onSuccess(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void onDone() {
                webView.clearCache(true);
                deleteDatabase("webview.db");
                deleteDatabase("webviewCache.db");

                Toast.makeText(appContext, "به روزرسانی صفحات انجام شد", Toast.LENGTH_LONG).show();
                finish();
                startActivity(new Intent(StoreActivity.this, StoreActivity.class));

            }

            @Override
            public void onError(String url) {
                webView.loadUrl(url);

            }
        };

        if (LoginActivity.isFromOffline) {
            LoginActivity.isFromOffline = false;
            final Dialog offDialog = new Dialog(this);
            offDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            offDialog.setContentView(R.layout.dialog_off_service);
            offDialog.setCancelable(true);

            CardView txtOFF = offDialog.findViewById(R.id.btn_off);
            CardView txtCel = offDialog.findViewById(R.id.btn_cansel);
            CardView txtOk = offDialog.findViewById(R.id.btn_ok_off);
            MyTextView txt = offDialog.findViewById(R.id.txt_title);
            txtCel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offDialog.cancel();
                }
            });
            txtOFF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt.setText("برای فعال کردن مجدد این سرویس می\u200cتوانید از منوی نوروانتا من\u060c گزینه تنظیمات برنامه اقدام کنید");
                    txtCel.setVisibility(View.GONE);
                    txtOFF.setVisibility(View.GONE);
                    txtOk.setVisibility(View.VISIBLE);

                }
            });
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offDialog.cancel();
                    Toast.makeText(StoreActivity.this, "سرویس نوروانتا غیر فعال شد!", Toast.LENGTH_SHORT).show();
                    stopBackgroundService();
                    PrefsHelper.setServiceOn(StoreActivity.this, false);
                }
            });
            offDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            offDialog.show();
        }

        loadingDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog);

        CardView card = loadingDialog.findViewById(R.id.card_vpn);
        MyTextView txtView = loadingDialog.findViewById(R.id.txt_state);
        txtView.setText(LoginActivity.learningText);
        if (!isVpnActive()) {
            card.setVisibility(View.GONE);
        }
        if (!PrefsHelper.isShowLoading(this))
            txtView.setVisibility(View.GONE);
        loadingDialog.show();

        alertsText = findViewById(R.id.alerts_number);
        ForegroundService.unreadCounts.clear();
        App.isInBackground = false;
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setListener(this, this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        PrefsHelper.prefs = getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        if (PrefsHelper.prefs.getBoolean("isfirstQ", true) && showTutorial) {
            TapTargetSequence sequence = new TapTargetSequence(this);
            TapTarget[] targets = new TapTarget[2];
            TapTarget menuTarget = TapTarget.forView(findViewById(R.id.img_menu), "    منوی نوروانتا",
                    "       با این آیکن، منو و گزینه\u200cهای اختصاصی اپلیکیشن نوروانتا دسترس شماست");
            menuTarget.outerCircleColor(R.color.light_black);
            menuTarget.outerCircleAlpha(0.76f);
            menuTarget.targetCircleColor(R.color.new_color2);
            menuTarget.titleTextSize(20);
            menuTarget.titleTextColor(R.color.white);
            menuTarget.descriptionTextSize(14);
            menuTarget.descriptionTextColor(R.color.white);
            menuTarget.textTypeface(Typeface.SANS_SERIF);
            menuTarget.dimColor(R.color.light_black);
            menuTarget.drawShadow(true);
            menuTarget.cancelable(false);
            menuTarget.tintTarget(false);
            menuTarget.transparentTarget(false);
            menuTarget.targetRadius(50);
            targets[0] = menuTarget;
            TapTarget shareTarget = TapTarget.forView(findViewById(R.id.img_share), "    اشتراک",
                    "با این آیکن، در هر صفحه از نوروانتا که باشید می\u200cتوانید لینک آن صفحه را به دوستان خود در هر شبکه و برنامه اینترنتی بفرستید و با این روش با عضویت آن\u200cها در نوروانتا، درآمد دائمی کسب کنید.");
            shareTarget.outerCircleColor(R.color.light_black);
            shareTarget.outerCircleAlpha(0.76f);
            shareTarget.targetCircleColor(R.color.new_color2);
            shareTarget.titleTextSize(20);
            shareTarget.titleTextColor(R.color.white);
            shareTarget.descriptionTextSize(14);
            shareTarget.descriptionTextColor(R.color.white);
            shareTarget.textTypeface(Typeface.SANS_SERIF);
            shareTarget.dimColor(R.color.light_black);
            shareTarget.drawShadow(true);
            shareTarget.cancelable(true);
            shareTarget.tintTarget(false);
            shareTarget.transparentTarget(false);
            shareTarget.targetRadius(50);
            targets[1] = shareTarget;
            sequence.targets(targets).start();
            requestAppPermissions();
            PrefsHelper.setServiceOn(this, true);
            PrefsHelper.setFirstQ(this,false);
            LoginActivity.startUrl = PrefsHelper.getLastUrl(this);
        }
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);

        CookieManager.getInstance().setCookie("https://www.norvanta.example/", "PHPSESSID =" + App.sessionId);
        webView.setWebChromeClient(new MyChrome());
        webView.loadUrl(LoginActivity.startUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && (url.contains("zarinpal.com") || url.contains("instagram") || url.contains("telegram.me") || url.contains("twitter") || url.contains("linkedin") || url.contains("facebook") || url.contains("whatsapp"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_VIEW)) {
                Uri uri = intent.getData();
                try {
                    Toast.makeText(appContext, String.valueOf(uri), Toast.LENGTH_SHORT).show();
                } catch (NullPointerException ignored) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        webView.onDestroy();
        showTutorial = false;
        super.onDestroy();
        PrefsHelper.setLastLoginedTime(this, 0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            webView.onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        PrefsHelper.prefs = getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
        long lastLoginedTime = PrefsHelper.prefs.getLong("lastLoginedTime", 0L);
        if (lastLoginedTime > 0) {
            long currentTimeInMillis = System.currentTimeMillis();
            long diff = currentTimeInMillis - lastLoginedTime;
            long differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            if (differenceInMinutes > 15) {
                finish();
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PrefsHelper.setLastLoginedTime(this, System.currentTimeMillis());
        currentUrl = "https://www.norvanta.example/member/page";
    }

    @Override
    public void onBackPressed() {
        skipHistory = true;
        if (LoginActivity.startUrl.contains("conversation?")) {
            webView.loadUrl("https://www.norvanta.example/member/conversation");
            LoginActivity.startUrl = "";
        } else if (App.visitedLinks.size() > 1) {
            webView.loadUrl(App.visitedLinks.get(App.visitedLinks.size() - 2));

        } else if (App.visitedLinks.size() <= 1) {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.dialog_back);
            exitDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            CardView acFeedback = exitDialog.findViewById(R.id.btn_app_feathers);
            CardView acClose = exitDialog.findViewById(R.id.btn_app_close);
            acFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.cancel();
                    skipHistory = false;
                }
            });
            acClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            exitDialog.show();
        }
        if (App.visitedLinks.size() > 0) {
            App.visitedLinks.remove(App.visitedLinks.size() - 1);
            historyStore.putStringList("visitedLinks", App.visitedLinks);
        }

    }

    // A VPN connection shows up as an active "tun0" interface
    private static boolean isVpnActive() {
        List<String> interfaces = new ArrayList<String>();
        try {
            for (NetworkInterface networkInterface : Collections
                    .list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    interfaces.add(networkInterface.getName());
            }
        } catch (Exception e) {
        }
        return interfaces.contains("tun0");
    }

    @Override
    public void onPageStarted(String url) {
        PrefsHelper.setLastUrl(StoreActivity.this, url);
        if (!skipHistory) {
            if (App.visitedLinks.size() >= 20)
                App.visitedLinks.remove(0);
            App.visitedLinks.add(url);
            historyStore.putStringList("visitedLinks", App.visitedLinks);
        }
        skipHistory = false;
        if (url.contains("https://www.norvanta.example/guide.php?id=25")) {
            webView.loadUrl("https://www.norvanta.example/index.php");
        }
        angizeCard.setVisibility(View.GONE);
        angizeLayout.setVisibility(View.GONE);
        angizeShown = false;
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        if (pageDialog != null)
            pageDialog.cancel();
        cookie = CookieManager.getInstance().getCookie(url);
        APIInterface api = RetrofitClient.getRetrofit().create(APIInterface.class);
        String apikey = "2";
        String action = "getUnreadmessagesCount";
        String token = PrefsHelper.getPassword(this);
        String number = "+98" + ((PrefsHelper.getMobile(this).startsWith("0")) ? PrefsHelper.getMobile(this).substring(1) : PrefsHelper.getMobile(this));
        api.getNotify(action, apikey, number, token).enqueue(new Callback<GetNotifyResModel>() {
            @Override
            public void onResponse(Call<GetNotifyResModel> call, Response<GetNotifyResModel> response) {
                if (response.isSuccessful()) {
                    ShortcutBadger.applyCount(StoreActivity.this, response.body().getData().getMessagesCount());
                    if (response.body().getData().getMessagesCount() > 0) {
                        alertsText.setText("(" + response.body().getData().getMessagesCount() + ")");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNotifyResModel> call, Throwable t) {

            }
        });
        // Clicks the close button of the site's notification banner
        closeBannerScript = "javascript:document.getElementsByClassName('bz-close-button notify-close')[0].click()";
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(closeBannerScript, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onPageFinished(String url) {
        PrefsHelper.setLastUrl(StoreActivity.this, url);
        if (url.contains("https://www.norvanta.example/pages/guides/25")) {
            startActivity(new Intent(StoreActivity.this, NamadActivity.class));
            webView.loadUrl("https://www.norvanta.example/index.php");
        }
        if (url.contains("https://www.norvanta.example/member/conversation.php")) {
            NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notifyMgr.cancel(ForegroundService.lastNotifiedId);
        }
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        currentUrl = url;
        loadingDialog.cancel();
        if (!angizeShown) {
            angizeShown = true;
            if (PrefsHelper.isShowLoading(StoreActivity.this)) {
                angizeCard.setVisibility(View.VISIBLE);
                angizeLayout.setVisibility(View.VISIBLE);
            }
            String[] stringArray = getResources().getStringArray(R.array.angize_array);
            String randomText = stringArray[new Random().nextInt(stringArray.length)];
            angizeText.setText(randomText);
            // Hide the message after five seconds and close the notification banner
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    angizeCard.setVisibility(View.GONE);
                    angizeLayout.setVisibility(View.GONE);
                    closeBannerScript = "javascript:document.getElementsByClassName('bz-close-button notify-close')[0].click()";
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                webView.evaluateJavascript(closeBannerScript, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                    }
                                });
                            }
                        }
                    });
                }
            }, 5000);
        }
    }

    boolean skipHistory = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startDownload(String url, String filename, String mimetype) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "solnelia");
            downloadDir.mkdirs();
        } else {
            Toast.makeText(this, "حافظه یافت نشد!", Toast.LENGTH_LONG).show();
            return;
        }
        if (downloadDir.isDirectory()) {
            files = downloadDir.listFiles();
            filePaths = new String[files.length];
            fileNames = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
                fileNames[i] = files[i].getName();
            }
        } else {
            Toast.makeText(this, "حافظه یافت نشد!", Toast.LENGTH_LONG).show();
            return;
        }
        String fName = "";
        for (int i = 0; i < fileNames.length; i++) {
            if (fileNames[i].equals(filename)) {
                fileAlreadyDownloaded = true;
                fName = fileNames[i];
                angizeLayout.setVisibility(View.GONE);
                Toast.makeText(this, "این فایل قبلا دانلود شده است", Toast.LENGTH_LONG).show();
            }
        }
        if (fileAlreadyDownloaded) {
            fileAlreadyDownloaded = false;
            final String pathName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solnelia" + File.separator + fName;
            File file = new File(pathName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.getApplicationContext(), "com.solnelia.app.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mimetype);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent1 = Intent.createChooser(intent, "Open File");
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this,
                        "برنامه ای برای باز کردن این فایل در گوشی شما یافت نشد",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            downloadMimeType = mimetype;
            Toast.makeText(this,
                    "دانلود فایل شروع شد...", Toast.LENGTH_LONG).show();
            downloadDialog = new Dialog(this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setCancelable(false);
            downloadDialog.setContentView(R.layout.download_dialog);
            progressBar = downloadDialog.findViewById(R.id.progressbar);
            progressBar.setMax(100);
            MyButton btnStop = downloadDialog.findViewById(R.id.stop_download);
            progressText = downloadDialog.findViewById(R.id.progress);
            btnStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadDialog.dismiss();
                    angizeCard.setVisibility(View.GONE);
                    angizeLayout.setVisibility(View.GONE);
                    downloadDialog.cancel();
                    downloadTask.cancel(true);
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solnelia" + File.separator + downloadFileName);
                    file.delete();
                }
            });
            downloadDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            downloadDialog.show();
            downloadFileName = filename;
            downloadedFiles.put(filename, mimetype);
            downloadTask = new DownloadTask(this);
            downloadTask.execute(new String[]{url});
            SharedPreferences pSharedPref = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
            if (pSharedPref != null) {
                JSONObject jsonObject = new JSONObject(downloadedFiles);
                String jsonString = jsonObject.toString();
                SharedPreferences.Editor editor = pSharedPref.edit();
                editor.remove("My_map").apply();
                editor.putString("My_map", jsonString);
                editor.commit();
            }
        }
    }

    public Map<String, String> downloadedFiles = new HashMap<>();

    class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView != null) {
                return BitmapFactory.decodeResource(StoreActivity.this.getApplicationContext().getResources(), R.drawable.video_poster);
            }
            return null;
        }

        public void onHideCustomView() {
            ((FrameLayout) StoreActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            StoreActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            StoreActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = StoreActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = StoreActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) StoreActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            StoreActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    final class DownloadTask extends AsyncTask {
        private Context context;
        private PowerManager.WakeLock wakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        protected final Object doInBackground(Object[] urls) {
            InputStream input = null;
            HttpURLConnection connection = null;
            FileOutputStream output = null;
            try {
                URL url = new URL(((String[]) urls)[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Cookie", cookie);
                connection.connect();
                if (connection.getResponseCode() != 200)
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                int fileLength = connection.getContentLength();
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "solnelia");
                if (!file.exists())
                    file.mkdirs();
                file = new File(file, downloadFileName);
                input = connection.getInputStream();
                output = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                long total = 0L;
                while (true) {
                    int count = input.read(buffer);
                    if (count == -1)
                        break;
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress(new Integer[]{(int) (100L * total / fileLength)});
                    output.write(buffer, 0, count);
                }
                return null;
            } catch (Exception exception) {
                // a download cut short leaves no partial file to be taken for the whole one later
                new File(Environment.getExternalStorageDirectory() + File.separator + "solnelia", downloadFileName).delete();
                return exception.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException iOException) {
                }
                if (connection != null)
                    connection.disconnect();
            }
        }

        protected final void onPostExecute(Object result) {
            this.wakeLock.release();
            downloadDialog.dismiss();
            downloadDialog.cancel();
            if (result != null) {
                Toast.makeText(this.context, "دانلود با اشکال مواجه شد!", Toast.LENGTH_LONG).show();
            } else {
                final String pathName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "solnelia" + File.separator + downloadFileName;
                File file = new File(pathName);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(StoreActivity.this.getApplicationContext(), "com.solnelia.app.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, downloadMimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent intent1 = Intent.createChooser(intent, "Open File");
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.context,
                            "برنامه ای برای باز کردن این فایل در گوشی شما یافت نشد",
                            Toast.LENGTH_LONG).show();
                }
                angizeCard.setVisibility(View.GONE);
                angizeLayout.setVisibility(View.GONE);
            }
        }

        protected final void onCancelled() {
            this.wakeLock.release();
        }

        protected final void onPreExecute() {
            super.onPreExecute();
            this.wakeLock = ((PowerManager) this.context.getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            this.wakeLock.acquire(600000L);
            downloadDialog.show();
            progressText.setText("لطفا کمی صبر کنید");
        }

        protected final void onProgressUpdate(Object[] progress) {
            super.onProgressUpdate(progress);
            progressText.setText(((Integer[]) progress)[0] + " درصد");
            //update progress bar state
            progressBar.setProgress(((Integer[]) progress)[0]);
        }
    }
}
