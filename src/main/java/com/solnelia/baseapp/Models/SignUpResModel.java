/*
 * Parses the sign-up reply: "error", "error_code" and "message" at the top level, and a "data"
 * object with "phpsessionid" and "token". Both values are plain strings copied from the JSON, and
 * nothing here stores or refreshes them. Missing keys leave null, including data itself.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResModel {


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


    /**
     * Non-static inner class, so building one by hand needs an existing SignUpResModel, as in
     * res.new Data().
     */
    public class Data {

        /**
         * Same JSON key as the phpsessionid field that SendCodeReqModel sends.
         */
        @SerializedName("phpsessionid")
        @Expose
        private String phpsessionid;
        @SerializedName("token")
        @Expose
        private String token;

        public String getPhpsessionid() {
            return phpsessionid;
        }

        public String getToken() {
            return token;
        }

        public void setPhpsessionid(String phpsessionid) {
            this.phpsessionid = phpsessionid;
        }

        public void setToken(String token) {
            this.token = token;
        }

    }


}
