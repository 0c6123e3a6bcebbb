/*
 * Three values are read: an error flag, a text message and a nested object. Each is null when the
 * reply lacks its key.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the recovery request reply.
 */
public class ForgetPasswordResModel {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data key. Callers must check it before calling getPhpsessionid.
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
     * Holds the session of the recovery under data.
     */
    public class Data {

        /**
         * The recovery session id. ForgetPasswordCodeReqModel sends it back under the same key.
         */
        @SerializedName("phpsessionid")
        @Expose
        private String phpsessionid;

        public String getPhpsessionid() {
            return phpsessionid;
        }
    }
}
