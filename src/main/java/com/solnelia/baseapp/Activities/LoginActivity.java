/*
 * Runs the login screen: onCreate checks the network, retries the saved credentials, reads the
 * notification and offline extras, asks for four runtime permissions and wires up the login,
 * register and recovery controls. attemptLogin sends the credentials through Retrofit. A positive
 * login flag sets startUrl, App.sessionId and the saved user id, then replaces this screen with
 * StoreActivity. A negative flag or a failed call falls back to login2, whose error code 4 or 5
 * decides which field shows an error. The mobile and password saved in PrefsHelper on a button
 * press are what attemptLogin receives and what the error paths put back into the fields.
 */
package com.solnelia.baseapp.Activities;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.solnelia.app.R;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.AppConfig;
import com.solnelia.baseapp.Models.LoginModel;
import com.solnelia.baseapp.Models.LoginResponseModel;
import com.solnelia.baseapp.Models.SignUpResModel2;
import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.WebService.APIInterface;
import com.solnelia.baseapp.WebService.NetworkUtils;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.helpers.NoUnderlineSpan;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyEditText;
import com.solnelia.baseapp.views.MyTextView;
import com.google.android.material.snackbar.Snackbar;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Login screen: submits typed or saved credentials and opens StoreActivity when the server reports
 * a login. startUrl, isFromOffline and learningText are static, so their values outlive this
 * instance and are shared by every LoginActivity.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Anchor view for the permission snackbars in onRequestPermissionsResult.
     */
    LinearLayout rootLayout;
    /**
     * The link that StoreActivity opens: after a successful login the chat link, custom link or
     * last saved URL.
     */
    public static String startUrl = "";
    CardView topCard;
    TextView topText;
    /**
     * Set from the IS_FROM_NOTIF extra; when true, a successful login uses chatLink as startUrl.
     */
    boolean isFromNotification = false;
    String chatLink = "";
    boolean loginRequested = false;
    /**
     * Set from IS_FROM_OFF only when the intent has extras, so an intent without extras keeps the
     * value an earlier LoginActivity left in this static.
     */
    public static boolean isFromOffline;
    Dialog noConnectionDialog;
    MyTextView phoneErrorText, passwordErrorText;
    /**
     * Holds the tip last picked at random for the loading dialog.
     */
    public static String learningText = "";

    /**
     * Shows a loading dialog that cannot be cancelled, then sends CheckUserLogin with the number
     * in +98 form. The dialog is cancelled when a call ends without a login, and before a positive
     * first login finishes the activity.
     */
    private void attemptLogin(String phone, String pass) {
        // The full-screen dialog is stored in loadingDialog so the asynchronous callbacks below
        // can cancel the most recent one.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        loadingDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog);
        CardView cardVpn = loadingDialog.findViewById(R.id.card_vpn);
        MyTextView txtState = loadingDialog.findViewById(R.id.txt_state);
        // nextInt(array.length) yields an index from 0 to length - 1, so learning_array must have
        // at least one entry or nextInt throws.
        String[] array = getResources().getStringArray(R.array.learning_array);
        Random random = new Random();
        learningText = array[random.nextInt(array.length)];
        txtState.setText(learningText);
        // The VPN card is shown only while a tun0 interface is up.
        if (!isVpnConnected()) {
            cardVpn.setVisibility(View.GONE);
        }
        // The tip text is hidden when the loading preference is off; the dialog itself still
        // shows.
        if (!PrefsHelper.isShowLoading(this)) {
            txtState.setVisibility(View.GONE);
        }
        loadingDialog.show();
        LoginModel call = new LoginModel();
        call.setF("CheckUserLogin");

        // Only one leading zero is removed before the country code is added, e.g. 09123456789
        // becomes 9123456789 and is sent as +989123456789.
        if (phone.startsWith("0")) {
            phone = phone.substring(1);
        }

        call.setMobile("+98" + phone);
        call.setPassword(pass);

        // phoneNumber is a final copy for the inner callbacks because phone was reassigned; it has
        // already lost one zero, so the checks at 123 and 207 only remove a second one.
        String phoneNumber = phone;
        APIInterface link = RetrofitClient.getRetrofit().create(APIInterface.class);
        // enqueue returns at once; the callbacks run later on the main thread, after the dialog is
        // showing.
        link.login(call).enqueue(new Callback<LoginResponseModel>() {

            @Override
            public final void onResponse(Call<LoginResponseModel> apiCall, Response<LoginResponseModel> response) {
                // A null or false login flag is handled as a failed login. The same credentials go
                // through login2 to get an error code for the UI.
                if (response.isSuccessful()) {
                    if (response.body().getLogined() == null || !response.body().getLogined()) {
                        // Not logged in: ask the server why via the second login call
                        LoginModel call = new LoginModel();
                        call.setF("CheckUserLogin");

                        call.setMobile("+98" + (phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber));
                        call.setPassword(pass);

                        // login2 repeats the same request but reads the reply as SignUpResModel2,
                        // whose error code chooses the message.
                        link.login2(call).enqueue(new Callback<SignUpResModel2>() {
                            @Override
                            public final void onResponse(Call<SignUpResModel2> apiCall, Response<SignUpResModel2> result) {
                                if (result.isSuccessful()) {
                                    if (loadingDialog != null) {
                                        loadingDialog.cancel();
                                    }
                                    // Code 4 shows a red message with a clickable part and puts
                                    // the saved mobile back into the field; codes other than 4 and
                                    // 5 only close the dialog.
                                    if (result.body().getErrorCode() == 4) {
                                        SpannableString ss1 = new SpannableString(
                                                Html.fromHtml("<font color=#CF0827>شماره موبایل ثبت نشده است، اگر این شماره متعلق به شماست </font> <font color=#58c6c7> ثبت\u200cنام </font>" +
                                                        "<font color=#CF0827>کنید </font>"));
                                        mobileInput.setText(PrefsHelper.getMobile(LoginActivity.this));
                                        ss1.setSpan(new NoUnderlineSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                                                finish();
                                            }
                                        }, 56, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        // LinkMovementMethod is what routes taps inside the text
                                        // to the span's onClick; without it the span shows but
                                        // does nothing.
                                        phoneErrorText.setLinksClickable(true);
                                        phoneErrorText.setMovementMethod(LinkMovementMethod.getInstance());
                                        phoneErrorText.setText(ss1, TextView.BufferType.SPANNABLE);
                                        phoneErrorText.setVisibility(View.VISIBLE);

                                    } else if (result.body().getErrorCode() == 5) {
                                        mobileInput.setText(PrefsHelper.getMobile(LoginActivity.this));
                                        passwordInput.setText(PrefsHelper.getPassword(LoginActivity.this));
                                        passwordErrorText.setText(result.body().getMessage());
                                        passwordErrorText.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    loadingDialog.cancel();
                                    Toast.makeText(LoginActivity.this, "خطایی رخ داده است", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public final void onFailure(Call<SignUpResModel2> apiCall, Throwable error) {
                                loadingDialog.cancel();
                                Toast.makeText(LoginActivity.this, "خطایی رخ داده است", Toast.LENGTH_LONG).show();
                            }
                        });

                        // Returning here keeps the logined branch below from running; that branch
                        // unboxes getLogined, so it must only be reached after the null case has
                        // been excluded.
                        return;
                    }

                    if (response.body().getLogined()) {
                        // startUrl is chosen by priority: the chat link for notification or
                        // offline launches, then the configured custom link, then the last saved
                        // URL.
                        if (isFromNotification || isFromOffline) {
                            startUrl = chatLink;
                        } else if (AppConfig.isCustomLink) {
                            startUrl = AppConfig.customLink;
                        } else {
                            startUrl = PrefsHelper.getLastUrl(LoginActivity.this);
                        }
                        App.sessionId = response.body().getPHPSESSID();
                        String userId = response.body().getUser_id();
                        // PrefsHelper's shared prefs and editor fields are reassigned here before
                        // the user id is written under myCode; apply saves it asynchronously.
                        PrefsHelper.prefs = getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
                        PrefsHelper.editor = PrefsHelper.prefs.edit();
                        PrefsHelper.editor.putString("myCode", userId);
                        PrefsHelper.editor.apply();

                        Intent intent = new Intent(LoginActivity.this, StoreActivity.class);
                        // The dialog is cancelled before finish so its window does not outlive the
                        // activity.
                        loadingDialog.cancel();
                        startActivity(intent);
                        finish();


                    }
                } else {
                    // A non-2xx reply to the first call only closes the dialog and shows a generic
                    // error toast.
                    loadingDialog.cancel();
                    Toast.makeText(LoginActivity.this, "خطایی رخ داده است", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public final void onFailure(Call<LoginResponseModel> apiCall, Throwable error) {
                // Even a network failure on the first call retries through login2 with the same
                // credentials, so the user can still get a code 4 or 5 message.
                LoginModel call = new LoginModel();
                call.setF("CheckUserLogin");
                call.setMobile("+98" + (phoneNumber.startsWith("0") ? phoneNumber.substring(1) : phoneNumber));
                call.setPassword(pass);

                link.login2(call).enqueue(new Callback<SignUpResModel2>() {
                    @Override
                    public final void onResponse(Call<SignUpResModel2> apiCall, Response<SignUpResModel2> result) {
                        if (result.isSuccessful()) {
                            if (loadingDialog != null) {
                                loadingDialog.cancel();
                            }
                            // Same handling as the code 4 and 5 branches in the success path
                            // above.
                            if (result.body().getErrorCode() == 4) {
                                SpannableString ss1 = new SpannableString(
                                        Html.fromHtml("<font color=#CF0827>شماره موبایل ثبت نشده است، اگر این شماره متعلق به شماست </font> <font color=#58c6c7> ثبت\u200cنام </font>" +
                                                "<font color=#CF0827>کنید </font>"));
                                mobileInput.setText(PrefsHelper.getMobile(LoginActivity.this));
                                ss1.setSpan(new NoUnderlineSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
                                        finish();
                                    }
                                }, 56, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                phoneErrorText.setLinksClickable(true);
                                phoneErrorText.setMovementMethod(LinkMovementMethod.getInstance());
                                phoneErrorText.setText(ss1, TextView.BufferType.SPANNABLE);
                                phoneErrorText.setVisibility(View.VISIBLE);

                            } else if (result.body().getErrorCode() == 5) {
                                mobileInput.setText(PrefsHelper.getMobile(LoginActivity.this));
                                passwordInput.setText(PrefsHelper.getPassword(LoginActivity.this));
                                passwordErrorText.setText(result.body().getMessage());
                                passwordErrorText.setVisibility(View.VISIBLE);
                            }

                        } else {
                            loadingDialog.cancel();
                            Toast.makeText(LoginActivity.this, "خطایی رخ داده است", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public final void onFailure(Call<SignUpResModel2> apiCall, Throwable error2) {
                        loadingDialog.cancel();
                        Toast.makeText(LoginActivity.this, "خطایی رخ داده است", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    /**
     * Matches by fully qualified class name against every running service entry the
     * ActivityManager returns, with no upper limit on the list size.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Request code 7 and this permission order are what onRequestPermissionsResult relies on:
     * grantResults index 0 is read, 1 write, 2 camera and 3 SMS.
     */
    private void requestAppPermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECEIVE_SMS"}, 7);
    }

    /**
     * True only when all four permissions are granted; the login button does nothing else until
     * this holds.
     */
    public final boolean hasAllPermissions() {
        int readResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int writeResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int cameraResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.CAMERA");
        int smsResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECEIVE_SMS");

        return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED
                && cameraResult == PackageManager.PERMISSION_GRANTED && smsResult == PackageManager.PERMISSION_GRANTED;
    }

    MyEditText mobileInput, passwordInput;

    /**
     * Refers to the dialog from the latest attemptLogin call, so a newer call replaces the one the
     * callbacks cancel.
     */
    Dialog loadingDialog;

    // A "tun0" interface that is up means a VPN is active
    private static boolean isVpnConnected() {
        // Names of interfaces that are up are collected; any exception leaves the list short or
        // empty, which reads as no VPN.
        List<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) networkList.add(networkInterface.getName());
            }
        } catch (Exception ignored) {
        }

        return networkList.contains("tun0");
    }

    private void showNoConnectionDialog() {
        // The dialog cannot be dismissed by back or outside touches; the accept button is the only
        // way out.
        noConnectionDialog = new Dialog(this);
        noConnectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noConnectionDialog.setContentView(R.layout.no_connection_dialog);
        // Only the layout's own background shows.
        noConnectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noConnectionDialog.setCancelable(false);
        noConnectionDialog.setCancelable(false);

        Button acceptButton = noConnectionDialog.findViewById(R.id.btn_accept);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noConnectionDialog.dismiss();
                // Finishing and starting a fresh LoginActivity reruns onCreate, which checks the
                // network and retries the saved login again.
                finish();
                Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        noConnectionDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);

        rootLayout = findViewById(R.id.root);
        topCard = findViewById(R.id.card_top);
        topText = findViewById(R.id.txt_top);

        // The saved login is retried only when the stored mobile is longer than 9 characters and
        // the password longer than 1; an 11-character number such as 09123456789 qualifies.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (PrefsHelper.getMobile(LoginActivity.this).length() > 9
                    && PrefsHelper.getPassword(LoginActivity.this).length() > 1) {
                attemptLogin(PrefsHelper.getMobile(this), PrefsHelper.getPassword(this));
            }
        } else {
            showNoConnectionDialog();
        }

        // These extras are read after attemptLogin was queued, but its callback cannot run before
        // onCreate returns, so isFromNotification and chatLink are already set when startUrl is
        // chosen.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            isFromNotification = extras.getBoolean("IS_FROM_NOTIF");
            isFromOffline = extras.getBoolean("IS_FROM_OFF");

            // A missing CHAT_LINK gives null, which then becomes startUrl.
            chatLink = extras.getString("CHAT_LINK");
        }

        // Runtime permission prompts exist only from API 23; on older versions the permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= 23 && !hasAllPermissions()) {
            requestAppPermissions();
        }

        PrefsHelper.prefs = getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);

        // isWelcome defaults to true, so the welcome dialog can appear only until setWelcome
        // stores false, and only when App.isFirstLaunch is also set.
        if (PrefsHelper.prefs.getBoolean("isWelcome", true)) {
            if (App.isFirstLaunch) {

                // The flag is cleared before the dialog is shown, so it is not shown again even if
                // the user never taps the button.
                PrefsHelper.setWelcome(LoginActivity.this, false);

                Dialog welcomeDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
                welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                welcomeDialog.setContentView(R.layout.welcome_dialog);
                welcomeDialog.show();
                CardView cardGo = welcomeDialog.findViewById(R.id.go);
                cardGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        welcomeDialog.cancel();
                    }
                });
            }
        }

        phoneErrorText = findViewById(R.id.txt_phone_error);
        passwordErrorText = findViewById(R.id.txt_pass_error);
        CardView loginButton = findViewById(R.id.buttonLogin);
        MyTextView registerText = findViewById(R.id.txt_register);
        MyTextView forgetText = findViewById(R.id.txt_forget);

        registerText.setText(Html.fromHtml("<font color=#58c6c7>ثبت\u200cنام </font> <font color=#434343> کنید</font>"));
        forgetText.setText(Html.fromHtml("<font color=#58c6c7>بازیابی </font> <font color=#434343> کنید</font>"));

        mobileInput = findViewById(R.id.edt_mobile);
        passwordInput = findViewById(R.id.edt_password);

        forgetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
            }
        });

        registerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        });

        // A press checks, in order, permissions, then the network, then that both fields are
        // non-empty, then the length of the mobile number.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasAllPermissions()) {
                    if (NetworkUtils.isNetworkAvailable(LoginActivity.this)) {
                        if (!passwordInput.getText().toString().equals("") && !mobileInput.getText().toString().equals("")) {

                            // Only a mobile entry of exactly 11 characters passes: 12 or more
                            // fails here and 10 or fewer fails in the next branch.
                            if (mobileInput.getText().toString().length() > 11) {
                                phoneErrorText.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                                phoneErrorText.setVisibility(View.VISIBLE);

                            } else if (mobileInput.getText().toString().length() <= 10) {
                                phoneErrorText.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                                phoneErrorText.setVisibility(View.VISIBLE);

                            } else {
                                // The trimmed values are saved first because attemptLogin is fed
                                // back from PrefsHelper and its error paths refill the fields from
                                // those saved values.
                                PrefsHelper.setPassword(LoginActivity.this, passwordInput.getText().toString().trim());
                                PrefsHelper.setMobile(LoginActivity.this, mobileInput.getText().toString().trim());

                                attemptLogin(PrefsHelper.getMobile(LoginActivity.this), PrefsHelper.getPassword(LoginActivity.this));
                            }

                        } else {
                            Toast.makeText(LoginActivity.this, "اطلاعات را وارد نکرده اید", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        showNoConnectionDialog();
                    }
                } else {
                    requestAppPermissions();
                }
            }
        });

        // The foreground service is restarted only when its preference is on and no running
        // instance is found; ContextCompat starts it as a plain service below API 26.
        if (PrefsHelper.isServiceOn(this)) {
            if (!isServiceRunning(ForegroundService.class)) {
                Intent serviceIntent = new Intent(this, ForegroundService.class);
                serviceIntent.putExtra("inputExtra", "منتظر پیام های شما...");
                androidx.core.content.ContextCompat.startForegroundService(this, serviceIntent);
            }
        }
    }// on create

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays 1 unless read or write storage access was granted; only then is the storage
        // snackbar skipped.
        int showStorageNotice = 1;
        // Results for other request codes, or an empty result array from an interrupted request,
        // are ignored.
        if (requestCode != 7 || grantResults.length <= 0) {
        } else {
            boolean readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean smsGranted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            if (readGranted && writeGranted && cameraGranted && smsGranted) {
                Toast.makeText(this, "دسترسی ها پذیرفته شدند", Toast.LENGTH_LONG).show();
                return;
            }
            // Each denied permission gets its own snackbar, and every snackbar action sends the
            // full four-permission request again.
            Toast.makeText(this, "دسترسی ها رد شدند", Toast.LENGTH_LONG).show();
            if (!smsGranted) {
                Snackbar.make(rootLayout, "ساویا ثبت نام شما نیاز به گرفتن کد پیامک شده به گوشی شما را دارد.", Snackbar.LENGTH_LONG).setAction("باشه", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LoginActivity.this.requestAppPermissions();
                    }
                }).show();
            }
            if (!cameraGranted) {
                Snackbar.make(rootLayout, "ساویا برای عملکرد صحیح نیاز به دسترسی به دوربین دارد.", Snackbar.LENGTH_LONG).setAction("باشه", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LoginActivity.this.requestAppPermissions();
                    }
                }).show();
            }
            // One storage grant is enough to suppress the notice; it appears only when both read
            // and write were denied.
            if (writeGranted || readGranted) {
                showStorageNotice = 0;
            }
            if (showStorageNotice != 0) {
                Snackbar.make(rootLayout, "ساویا برای عملکرد صحیح نیاز به دسترسی به حافظه دارد.", Snackbar.LENGTH_LONG).setAction("باشه", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LoginActivity.this.requestAppPermissions();
                    }
                }).show();
            }
        }
    }
}// class
