/*
 * Request body that Gson writes to JSON, carrying "code", "refId", "mobile", "f" and
 * "phpsessionid". It repeats SignUpReqModel's three keys and adds the other two. Fields left unset
 * are null, and Gson omits null fields by default, so only set values are sent.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendCodeReqModel {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("refId")
    @Expose
    private String refId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("f")
    @Expose
    private String f;
    /**
     * Same key name as the phpsessionid field in SignUpResModel.Data.
     */
    @SerializedName("phpsessionid")
    @Expose
    private String phpsessionid;

    public String getCode() {
        return code;
    }

    public String getF() {
        return f;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhpsessionid() {
        return phpsessionid;
    }

    public String getRefId() {
        return refId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhpsessionid(String phpsessionid) {
        this.phpsessionid = phpsessionid;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
