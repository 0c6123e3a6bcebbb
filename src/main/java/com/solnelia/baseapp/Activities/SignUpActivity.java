/*
 * Runs a phone-number sign-up as six panels inside one activity, each shown in place of the last:
 * mobile number, SMS code, username, profile picture, first and last name, then password. Each
 * button sends a Retrofit request and moves to the next panel only when the server answers without
 * an error. Values gathered along the way are kept in fields, in PrefsHelper and in
 * App.phpSessionId, and the last step reads them back. So the steps must finish in order. The
 * session id comes from the sign-up call, the mobile and code come from the code check, the
 * username from step three, the image name from step four and the names from step five. SMS
 * auto-fill, a resend countdown and picking, shrinking and rotating the picture all feed this same
 * chain.
 */
package com.solnelia.baseapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.solnelia.baseapp.Models.RequestCheckUsername;
import com.solnelia.baseapp.Models.RequestSubmitRegister;
import com.solnelia.baseapp.Models.ResponseCheckUserName;
import com.solnelia.baseapp.Models.ResponeUplloadImage;
import com.solnelia.baseapp.Models.ResponseSubmitSRegister;
import com.solnelia.baseapp.Models.SendCodeReqModel;
import com.solnelia.baseapp.Models.SendCodeResModel;
import com.solnelia.baseapp.Models.SignUpReqModel;
import com.solnelia.baseapp.Models.SignUpResModel;
import com.solnelia.baseapp.Models.SignUpResModel2;
import com.solnelia.baseapp.Recivers.SmsReceiver;
import com.solnelia.baseapp.WebService.APIInterface;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.callbacks.StringCallback;
import com.solnelia.baseapp.helpers.NoUnderlineSpan;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyEditText;
import com.solnelia.baseapp.views.MyTextView;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.c.e;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Every step's views are looked up once in onCreate and kept in fields so the Retrofit callbacks,
 * which run later, can switch panels and toggle progress bars.
 */
public class SignUpActivity extends AppCompatActivity {
    ProgressBar progressSignUp, progressCode, progressUserName,progressPic,progressSubmit;
    CardView btnSignUp, btnCode, btnSelectPic,btnFamily, btnPic,btnIgnore, btnUserName,btnSubmit;
    ImageView myPic;
    CardView cardTop;
    TextView txtTop;
    /**
     * The image name the server returns after an upload. It is null until an upload succeeds,
     * which is why btnPic refuses to advance while it is null. The final submit sends its text
     * form.
     */
    Long imageName;
    private String firstName, lastName;
    /**
     * The SMS code the server has accepted. It is set only inside a successful checkCode response
     * and sent again by the final submit.
     */
    String code;

    /**
     * The six step panels. Moving forward always hides the current panel and shows the next one,
     * so only one is visible at a time.
     */
    LinearLayout stepOne, stepTwo, stepThree,stepFour,stepFive,stepSix;
    LinearLayout lyReg;
    MyTextView txtCounter,txtPhoneError, txtCodeError,txtUserNameError;
    MyEditText edtCode, edtUserName,edtName, edtFamily,edtPass1, edtPass2;

    /**
     * Gates the txtCounter resend click. It starts true, becomes false when a sign-up succeeds and
     * the 120 second countdown starts, and becomes true again in the timer's onFinish.
     */
    boolean canResendCode = true;

    /**
     * Handed to the picker's configuration builder each time the picker is opened.
     */
    private ArrayList<e> selectedMedia = new ArrayList<>();

    /**
     * Request code passed to startActivityForResult when the picker is opened.
     */
    protected int requestCode = 1002;

    boolean isDone = false;

