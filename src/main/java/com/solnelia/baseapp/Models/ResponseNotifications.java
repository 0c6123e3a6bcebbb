/*
 * Holds the parsed JSON reply that carries a page of notifications. Gson fills the top-level
 * "error", "error_code" and "message" keys into this object, and the "data" object into the inner
 * Data, whose "notification" array becomes a list of inner Notification records. Every field is a
 * boxed or reference type, so a key missing from the reply leaves its field null rather than zero
 * or false. The setters only overwrite fields and nothing is validated or derived, so callers read
 * the getters after parsing and must null-check before unboxing or iterating.
 */
package com.solnelia.baseapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNotifications {

    /**
     * Null when the reply has no "data" key or sends JSON null, so check it before calling
     * getNotification on it.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Boxed, so an absent "error" key stays null. Testing it directly, as in if (getError()), then
     * throws NullPointerException, while Boolean.TRUE.equals(getError()) treats a missing key as
     * false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * Read as an int. A JSON number outside the int range, or one with a fraction such as 1.5,
     * makes Gson fail the whole parse rather than truncate.
     */
    @SerializedName("error_code")
    @Expose
    private Integer errorCode;
    @SerializedName("message")
    @Expose
    private String message;

    public Data getData() {
        return data;
    }

    public Boolean getError() {
        return error;
    }

    public Integer getErrorCode() {
        return errorCode;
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

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Non-static inner class, so code outside Gson needs an enclosing ResponseNotifications to
     * create one, as in outer.new Data().
     */
    public class Data {

        /**
         * Starts as null explicitly. With no "notification" key, or with JSON null, it stays null
         * rather than empty, so loops need a null check. An empty JSON array yields an empty list.
         */
        @SerializedName("notification")
        @Expose
        private List<Notification> notification = null;
        /**
         * Same int-range rule as errorCode: a value above 2147483647 fails the parse.
         */
        @SerializedName("time_stamp")
        @Expose
        private Integer timeStamp;
        /**
         * Keys are matched case-sensitively, so "UnreadNotificationCount" must keep its capital
         * letters, unlike the snake_case keys around it.
         */
        @SerializedName("UnreadNotificationCount")
        @Expose
        private Integer unreadNotificationCount;

        public List<Notification> getNotification() {
            return notification;
        }

        public Integer getTimeStamp() {
            return timeStamp;
        }

        public Integer getUnreadNotificationCount() {
            return unreadNotificationCount;
        }

        public void setNotification(List<Notification> notification) {
            this.notification = notification;
        }

        public void setTimeStamp(Integer timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUnreadNotificationCount(Integer unreadNotificationCount) {
            this.unreadNotificationCount = unreadNotificationCount;
        }

    }

    /**
     * One entry of the "notification" array and, like Data, a non-static inner class. All fields
     * are String, so a JSON number or boolean in these keys arrives as its text (1 becomes "1")
     * and must be compared as a string.
     */
    public class Notification {


        @SerializedName("social_notification_id")
        @Expose
        private String socialNotificationId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("external_id")
        @Expose
        private String externalId;
        @SerializedName("sender_user_id")
        @Expose
        private String senderUserId;
        @SerializedName("external_entity_type")
        @Expose
        private String externalEntityType;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("body")
        @Expose
        private String body;
        @SerializedName("link")
        @Expose
        private String link;
        /**
         * "read" and "notification_read" are two separate keys, each kept as its own String.
         * Neither is derived from the other here.
         */
        @SerializedName("read")
        @Expose
        private String read;
        @SerializedName("add_date")
        @Expose
        private String addDate;
        /**
         * The JSON keys "0" through "10" are numeric, and Java identifiers cannot start with a
         * digit. The eleven fields therefore take an underscore prefix, and their accessors drop
         * it (get0 to get10).
         */
        @SerializedName("0")
        @Expose
        private String _0;
        @SerializedName("1")
        @Expose
        private String _1;
        @SerializedName("2")
        @Expose
        private String _2;
        @SerializedName("3")
        @Expose
        private String _3;
        @SerializedName("4")
        @Expose
        private String _4;
        @SerializedName("5")
        @Expose
        private String _5;
        @SerializedName("6")
        @Expose
        private String _6;
        @SerializedName("7")
        @Expose
        private String _7;
        @SerializedName("8")
        @Expose
        private String _8;
        @SerializedName("9")
        @Expose
        private String _9;
        @SerializedName("10")
        @Expose
        private String _10;
        @SerializedName("sender_user_fullname")
        @Expose
        private String senderUserFullname;
        @SerializedName("user_image")
        @Expose
        private String userImage;
        /**
         * "add_date" and "add_date_fa" are separate keys, each filled exactly as sent. No
         * conversion between them happens here.
         */
        @SerializedName("add_date_fa")
        @Expose
        private String addDateFa;
        @SerializedName("notification_read")
        @Expose
        private String notificationRead;

        /**
         * Accessors are ordered as strings, so get10 sits between get1 and get2. The same holds
         * for the setters below.
         */
        public String get0() {
            return _0;
        }

        public String get1() {
            return _1;
        }

        public String get10() {
            return _10;
        }

        public String get2() {
            return _2;
        }

        public String get3() {
            return _3;
        }

        public String get4() {
            return _4;
        }

        public String get5() {
            return _5;
        }

        public String get6() {
            return _6;
        }

        public String get7() {
            return _7;
        }

        public String get8() {
            return _8;
        }

        public String get9() {
            return _9;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getAddDateFa() {
            return addDateFa;
        }

        public String getBody() {
            return body;
        }

        public String getExternalEntityType() {
            return externalEntityType;
        }

        public String getExternalId() {
            return externalId;
        }

        public String getLink() {
            return link;
        }

        public String getNotificationRead() {
            return notificationRead;
        }

        public String getRead() {
            return read;
        }

        public String getSenderUserFullname() {
            return senderUserFullname;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        public String getSocialNotificationId() {
            return socialNotificationId;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public void set0(String _0) {
            this._0 = _0;
        }

        public void set1(String _1) {
            this._1 = _1;
        }

        public void set10(String _10) {
            this._10 = _10;
        }

        public void set2(String _2) {
            this._2 = _2;
        }

        public void set3(String _3) {
            this._3 = _3;
        }

        public void set4(String _4) {
            this._4 = _4;
        }

        public void set5(String _5) {
            this._5 = _5;
        }

        public void set6(String _6) {
            this._6 = _6;
        }

        public void set7(String _7) {
            this._7 = _7;
        }

        public void set8(String _8) {
            this._8 = _8;
        }

        public void set9(String _9) {
            this._9 = _9;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAddDateFa(String addDateFa) {
            this.addDateFa = addDateFa;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setExternalEntityType(String externalEntityType) {
            this.externalEntityType = externalEntityType;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNotificationRead(String notificationRead) {
            this.notificationRead = notificationRead;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setSenderUserFullname(String senderUserFullname) {
            this.senderUserFullname = senderUserFullname;
        }

        public void setSenderUserId(String senderUserId) {
            this.senderUserId = senderUserId;
        }

        public void setSocialNotificationId(String socialNotificationId) {
            this.socialNotificationId = socialNotificationId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

    }
}
