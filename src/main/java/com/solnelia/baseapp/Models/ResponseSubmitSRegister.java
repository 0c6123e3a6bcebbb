/*
 * The sign-up submit reply: an error flag, a message, and a nested object with the new user's id,
 * mobile number, user name, password and session id. Each value is null when its key is missing.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sign-up submit reply.
 */
public class ResponseSubmitSRegister {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key. All five getters of Data need it non-null.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds the registered user's login data under data.
     */
    public class Data {

        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("username")
        @Expose
        private String username;
        /**
         * The password as the server returns it.
         */
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * Same key as the phpsessionid sent in RequestSubmitRegister.
         */
        @SerializedName("phpsessionid")
        @Expose
        private String phpsessionid;

        public String getUserId() {
            return userId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getPhpsessionid() {
            return phpsessionid;
        }
    }
}