    /**
     * Wires every step in one place. Each button builds a request model, enqueues it, and shows a
     * progress bar in place of the button until a callback restores it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_sign_up);

        findViewById(R.id.root);

        cardTop = findViewById(R.id.card_top);
        txtTop = findViewById(R.id.txt_top);

        MyEditText edtMobile = findViewById(R.id.edt_mobile);
        // Pre-fills the number only when the stored value is longer than nine characters. A stored
        // "09123456789" (11 characters) passes; an empty stored value leaves the field blank.
        if (PrefsHelper.getMobile(SignUpActivity.this).length() > 9) {
            edtMobile.setText(PrefsHelper.getMobile(SignUpActivity.this));
        }

        MyEditText edtRef = findViewById(R.id.edt_ref);
        btnSignUp = findViewById(R.id.btn_sign_up);
        btnSelectPic = findViewById(R.id.select_pic);
        stepTwo = findViewById(R.id.step2);
        stepThree = findViewById(R.id.step3);
        stepFour = findViewById(R.id.step4);
        stepFive = findViewById(R.id.step5);
        stepSix = findViewById(R.id.step6);
        lyReg = findViewById(R.id.ly_reg);
        stepOne = findViewById(R.id.step1);
        txtCounter = findViewById(R.id.txt_counter);
        edtCode = findViewById(R.id.edt_code);
        edtUserName = findViewById(R.id.edt_user_name);
        btnCode = findViewById(R.id.btn_code);
        btnUserName = findViewById(R.id.btn_user_name);


        progressSignUp = findViewById(R.id.prg);
        progressCode = findViewById(R.id.prg2);
        progressUserName = findViewById(R.id.prg3);
        progressPic = findViewById(R.id.prg4);
        txtPhoneError = findViewById(R.id.txt_phone_error);
        txtCodeError = findViewById(R.id.txt_erroe_code);
        txtUserNameError = findViewById(R.id.txt_error_user_name);
        myPic=findViewById(R.id.my_pic);
        btnPic = findViewById(R.id.btn_pic);
        btnIgnore = findViewById(R.id.btn_ignore);
        btnFamily = findViewById(R.id.btn_family);
        edtName=findViewById(R.id.edt_name);
        edtFamily = findViewById(R.id.edt_family);
        edtPass1 = findViewById(R.id.edt_pass1);
        edtPass2 = findViewById(R.id.edt_pass2);
        btnSubmit = findViewById(R.id.btn_submit);
        progressSubmit=findViewById(R.id.prg6);

        // Registers a static callback that the SMS receiver calls with the code text. It repeats
        // the btnCode request logic, so any change to the code check has to be made in both
        // places.
        SmsReceiver.setListener(new StringCallback() {
            @Override
            public void onResult(String message) {
                edtCode.setText(message);

                Toast.makeText(SignUpActivity.this, "پیامک بصورت خودکار تایید شد", Toast.LENGTH_SHORT).show();

                String phone = edtMobile.getText().toString();
                String ref = edtRef.getText().toString();
                String code = edtCode.getText().toString();

                SendCodeReqModel sendCodeReqModel = new SendCodeReqModel();
                // The "f" field names the server action; the same endpoint is told which operation
                // to run by this string.
                sendCodeReqModel.setF("checkCode");

                String phone2 = phone;
                // Turns a local number into international form: "09123456789" loses its leading
                // zero to become "9123456789", and below it is sent as "+989123456789".
                if (phone.startsWith("0")) {
                    phone2 = phone.substring(1);
                }

                sendCodeReqModel.setCode(code);
                // Sends the session id that the successful sign-up response stored in
                // App.phpSessionId, which ties this check to that sign-up.
                sendCodeReqModel.setPhpsessionid(App.phpSessionId);
                sendCodeReqModel.setMobile("+98" + phone2);
                sendCodeReqModel.setRefId(ref);
                // Copied into an effectively final local so the anonymous callbacks below can read
                // it.
                String finalPhone = phone2;

                RetrofitClient.getRetrofit().create(APIInterface.class).checkCode(sendCodeReqModel).enqueue(new Callback<SendCodeResModel>() {
                    @Override
                    public void onResponse(Call<SendCodeResModel> call, Response<SendCodeResModel> response) {
                        // Only an HTTP success is parsed. Any other status just hides the progress
                        // bar and brings the button back so the user can retry.
                        if (response.isSuccessful()) {
                            progressCode.setVisibility(View.GONE);

                            SendCodeResModel resModel = response.body();

                            // Error false means the code was accepted.
                            if (!resModel.getError()) {
                                // Stores the number with its zero restored, for example "0" +
                                // "9123456789". The final submit strips that zero again when it
                                // rebuilds the "+98" form.
                                PrefsHelper.setMobile(SignUpActivity.this, "0" + finalPhone);

                                stepTwo.setVisibility(View.GONE);
                                stepThree.setVisibility(View.VISIBLE);

                                edtUserName.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(edtUserName, InputMethodManager.SHOW_IMPLICIT);

                                // Keeps the accepted code in the field the final submit reads.
                                // Without it the register request would carry no code.
                                SignUpActivity.this.code = code;

                            } else {
                                // A rejected code keeps the user on step two, shows the server's
                                // message and brings back the button. The progress bar was already
                                // hidden above.
                                btnCode.setVisibility(View.VISIBLE);
                                txtCodeError.setVisibility(View.VISIBLE);
                                txtCodeError.setText(resModel.getMessage());
                            }
                        } else {
                            progressCode.setVisibility(View.GONE);
                            btnCode.setVisibility(View.VISIBLE);
                        }
                    }

                    // On a transport failure the code is sent again through checkCode2, this time
                    // without the session id and parsed as a SignUpResModel2. This path only
                    // reports errors and never advances a step.
                    @Override
                    public void onFailure(Call<SendCodeResModel> call, Throwable t) {

                        SendCodeReqModel sendCodeReqModel2 = new SendCodeReqModel();
                        sendCodeReqModel2.setF("checkCode");
                        String phone3 = "+98" + finalPhone;
                        if (phone3.startsWith("0")) {
                            phone3 = phone3.substring(1);
                        }

                        sendCodeReqModel2.setCode(code);
                        sendCodeReqModel2.setMobile(phone3);
                        sendCodeReqModel2.setRefId(ref);

                        // Whatever this second call returns, the button comes back and the
                        // progress bar goes away. Only an error flag in the body shows a message.
                        RetrofitClient.getRetrofit().create(APIInterface.class).checkCode2(sendCodeReqModel2).enqueue(new Callback<SignUpResModel2>() {
                            @Override
                            public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                                if (response.isSuccessful()) {
                                    progressCode.setVisibility(View.GONE);
                                    btnCode.setVisibility(View.VISIBLE);

                                    SignUpResModel2 signUpResModel2 = response.body();

                                    if (signUpResModel2.getError()) {
                                        txtCodeError.setVisibility(View.VISIBLE);
                                        txtCodeError.setText(signUpResModel2.getMessage());
                                    }
                                } else {
                                    progressCode.setVisibility(View.GONE);
                                    btnCode.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                                progressCode.setVisibility(View.GONE);
                                btnCode.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });


                // These run right after enqueue, before any callback. Retrofit delivers its
                // callbacks later on the main thread, so the progress bar shows while the request
                // is in flight.
                progressCode.setVisibility(View.VISIBLE);
                btnCode.setVisibility(View.GONE);

                // Hides the soft keyboard so the progress bar and any error text are not covered.
                SignUpActivity.hideKeyboard(SignUpActivity.this);

            }
        });


        LinearLayout cardRef = findViewById(R.id.card_ref);
        // When a referral id is configured, the referral input is hidden and pre-filled with that
        // id as text, so every request below sends it as refId.
        if (AppConfig.refId > 0) {
            cardRef.setVisibility(View.GONE);
            edtRef.setText(AppConfig.refId + "");
        }

        MyTextView txtRoles = findViewById(R.id.txt_roles);
        // Mixes colours through inline font tags; Html.fromHtml turns them into styled spans.
        // Tapping anywhere on the text opens RolesActivity.
        txtRoles.setText(Html.fromHtml("<font color=#434343>ثبت نام در شاپینو به منزله قبول کلیه</font> <font color=#58c6c7> مقررات </font><font color=#434343>آن می باشد </font>"));
        txtRoles.setOnClickListener(view -> {
            startActivity(new Intent(SignUpActivity.this, RolesActivity.class));
        });

        // Tapping the counter text repeats the sign-up request, but only while canResendCode is
        // true. That is before the first successful sign-up, or after the countdown ends.
        txtCounter.setOnClickListener(view -> {
            if (canResendCode) {

                // Replaces the countdown or retry text at once with a waiting message. The
                // countdown's onTick overwrites it again after a successful resend.
                txtCounter.setText("لطفا کمی صبر کنید...");
                if (edtMobile.getText().toString().equals("")) {
                    Toast.makeText(SignUpActivity.this, "اطلاعات را وارد نکرده اید", Toast.LENGTH_LONG).show();
                } else if (edtMobile.getText().toString().length() > 11) {
                    // More than 11 characters is rejected. Only exactly 11, as in "09123456789",
                    // reaches the request branch below.
                    txtPhoneError.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                    txtPhoneError.setVisibility(View.VISIBLE);
                } else if (edtMobile.getText().toString().length() > 10) {

                    // Exactly 11 characters. The number is converted to "+98" form the same way as
                    // in the code check.
                    String phone = edtMobile.getText().toString();
                    String ref = edtRef.getText().toString();

                    SignUpReqModel signUpReqModel = new SignUpReqModel();
                    signUpReqModel.setF("signup");
                    String phone2 = phone;
                    if (phone.startsWith("0")) {
                        phone2 = phone.substring(1);
                    }

                    String finalPhone1 = phone2;

                    signUpReqModel.setMobile("+98" + finalPhone1);
                    signUpReqModel.setRefId(ref);
                    RetrofitClient.getRetrofit().create(APIInterface.class).signUp(signUpReqModel).enqueue(new Callback<SignUpResModel>() {
                        @Override
                        public void onResponse(Call<SignUpResModel> call, Response<SignUpResModel> response) {
                            if (response.isSuccessful()) {
                                progressSignUp.setVisibility(View.GONE);

                                SignUpResModel signUpResModel = response.body();
                                // A response with error true leaves the progress bar hidden and
                                // the button gone on this path, unlike the btnSignUp path, which
                                // restores the button.
                                if (!signUpResModel.getError()) {
                                    stepTwo.setVisibility(View.VISIBLE);
                                    stepOne.setVisibility(View.GONE);

                                    edtCode.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(edtCode, InputMethodManager.SHOW_IMPLICIT);

                                    // Records in LoginActivity's static startUrl the page to open
                                    // after a later login.
                                    LoginActivity.startUrl = "https://www.shop.example/membersfeed.php";

                                    // Saves the session id the server returned. The code check and
                                    // the final submit both send it back.
                                    App.phpSessionId = signUpResModel.getData().getPhpsessionid();

                                    canResendCode = false;
                                    // 120000 ms with a 1000 ms tick shows a falling second count,
                                    // starting near 119. When it runs out, onFinish shows the
                                    // retry text and allows another resend.
                                    new CountDownTimer(120000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            txtCounter.setText((millisUntilFinished / 1000) + " ثانیه");
                                        }

                                        public void onFinish() {
                                            txtCounter.setText(Html.fromHtml("<font color=#434343>لطفا </font> <font color=#58c6c7> مجددا </font><font color=#434343>تلاش کنید </font>"));
                                            canResendCode = true;
                                        }
                                    }.start();


                                }
                            }
                        }

                        // On a transport failure the sign-up is repeated through signUp2. Its
                        // parsed reply is used only to explain why the number was refused.
                        @Override
                        public void onFailure(Call<SignUpResModel> call, Throwable t) {

                            String phone22 = "+98" + finalPhone1;
                            if (phone22.startsWith("0")) {
                                phone22 = phone22.substring(1);
                            }

                            SignUpReqModel signUpReqModel2 = new SignUpReqModel();
                            signUpReqModel2.setF("signup");
                            signUpReqModel2.setMobile(phone22);
                            signUpReqModel2.setRefId(ref);

                            RetrofitClient.getRetrofit().create(APIInterface.class).signUp2(signUpReqModel2).enqueue(new Callback<SignUpResModel2>() {
                                @Override
                                public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                                    if (response.isSuccessful()) {

                                        SignUpResModel2 resModel2 = response.body();
                                        txtPhoneError.setVisibility(View.VISIBLE);
                                        // When the server message contains this marker word, the
                                        // number is treated as already registered. The user then
                                        // gets two tappable phrases instead of the plain message.
                                        if (resModel2.getMessage().contains("تکراری")) {
                                            SpannableString ss = new SpannableString(Html.fromHtml("<font color=#CF0827>این شماره قبلا در شاپینو ثبت شده است. اگر رمز خود را می\u200cدانید </font> <font color=#58c6c7>وارد شوید </font><font color=#CF0827>یا برای بازیابی رمز </font><font color=#58c6c7>کلیک کنید. </font>"));
                                            // Tapping this span opens LoginActivity and closes
                                            // sign-up.
                                            NoUnderlineSpan clickableSpan = new NoUnderlineSpan() {
                                                public void onClick(View widget) {
                                                    startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                                                    finish();
                                                }
                                            };

                                            // Tapping this span opens ForgetActivity and closes
                                            // sign-up.
                                            NoUnderlineSpan clickableSpan2 = new NoUnderlineSpan() {
                                                public void onClick(View widget) {
                                                    startActivity(new Intent(SignUpActivity.this, ForgetActivity.class));
                                                    finish();
                                                }
                                            };


                                            // The offsets count characters in the text left after
                                            // Html.fromHtml removes the tags. Any change to the
                                            // message wording moves them, and they must be
                                            // recounted so each span still covers its coloured
                                            // phrase.
                                            ss.setSpan(clickableSpan, 62, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ss.setSpan(clickableSpan2, 92, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            // ClickableSpan clicks reach their onClick only when
                                            // the TextView has LinkMovementMethod set. Without it
                                            // the two phrases would only be coloured.
                                            txtPhoneError.setLinksClickable(true);
                                            txtPhoneError.setMovementMethod(LinkMovementMethod.getInstance());
                                            txtPhoneError.setText(ss, TextView.BufferType.SPANNABLE);
                                        } else {
                                            txtPhoneError.setText(resModel2.getMessage());
                                        }


                                    }
                                }

                                @Override
                                public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                                }
                            });

                            // Runs as soon as the fallback is enqueued, not when it answers, so
                            // the button comes back while signUp2 is still in flight.
                            progressSignUp.setVisibility(View.GONE);
                            btnSignUp.setVisibility(View.VISIBLE);
                        }
                    });


                    // Set right after enqueue; the callbacks above undo it when the request ends.
                    progressSignUp.setVisibility(View.VISIBLE);
                    btnSignUp.setVisibility(View.GONE);


                } else if (edtMobile.getText().toString().length() <= 10) {
                    // Fewer than 11 characters, for example "9123456789" without its leading zero,
                    // gets the same format error as an over-long number.
                    txtPhoneError.setVisibility(View.VISIBLE);
                    txtPhoneError.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                }
            }

        });


        // The main sign-up button. Its checks and requests match the counter tap, but it has no
        // canResendCode gate and it also restores the button on a non-success HTTP status.
        btnSignUp.setOnClickListener(view -> {

            if (edtMobile.getText().toString().equals("")) {
                Toast.makeText(SignUpActivity.this, "اطلاعات را وارد نکرده اید", Toast.LENGTH_LONG).show();
            } else if (edtMobile.getText().toString().length() > 11) {
                // More than 11 characters is rejected; exactly 11 continues below.
                txtPhoneError.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                txtPhoneError.setVisibility(View.VISIBLE);
            } else if (edtMobile.getText().toString().length() > 10) {

                // Exactly 11 characters: builds the "+98" form and the referral id as in the
                // counter path.
                String phone = edtMobile.getText().toString();
                String ref = edtRef.getText().toString();

                SignUpReqModel signUpReqModel = new SignUpReqModel();
                signUpReqModel.setF("signup");
                String phone2 = phone;
                if (phone.startsWith("0")) {
                    phone2 = phone.substring(1);
                }

                String finalPhone1 = phone2;

                signUpReqModel.setMobile("+98" + finalPhone1);
                signUpReqModel.setRefId(ref);
                RetrofitClient.getRetrofit().create(APIInterface.class).signUp(signUpReqModel).enqueue(new Callback<SignUpResModel>() {
                    @Override
                    public void onResponse(Call<SignUpResModel> call, Response<SignUpResModel> response) {
                        if (response.isSuccessful()) {
                            progressSignUp.setVisibility(View.GONE);

                            SignUpResModel signUpResModel = response.body();
                            // On success the flow moves to the code panel, focuses the code field
                            // and opens the keyboard for it.
                            if (!signUpResModel.getError()) {
                                stepTwo.setVisibility(View.VISIBLE);
                                stepOne.setVisibility(View.GONE);

                                edtCode.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.showSoftInput(edtCode, InputMethodManager.SHOW_IMPLICIT);

                                LoginActivity.startUrl = "https://www.shop.example/membersfeed.php";

                                // The returned session id must be saved before the user submits
                                // the code, because checkCode sends it.
                                App.phpSessionId = signUpResModel.getData().getPhpsessionid();

                                // Starts the 120 second resend lock described at the counter
                                // handler.
                                canResendCode = false;
                                new CountDownTimer(120000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        txtCounter.setText((millisUntilFinished / 1000) + " ثانیه");
                                    }

                                    public void onFinish() {
                                        txtCounter.setText(Html.fromHtml("<font color=#434343>لطفا </font> <font color=#58c6c7> مجددا </font><font color=#434343>تلاش کنید </font>"));
                                        canResendCode = true;
                                    }
                                }.start();


                            }
                        } else {
                            // A non-success HTTP status brings the button back so the user can try
                            // again.
                            progressSignUp.setVisibility(View.GONE);
                            btnSignUp.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SignUpResModel> call, Throwable t) {

                        String phone22 = "+98" + finalPhone1;
                        if (phone22.startsWith("0")) {
                            phone22 = phone22.substring(1);
                        }

                        SignUpReqModel signUpReqModel2 = new SignUpReqModel();
                        signUpReqModel2.setF("signup");
                        signUpReqModel2.setMobile(phone22);
                        signUpReqModel2.setRefId(ref);

                        RetrofitClient.getRetrofit().create(APIInterface.class).signUp2(signUpReqModel2).enqueue(new Callback<SignUpResModel2>() {
                            @Override
                            public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                                if (response.isSuccessful()) {

                                    SignUpResModel2 resModel2 = response.body();
                                    txtPhoneError.setVisibility(View.VISIBLE);
                                    // Same already-registered handling as in the counter path,
                                    // with the same span offsets.
                                    if (resModel2.getMessage().contains("تکراری")) {
                                        SpannableString ss = new SpannableString(Html.fromHtml("<font color=#CF0827>این شماره قبلا در شاپینو ثبت شده است. اگر رمز خود را می\u200cدانید </font> <font color=#58c6c7>وارد شوید </font><font color=#CF0827>یا برای بازیابی رمز </font><font color=#58c6c7>کلیک کنید. </font>"));
                                        NoUnderlineSpan clickableSpan = new NoUnderlineSpan() {
                                            public void onClick(View widget) {
                                                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                                                finish();
                                            }
                                        };

                                        NoUnderlineSpan clickableSpan2 = new NoUnderlineSpan() {
                                            public void onClick(View widget) {
                                                startActivity(new Intent(SignUpActivity.this, ForgetActivity.class));
                                                finish();
                                            }
                                        };


                                        // The offsets must match the text left after the tags are
                                        // removed; see the counter path.
                                        ss.setSpan(clickableSpan, 62, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ss.setSpan(clickableSpan2, 92, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        txtPhoneError.setLinksClickable(true);
                                        txtPhoneError.setMovementMethod(LinkMovementMethod.getInstance());
                                        txtPhoneError.setText(ss, TextView.BufferType.SPANNABLE);
                                    } else {
                                        txtPhoneError.setText(resModel2.getMessage());
                                    }


                                }
                            }

                            @Override
                            public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                                // If the fallback also fails to reach the server, the button is
                                // restored here as well as right after enqueue below.
                                progressSignUp.setVisibility(View.GONE);
                                btnSignUp.setVisibility(View.VISIBLE);
                            }
                        });

                        progressSignUp.setVisibility(View.GONE);
                        btnSignUp.setVisibility(View.VISIBLE);
                    }
                });


                progressSignUp.setVisibility(View.VISIBLE);
                btnSignUp.setVisibility(View.GONE);


            } else if (edtMobile.getText().toString().length() <= 10) {
                txtPhoneError.setVisibility(View.VISIBLE);
                txtPhoneError.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
            }
        });

        // Sends the typed code with the mobile, referral id and stored session id. On success the
        // flow moves to the username step.
        btnCode.setOnClickListener(view -> {

            String phone = edtMobile.getText().toString();
            String ref = edtRef.getText().toString();
            // The code is read when the button is tapped; it is saved to the field only after the
            // server accepts it.
            String code = edtCode.getText().toString();

            SendCodeReqModel sendCodeReqModel = new SendCodeReqModel();
            sendCodeReqModel.setF("checkCode");

            String phone2 = phone;
            if (phone.startsWith("0")) {
                phone2 = phone.substring(1);
            }

            sendCodeReqModel.setCode(code);
            // App.phpSessionId must already hold the value from the sign-up response.
            sendCodeReqModel.setPhpsessionid(App.phpSessionId);
            sendCodeReqModel.setMobile("+98" + phone2);
            sendCodeReqModel.setRefId(ref);
            String finalPhone = phone2;
            // The response handling matches the SMS listener's, so both paths store the mobile and
            // code the same way.
            RetrofitClient.getRetrofit().create(APIInterface.class).checkCode(sendCodeReqModel).enqueue(new Callback<SendCodeResModel>() {
                @Override
                public void onResponse(Call<SendCodeResModel> call, Response<SendCodeResModel> response) {
                    if (response.isSuccessful()) {
                        progressCode.setVisibility(View.GONE);

                        SendCodeResModel resModel = response.body();

                        if (!resModel.getError()) {
                            PrefsHelper.setMobile(SignUpActivity.this, "0" + finalPhone);

                            stepTwo.setVisibility(View.GONE);
                            stepThree.setVisibility(View.VISIBLE);

                            edtUserName.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.showSoftInput(edtUserName, InputMethodManager.SHOW_IMPLICIT);

                            SignUpActivity.this.code = code;

                        } else {
                            btnCode.setVisibility(View.VISIBLE);
                            txtCodeError.setVisibility(View.VISIBLE);
                            txtCodeError.setText(resModel.getMessage());
                        }
                    } else {
                        progressCode.setVisibility(View.GONE);
                        btnCode.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<SendCodeResModel> call, Throwable t) {

                    SendCodeReqModel sendCodeReqModel2 = new SendCodeReqModel();
                    sendCodeReqModel2.setF("checkCode");
                    String phone3 = "+98" + finalPhone;
                    if (phone3.startsWith("0")) {
                        phone3 = phone3.substring(1);
                    }

                    sendCodeReqModel2.setCode(code);
                    sendCodeReqModel2.setMobile(phone3);
                    sendCodeReqModel2.setRefId(ref);

                    RetrofitClient.getRetrofit().create(APIInterface.class).checkCode2(sendCodeReqModel2).enqueue(new Callback<SignUpResModel2>() {
                        @Override
                        public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                            if (response.isSuccessful()) {
                                progressCode.setVisibility(View.GONE);
                                btnCode.setVisibility(View.VISIBLE);

                                SignUpResModel2 signUpResModel2 = response.body();

                                if (signUpResModel2.getError()) {
                                    txtCodeError.setVisibility(View.VISIBLE);
                                    txtCodeError.setText(signUpResModel2.getMessage());
                                }
                            } else {
                                progressCode.setVisibility(View.GONE);
                                btnCode.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                            progressCode.setVisibility(View.GONE);
                            btnCode.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });


            // Shown immediately; every callback path above hides it again.
            progressCode.setVisibility(View.VISIBLE);
            btnCode.setVisibility(View.GONE);

            SignUpActivity.hideKeyboard(SignUpActivity.this);

        });


        // Checks the username on the server after every edit, so feedback appears while typing.
        // Each keystroke sends its own request.
        edtUserName.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Surrounding spaces are removed, so "ali " and "ali" send the same name.
                String userName = Objects.requireNonNull(edtUserName.getText()).toString().trim();

                RequestCheckUsername requestCheckUsername = new RequestCheckUsername("checkUsernameExist", userName);
                RetrofitClient.getRetrofit().create(APIInterface.class).checkUserName(requestCheckUsername).enqueue(new Callback<ResponseCheckUserName>() {
                    @Override
                    public void onResponse(Call<ResponseCheckUserName> call, Response<ResponseCheckUserName> response) {
                        // The live check only colours the message. It never moves to the next
                        // step; that is left to btnUserName.
                        if (response.isSuccessful()) {
                            progressUserName.setVisibility(View.GONE);
                            btnUserName.setVisibility(View.VISIBLE);

                            // Error false shows the server's message in green; error true shows it
                            // in red.
                            if (!response.body().getError()) {
                                txtUserNameError.setVisibility(View.VISIBLE);
                                txtUserNameError.setText(response.body().getMessage());
                                txtUserNameError.setTextColor(Color.parseColor("#136729"));
                            } else {
                                txtUserNameError.setVisibility(View.VISIBLE);
                                txtUserNameError.setText(response.body().getMessage());
                                txtUserNameError.setTextColor(Color.RED);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseCheckUserName> call, Throwable t) {
                        progressUserName.setVisibility(View.GONE);
                        btnUserName.setVisibility(View.VISIBLE);
                    }
                });

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        // Confirms the username and moves on. It sends the same request as the live check but acts
        // on the reply.
        btnUserName.setOnClickListener(view -> {

            String userName = Objects.requireNonNull(edtUserName.getText()).toString().trim();

            RequestCheckUsername requestCheckUsername = new RequestCheckUsername("checkUsernameExist", userName);
            RetrofitClient.getRetrofit().create(APIInterface.class).checkUserName(requestCheckUsername).enqueue(new Callback<ResponseCheckUserName>() {
                @Override
                public void onResponse(Call<ResponseCheckUserName> call, Response<ResponseCheckUserName> response) {
                    if (response.isSuccessful()) {
                        progressUserName.setVisibility(View.GONE);
                        btnUserName.setVisibility(View.VISIBLE);

                        if (!response.body().getError()) {
                            // Error false alone is not enough. The panel changes only when the
                            // message matches this exact server text, so any change to that
                            // wording on the server would stop the step from advancing.
                            if ("نام کاریری صحیح است.".equals(response.body().getMessage())) {

                                stepThree.setVisibility(View.GONE);
                                stepFour.setVisibility(View.VISIBLE);
                                // Saves the chosen username. The final submit reads it back from
                                // PrefsHelper rather than from the field.
                                PrefsHelper.setUserName(SignUpActivity.this, userName);
                            }
                        } else {
                            // A rejected name shows the server's message and leaves the user on
                            // step three.
                            txtUserNameError.setVisibility(View.VISIBLE);
                            txtUserNameError.setText(response.body().getMessage());
                        }
                    } else {
                        progressUserName.setVisibility(View.GONE);
                        btnUserName.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseCheckUserName> call, Throwable t) {
                    progressUserName.setVisibility(View.GONE);
                    btnUserName.setVisibility(View.VISIBLE);
                }
            });

            // Shown right after enqueue; each callback restores the button.
            progressUserName.setVisibility(View.VISIBLE);
            btnUserName.setVisibility(View.GONE);

            SignUpActivity.hideKeyboard(SignUpActivity.this);

        });


        // Moves past the picture step only after an upload has set imageName. Otherwise it shows a
        // toast and stays.
        btnPic.setOnClickListener(view -> {
            if(imageName != null) {
                stepFour.setVisibility(View.GONE);
                stepFive.setVisibility(View.VISIBLE);
            }
            else{
                Toast.makeText(this, "تصویر انتخاب نشده است", Toast.LENGTH_SHORT).show();
            }
        });

        // Skips picking a photo by uploading the bundled default image through the same endpoint,
        // so imageName is still set for the final submit.
        btnIgnore.setOnClickListener(view -> {

            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.user_pic);

                progressPic.setVisibility(View.VISIBLE);
                btnPic.setVisibility(View.GONE);

                // The bitmap is written to a file first and sent as a JPEG form part named "image"
                // with file name "pic.jpeg".
                MultipartBody.Part body = MultipartBody.Part.createFormData("image",
                        "pic.jpeg",
                        RequestBody.create(MediaType.parse("image/jpeg"),
                                saveBitmapToFile(bm, "pic")));

                // A separate text part carrying "upload_image", sent with the image part.
                RequestBody requestFile1 =
                        RequestBody.create(MediaType.parse("multipart/form-data"), "upload_image");

                RetrofitClient.getRetrofit()
                        .create(APIInterface.class)
                        .uploadImageSignUp(requestFile1, body)
                        .enqueue(new Callback<ResponeUplloadImage>() {
                   @Override
                   public void onResponse(Call<ResponeUplloadImage> call, Response<ResponeUplloadImage> response) {

                              // Hidden before the success check, so the button comes back on every
                              // reply.
                              progressPic.setVisibility(View.GONE);
                                btnPic.setVisibility(View.VISIBLE);
                           if (response.isSuccessful()) {

                               if (!response.body().getError()) {
                                   // The server's image name is stored, then the flow moves to the
                                   // name step with the keyboard open on the first-name field.
                                   imageName = response.body().getData().getImageName();
                                   stepFour.setVisibility(View.GONE);
                                   stepFive.setVisibility(View.VISIBLE);

                                   edtName.requestFocus();
                                   InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                   imm.showSoftInput(edtName, InputMethodManager.SHOW_IMPLICIT);

                               } else {
                                   Toast.makeText(SignUpActivity.this, "خطا : " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                               }
                           }
                   }

                   @Override
                   public void onFailure(Call<ResponeUplloadImage> call, Throwable t) {
                       progressPic.setVisibility(View.GONE);
                       btnPic.setVisibility(View.VISIBLE);
                        // On failure the picker button and preview are reset so the user can
                        // choose again.
                        btnSelectPic.setVisibility(View.VISIBLE);
                        myPic.setVisibility(View.GONE);
                     Log.e("TAG", "خطا : " + t);

                   }
               });




        });

        // Stores the typed names in fields for the final submit and moves to the password step.
        // Nothing is checked here, so empty names go forward as empty strings.
        btnFamily.setOnClickListener(view -> {

            firstName = Objects.requireNonNull(edtName.getText()).toString().trim();
            lastName = Objects.requireNonNull(edtFamily.getText()).toString().trim();

            stepFive.setVisibility(View.GONE);
            stepSix.setVisibility(View.VISIBLE);

            edtPass1.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(edtPass1, InputMethodManager.SHOW_IMPLICIT);

        });


        // Sends all collected data in one register request, but only when both password fields
        // match.
        btnSubmit.setOnClickListener(view -> {
            // The check is an exact string match, so different case or trailing spaces count as a
            // mismatch.
            if (edtPass1.getText().toString().equals(edtPass2.getText().toString())){
                // The password is saved before the request is sent, and the request reads it back
                // from PrefsHelper below.
                PrefsHelper.setPassword(SignUpActivity.this, edtPass1.getText().toString());
                progressSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                RequestSubmitRegister requestSubmitRegister= new RequestSubmitRegister();
                requestSubmitRegister.setF("signupCheckCode");
                // The mobile was stored with a leading zero at the code step. It is turned back
                // into "+98" form here, for example "09123456789" becomes "+989123456789".
                String phone = PrefsHelper.getMobile(SignUpActivity.this);
                String phone2 = phone;
                if (phone.startsWith("0")) {
                    phone2 = phone.substring(1);
                }
                requestSubmitRegister.setMobile("+98" + phone2);
                // The code saved when checkCode succeeded.
                requestSubmitRegister.setCode(code);
                requestSubmitRegister.setPhpsessionid(App.phpSessionId);
                requestSubmitRegister.setUsername(PrefsHelper.getUserName(SignUpActivity.this));
                requestSubmitRegister.setFirstname(firstName);
                requestSubmitRegister.setLastname(lastName);
                // The image name set by either the picked-photo upload or the skip upload on step
                // four.
                requestSubmitRegister.setImage(imageName.toString());
                requestSubmitRegister.setPassword(PrefsHelper.getPassword(SignUpActivity.this));
                RetrofitClient.getRetrofit().create(APIInterface.class).signUpSubmit(requestSubmitRegister).enqueue(new Callback<ResponseSubmitSRegister>() {
                    @Override
                    public void onResponse(Call<ResponseSubmitSRegister> call, Response<ResponseSubmitSRegister> response) {
                        if(response.isSuccessful()){

                            progressSubmit.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.VISIBLE);
                            if (!response.body().getError()){
                                // On success the server's user id, mobile, username, password and
                                // new session id replace the values stored during sign-up.
                                PrefsHelper.setUserId(SignUpActivity.this,response.body().getData().getUserId());
                                PrefsHelper.setMobile(SignUpActivity.this,response.body().getData().getMobile());
                                PrefsHelper.setUserName(SignUpActivity.this,response.body().getData().getUsername());
                                PrefsHelper.setPassword(SignUpActivity.this,response.body().getData().getPassword());
                                App.phpSessionId=response.body().getData().getPhpsessionid();

                                // The dialog reads its values back from PrefsHelper, so it shows
                                // what the server returned rather than what was typed.
                                final Dialog dialog = new Dialog(SignUpActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_login_data);
                                // Not cancelable, so leaving it requires the confirm button.
                                dialog.setCancelable(false);
                                MyTextView txtPhone = dialog.findViewById(R.id.txt_phone);
                                MyTextView txtPass = dialog.findViewById(R.id.txt_pass);
                                CardView btnConfirm = dialog.findViewById(R.id.buttonConfirm);
                                txtPhone.setText(Html.fromHtml("<font color=#434343> شما با شماره موبایل </font> <font color=#58c6c7>"+PrefsHelper.getMobile(SignUpActivity.this)+" </font> <font color=#434343> در شاپینو ثبت\u200c نام کردید</font>"));
                                txtPass.setText(Html.fromHtml("<font color=#434343> نام کاربری شما در شاپینو </font> <font color=#58c6c7>"+PrefsHelper.getUserName(SignUpActivity.this)+" </font> <font color=#434343> و رمز عبور شما </font><font color=#58c6c7>"+PrefsHelper.getPassword(SignUpActivity.this)+" </font><font color=#434343>می\u200cباشد </font>"));
                                btnConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Points LoginActivity's static startUrl at the profile
                                        // settings page before LoginActivity is opened.
                                        LoginActivity.startUrl="https://www.shop.example/member/profile-setting.php";
                                        finish();
                                        startActivity(new Intent(SignUpActivity.this,LoginActivity.class));
                                    }
                                });

                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                dialog.show();

                            }
                            else {
                                // A server-side rejection shows its message; the progress bar was
                                // already hidden above.
                                Toast.makeText(SignUpActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            progressSubmit.setVisibility(View.GONE);
                            btnSubmit.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSubmitSRegister> call, Throwable t) {
                        progressSubmit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                });
           }
            else {
                Toast.makeText(this, "رمز عبور با تکرار آن مطابق نیست", Toast.LENGTH_SHORT).show();
           }
        });

        // Opens the third-party picker. The result comes back through onActivityResult with
        // requestCode.
        btnSelectPic.setOnClickListener(view -> {
            Intent intent = new Intent(
                    SignUpActivity.this  /* Activity context */,
                    FilePickerActivity.class /* Activity used for file picking */
            );

            com.jaiselrahman.filepicker.b.a_2.a_3 config = new com.jaiselrahman.filepicker.b.a_2.a_3();
            config.c = true;
            config.d = true;

            config = config.a(selectedMedia);
            config.a = true;
            config.e = false;

            config = config.a();

            config.j = true;
            // The built configuration is passed to the picker under the "CONFIGS" key.
            intent.putExtra("CONFIGS", config.b());

            startActivityForResult(intent, requestCode);
        });
    }


    /**
     * Handles any result that carries a non-empty "MEDIA_FILES" list. It takes only the first
     * picked item, decodes it at reduced size, applies its EXIF rotation, shows it and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // nothing was picked
        if (data == null) {
            return;
        }
        // The picker returns its selection under this key. A null or empty list leaves the screen
        // as it was.
        List<e> list = data.getParcelableArrayListExtra("MEDIA_FILES");
        if (list == null || list.isEmpty()) {
            return;
        }
            try {

                // The preview replaces the select button before decoding. The catch below swaps
                // them back if reading fails.
                btnSelectPic.setVisibility(View.GONE);
                myPic.setVisibility(View.VISIBLE);

                // The first item's Uri is the only one used, even if several were picked.
                Uri uri_img = list.get(0).h;
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first pass decodes only the bounds, filling outWidth and outHeight without
                // allocating pixels, so calculateSampleSize can choose a reduction.
                o.inJustDecodeBounds = true;
                InputStream inputStream = getContentResolver().openInputStream(uri_img);
                BitmapFactory.decodeStream(inputStream, null, o);
                inputStream.close();
                // The decoder rounds inSampleSize down to a power of two, so a computed 3 actually
                // decodes at one half.
                o.inSampleSize = calculateSampleSize(o);
                o.inJustDecodeBounds = false;
                // A stream cannot be rewound after a decode, so each pass opens the Uri again.
                inputStream = getContentResolver().openInputStream(uri_img);
                Bitmap bm = BitmapFactory.decodeStream(inputStream, null, o);
                inputStream.close();
                // A third stream is opened just to read the EXIF orientation.
                inputStream = getContentResolver().openInputStream(uri_img);
                ExifInterface exif = null;
                // The InputStream constructor of ExifInterface needs API 24 or later. Older
                // devices read EXIF from the Uri's path instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    exif = new ExifInterface(inputStream);
                } else {
                    exif = new ExifInterface(uri_img.getPath());
                }
                inputStream.close();
                // Images with no orientation tag are treated as ORIENTATION_NORMAL.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                Bitmap bmRotated;
                // Only the three pure rotations are corrected. Flipped or transposed orientations
                // fall to default and are shown as decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bmRotated = rotateBitmap(bm, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bmRotated = rotateBitmap(bm, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bmRotated = rotateBitmap(bm, 270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        bmRotated = bm;
                }

                // The preview shows the rotated bitmap, the same one that is uploaded below.
                myPic.setImageBitmap(bmRotated);

                progressPic.setVisibility(View.VISIBLE);
                btnPic.setVisibility(View.GONE);

                // Upload matches the skip path: saved to "pic.jpeg" and sent as the "image" part.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image",
                        "pic.jpeg",
                        RequestBody.create(MediaType.parse("image/jpeg"),
                                saveBitmapToFile(bmRotated, "pic")));

                RequestBody requestFile1 =
                        RequestBody.create(MediaType.parse("multipart/form-data"), "upload_image");

                RetrofitClient.getRetrofit()
                        .create(APIInterface.class)
                        .uploadImageSignUp(requestFile1, body)
                        .enqueue(new Callback<ResponeUplloadImage>() {
                    @Override
                    public void onResponse(Call<ResponeUplloadImage> call, Response<ResponeUplloadImage> response) {


                        // The progress bar is hidden and the button restored for any response,
                        // before the success check.
                        progressPic.setVisibility(View.GONE);
                        btnPic.setVisibility(View.VISIBLE);
                        if (response.isSuccessful()) {

                            if (!response.body().getError()) {
                                // Stores the server's name for the file. The flow then moves to
                                // the name step and shows a success toast.
                                imageName = response.body().getData().getImageName();
                                if (!imageName.equals("")) {
                                    stepFour.setVisibility(View.GONE);
                                    stepFive.setVisibility(View.VISIBLE);
                                }

                                Toast.makeText(SignUpActivity.this, "تصویر با موفقیت آپلود شد.", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(SignUpActivity.this, "خطا : " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponeUplloadImage> call, Throwable t) {
                        // On failure the picker button and preview are reset so the user can pick
                        // again.
                        progressPic.setVisibility(View.GONE);
                        btnPic.setVisibility(View.VISIBLE);
                        btnSelectPic.setVisibility(View.VISIBLE);
                        myPic.setVisibility(View.GONE);
                        Log.e("TAG", "خطا : " + t);

                    }
                });


            } catch (IOException e) {
                // Any read or EXIF failure logs the trace, restores the select button, hides the
                // preview and shows a generic error toast.
                e.printStackTrace();
                btnSelectPic.setVisibility(View.VISIBLE);
                myPic.setVisibility(View.GONE);
                Toast.makeText(SignUpActivity.this, "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
            }
    }


    /**
     * Chooses a decode reduction factor from the bounds-only pass. It starts from the ratio of
     * each side to 1024, takes the smaller, and then raises it until the decoded area is at most
     * twice 1024 squared.
     */
    private static int calculateSampleSize(BitmapFactory.Options bitmapOptions) {

        int width = bitmapOptions.outWidth;
        int height = bitmapOptions.outHeight;
        int finalSize = 1024;

        // Images with both sides at most 1024 keep a factor of 1, meaning full size.
        int sampleSize = 1;
        if (height > finalSize || width > finalSize) {

            // For 4000x3000: height gives round(3000/1024) = round(2.93) = 3 and width gives
            // round(3.91) = 4. Math.min below picks 3.
            int halfHeight = Math.round((float) height / (float) finalSize);
            int halfWidth = Math.round((float) width / (float) finalSize);

            sampleSize = Math.min(halfHeight, halfWidth);

            // keep the decoded image under twice the target pixel area
            float pixelArea = width * height;
            // 1024 * 1024 * 2 = 2,097,152 pixels.
            float maxWantedPixelArea = finalSize * finalSize * 2;

            // Continuing 4000x3000: 12,000,000 / (3*3) = 1,333,333 is already under 2,097,152, so
            // the loop leaves 3.
            while (pixelArea / (sampleSize * sampleSize) > maxWantedPixelArea) {
                sampleSize++;
            }
        }

        return sampleSize;

    }

    /**
     * Writes the bitmap as JPEG into app-private storage and returns the File. A write error is
     * only logged, and the same File is still returned.
     */
    private File saveBitmapToFile(Bitmap bitmap, String name) {
        // The name is fixed by the callers ("pic"), so every upload overwrites the same pic.jpeg.
        File f = new File(SignUpActivity.this.getFilesDir(), name + ".jpeg");
        try {


            //write the bytes in file
            FileOutputStream fos = new FileOutputStream(f);

            // Quality 70 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.e("err", "Error writing bitmap", e);
        }
        return f;
    }

    /**
     * Returns a rotated copy and recycles the input, so callers must use only the returned bitmap
     * afterwards.
     */
    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Filter true smooths the resampled pixels. Width and height swap for 90 and 270 degrees.
        Bitmap source2 = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return source2;
    }

    /**
     * Hides the soft keyboard for the given activity. Any window token will do, so a bare View is
     * made when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



}
