/*
 * Drives the login screen under Robolectric against the test server from AppTestSupport. The tests
 * cover the welcome and offline dialogs, typed and saved-credential logins, the error texts,
 * failing calls and permission answers. They type and click by view id, then waitFor lets the
 * asynchronous calls land before started intents, shown views, toasts and dialogs are checked.
 * Static fields of LoginActivity and App carry results on to the store screen, so the tests read
 * them directly and setUp resets two of them.
 */
package com.solnelia.baseapp.Activities;

import static com.solnelia.baseapp.AppTestSupport.click;
import static com.solnelia.baseapp.AppTestSupport.collect;
import static com.solnelia.baseapp.AppTestSupport.grantPermissions;
import static com.solnelia.baseapp.AppTestSupport.server;
import static com.solnelia.baseapp.AppTestSupport.shown;
import static com.solnelia.baseapp.AppTestSupport.type;
import static com.solnelia.baseapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.solnelia.app.R;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.AppTestSupport;
import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.WebService.RetrofitClient;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.stubs.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "09121234567";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        // These statics outlive one activity, so each test starts them from known values instead
        // of what an earlier test left.
        LoginActivity.startUrl = "";
        LoginActivity.isFromOffline = false;
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Grants permissions before the screen is built, types both fields and presses login; the
     * call's answer arrives later, so callers wait on its effects.
     */
    private LoginActivity login(String mobile, String password) {
        grantPermissions();
        LoginActivity activity = start();
        type(activity, R.id.edt_mobile, mobile);
        type(activity, R.id.edt_password, password);
        click(activity, R.id.buttonLogin);
        return activity;
    }

    /**
     * Peeks rather than takes, so a waitFor poll and the assertions after it all see the same
     * started intent.
     */
    private static Intent nextStarted(LoginActivity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void firstStartShowsWelcomeOnceAndAsksForPermissions() {
        LoginActivity activity = start();
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        welcome.findViewById(R.id.go).performClick();
        assertFalse(welcome.isShowing());
        // Tapping go closes the welcome and asks for permissions with request code 7, the code the
        // permission-answer test also passes.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The second start must show no dialog at all, so the record is cleared first.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineStartShowsNoConnectionDialogWhoseButtonRestarts() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the screen take the offline path; welcome is turned off so the
        // latest dialog is the no-connection one.
        shadowOf(manager).setActiveNetworkInfo(null);
        PrefsHelper.setWelcome(RuntimeEnvironment.getApplication(), false);
        LoginActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_accept).performClick();
        assertTrue(activity.isFinishing());
        // The dialog's button finishes this screen and starts a fresh login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loginOpensStoreWithLastUrlAndStoresReferralCode() throws Exception {
        AppServer.User user = server.addUser(MOBILE, "secret");
        LoginActivity activity = login(MOBILE, "secret");
        // The login answer is asynchronous, so the test polls until the screen has started
        // something.
        waitFor(() -> nextStarted(activity) != null);
        assertEquals(StoreActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("https://www.portal.example/index.php", LoginActivity.startUrl);
        // The referral code saved for sharing is the user's id from the server.
        assertEquals(user.userId, PrefsHelper.getMyCode(activity));
        assertFalse(App.sessionId.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginFromNotificationOpensItsChatLink() throws Exception {
        grantPermissions();
        server.addUser(MOBILE, "secret");
        // With saved credentials the screen logs in on its own at start, and the notification
        // extras make the chat link the store's start link.
        PrefsHelper.setMobile(RuntimeEnvironment.getApplication(), MOBILE);
        PrefsHelper.setPassword(RuntimeEnvironment.getApplication(), "secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("IS_FROM_NOTIF", true).putExtra("CHAT_LINK", "https://www.shopnet.example/member/notifications");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        waitFor(() -> nextStarted(activity) != null);
        assertEquals("https://www.shopnet.example/member/notifications", LoginActivity.startUrl);
    }

    @Test
    public void unknownMobileShowsSignUpPromptThatOpensSignUp() throws Exception {
        LoginActivity activity = login(MOBILE, "secret");
        TextView error = activity.findViewById(R.id.txt_phone_error);
        waitFor(() -> shown(error));
        // The error text carries a clickable span; its first span opens sign-up.
        ClickableSpan[] spans = ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class);
        spans[0].onClick(error);
        assertEquals(SignUpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        server.addUser(MOBILE, "secret");
        LoginActivity activity = login(MOBILE, "wrong");
        TextView error = activity.findViewById(R.id.txt_pass_error);
        waitFor(() -> shown(error));
        assertEquals("رمز عبور اشتباه است", error.getText().toString());
        // The loading dialog must be closed and nothing started when the password is refused.
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(nextStarted(activity));

        // A login flag that is false, not missing, asks the server why in the same way.
        error.setVisibility(View.GONE);
        server.answerNext(new MockResponse().setBody("{\"logined\":false}"));
        click(activity, R.id.buttonLogin);
        waitFor(() -> shown(error));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void loginCallsThatFailCloseTheLoadingDialogWithAMessage() throws Exception {
        MockResponse drop = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        // OkHttp retries a call whose reused connection drops, so each drop comes on a new one.
        OkHttpClient client = (OkHttpClient) RetrofitClient.getRetrofit().callFactory();
        // A reply with no login flag leads to a follow-up call, which gets the second reply of its
        // row; closing the connection keeps that follow-up off the pooled one.
        MockResponse noFlag = new MockResponse().setBody("{}").setHeader("Connection", "close");
        // Each row of answers holds the replies queued for one press of login, and each must end
        // with the loading dialog closed and the same error toast.
        MockResponse[][] answers = {{drop, drop}, {noFlag, drop}, {new MockResponse().setResponseCode(500)}};
        grantPermissions();
        LoginActivity activity = start();
        type(activity, R.id.edt_mobile, MOBILE);
        type(activity, R.id.edt_password, "secret");
        for (MockResponse[] replies : answers) {
            // Resets the toast record and empties the connection pool so each row starts with no
            // earlier toast and no reused connection.
            ShadowToast.reset();
            client.connectionPool().evictAll();
            server.answerNext(replies);
            click(activity, R.id.buttonLogin);
            waitFor(() -> !activity.loadingDialog.isShowing());
            assertEquals("خطایی رخ داده است", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void emptyFieldToastsAndWrongLengthShowsMobileError() {
        LoginActivity activity = login("", "secret");
        assertEquals("اطلاعات را وارد نکرده اید", ShadowToast.getTextOfLatestToast());
        TextView error = activity.findViewById(R.id.txt_phone_error);
        // Ten and twelve digits, one either side of the eleven in MOBILE, both show the mobile
        // error at once, before any wait.
        for (String mobile : new String[]{"0912123456", "091212345678"}) {
            error.setVisibility(View.GONE);
            type(activity, R.id.edt_mobile, mobile);
            click(activity, R.id.buttonLogin);
            assertTrue(shown(error));
        }
        // "0" is what the mobile preference reads when none is saved, as after sign-out in the
        // store tests, so neither rejected number was kept.
        assertEquals("0", PrefsHelper.getMobile(activity));
    }

    @Test
    public void registerAndRecoverTextsOpenTheirScreens() {
        LoginActivity activity = start();
        click(activity, R.id.txt_register);
        // getNextStartedActivity takes each intent off the queue, so the second check sees only
        // the forget text's intent.
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.txt_forget);
        assertEquals(ForgetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedCredentialsLogInAtStartAndServiceStartsWhenOn() throws Exception {
        grantPermissions();
        server.addUser(MOBILE, "secret");
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.setMobile(app, MOBILE);
        PrefsHelper.setPassword(app, "secret");
        PrefsHelper.setServiceOn(app, true);
        LoginActivity activity = start();
        // The service is already started when setup returns, before waiting on the login answer.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
        waitFor(() -> nextStarted(activity) != null);
        assertEquals(StoreActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void permissionAnswersToastAndOfferToAskAgain() {
        LoginActivity activity = start();
        // 0 and -1 are PackageManager's granted and denied results; the four entries line up with
        // AppTestSupport.PERMISSIONS.
        int[] granted = {0, 0, 0, 0};
        activity.onRequestPermissionsResult(7, AppTestSupport.PERMISSIONS, granted);
        assertEquals("دسترسی ها پذیرفته شدند", ShadowToast.getTextOfLatestToast());

        int[] smsDenied = {0, 0, 0, -1};
        activity.onRequestPermissionsResult(7, AppTestSupport.PERMISSIONS, smsDenied);
        assertEquals("دسترسی ها رد شدند", ShadowToast.getTextOfLatestToast());
        // Idles the main looper so the snackbar's posted show runs and its layout is in the
        // window.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<View> snackbars = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Snackbar.SnackbarLayout.class, snackbars);
        assertEquals(1, snackbars.size());
        // The snackbar action must make a fresh permission request, so the recorded request object
        // changes.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        snackbars.get(0).findViewById(R.id.snackbar_action).performClick();
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
