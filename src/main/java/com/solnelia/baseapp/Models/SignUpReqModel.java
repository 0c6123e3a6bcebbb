/*
 * Request body with "refId", "mobile" and "f", serialized by Gson. A field never set stays null
 * and, under Gson's default settings, is left out of the JSON. SendCodeReqModel reuses these three
 * keys.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpReqModel {

    @SerializedName("refId")
    @Expose
    private String refId;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("f")
    @Expose
    private String f;

    public String getF() {
        return f;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRefId() {
        return refId;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
