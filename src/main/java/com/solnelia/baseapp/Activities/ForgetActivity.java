/*
 * Runs password recovery against the server: the send button checks an 11-character mobile,
 * rewrites it to +98 form and requests a code, then on success stores the returned session id in
 * App.phpSessionId and replaces step one's layout with step two's. The code button sends that
 * mobile, the typed code and the session id; a success opens a dialog leading to LoginActivity.
 * Each request hides its button behind a progress bar until an answer arrives, and when Retrofit
 * reports failure the same request goes to a second endpoint read as SignUpResModel2, whose
 * message is shown as the error.
 */
package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.solnelia.app.R;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.Models.ForgetPasswordCodeReqModel;
import com.solnelia.baseapp.Models.ForgetPasswordCodeResModel;
import com.solnelia.baseapp.Models.ForgetPasswordReqModel;
import com.solnelia.baseapp.Models.ForgetPasswordResModel;
import com.solnelia.baseapp.Models.SignUpResModel2;
import com.solnelia.baseapp.WebService.APIInterface;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.views.MyEditText;
import com.solnelia.baseapp.views.MyTextView;

/**
 * Password recovery in two steps, as SignUpActivity's first two: the mobile, then the code that
 * the server sent to it. The server's answer to a right code carries the new password.
 */
public class ForgetActivity extends AppCompatActivity {
    LinearLayout stepOne, stepTwo;
    MyEditText edtMobile, edtCode;
    MyTextView txtPhoneError, txtCodeError;
    CardView btnSend, btnCode;
    ProgressBar progressSend, progressCode;
    /**
     * Mobile in +98 form, set by the send step and sent again with the code; step two only appears
     * after the send step succeeds, so it is set by then.
     */
    String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        stepOne = findViewById(R.id.step1);
        stepTwo = findViewById(R.id.step2);
        edtMobile = findViewById(R.id.edt_mobile);
        edtCode = findViewById(R.id.edt_code);
        txtPhoneError = findViewById(R.id.txt_phone_error);
        txtCodeError = findViewById(R.id.txt_erroe_code);
        btnSend = findViewById(R.id.btn_send);
        btnCode = findViewById(R.id.btn_code);
        progressSend = findViewById(R.id.prg);
        progressCode = findViewById(R.id.prg2);

        // One API instance serves both buttons and both fallback endpoints.
        APIInterface api = RetrofitClient.getRetrofit().create(APIInterface.class);

        btnSend.setOnClickListener(view -> {
            String phone = edtMobile.getText().toString();
            // The empty check comes first so blank input gets a toast rather than the format error
            // below.
            if (phone.equals("")) {
                Toast.makeText(this, "اطلاعات را وارد نکرده اید", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the length is checked: exactly 11 characters, as in 09123456789.
            if (phone.length() != 11) {
                txtPhoneError.setText(Html.fromHtml("<font color=#CF0827>شماره موبایل وارد شده درست نمی\u200cباشد. لطفا شماره صحیح و متعلق به خودتان را به سبک 09123456789 وارد کنید</font> "));
                txtPhoneError.setVisibility(View.VISIBLE);
                return;
            }
            // Drops one leading zero and prefixes the country code: 09123456789 becomes
            // +989123456789, while an 11-character entry without a leading 0 keeps all 11 after
            // +98.
            mobile = "+98" + (phone.startsWith("0") ? phone.substring(1) : phone);
            ForgetPasswordReqModel request = new ForgetPasswordReqModel();
            request.setF("forgetPassword");
            request.setMobile(mobile);
            progressSend.setVisibility(View.VISIBLE);
            // The button is swapped for a progress bar while the call is in flight, so it cannot
            // be pressed twice; every callback path below swaps it back.
            btnSend.setVisibility(View.GONE);
            api.forgetPassword(request).enqueue(new Callback<ForgetPasswordResModel>() {
                @Override
                public void onResponse(Call<ForgetPasswordResModel> call, Response<ForgetPasswordResModel> response) {
                    progressSend.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                    // A non-2xx response only restores the button and shows nothing.
                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {
                            // The server's session id is kept in App so the code step can send it
                            // back with the code.
                            App.phpSessionId = response.body().getData().getPhpsessionid();
                            stepOne.setVisibility(View.GONE);
                            stepTwo.setVisibility(View.VISIBLE);
                        } else {
                            showError(txtPhoneError, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgetPasswordResModel> call, Throwable t) {
                    // A refusal comes with an empty data array, which only the second model reads.
                    api.forgetPassword2(request).enqueue(new Callback<SignUpResModel2>() {
                        @Override
                        public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                            progressSend.setVisibility(View.GONE);
                            btnSend.setVisibility(View.VISIBLE);
                            if (response.isSuccessful()) {
                                // The fallback only ever shows the server's message; it never
                                // advances to step two.
                                showError(txtPhoneError, response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                            progressSend.setVisibility(View.GONE);
                            // If the fallback fails too, the button returns with no message.
                            btnSend.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        });

        btnCode.setOnClickListener(view -> {
            ForgetPasswordCodeReqModel request = new ForgetPasswordCodeReqModel();
            request.setF("checkforgetCode");
            request.setMobile(mobile);
            // The code is sent exactly as typed, an empty field included.
            request.setCode(edtCode.getText().toString());
            // Reuses the session id saved by the send step, together with the same normalised
            // mobile.
            request.setPhpsessionid(App.phpSessionId);
            progressCode.setVisibility(View.VISIBLE);
            btnCode.setVisibility(View.GONE);
            api.checkforgetCode(request).enqueue(new Callback<ForgetPasswordCodeResModel>() {
                @Override
                public void onResponse(Call<ForgetPasswordCodeResModel> call, Response<ForgetPasswordCodeResModel> response) {
                    progressCode.setVisibility(View.GONE);
                    btnCode.setVisibility(View.VISIBLE);
                    if (response.isSuccessful()) {
                        if (!response.body().getError()) {
                            // The dialog shows the server's message and cannot be cancelled, so
                            // its single button is the only way out of it after success.
                            new AlertDialog.Builder(ForgetActivity.this)
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("ورود", (dialog, which) -> {
                                        // finish runs first so this screen leaves the back stack;
                                        // startActivity still works because the activity is only
                                        // marked as finishing.
                                        finish();
                                        startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
                                    })
                                    .show();
                        } else {
                            showError(txtCodeError, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ForgetPasswordCodeResModel> call, Throwable t) {
                    // Same fallback as the send step: the request object goes unchanged to the
                    // second endpoint, whose message appears under the code field.
                    api.checkforgetCode2(request).enqueue(new Callback<SignUpResModel2>() {
                        @Override
                        public void onResponse(Call<SignUpResModel2> call, Response<SignUpResModel2> response) {
                            progressCode.setVisibility(View.GONE);
                            btnCode.setVisibility(View.VISIBLE);
                            if (response.isSuccessful()) {
                                showError(txtCodeError, response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<SignUpResModel2> call, Throwable t) {
                            progressCode.setVisibility(View.GONE);
                            // Failure of both calls restores the button silently.
                            btnCode.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        });
    }

    /**
     * Shared by both steps; nothing in this activity hides an error text again, so an old message
     * stays until replaced.
     */
    private static void showError(MyTextView errorText, String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}
