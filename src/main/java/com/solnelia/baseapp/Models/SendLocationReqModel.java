/*
 * Request body with a "token" string and a coordinate pair, written to JSON by Gson, which omits
 * unset (null) fields by default.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendLocationReqModel {
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * The keys are "Lat" and "Lng" with capitals, and JSON keys are case-sensitive, so keep that
     * casing.
     */
    @SerializedName("Lat")
    @Expose
    private Double lat;
    @SerializedName("Lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getToken() {
        return token;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
