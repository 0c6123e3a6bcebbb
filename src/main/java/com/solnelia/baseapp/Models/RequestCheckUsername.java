/*
 * Built in one step by its constructor. It has no getters, so only Gson reads its fields.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of checkUsernameExist.
 */
public class RequestCheckUsername {

    @SerializedName("f")
    @Expose
    private String f;
    @SerializedName("username")
    @Expose
    private String username;

    /**
     * f goes out under key "f" and username under "username".
     */
    public RequestCheckUsername(String f, String username) {
        this.f = f;
        this.username = username;
    }
}
