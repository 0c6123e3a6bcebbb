package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login reply. logined is null when the server refused the login.
 */
public class LoginResponseModel {

    @SerializedName("logined")
    @Expose
    private Boolean logined;
    @SerializedName("PHPSESSID")
    @Expose
    private String PHPSESSID;
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public Boolean getLogined() {
        return logined;
    }

    public String getPHPSESSID() {
        return PHPSESSID;
    }

    public String getUser_id() {
        return user_id;
    }
}
