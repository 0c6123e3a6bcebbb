package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the unread-messages count reply.
 */
public class GetNotifyResModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the count under data.
     */
    public class Data {

        @SerializedName("messages_count")
        @Expose
        private int messagesCount;

        public int getMessagesCount() {
            return messagesCount;
        }
    }
}
