/*
 * Parses the reply holding the user's balance: "error", "error_code" and "message" at the top
 * level, and a "data" object whose only key is "user_cash". Each boxed field is null when its key
 * is missing.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUserCash {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {

        /**
         * Declared String, so a numeric JSON balance arrives as its text (1500 becomes "1500") and
         * needs parsing before arithmetic.
         */
        @SerializedName("user_cash")
        @Expose
        private String userCash;

        public String getUserCash() {
            return userCash;
        }

        public void setUserCash(String userCash) {
            this.userCash = userCash;
        }

    }
}
