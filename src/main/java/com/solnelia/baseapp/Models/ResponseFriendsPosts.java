package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the friends' new posts reply.
 */
public class ResponseFriendsPosts {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the names of the friends who posted under data.data.
     */
    public class Data {

        @SerializedName("data")
        @Expose
        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
