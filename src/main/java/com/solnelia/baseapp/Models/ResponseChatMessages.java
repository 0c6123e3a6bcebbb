/*
 * Parses a reply where the message list sits two levels down, under data and then data again.
 * Reaching a message means calling getData().getData() and then reading each Datum. Either level
 * can be null when its key is missing.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the unread conversation messages reply.
 */
public class ResponseChatMessages {

    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Holds the list of messages under data.data.
     */
    public class Data {

        /**
         * Null when the inner data key is missing. It is an empty list when the server sends an
         * empty array.
         */
        @SerializedName("data")
        @Expose
        private List<Datum> data;

        public List<Datum> getData() {
            return data;
        }
    }

    /**
     * One unread message.
     */
    public class Datum {

        /**
         * Identifies this message.
         */
        @SerializedName("message_id")
        @Expose
        private String messageId;
        /**
         * The conversation that the message belongs to.
         */
        @SerializedName("message_conversation_id")
        @Expose
        private String messageConversationId;
        /**
         * Link carried with the message.
         */
        @SerializedName("message_link")
        @Expose
        private String messageLink;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;

        public String getMessageId() {
            return messageId;
        }

        public String getMessageConversationId() {
            return messageConversationId;
        }

        public String getMessageLink() {
            return messageLink;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
