package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model read by the fallback calls (login2, signUp2, checkCode2 and the others): it has no
 * data member, so it also reads the replies whose data is an empty array.
 */
public class SignUpResModel2 {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
