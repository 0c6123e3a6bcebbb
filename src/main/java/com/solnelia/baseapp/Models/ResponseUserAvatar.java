/*
 * Parses the reply describing a user's avatar: top-level "error", "error_code" and "message", plus
 * a "data" object holding "avatar" and "exists". Fields are boxed, so any absent key leaves null
 * rather than 0 or false.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUserAvatar {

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
     * Non-static inner class, so creating one outside Gson needs an enclosing instance, as in
     * reply.new Data().
     */
    public class Data {

        @SerializedName("avatar")
        @Expose
        private String avatar;
        /**
         * Integer, not Boolean, so the JSON must send a number here and a JSON boolean makes the
         * parse fail. getExists returns null when the key is missing, so compare with equals
         * instead of unboxing.
         */
        @SerializedName("exists")
        @Expose
        private Integer exists;

        public String getAvatar() {
            return avatar;
        }

        public Integer getExists() {
            return exists;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setExists(Integer exists) {
            this.exists = exists;
        }

    }
}
