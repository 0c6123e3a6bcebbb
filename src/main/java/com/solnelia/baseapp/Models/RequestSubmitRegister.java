/*
 * Collects everything the last sign-up step needs: the mobile number, the code, the sign-up
 * session id, and the profile fields. Each setter fills one JSON key, and Gson writes them all
 * into one body.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of signupCheckCode, the last sign-up step.
 */
public class RequestSubmitRegister {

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
     * Must be the session id of the same sign-up, under the same key that
     * ResponseSubmitSRegister.Data returns.
     */
    @SerializedName("phpsessionid")
    @Expose
    private String phpsessionid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * Declared as a String, while ResponeUplloadImage reads image_name as a Long. A name from that
     * reply must be turned into text before it is set here.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Sent as plain text.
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhpsessionid(String phpsessionid) {
        this.phpsessionid = phpsessionid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
