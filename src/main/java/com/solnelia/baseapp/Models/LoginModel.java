/*
 * Holds the login form's mobile number and password plus the f value. Gson serialises the three
 * into the JSON body.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of CheckUserLogin, sent by login and login2.
 */
public class LoginModel {

    @SerializedName("f")
    @Expose
    private String f;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Sent as plain text in the body.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setF(String f) {
        this.f = f;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
