/*
 * Robolectric tests that drive ForegroundService the way the app does. A LoginActivity with the
 * service setting on logs in by itself and asks for the service, and the test builds that
 * requested intent into a service controller. Each test seeds messages, friend posts or
 * notifications for one user on the AppServer. It then runs the main looper until the resulting
 * notifications, saved preference ids, timer state or opened screens appear. Static state that
 * outlives a test is reset in setUp, and tearDown cancels the poll timer so no task runs into the
 * next test.
 */
package com.solnelia.baseapp.Services;

import static com.solnelia.baseapp.AppTestSupport.grantPermissions;
import static com.solnelia.baseapp.AppTestSupport.server;
import static com.solnelia.baseapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnelia.app.R;
import com.solnelia.baseapp.Activities.LoginActivity;
import com.solnelia.baseapp.Activities.StoreActivity;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.stubs.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    /**
     * Used both as the server account and as the saved login, so the login screen's automatic
     * login succeeds.
     */
    private static final String MOBILE = "09128889900";
    /**
     * The message tap test expects this exact link to be loaded in the store screen's web view.
     */
    private static final String CHAT = "https://www.shopnet.example/member/conversation?action=conversation&itemId=7";
    private AppServer server;
    private Context app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // server() sets the base URL property and empties the server before the user is added to
        // it.
        server = server();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        server.addUser(MOBILE, "secret");
        PrefsHelper.setMobile(app, MOBILE);
        PrefsHelper.setPassword(app, "secret");
        PrefsHelper.setWelcome(app, false);
        PrefsHelper.setFirstQ(app, false);
        StoreActivity.currentUrl = "";
        // These statics keep their values between tests in one run, so each is cleared here.
        ForegroundService.unreadCounts.clear();
        LoginActivity.isFromOffline = false;
        App.visitedLinks.clear();
        // Granted, so no permission request stands among the started activities.
        grantPermissions();
    }

    @After
    public void tearDown() {
        // Null when a test never started the service, as in the boot test.
        if (ForegroundService.pollTimer != null) {
            ForegroundService.pollTimer.cancel();
        }
    }

    /**
     * Starts the service as LoginActivity's start does with the setting on, once that start's
     * auto-login has opened the store screen.
     */
    private ServiceController<ForegroundService> startFromLogin() throws InterruptedException {
        // With the setting on, LoginActivity asks for the service; the boot test shows that with
        // it off nothing is started.
        PrefsHelper.setServiceOn(app, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(login::isFinishing);
        // Robolectric only records the start request, so the recorded intent is built into a
        // controller by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Runs onStartCommand with flags 0 and start id 1, which schedules the poll timer.
        return Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
    }

    /** Runs the timer task once more, as the next five-second tick would. */
    private static void poll(ServiceController<ForegroundService> service) {
        // The running timer is cancelled first, so the only poll comes from the timer that this
        // second start command schedules.
        ForegroundService.pollTimer.cancel();
        service.startCommand(0, 2);
    }

    /** A cancelled timer takes no more tasks. */
    private static void assertCancelled(Timer timer) {
        // A cancelled java.util.Timer throws IllegalStateException on schedule, which shows the
        // cancel without reading the timer's fields.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void pollPostsMessagePostAndNotificationsOnceAndSavesIds() throws Exception {
        server.addMessage(MOBILE, "7", CHAT, "Ali", "salam");
        server.addFriendPost(MOBILE, "Reza");
        server.addNotification(MOBILE, "Your order shipped", "https://www.shopnet.example/n/1");
        ServiceController<ForegroundService> service = startFromLogin();

        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(R.layout.custom_notif, foreground.contentView.getLayoutId());
        // Applying the RemoteViews inflates custom_notif into a real view, so its text can be
        // read.
        View shown = foreground.contentView.apply(app, new FrameLayout(app));
        assertEquals("منتظر پیام های شما...", ((TextView) shown.findViewById(R.id.txt_notif)).getText().toString());

        // The foreground notification and one each for the message, the post and the notification.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 4);
        // Id 7 matches the item id "7" given to addMessage; the post shows up under 4000 and the
        // notification under 3000.
        Notification message = shadowOf(notifications).getNotification(7);
        assertTrue(message.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("salam"));
        assertTrue(shadowOf(notifications).getNotification(4000).extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Reza"));
        assertEquals("Your order shipped", shadowOf(notifications).getNotification(3000).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The saved ids let the next poll recognise these items as already posted.
        String messageId = server.user(MOBILE).messages.get(0).get("message_id");
        waitFor(() -> messageId.equals(PrefsHelper.getMessageId(app)));
        assertEquals("Reza", PrefsHelper.getLastFriendsPosted_name(app));
        assertEquals(server.user(MOBILE).notifications.get(0).get("social_notification_id"), PrefsHelper.getNotifId(app));
        // After one server notification the stored value is 1; the test below presets this value.
        assertEquals(1, PrefsHelper.getLastAgahSazId(app));

        // Cleared so that anything the next poll posts again becomes visible.
        notifications.cancelAll();
        int asked = server.requestCount();
        poll(service);
        OkHttpClient client = (OkHttpClient) RetrofitClient.getRetrofit().callFactory();
        // Three more requests are expected, and waiting until OkHttp has no running calls means
        // every response callback has been queued before the looper is idled.
        waitFor(() -> server.requestCount() == asked + 3 && client.dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the foreground notification, which the restarted command posts again.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The message is not posted again because its id equals the saved one.
        assertNull(shadowOf(notifications).getNotification(7));
    }

    @Test
    public void aNewStartReplacesThePollTimerAndDestroyEndsIt() throws Exception {
        ServiceController<ForegroundService> service = startFromLogin();
        Timer first = ForegroundService.pollTimer;
        // A second start replaces the timer and cancels the first; destroy then cancels the
        // replacement.
        service.startCommand(0, 2);
        assertCancelled(first);
        service.destroy();
        assertCancelled(ForegroundService.pollTimer);
    }

    @Test
    public void aNewNotificationIsPostedWhenTheCountIsNoHigherThanLastTime() throws Exception {
        // With the stored value already 1 and one notification on the server, the count is not
        // higher, yet the notification is still posted, under id 99.
        PrefsHelper.setLastAgahSazId(app, 1);
        server.addNotification(MOBILE, "Your order shipped", "https://www.shopnet.example/n/1");
        startFromLogin();
        waitFor(() -> shadowOf(notifications).getNotification(99) != null);
        assertEquals("Your order shipped", shadowOf(notifications).getNotification(99).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void serviceSwitchOffEndsThePolling() throws Exception {
        startFromLogin();
        PrefsHelper.setFirstQ(app, false);
        // Gives the store screen a page to load when it is built on its own.
        LoginActivity.startUrl = "https://www.shopnet.example/member/page";
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        store.findViewById(R.id.row_service).performClick();
        // Here the off button alone is enough to cancel the poll timer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_off).performClick();
        assertCancelled(ForegroundService.pollTimer);
    }

    @Test
    public void bootStartsTheServiceOnlyWhenItIsOn() {
        // setUp leaves the setting off, so this first broadcast must start nothing; idling lets
        // the receiver run.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        PrefsHelper.setServiceOn(app, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(ForegroundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void messageTapLogsInAndOpensTheChat() throws Exception {
        server.addMessage(MOBILE, "7", CHAT, "Ali", "salam");
        startFromLogin();
        waitFor(() -> shadowOf(notifications).getNotification(7) != null);
        PendingIntent tap = shadowOf(notifications).getNotification(7).contentIntent;
        // The saved intent is what a tap would deliver, so it is fed to a fresh LoginActivity.
        Intent opened = shadowOf(tap).getSavedIntent();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        waitFor(login::isFinishing);
        // After logging in, the login screen hands over to the store screen, which must open the
        // chat link.
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class, store).setup().get();
        assertEquals(CHAT, shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void exitActionOpensTheServiceOffDialogWhichStopsTheService() throws Exception {
        startFromLogin();
        Intent exitIntent = new Intent(app, LoginActivity.class);
        // FLAG_NO_CREATE returns only a pending intent that already exists with request code 1 for
        // LoginActivity, so finding it shows the service built the exit action. Intent matching
        // ignores extras, so the flag is checked on the saved intent.
        PendingIntent exit = PendingIntent.getActivity(app, 1, exitIntent, PendingIntent.FLAG_NO_CREATE);
        Intent opened = shadowOf(exit).getSavedIntent();
        assertTrue(opened.getBooleanExtra("IS_FROM_OFF", false));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        // Waits until the login screen has started its next activity, which is then built as the
        // store screen.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Robolectric.buildActivity(StoreActivity.class, shadowOf(login).getNextStartedActivity()).setup();

        // Several dialogs may be showing, so the one holding the confirm button is picked.
        android.app.Dialog off = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_ok_off) != null).findFirst().get();
        off.findViewById(R.id.btn_off).performClick();
        // The first click only reveals the confirm button; the confirm button turns the setting
        // off and stops the service.
        assertEquals(View.VISIBLE, off.findViewById(R.id.btn_ok_off).getVisibility());
        off.findViewById(R.id.btn_ok_off).performClick();
        assertEquals("سرویس نوروانتا غیر فعال شد!", ShadowToast.getTextOfLatestToast());
        assertTrue(!PrefsHelper.isServiceOn(app));
        // A recorded stop for ForegroundService shows that stopService was called.
        assertEquals(ForegroundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
