/*
 * Runs as a foreground service with an ongoing notification. Each start command restarts one
 * shared timer that, every five seconds, asks the server through Retrofit for unread conversation
 * messages, new friend posts and unread notifications, each request carrying the stored mobile
 * number and password. Each answer is compared against values kept in PrefsHelper (the last
 * message id, the last friend name, the last notification id and count), so that only new items
 * raise notifications on the high-importance channel. The static fields (the timer, the
 * per-conversation unread counts and the last notified id) are shared with the rest of the app and
 * outlive any one instance. onDestroy cancels the timer.
 */
package com.solnelia.baseapp.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.solnelia.app.R;
import com.solnelia.baseapp.Activities.LoginActivity;
import com.solnelia.baseapp.Activities.StoreActivity;
import com.solnelia.baseapp.Models.ResponseChatMessages;
import com.solnelia.baseapp.Models.ResponseFriendsPosts;
import com.solnelia.baseapp.Models.ResponseNotifications;
import com.solnelia.baseapp.WebService.APIInterface;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.helpers.PrefsHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ForegroundService extends Service {
    /**
     * Set in onCreate. The notifications callback uses this field to cancel or post the summary
     * notification with id 99. The message and friend callbacks declare local managers of the same
     * name instead.
     */
    NotificationManager notificationManager;
    /**
     * Static, so a later start command can cancel the timer an earlier one created, and onDestroy
     * can stop polling.
     */
    public static Timer pollTimer;

    /**
     * Maps a conversation id to how many new-message notifications this process has raised for it.
     * Nothing in this class resets it, so counts keep growing while the process lives.
     */
    public static Map<Integer, Integer> unreadCounts=new HashMap<>();

    /**
     * Holds the latest non-empty list of unread messages; each such answer replaces it.
     */
    List<ResponseChatMessages.Datum> messages;
    /**
     * The conversation id or notification id that most recently raised a notification. Both the
     * message callback and the notifications callback write it.
     */
    public static int lastNotifiedId=0;

    /**
     * The unread count for the conversation just notified. It restarts at 1 for a conversation not
     * yet in unreadCounts.
     */
    int unreadCount=1;

    public ForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is only driven through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks. The next onStartCommand builds a fresh timer.
        pollTimer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates this sticky service, so the default text
        // is used then. Otherwise the starter's extra is shown, and it is null if the starter did
        // not set one.
        String input = (intent==null)?"منتظر پیام های شما...":intent.getStringExtra("inputExtra");

        // Notification channels exist only from Android 8. Recreating a channel with an existing
        // id is allowed, so this can run on every start command.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "ForegroundServiceChannel",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_MIN
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
        // The default link given to LoginActivity for both the tap on the ongoing notification and
        // its exit button.
        final String CHAT_LINK="https://www.shopnet.example/member/notifications";


        // Request code 0 keeps this PendingIntent apart from the exit button's (1) and from those
        // the polling callbacks build (2 to 5).
        Intent notificationIntent = new Intent(this, LoginActivity.class);
        notificationIntent.putExtra("IS_FROM_NOTIF",true);
        notificationIntent.putExtra("CHAT_LINK",CHAT_LINK);

        // With FLAG_UPDATE_CURRENT, a PendingIntent that already exists with the same request code
        // has its extras replaced by these, so the latest start command's extras win.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);



        // The exit button carries IS_FROM_OFF instead of IS_FROM_NOTIF, so LoginActivity receives
        // a different flag for each tap target.
        Intent exitNotif = new Intent(this, LoginActivity.class);
        exitNotif.putExtra("IS_FROM_OFF",true);
        exitNotif.putExtra("CHAT_LINK",CHAT_LINK);

       PendingIntent exit= PendingIntent.getActivity(this, 1, exitNotif, PendingIntent.FLAG_UPDATE_CURRENT);

        // The custom layout replaces the standard notification content. It shows the input text
        // and wires the exit button to its own PendingIntent.
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.custom_notif);
        notificationLayout.setTextViewText(R.id.txt_notif, input);
        notificationLayout.setOnClickPendingIntent(R.id.exit_notif,exit);



         // The channel id must match the one created above, because on Android 8 and later a
         // notification on a missing channel is not shown.
         Notification notification = new NotificationCompat.Builder(this, "ForegroundServiceChannel")
                .setSmallIcon(R.drawable.solnelia_white)
                .setContentIntent(pendingIntent)
                .setContent(notificationLayout).build();

        // Notification id 1 is the ongoing one. After a startForegroundService call, this must run
        // promptly or the system raises an error.
        startForeground(1, notification);


            // poll the server every 5 seconds, with one timer: a new start command replaces the last
            if (pollTimer != null) {
                // Cancelling first leaves exactly one timer polling, however many start commands
                // arrive.
                pollTimer.cancel();
            }
            pollTimer = new Timer();
            // Fixed-rate scheduling with no initial delay, so the first poll runs at once and then
            // every 5000 ms on the timer's background thread. A tick only enqueues the three
            // requests. Retrofit delivers their callbacks later on the Android main thread, so
            // answers from different ticks can arrive in any order.
            pollTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public final void run() {

                    // Logged once per tick, which makes the polling rate visible in the log.
                    Log.i("ForegroundService", "service");

                    // Message polling is skipped while StoreActivity.currentUrl contains the
                    // conversation address prefix, but the other two requests still go out. Each
                    // request sends the mobile number with exactly one leading zero: "9121234567"
                    // and "09121234567" both become "09121234567".
                    if(!StoreActivity.currentUrl.contains("https://www.shopnet.example/member/conversation?action=conversation&itemId=")) {

                        // unread conversation messages
                        RetrofitClient.getRetrofit().create(APIInterface.class).getMessage("getAllUnreadConversationMessagesDetails","2", "0"+(PrefsHelper.getMobile(ForegroundService.this).startsWith("0")?PrefsHelper.getMobile(ForegroundService.this).substring(1):PrefsHelper.getMobile(ForegroundService.this)), PrefsHelper.getPassword(ForegroundService.this)).enqueue(new Callback<ResponseChatMessages>() {
                            @Override
                            public final void onResponse(Call<ResponseChatMessages> call, Response<ResponseChatMessages> response) {

                                // Only a successful answer with at least one message is handled.
                                // An empty list or an error status leaves the stored message id as
                                // it was.
                                if (response.isSuccessful() && !(response.body().getData().getData().size() == 0)) {
                                    if (messages != null) {
                                        messages.clear();
                                    }

                                    messages = response.body().getData().getData();

                                    // Finds the newest message by the largest numeric message id,
                                    // and a non-numeric id makes parseInt throw. For ids 40, 57
                                    // and 52 the loop ends with max 57 and position 1. If no id is
                                    // above 0, max stays 0 and position stays 0.
                                    int max = 0, position = 0;
                                    for (int i = 0; i < messages.size(); i++) {
                                        if (Integer.parseInt(messages.get(i).getMessageId()) > max) {
                                            max = Integer.parseInt(messages.get(i).getMessageId());
                                            position = i;
                                        }
                                    }

                                    ///position=محل پیام جدید//

                                        if (max > Integer.parseInt(PrefsHelper.getMessageId(ForegroundService.this))) {

                                            // Reached only when the newest id beats the stored
                                            // one, for example 57 against a stored 52. That
                                            // conversation's count then goes up by one, or starts
                                            // at 1 the first time the conversation is seen.
                                            if (unreadCounts.containsKey(Integer.valueOf(messages.get(position).getMessageConversationId()))) {
                                                unreadCount = unreadCounts.get(Integer.valueOf(messages.get(position).getMessageConversationId())) + 1;
                                                unreadCounts.put(Integer.valueOf(messages.get(position).getMessageConversationId()), unreadCount);
                                            } else {
                                                unreadCount = 1;
                                                unreadCounts.put(Integer.valueOf(messages.get(position).getMessageConversationId()), 1);
                                            }

                                            /////notification////

                                            NotificationManager notificationManager;
                                            // Creates the high-importance MessageChannel on
                                            // Android 8 and later. Calling this again for an
                                            // existing channel id does not change its importance,
                                            // so only the first creation sets it.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                int i = NotificationManager.IMPORTANCE_HIGH;

                                                NotificationChannel notificationChannel = new NotificationChannel("MessageChannel", "Message Channel", i);
                                                NotificationManager notificationManager2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                                notificationManager2.createNotificationChannel(notificationChannel);
                                            }


                                            // The tap opens LoginActivity with the message's own
                                            // link when the server sends one. Without a link, no
                                            // CHAT_LINK extra is added.
                                            Intent intent = new Intent(ForegroundService.this, LoginActivity.class);
                                            intent.putExtra("IS_FROM_NOTIF", true);
                                            if (response.body().getData().getData().size() > 0 && messages.get(position).getMessageLink() != null) {
                                                intent.putExtra("CHAT_LINK", messages.get(position).getMessageLink());
                                            }

                                            // Every message notification uses request code 2. With
                                            // FLAG_UPDATE_CURRENT, an earlier message notification
                                            // that is still shown then opens the newest message's
                                            // link.
                                            PendingIntent pendingIntent3 = PendingIntent.getActivity(ForegroundService.this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);


                                            // The text is the conversation's running count, then a
                                            // fixed label, then the message body, so the third
                                            // notification for a conversation starts with "3".
                                            Notification notification3 = new NotificationCompat.Builder(ForegroundService.this, "MessageChannel")
                                                    .setContentTitle(messages.get(position).getTitle())
                                                    .setContentText(String.valueOf(unreadCounts.get(Integer.valueOf(messages.get(position).getMessageConversationId())))+" پیام جدید : "+messages.get(position).getMessage())
                                                    .setSmallIcon(R.drawable.solnelia_white)
                                                    .setContentIntent(pendingIntent3)
                                                    .build();

                                            Vibrator v = (Vibrator) ForegroundService.this.getSystemService(Context.VIBRATOR_SERVICE);
                                            // Vibrates for 500 ms. This call needs the VIBRATE
                                            // permission.
                                            v.vibrate(500);

                                            // Auto-cancel removes the notification from the shade
                                            // once it is tapped.
                                            notification3.flags |= Notification.FLAG_AUTO_CANCEL;
                                            notificationManager = (NotificationManager) ForegroundService.this.getSystemService(NOTIFICATION_SERVICE);
                                            // The conversation id is used as the notification id,
                                            // so a new message in the same conversation replaces
                                            // that conversation's earlier notification instead of
                                            // adding another.
                                            notificationManager.notify(Integer.parseInt(messages.get(position).getMessageConversationId()), notification3);

                                            lastNotifiedId = Integer.parseInt(messages.get(position).getMessageConversationId());
                                    }
                                    // Stored after every non-empty answer, even when nothing was
                                    // notified, so a max at or below the stored id still
                                    // overwrites it.
                                    PrefsHelper.setMessageId(ForegroundService.this, String.valueOf(max));
                                }
                            }

                            // A failed request is dropped without retry logic. The next tick, five
                            // seconds later, simply asks again.
                            @Override
                            public final void onFailure(Call<ResponseChatMessages> call, Throwable t) {
                            }
                        });

                    }
                    /// دریافت پستهای جدید دوستان
                    RetrofitClient.getRetrofit().create(APIInterface.class).getFriendsPosts("getAllUnreadFriendsSocialItems","2", "0"+(PrefsHelper.getMobile(ForegroundService.this).startsWith("0")?PrefsHelper.getMobile(ForegroundService.this).substring(1):PrefsHelper.getMobile(ForegroundService.this)), PrefsHelper.getPassword(ForegroundService.this)).enqueue(new Callback<ResponseFriendsPosts>() {
                        @Override
                        public final void onResponse(Call<ResponseFriendsPosts> call, Response<ResponseFriendsPosts> response) {

                            if (response.isSuccessful())
                            {
                                // An empty list changes nothing, and the stored name stays as it
                                // was.
                                if(response.body().getData().getData().size()>0) {

                                    // Only the first entry is compared with the name saved last
                                    // time. If the server lists the same first friend again,
                                    // nothing is shown, even when later entries differ.
                                    if(!response.body().getData().getData().get(0).equals(PrefsHelper.getLastFriendsPosted_name(ForegroundService.this))) {
                                        NotificationManager notificationManager;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            int importance = NotificationManager.IMPORTANCE_HIGH;

                                            NotificationChannel notificationChannel = new NotificationChannel("MessageChannel", "Message Channel", importance);
                                            NotificationManager notificationManager2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                            notificationManager2.createNotificationChannel(notificationChannel);
                                        }
                                        Intent intent = new Intent(ForegroundService.this, LoginActivity.class);
                                        intent.putExtra("IS_FROM_NOTIF", true);
                                        intent.putExtra("CHAT_LINK", "https://www.shopnet.example/member/friends-newsfeed");


                                        // Request code 5 and the fixed newsfeed link are shared by
                                        // every notification in this batch, so any of them opens
                                        // the same page.
                                        PendingIntent pendingIntent3 = PendingIntent.getActivity(ForegroundService.this, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                        // Posts one notification per listed friend, with ids 4000,
                                        // 4001 and so on, and vibrates for each. A later batch
                                        // reuses these ids, so its notifications replace earlier
                                        // ones of the same index. Three names give ids 4000 to
                                        // 4002.
                                        for (int i = 0; i < response.body().getData().getData().size(); i++) {

                                            String post = "دوست شما "+response.body().getData().getData().get(i) + " مطلب جدیدی در بازارک منتشر کرده است";


                                            Notification notification3 = new NotificationCompat.Builder(ForegroundService.this, "MessageChannel")
                                                    .setContentTitle("فعالیت دوستان شما")
                                                    .setContentText(post)
                                                    .setSmallIcon(R.drawable.solnelia_white)
                                                    .setContentIntent(pendingIntent3)
                                                    .setStyle(new NotificationCompat.BigTextStyle()
                                                            .bigText(post))
                                                    .build();

                                            Vibrator v = (Vibrator) ForegroundService.this.getSystemService(Context.VIBRATOR_SERVICE);
                                            v.vibrate(500);


                                            notification3.flags |= Notification.FLAG_AUTO_CANCEL;
                                            notificationManager = (NotificationManager) ForegroundService.this.getSystemService(NOTIFICATION_SERVICE);
                                            notificationManager.notify(i + 4000, notification3);

                                        }
                                        // The first name is saved only after all notifications are
                                        // posted, and the next poll compares against it.
                                        PrefsHelper.setLastFriendsPosted_name(ForegroundService.this, response.body().getData().getData().get(0));
                                    }
                                }


                            }

                        }

                        @Override
                        public final void onFailure(Call<ResponseFriendsPosts> call, Throwable t) {

                        }
                    });



                    // Agah Sazi Jadid
                    RetrofitClient.getRetrofit().create(APIInterface.class).getNotifications("getUnreadNotifications", "2","0" + (PrefsHelper.getMobile(ForegroundService.this).startsWith("0") ? PrefsHelper.getMobile(ForegroundService.this).substring(1) : PrefsHelper.getMobile(ForegroundService.this)), PrefsHelper.getPassword(ForegroundService.this)).enqueue(new Callback<ResponseNotifications>() {
                                                                @Override
                                                                public final void onResponse(Call<ResponseNotifications> call, Response<ResponseNotifications> response) {

                                                                    if (response.isSuccessful()) {
                                                                        // An empty list resets the launcher badge to 0,
                                                                        // stores 0 as the last known count, and removes the
                                                                        // summary notification with id 99 when the manager
                                                                        // is set.
                                                                        if(response.body().getData().getNotification().size()==0) {
                                                                            ShortcutBadger.applyCount(ForegroundService.this,0);

                                                                                PrefsHelper.setLastAgahSazId(ForegroundService.this, response.body().getData().getNotification().size());


                                                                            if (notificationManager != null)
                                                                                notificationManager.cancel(99);
                                                                        }
                                                                        else {

                                                                            // A changed first notification id marks the list as
                                                                            // new. When the first id is unchanged, nothing is
                                                                            // posted, but the badge below is still refreshed.
                                                                            if(!response.body().getData().getNotification().get(0).getSocialNotificationId().equals(PrefsHelper.getNotifId(ForegroundService.this))) {


                                                                                // More items than the count saved last time: each
                                                                                // item gets its own notification with ids 3000, 3001
                                                                                // and so on. For a saved count of 2 and a server
                                                                                // list of 3, ids 3000 to 3002 are posted and 3 is
                                                                                // saved.
                                                                                if (response.body().getData().getNotification().size() > PrefsHelper.getLastAgahSazId(ForegroundService.this)) {
                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                                        int importance = NotificationManager.IMPORTANCE_HIGH;

                                                                                        NotificationChannel notificationChannel = new NotificationChannel("MessageChannel", "Message Channel", importance);
                                                                                        NotificationManager notificationManager2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                                                                        notificationManager2.createNotificationChannel(notificationChannel);
                                                                                    }
                                                                                    Intent intent = new Intent(ForegroundService.this, LoginActivity.class);
                                                                                    intent.putExtra("IS_FROM_NOTIF", true);
                                                                                    intent.putExtra("CHAT_LINK", "https://www.shopnet.example/member/notifications");

                                                                                    // Request code 3 is shared by every notification of
                                                                                    // this branch.
                                                                                    PendingIntent pendingIntent3 = PendingIntent.getActivity(ForegroundService.this, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                                                                    ///expand///
                                                                                    Notification notification3;
                                                                                    for (int i = 0; i < response.body().getData().getNotification().size(); i++) {


                                                                                        String agahUnreadText = response.body().getData().getNotification().get(i).getText();

                                                                                        notification3 = new NotificationCompat.Builder(ForegroundService.this, "MessageChannel")
                                                                                                .setContentTitle(" آگاه ساز جدید")

                                                                                                .setContentText(agahUnreadText)
                                                                                                .setSmallIcon(R.drawable.solnelia_white)
                                                                                                .setContentIntent(pendingIntent3)
                                                                                                .setStyle(new NotificationCompat.BigTextStyle().bigText(agahUnreadText))
                                                                                                .build();

                                                                                        // Written on each pass with the same value, the
                                                                                        // current list size.
                                                                                        PrefsHelper.setLastAgahSazId(ForegroundService.this, response.body().getData().getNotification().size());

                                                                                        Vibrator v = (Vibrator) ForegroundService.this.getSystemService(Context.VIBRATOR_SERVICE);
                                                                                        v.vibrate(500);

                                                                                        // This assigns the shared field, not a local, so the
                                                                                        // id-99 path also uses the manager set here.
                                                                                        notificationManager = (NotificationManager) ForegroundService.this.getSystemService(NOTIFICATION_SERVICE);
                                                                                        notificationManager.notify(i + 3000, notification3);
                                                                                    }
                                                                                    // The first item's id is saved so the next poll can
                                                                                    // tell whether the list changed. A non-numeric id
                                                                                    // makes parseInt throw before the id is stored.
                                                                                    lastNotifiedId = Integer.parseInt(response.body().getData().getNotification().get(0).getSocialNotificationId());
                                                                                    PrefsHelper.setNotifId(ForegroundService.this, response.body().getData().getNotification().get(0).getSocialNotificationId());

                                                                                } else {
                                                                                    // The first id changed, but there are no more items
                                                                                    // than last time. The count is saved and one summary
                                                                                    // notification with id 99 is posted instead of one
                                                                                    // per item.
                                                                                    PrefsHelper.setLastAgahSazId(ForegroundService.this, response.body().getData().getNotification().size());


                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                                        int importance = NotificationManager.IMPORTANCE_HIGH;

                                                                                        NotificationChannel notificationChannel = new NotificationChannel("MessageChannel", "Message Channel", importance);
                                                                                        NotificationManager notificationManager2 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                                                                        notificationManager2.createNotificationChannel(notificationChannel);
                                                                                    }
                                                                                    Intent intent = new Intent(ForegroundService.this, LoginActivity.class);
                                                                                    intent.putExtra("IS_FROM_NOTIF", true);
                                                                                    intent.putExtra("CHAT_LINK", "https://www.shopnet.example/member/notifications");

                                                                                    // Request code 4 keeps this tap target apart from
                                                                                    // the per-item branch's code 3.
                                                                                    PendingIntent pendingIntent3 = PendingIntent.getActivity(ForegroundService.this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                                                                                    ///expand///

                                                                                    Notification notification3 = null;
                                                                                    // The loop rebuilds the notification for every item,
                                                                                    // so only the last item's text is kept. For items A,
                                                                                    // B and C, id 99 shows C. Unlike the per-item
                                                                                    // branch, there is no vibration and no auto-cancel.
                                                                                    for (int i = 0; i < response.body().getData().getNotification().size(); i++) {

                                                                                        String agahUnreadText = response.body().getData().getNotification().get(i).getText();

                                                                                        notification3 = new NotificationCompat.Builder(ForegroundService.this, "MessageChannel")
                                                                                                .setContentTitle(" آگاه ساز جدید")

                                                                                                .setContentText(agahUnreadText)
                                                                                                .setSmallIcon(R.drawable.solnelia_white)
                                                                                                .setContentIntent(pendingIntent3)
                                                                                                .setStyle(new NotificationCompat.BigTextStyle()
                                                                                                        .bigText(agahUnreadText))
                                                                                                .build();
                                                                                    }


                                                                                    // Posted only when the manager field is set. Id 99
                                                                                    // is the same one the empty-list path cancels.
                                                                                    if (notificationManager != null)
                                                                                        notificationManager.notify(99, notification3);

                                                                                }
                                                                            }

                                                                            // For any non-empty answer, the launcher badge shows
                                                                            // the number of unread items, whether or not a
                                                                            // notification was posted.
                                                                            ShortcutBadger.applyCount(ForegroundService.this, response.body().getData().getNotification().size());

                                                                        }
                                                                    }
                                                                }

                                                                // Failures are ignored, so a network error neither
                                                                // changes the badge nor the saved id and count.
                                                                @Override
                                                                public final void onFailure(Call<ResponseNotifications> call, Throwable t) {
                                                                }
                                                            });



                }
            }, 0, 5000);


            // START_STICKY asks the system to recreate the service after it is killed. It then
            // calls onStartCommand with a null intent, which falls back to the default text above.
            return START_STICKY;

    }
}
