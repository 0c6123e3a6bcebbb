/*
 * The reply after the sign-up picture upload: an error flag, a message, and the stored picture's
 * name nested under data. Any of the three is null when its key is absent.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sign-up picture upload reply.
 */
public class ResponeUplloadImage {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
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
     * Holds the stored picture's name under data.
     */
    public class Data {

        /**
         * Read as a Long. Gson fails the whole parse if image_name holds a value it cannot read as
         * a number.
         */
        @SerializedName("image_name")
        @Expose
        private Long imageName;

        public Long getImageName() {
            return imageName;
        }
    }
}
