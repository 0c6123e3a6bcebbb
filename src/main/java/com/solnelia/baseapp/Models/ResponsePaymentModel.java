/*
 * Parses a reply whose "data" object holds a single "creditAmount" value, alongside "error" and
 * "message". Unlike the sibling replies it has no "error_code" field, so Gson ignores such a key
 * if the JSON sends one.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponsePaymentModel {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public Boolean getError() {
        return error;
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

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, unlike the other Data classes, so new ResponsePaymentModel.Data() works without an
     * outer instance.
     */
    public static class Data {
        public String getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        @SerializedName("creditAmount")
        @Expose
        private String creditAmount;

    }
}
