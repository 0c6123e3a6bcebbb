/*
 * Receives the JSON reply to a payment request: Gson maps "payment_link", "error", "error_code"
 * and "message" onto flat fields with no nested object. Each field stays null when its key is
 * absent, so check getError for null before unboxing and getPaymentLink before use.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseOnlinePaymentModel {
    @SerializedName("payment_link")
    @Expose
    private String paymentLink;
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Must fit an int, since out-of-range numbers fail the parse.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getError() {
        return error;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentLink() {
        return paymentLink;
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

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

}
