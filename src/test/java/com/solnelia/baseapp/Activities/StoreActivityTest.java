/*
 * Drives the store screen under Robolectric, where the WebView loads nothing. The tests therefore
 * call the screen's own WebViewClient, WebChromeClient and DownloadListener directly and read what
 * it loaded from the shadow. setUp saves credentials and resets the shared statics and
 * preferences, so each test starts the screen as a finished login would, with
 * LoginActivity.startUrl as its first link. The tests cover page events and history, outside
 * links, the first-run tutorial, back handling, the idle timeout, downloads, the page file
 * chooser, the drawer rows, and new view intents. Downloads use their own MockWebServer on the
 * loopback address.
 */
package com.solnelia.baseapp.Activities;

import static com.solnelia.baseapp.AppTestSupport.click;
import static com.solnelia.baseapp.AppTestSupport.collect;
import static com.solnelia.baseapp.AppTestSupport.server;
import static com.solnelia.baseapp.AppTestSupport.shown;
import static com.solnelia.baseapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.solnelia.app.R;
import com.solnelia.baseapp.App;
import com.solnelia.baseapp.AppTestSupport;
import com.solnelia.baseapp.FileManager.MyFileManager;
import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.stubs.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    private static final String MOBILE = "09125556677";
    /**
     * The link every test starts on unless it sets another.
     */
    private static final String HOME = "https://www.shopnet.example/member/page";
    private AppServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = server();
        app = RuntimeEnvironment.getApplication();
        server.addUser(MOBILE, "secret");
        // Resets the file provider state and marks external storage mounted, which the download
        // and sharing tests need.
        AppTestSupport.resetFileProvider();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PrefsHelper.setMobile(app, MOBILE);
        PrefsHelper.setPassword(app, "secret");
        // The tutorial flag off keeps the first-run tutorial out of every test but the one that
        // turns it on.
        PrefsHelper.setFirstQ(app, false);
        // visitedLinks and the two URL statics outlive a screen, so history and links from an
        // earlier test are cleared here.
        App.visitedLinks.clear();
        LoginActivity.startUrl = HOME;
        LoginActivity.isFromOffline = false;
        StoreActivity.currentUrl = "";
    }

    @After
    public void tearDown() {
        // Cancels the timer of a service a test started, so it does not keep running into later
        // tests.
        if (ForegroundService.pollTimer != null) {
            ForegroundService.pollTimer.cancel();
        }
    }

    /** The store screen as a login opens it: LoginActivity.startUrl holds its link. */
    private StoreActivity start() {
        return Robolectric.buildActivity(StoreActivity.class).setup().get();
    }

    private static WebViewClient engine(StoreActivity activity) {
        // The client the screen installed on its WebView; the tests call its page callbacks by
        // hand since nothing really loads.
        return shadowOf(activity.webView).getWebViewClient();
    }

    private static void pageStarted(StoreActivity activity, String url) {
        engine(activity).onPageStarted(activity.webView, url, null);
    }

    private static void pageFinished(StoreActivity activity, String url) {
        engine(activity).onPageFinished(activity.webView, url);
    }

    private static String lastUrl(StoreActivity activity) {
        // The shadow records each loadUrl call; this is the last link the screen asked for.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private static Intent chosen(Activity activity) {
        // Takes the next started intent, requires it to be a chooser, and returns the intent
        // wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void pageEventsRecordHistoryCloseLoadingAndShowCountAndCard() throws Exception {
        // Two messages from the same sender id; the alerts badge is expected to show their count,
        // 2, after a page starts.
        server.addMessage(MOBILE, "7", "https://www.shopnet.example/member/conversation", "Ali", "hi");
        server.addMessage(MOBILE, "7", "https://www.shopnet.example/member/conversation", "Ali", "there");
        PrefsHelper.setShowLoading(app, true);
        StoreActivity activity = start();
        assertEquals(HOME, lastUrl(activity));
        // With show-loading on, the loading dialog opens as soon as the home link is loaded.
        assertTrue(activity.loadingDialog.isShowing());

        pageStarted(activity, HOME);
        // A page start adds the link to the shared history and saves it as the last link.
        assertEquals(HOME, App.visitedLinks.get(0));
        assertEquals(HOME, PrefsHelper.getLastUrl(activity));
        waitFor(() -> "(2)".equals(activity.alertsText.getText().toString()));

        // A page finish closes the loading dialog, records the current link and shows the card
        // with text.
        pageFinished(activity, HOME);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(HOME, StoreActivity.currentUrl);
        assertTrue(shown(activity.angizeCard));
        assertTrue(activity.angizeText.getText().length() > 0);
        // The card is gone after five seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shown(activity.angizeCard));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The last notified id and the id in the finished conversation link are both 7, so
        // notification 7 is expected to be cancelled.
        ForegroundService.lastNotifiedId = 7;
        notifications.notify(7, new Notification());
        pageFinished(activity, "https://www.norvanta.example/member/conversation.php?id=7");
        assertNull(shadowOf(notifications).getNotification(7));
    }

    @Test
    public void paymentAndSocialLinksOpenOutsideAndGuidesOpenNamad() {
        StoreActivity activity = start();
        // A social-network link is taken over and handed out as a view intent; the home link
        // returns false and stays in the WebView.
        assertTrue(engine(activity).shouldOverrideUrlLoading(activity.webView, "https://www.instagram.com/shop"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(engine(activity).shouldOverrideUrlLoading(activity.webView, HOME));

        // Finishing a guides page opens NamadActivity and sends the WebView to the index page
        // instead.
        pageFinished(activity, "https://www.norvanta.example/pages/guides/25");
        assertEquals(NamadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://www.norvanta.example/index.php", lastUrl(activity));
        NamadActivity namad = Robolectric.buildActivity(NamadActivity.class).setup().get();
        click(namad, R.id.btn_back);
        assertTrue(namad.isFinishing());
    }

    @Test
    public void firstRunShowsTutorialAsksPermissionsAndTurnsServiceOn() {
        PrefsHelper.setFirstQ(app, true);
        PrefsHelper.setLastUrl(app, "https://www.shopnet.example/last");
        StoreActivity activity = start();
        // Idles the main looper so the tutorial's posted show runs before the window is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TapTargetView.class, views);
        assertEquals(1, views.size());
        // The first run asks for permissions with request code 7, turns the service preference on
        // and takes the saved last link as the start link.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(PrefsHelper.isServiceOn(activity));
        assertEquals("https://www.shopnet.example/last", LoginActivity.startUrl);
    }

    @Test
    public void backWalksHistoryThenShowsExitDialog() {
        StoreActivity activity = start();
        pageStarted(activity, "https://www.shopnet.example/a");
        pageStarted(activity, "https://www.shopnet.example/b");
        activity.onBackPressed();
        // Back loads the previous link and drops the current one, leaving one entry.
        assertEquals("https://www.shopnet.example/a", lastUrl(activity));
        assertEquals(1, App.visitedLinks.size());
        // Starting a link already in history must not add it again, so the size stays 1.
        pageStarted(activity, "https://www.shopnet.example/a");
        assertEquals(1, App.visitedLinks.size());
        // With nothing left to go back to, back opens the exit dialog, whose close button finishes
        // the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btn_app_close));
        dialog.findViewById(R.id.btn_app_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromAConversationGoesToTheConversationList() {
        LoginActivity.startUrl = "https://www.shopnet.example/member/conversation?action=conversation&itemId=3";
        StoreActivity activity = start();
        // Back from a conversation item loads the conversation list and clears the start link.
        activity.onBackPressed();
        assertEquals("https://www.norvanta.example/member/conversation", lastUrl(activity));
        assertEquals("", LoginActivity.startUrl);
    }

    @Test
    public void returningAfterFifteenMinutesGoesToLogin() {
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        controller.pause().stop();
        // Set while stopped, the last login time is 16 minutes back, over the fifteen the test
        // name gives, so the restart sends the user to login.
        PrefsHelper.setLastLoginedTime(app, System.currentTimeMillis() - 16 * 60 * 1000L);
        controller.restart().start().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadSavesAndOpensTheFileAndOpensOneAlreadyThere() throws Exception {
        MockWebServer files = new MockWebServer();
        // The body is 13 bytes, "%PDF-1.4 bill", matching the size passed to onDownloadStart and
        // the saved file length.
        files.enqueue(new MockResponse().setBody(new Buffer().writeUtf8("%PDF-1.4 bill")));
        // Port 0 lets the system pick a free port on the loopback address.
        files.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        StoreActivity activity = start();
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(files.url("/files/bill.pdf").toString(),
                "test", "attachment; filename=\"bill.pdf\"", "application/pdf", 13);
        // The download dialog opens at once and closes when the file is written.
        assertTrue(activity.downloadDialog.isShowing());
        waitFor(() -> !activity.downloadDialog.isShowing());
        File saved = new File(Environment.getExternalStorageDirectory(), "solnelia/bill.pdf");
        assertEquals(13, saved.length());
        Intent open = chosen(activity);
        assertEquals("application/pdf", open.getType());
        // The file is shared through a content URI, not a file path.
        assertEquals("content", open.getData().getScheme());
        // The downloaded name is recorded in the My_map preference, the same map the file manager
        // test fills by hand.
        assertTrue(app.getSharedPreferences("MyVariables", 0).getString("My_map", "").contains("bill.pdf"));

        shadowOf(activity.webView).getDownloadListener().onDownloadStart(files.url("/files/bill.pdf").toString(),
                "test", "attachment; filename=\"bill.pdf\"", "application/pdf", 13);
        // A second download of the same name is answered from the saved file: a toast, a chooser,
        // and no new request to the file server.
        assertEquals("این فایل قبلا دانلود شده است", ShadowToast.getTextOfLatestToast());
        assertEquals("application/pdf", chosen(activity).getType());
        assertEquals(1, files.getRequestCount());
        files.shutdown();
    }

    @Test
    public void downloadCutShortLeavesNoFileAndMissingStorageIsToldNotCrashed() throws Exception {
        MockWebServer files = new MockWebServer();
        // The body goes out in 4-byte chunks and the socket drops mid-body, so the download fails
        // partway.
        files.enqueue(new MockResponse().setChunkedBody("%PDF-1.4 a bill of many parts", 4)
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        files.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        StoreActivity activity = start();
        shadowOf(activity.webView).getDownloadListener().onDownloadStart(files.url("/files/cut.pdf").toString(),
                "test", "attachment; filename=\"cut.pdf\"", "application/pdf", -1);
        waitFor(() -> !activity.downloadDialog.isShowing());
        assertEquals("دانلود با اشکال مواجه شد!", ShadowToast.getTextOfLatestToast());
        // A failed download must leave no partial file behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "solnelia/cut.pdf").exists());
        files.shutdown();

        // Unmounted storage is checked before any download starts: the screen toasts and never
        // creates its download dialog.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        StoreActivity other = start();
        shadowOf(other.webView).getDownloadListener().onDownloadStart(files.url("/files/cut.pdf").toString(),
                "test", "attachment; filename=\"cut.pdf\"", "application/pdf", -1);
        assertEquals("حافظه یافت نشد!", ShadowToast.getTextOfLatestToast());
        assertNull(other.downloadDialog);
    }

    @Test
    public void pageFileInputGetsThePickedFile() {
        StoreActivity activity = start();
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        // FileChooserParams is abstract, so the test supplies one whose intent asks for any image.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // Returning true means the screen has taken the callback and will answer it later.
        assertTrue(shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, callback, params));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri file = Uri.parse("content://media/external/images/1");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        // The picked URI reaches the page's callback as the single element of the array.
        assertEquals(file, received[0][0]);
    }

    @Test
    public void menuIconOpensTheDrawerAndHeadersToggleTheirGroups() {
        StoreActivity activity = start();
        click(activity, R.id.img_menu);
        assertTrue(activity.isDrawerOpened);

        // Each row is a header to click, its arrow, and the view that shows when the group is
        // open.
        int[][] groups = {{R.id.header_links, R.id.arrow_links, R.id.links_rows},
                {R.id.header_pages, R.id.arrow_pages, R.id.pages_rows},
                {R.id.header_share, R.id.arrow_share, R.id.share_rows},
                {R.id.header_tools, R.id.arrow_tools, R.id.row_refresh}};
        for (int[] group : groups) {
            View row = activity.findViewById(group[2]);
            ImageView arrow = activity.findViewById(group[1]);
            click(activity, group[0]);
            assertTrue(shown(row));
            // getCreatedFromResId tells which drawable resource the arrow was last set from.
            assertEquals(R.drawable.up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            click(activity, group[0]);
            assertFalse(shown(row));
            assertEquals(R.drawable.down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        }
        LinearLayout sections = activity.findViewById(R.id.menu_sections);
        click(activity, R.id.header_links);
        // header_menu hides all sections; on showing them again the links group, opened just
        // before, is collapsed.
        click(activity, R.id.header_menu);
        assertFalse(shown(sections));
        click(activity, R.id.header_menu);
        assertTrue(shown(sections));
        assertFalse(shown(activity.findViewById(R.id.links_rows)));
    }

    @Test
    public void drawerLinksLoadTheirPagesAndTicketOpensAStoreScreen() {
        StoreActivity activity = start();
        int[] rows = {R.id.row_account, R.id.row_bill, R.id.row_cost_logs, R.id.row_credit, R.id.row_profile,
                R.id.row_notifications, R.id.row_settings, R.id.row_privacy};
        String[] pages = {"credit/account.php", "credit/bill.php", "credit/cost-logs.php", "credit/credit.php",
                "profile-setting.php", "notifications.php", "settings.php", "privacy-setting.php"};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            // Each drawer row loads its page under /member/ on the site; rows and pages line up by
            // index.
            assertTrue(lastUrl(activity).endsWith("/member/" + pages[i]));
        }
        click(activity, R.id.row_ticket);
        // The ticket row opens a new store screen and hands it the new-ticket page as its start
        // link.
        assertEquals(StoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://www.shop.example/member/contact/tickets.php?action=new", LoginActivity.startUrl);
    }

    @Test
    public void sharingPathsCarryTheReferralCode() throws Exception {
        // Writes the referral code straight into the preferences file and sets PrefsHelper's
        // static prefs to it, so the screen reads 4321.
        PrefsHelper.prefs = app.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", 0);
        PrefsHelper.prefs.edit().putString("myCode", "4321").apply();
        StoreActivity activity = start();
        click(activity, R.id.row_share_text);
        Intent text = chosen(activity);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("4321"));

        click(activity, R.id.row_share_sms);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        // The SMS share uses an empty smsto: address with the code at the end of its body.
        assertTrue(sms.getStringExtra("sms_body").endsWith("4321"));

        // The page share uses the link of the last finished page, and the shared text holds it
        // with the referral code as a ref parameter.
        pageFinished(activity, "https://www.shopnet.example/item?id=5");
        click(activity, R.id.img_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.card_share).performClick();
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).contains("https://www.shopnet.example/item?id=5&ref=4321"));

        // The app's own APK file must exist for the APK share to have a stream.
        assertTrue(new File(activity.getApplicationInfo().sourceDir).isFile());
        click(activity, R.id.row_share_apk);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.shareAppText)).getText().length() > 0);
        notice.findViewById(R.id.btn_on).performClick();
        Intent files = chosen(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, files.getAction());
        ArrayList<Uri> streams = files.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The single stream goes through the app's file provider authority.
        assertEquals("com.solnelia.app.fileprovider", streams.get(0).getAuthority());
    }

    @Test
    public void serviceSwitchStartsAndStopsTheService() {
        StoreActivity activity = start();
        click(activity, R.id.row_service);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_on).performClick();
        assertEquals(ForegroundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(PrefsHelper.isServiceOn(activity));
        dialog.findViewById(R.id.btn_off).performClick();
        assertEquals(ForegroundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefsHelper.isServiceOn(activity));
        // The state text is compared exactly, including its double space.
        assertEquals("سرویس  غیر فعال است", ((TextView) dialog.findViewById(R.id.txt_state)).getText().toString());
    }

    @Test
    public void motivationalSwitchSavesTheSetting() {
        StoreActivity activity = start();
        click(activity, R.id.row_angize);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_on).performClick();
        // This is the same show-loading setting the page-event test turns on to get the loading
        // dialog.
        assertTrue(PrefsHelper.isShowLoading(activity));
        dialog.findViewById(R.id.btn_off).performClick();
        assertFalse(PrefsHelper.isShowLoading(activity));
    }

    @Test
    public void exitSignsOutClearsDataAndReturnsToLogin() {
        PrefsHelper.setServiceOn(app, true);
        StoreActivity activity = start();
        click(activity, R.id.row_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_on).performClick();
        // Confirming exit loads the sign-out page, shows the sign-out layout, clears the saved
        // mobile to "0", stops the service and returns to login.
        assertEquals("https://www.shopnet.example/signout.php", lastUrl(activity));
        assertTrue(shown(activity.signOutLayout));
        assertEquals("0", PrefsHelper.getMobile(activity));
        assertFalse(PrefsHelper.isServiceOn(activity));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileManagerListsDownloadsAndOpensOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "solnelia");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "list.txt")).close();
        // My_map is a JSON object from file name to MIME type; the click below is expected to open
        // list.txt with the type stored here.
        app.getSharedPreferences("MyVariables", 0).edit().putString("My_map", "{\"list.txt\":\"text/plain\"}").apply();
        StoreActivity activity = start();
        click(activity, R.id.row_file_manager);
        MyFileManager manager = Robolectric.buildActivity(MyFileManager.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = manager.findViewById(R.id.list);
        // The adapter items are plain file names.
        assertEquals("list.txt", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        assertEquals("text/plain", chosen(manager).getType());
    }

    @Test
    public void refreshRowClearsCacheAndRestartsTheScreen() {
        StoreActivity activity = start();
        click(activity, R.id.row_refresh);
        // Refresh toasts, finishes this screen and starts a fresh store screen.
        assertEquals("به روزرسانی صفحات انجام شد", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(StoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewIntentToastsItsAddress() {
        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class).setup();
        // newIntent delivers a view intent to the running screen, which toasts its link.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shopnet.example/item?id=9")));
        assertEquals("https://www.shopnet.example/item?id=9", ShadowToast.getTextOfLatestToast());
    }
}
