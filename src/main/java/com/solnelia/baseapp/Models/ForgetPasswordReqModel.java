/*
 * Request body with two fields, set one at a time. Gson writes each under the key named in its
 * annotation.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the recovery request.
 */
public class ForgetPasswordReqModel {

    @SerializedName("f")
    @Expose
    private String f;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public void setF(String f) {
        this.f = f;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
