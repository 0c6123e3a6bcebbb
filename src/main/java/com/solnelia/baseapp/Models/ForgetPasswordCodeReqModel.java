/*
 * Request body sent with the recovery code the user typed. Each setter fills one JSON key, and the
 * caller must fill all four.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the recovery code check.
 */
public class ForgetPasswordCodeReqModel {

    @SerializedName("f")
    @Expose
    private String f;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Uses the same key that ForgetPasswordResModel reads under data. This lets the code check
     * reach the server session that the recovery request opened.
     */
    @SerializedName("phpsessionid")
    @Expose
    private String phpsessionid;

    public void setF(String f) {
        this.f = f;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhpsessionid(String phpsessionid) {
        this.phpsessionid = phpsessionid;
    }
}
