/*
 * Stand-in for the app's server, which can't be had here: an HTTP server on 127.0.0.1 (okhttp's
 * MockWebServer with a Dispatcher) that answers POST /api/ for the "f" functions that the app
 * sends, from an in-memory store, with the reply models that the app reads. A refusal that the
 * app reads only through its fallback ("2") call carries "data": [], as the PHP server's does.
 * Tests add users, messages, friends' posts and notifications through its own calls, and can have
 * the next requests answered otherwise (an error status, a dropped connection).
 */
package com.solnelia.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class AppServer extends Dispatcher {

    /** A registered user and what the server holds for them. */
    public static final class User {
        public final String mobile;
        public String password;
        public final String userId;
        public String username, firstname, lastname, image;
        public final List<Map<String, String>> messages = new ArrayList<>();
        public final List<String> friendPosts = new ArrayList<>();
        public final List<Map<String, String>> notifications = new ArrayList<>();

        User(String mobile, String password, String userId) {
            this.mobile = mobile;
            this.password = password;
            this.userId = userId;
        }
    }

    /** A code that the server issued to a mobile, with the session that it belongs to. */
    private static final class Pending {
        final String code, session;

        Pending(String code, String session) {
            this.code = code;
            this.session = session;
        }
    }

    private static AppServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Pending> signUpCodes = new HashMap<>();
    private final Map<String, Pending> recoveryCodes = new HashMap<>();
    private final Map<Long, byte[]> images = new HashMap<>();
    private final Deque<MockResponse> nextReplies = new ArrayDeque<>();
    private final Random random = new Random();
    private int nextUserId = 100;
    private long nextImageName = 1;
    private int nextItemId = 1;

    /**
     * Starts the one server of this process on 127.0.0.1 and returns its base URL.
     */
    public static synchronized AppServer start() throws IOException {
        if (instance == null) {
            instance = new AppServer();
            instance.server.setDispatcher(instance);
            instance.server.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        return instance;
    }

    /** How many requests the server has answered. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    public synchronized void clear() {
        users.clear();
        signUpCodes.clear();
        recoveryCodes.clear();
        images.clear();
        nextReplies.clear();
    }

    /** The next requests get these replies, one each and in order, before the store answers again. */
    public synchronized void answerNext(MockResponse... replies) {
        nextReplies.addAll(Arrays.asList(replies));
    }

    /** Numbers arrive as +98… or 0…; both are kept as 0…. */
    static String normalize(String mobile) {
        if (mobile == null) {
            return "";
        }
        return mobile.startsWith("+98") ? "0" + mobile.substring(3) : mobile;
    }

    public synchronized User addUser(String mobile, String password) {
        User user = new User(normalize(mobile), password, String.valueOf(nextUserId++));
        users.put(user.mobile, user);
        return user;
    }

    public synchronized User user(String mobile) {
        return users.get(normalize(mobile));
    }

    /** The code last issued to mobile by signup or forgetPassword, as its text message says. */
    public synchronized String issuedCode(String mobile) {
        Pending pending = signUpCodes.containsKey(normalize(mobile)) ? signUpCodes.get(normalize(mobile)) : recoveryCodes.get(normalize(mobile));
        return pending == null ? null : pending.code;
    }

    public synchronized byte[] image(long name) {
        return images.get(name);
    }

    public synchronized void addMessage(String mobile, String conversationId, String link, String title, String text) {
        Map<String, String> message = new LinkedHashMap<>();
        message.put("message_id", String.valueOf(nextItemId++));
        message.put("message_conversation_id", conversationId);
        message.put("message_link", link);
        message.put("title", title);
        message.put("message", text);
        user(mobile).messages.add(message);
    }

    public synchronized void addFriendPost(String mobile, String friendName) {
        user(mobile).friendPosts.add(0, friendName);
    }

    public synchronized void addNotification(String mobile, String text, String link) {
        Map<String, String> notification = new LinkedHashMap<>();
        notification.put("social_notification_id", String.valueOf(nextItemId++));
        notification.put("text", text);
        notification.put("link", link);
        user(mobile).notifications.add(0, notification);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        if (!nextReplies.isEmpty()) {
            return nextReplies.poll();
        }
        if (!"POST".equals(request.getMethod()) || !"/api/".equals(request.getPath())) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readParams(request, params, files);
        JsonObject reply;
        switch (String.valueOf(params.get("f"))) {
            case "CheckUserLogin": reply = login(params); break;
            case "signup": reply = signUp(params); break;
            case "checkCode": reply = checkCode(signUpCodes, params); break;
            case "checkUsernameExist": reply = checkUsername(params); break;
            case "upload_image": reply = uploadImage(files); break;
            case "signupCheckCode": reply = submitSignUp(params); break;
            case "forgetPassword": reply = forgetPassword(params); break;
            case "checkforgetCode": reply = checkForgetCode(params); break;
            case "getUnreadmessagesCount": reply = unreadCount(params); break;
            case "getAllUnreadConversationMessagesDetails": reply = listReply(params, "data", u -> u.messages); break;
            case "getAllUnreadFriendsSocialItems": reply = listReply(params, "data", u -> u.friendPosts); break;
            case "getUnreadNotifications": reply = listReply(params, "notification", u -> u.notifications); break;
            default: reply = refusal("تابع ناشناخته");
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
    }

    private JsonObject login(Map<String, String> p) {
        User user = user(p.get("mobile"));
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("error", true);
            reply.addProperty("error_code", 4);
            reply.addProperty("message", "شماره موبایل ثبت نشده است");
        } else if (!user.password.equals(p.get("password"))) {
            reply.addProperty("error", true);
            reply.addProperty("error_code", 5);
            reply.addProperty("message", "رمز عبور اشتباه است");
        } else {
            reply.addProperty("logined", true);
            reply.addProperty("PHPSESSID", newSession());
            reply.addProperty("user_id", user.userId);
        }
        return reply;
    }

    private JsonObject signUp(Map<String, String> p) {
        String mobile = normalize(p.get("mobile"));
        if (users.containsKey(mobile)) {
            return refusal("این شماره موبایل تکراری است");
        }
        Pending pending = new Pending(String.valueOf(10000 + random.nextInt(90000)), newSession());
        signUpCodes.put(mobile, pending);
        JsonObject data = new JsonObject();
        data.addProperty("phpsessionid", pending.session);
        return ok(null, data);
    }

    /** The fallback call sends no session, so a missing one checks the code alone. */
    private JsonObject checkCode(Map<String, Pending> codes, Map<String, String> p) {
        Pending pending = codes.get(normalize(p.get("mobile")));
        if (pending == null || !pending.code.equals(p.get("code"))
                || (p.get("phpsessionid") != null && !pending.session.equals(p.get("phpsessionid")))) {
            return refusal("کد وارد شده صحیح نیست");
        }
        return ok("کد تایید شد", null);
    }

    private JsonObject checkUsername(Map<String, String> p) {
        String name = p.get("username");
        if (name == null || name.isEmpty()) {
            return refusal("نام کاربری را وارد کنید");
        }
        for (User user : users.values()) {
            if (name.equals(user.username)) {
                return refusal("این نام کاربری قبلا گرفته شده است");
            }
        }
        return ok("نام کاریری صحیح است.", null);
    }

    private JsonObject uploadImage(Map<String, byte[]> files) {
        byte[] bytes = files.get("image");
        if (bytes == null || bytes.length == 0) {
            return refusal("تصویری ارسال نشده است");
        }
        long name = nextImageName++;
        images.put(name, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("image_name", name);
        return ok(null, data);
    }

    private JsonObject submitSignUp(Map<String, String> p) {
        String mobile = normalize(p.get("mobile"));
        JsonObject check = checkCode(signUpCodes, p);
        if (check.get("error").getAsBoolean()) {
            return check;
        }
        signUpCodes.remove(mobile);
        User user = addUser(mobile, p.get("password"));
        user.username = p.get("username");
        user.firstname = p.get("firstname");
        user.lastname = p.get("lastname");
        user.image = p.get("image");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.userId);
        data.addProperty("mobile", user.mobile);
        data.addProperty("username", user.username);
        data.addProperty("password", user.password);
        data.addProperty("phpsessionid", newSession());
        return ok("ثبت نام انجام شد", data);
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        String mobile = normalize(p.get("mobile"));
        if (!users.containsKey(mobile)) {
            return refusal("این شماره موبایل ثبت نشده است");
        }
        Pending pending = new Pending(String.valueOf(10000 + random.nextInt(90000)), newSession());
        recoveryCodes.put(mobile, pending);
        JsonObject data = new JsonObject();
        data.addProperty("phpsessionid", pending.session);
        return ok(null, data);
    }

    private JsonObject checkForgetCode(Map<String, String> p) {
        JsonObject check = checkCode(recoveryCodes, p);
        if (check.get("error").getAsBoolean()) {
            return check;
        }
        String mobile = normalize(p.get("mobile"));
        recoveryCodes.remove(mobile);
        User user = users.get(mobile);
        user.password = String.valueOf(10000000 + random.nextInt(90000000));
        return ok("رمز عبور جدید شما: " + user.password, null);
    }

    private JsonObject unreadCount(Map<String, String> p) {
        User user = authorized(p);
        if (user == null) {
            return refusal("کاربر یافت نشد");
        }
        JsonObject data = new JsonObject();
        data.addProperty("messages_count", user.messages.size());
        return ok(null, data);
    }

    private interface ListOf {
        List<?> of(User user);
    }

    private JsonObject listReply(Map<String, String> p, String key, ListOf list) {
        User user = authorized(p);
        if (user == null) {
            return refusal("کاربر یافت نشد");
        }
        JsonObject data = new JsonObject();
        data.add(key, new Gson().toJsonTree(list.of(user)));
        return ok(null, data);
    }

    private User authorized(Map<String, String> p) {
        User user = user(p.get("mobile"));
        return user != null && user.password.equals(p.get("password")) ? user : null;
    }

    private String newSession() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        if (message != null) {
            reply.addProperty("message", message);
        }
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject refusal(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", true);
        reply.addProperty("message", message);
        reply.add("data", new JsonArray());
        return reply;
    }

    /** Reads a JSON, form or multipart body into params, and multipart file parts into files. */
    private static void readParams(RecordedRequest request, Map<String, String> params, Map<String, byte[]> files) {
        String type = String.valueOf(request.getHeader("Content-Type"));
        byte[] body = request.getBody().readByteArray();
        if (type.startsWith("application/json")) {
            JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        } else if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                int nameAt = headers.indexOf("name=\"");
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                if (headers.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
