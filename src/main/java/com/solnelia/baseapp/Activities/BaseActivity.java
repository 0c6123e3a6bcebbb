/*
 * Keeps the drawer state, dialogs, timers and view references of the store screen in public fields
 * that the listener classes read and write through the activity they are given. When a subclass
 * inflates activity_stores through setContentView, the drawer rows and headers each get a listener
 * built around this activity, so those listeners share state only through these fields. The
 * remaining public helpers copy an installed package into the cache for sharing, start or stop
 * ForegroundService, and ask for the app's runtime permissions.
 */
package com.solnelia.baseapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solnelia.app.R;
import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.callbacks.ActionCallback;
import com.solnelia.baseapp.helpers.AdvancedWebView;
import com.solnelia.baseapp.views.MyTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;

/**
 * The store screen's base: it holds the drawer, its dialogs and the views of activity_stores that
 * the listener classes of this package use, binds them once the subclass sets its content view,
 * and sets each listener on its view.
 */
public class BaseActivity extends AppCompatActivity {
    public AdvancedWebView webView;
    public DrawerLayout drawerLayout;
    public boolean isDrawerOpened = false;
    /**
     * Application context, assigned on every setContentView call whatever the layout; null before
     * the first call.
     */
    public Context appContext;
    /**
     * Called without a null check when the refresh row is tapped, so it must be assigned before
     * that row can be used.
     */
    public ActionCallback actionCallback;

    // Open state of the drawer's groups. The menu's sections start out shown.
    public boolean sectionsExpanded = true;
    public boolean isAboutOpen, isHelpOpen, isInfoOpen, isSettingsOpen, isAccountOpen;
    /**
     * The section toggles each set one of these three when opening and clear the other five flags
     * on this line and the next, so opening a section through its toggle leaves its flag the only
     * one of the six set; closing clears just its own.
     */
    public boolean section16Open, section19Open, section20Open;
    public boolean sectionFlagU, sectionFlagS, sectionFlagR;
    public boolean isExpanded = false;

    public Dialog notifDialog, angizeshiDialog;
    public CardView btnOn, btnOff;
    // The switch buttons cancel these, so they exist before any dialog opens.
    public Timer statusTimer = new Timer();
    public Timer serviceTimer = new Timer();

    public LinearLayout signOutLayout;
    public ProgressBar signOutProgress;
    public MyTextView signOutText;

    public LinearLayout topBar, bottomBar, angizeLayout;
    public CardView angizeCard;
    public MyTextView angizeText;

    /**
     * Content Uris gathered for sharing; addApkToShare appends one per successful call, so adding
     * the same package twice lists it twice.
     */
    public ArrayList<Uri> shareUris = new ArrayList<>();

    /**
     * Views exist only after super.setContentView, so binding here lets subclasses bind simply by
     * setting their layout. Only activity_stores triggers binding; with any other layout every
     * view field here stays null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        appContext = getApplicationContext();
        if (layoutResID == R.layout.activity_stores) {
            bindViews();
        }
    }

    /**
     * Looks up the store layout's views and gives each clickable row or header a listener that
     * receives this activity, through which it reads and writes the fields above.
     */
    private void bindViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        angizeLayout = findViewById(R.id.angize_layout);
        angizeCard = findViewById(R.id.angize_card);
        angizeText = findViewById(R.id.angize_text);
        signOutLayout = findViewById(R.id.sign_out_layout);
        signOutProgress = findViewById(R.id.sign_out_progress);
        signOutText = findViewById(R.id.sign_out_text);

        findViewById(R.id.img_menu).setOnClickListener(new OpenDrawerListener(this));
        findViewById(R.id.img_share).setOnClickListener(new ShareDialogClickListener(this));

        // Rows are kept in locals because the four tool rows are also handed to the tools header
        // listener at the end.
        LinearLayout rowAccount = findViewById(R.id.row_account);
        LinearLayout rowBill = findViewById(R.id.row_bill);
        LinearLayout rowCostLogs = findViewById(R.id.row_cost_logs);
        LinearLayout rowCredit = findViewById(R.id.row_credit);
        LinearLayout rowProfile = findViewById(R.id.row_profile);
        LinearLayout rowNotifications = findViewById(R.id.row_notifications);
        LinearLayout rowSettings = findViewById(R.id.row_settings);
        LinearLayout rowPrivacy = findViewById(R.id.row_privacy);
        LinearLayout rowTicket = findViewById(R.id.row_ticket);
        LinearLayout rowShareText = findViewById(R.id.row_share_text);
        LinearLayout rowShareSms = findViewById(R.id.row_share_sms);
        LinearLayout rowShareApk = findViewById(R.id.row_share_apk);
        LinearLayout rowService = findViewById(R.id.row_service);
        LinearLayout rowAngize = findViewById(R.id.row_angize);
        LinearLayout rowFileManager = findViewById(R.id.row_file_manager);
        LinearLayout rowRefresh = findViewById(R.id.row_refresh);

        rowAccount.setOnClickListener(new AccountLinkListener(this));
        rowBill.setOnClickListener(new BillLinkListener(this));
        rowCostLogs.setOnClickListener(new CostLogsLinkListener(this));
        rowCredit.setOnClickListener(new CreditLinkListener(this));
        rowProfile.setOnClickListener(new ProfileSettingLinkListener(this));
        rowNotifications.setOnClickListener(new NotificationsClickListener(this));
        rowSettings.setOnClickListener(new SettingsClickListener(this));
        rowPrivacy.setOnClickListener(new OpenPrivacySettingsListener(this));
        rowTicket.setOnClickListener(new ContactTicketListener(this));
        rowShareText.setOnClickListener(new ShareClickListener(this));
        rowShareSms.setOnClickListener(new ShareBySmsListener(this));
        rowShareApk.setOnClickListener(new ShareApkDialogListener(this));
        rowService.setOnClickListener(new NotifDialogListener(this));
        rowAngize.setOnClickListener(new AngizeshiDialogListener(this));
        rowFileManager.setOnClickListener(new FileManagerListener(this));
        // The refresh row needs no listener class; it hands control back to whatever callback the
        // subclass has stored.
        rowRefresh.setOnClickListener(view -> actionCallback.onDone());
        findViewById(R.id.row_exit).setOnClickListener(new ExitDialogListener(this));

        ImageView arrowMenu = findViewById(R.id.arrow_menu);
        ImageView arrowLinks = findViewById(R.id.arrow_links);
        ImageView arrowPages = findViewById(R.id.arrow_pages);
        ImageView arrowShare = findViewById(R.id.arrow_share);
        LinearLayout menuSections = findViewById(R.id.menu_sections);
        LinearLayout linksRows = findViewById(R.id.links_rows);
        LinearLayout pagesRows = findViewById(R.id.pages_rows);
        LinearLayout shareRows = findViewById(R.id.share_rows);
        LinearLayout headerMenu = findViewById(R.id.header_menu);
        LinearLayout headerLinks = findViewById(R.id.header_links);
        LinearLayout headerPages = findViewById(R.id.header_pages);
        LinearLayout headerShare = findViewById(R.id.header_share);
        // The section toggles bind their many view arguments by position, so this order decides
        // which arrow and section each slot drives; a view passed in several slots is written once
        // per slot on every click, and the last write in onClick is what shows.
        headerMenu.setOnClickListener(new SectionToggleListener(this, arrowMenu, menuSections,
                linksRows, pagesRows, shareRows, linksRows, pagesRows, shareRows, linksRows,
                pagesRows, shareRows, linksRows, pagesRows, shareRows, linksRows, pagesRows,
                shareRows, linksRows, pagesRows, shareRows, linksRows, arrowLinks, arrowPages,
                linksRows, pagesRows, shareRows, linksRows, pagesRows, shareRows, linksRows,
                pagesRows, shareRows));
        headerLinks.setOnClickListener(new LinksSectionToggle(this, arrowLinks, linksRows, linksRows,
                linksRows, linksRows, linksRows, linksRows, linksRows, linksRows, linksRows,
                linksRows, linksRows, arrowPages, pagesRows, pagesRows, pagesRows, pagesRows,
                pagesRows, pagesRows, pagesRows, pagesRows, arrowShare, shareRows, shareRows,
                shareRows, shareRows, shareRows, shareRows, shareRows, shareRows));
        headerPages.setOnClickListener(new PagesSectionToggle(this, arrowPages, pagesRows, pagesRows,
                pagesRows, pagesRows, pagesRows, pagesRows, pagesRows, pagesRows, pagesRows,
                linksRows, shareRows, linksRows, shareRows, linksRows, shareRows, linksRows,
                shareRows, linksRows, shareRows, linksRows, arrowLinks, arrowShare, linksRows,
                shareRows, pagesRows, pagesRows, pagesRows, pagesRows, pagesRows, pagesRows,
                pagesRows));
        headerShare.setOnClickListener(new ShareSectionToggle(this, arrowShare, shareRows, linksRows,
                pagesRows, linksRows, pagesRows, linksRows, pagesRows, linksRows, pagesRows,
                linksRows, pagesRows, linksRows, pagesRows, linksRows, pagesRows, linksRows,
                pagesRows, linksRows, pagesRows, arrowLinks, arrowPages, linksRows, pagesRows,
                linksRows, pagesRows, linksRows, pagesRows, linksRows, pagesRows, linksRows));
        // The tools header gets its own arrow plus the service, angize, file manager and refresh
        // rows bound above.
        findViewById(R.id.header_tools).setOnClickListener(new ToggleVisibilityListener(this,
                findViewById(R.id.arrow_tools), rowService, rowAngize, rowFileManager, rowRefresh));
    }

    /**
     * Copies the installed package file of packageName where the FileProvider serves it and adds
     * its Uri to shareUris.
     */
    public void addApkToShare(String packageName) {
        // getApplicationInfo throws when no package of that name is installed; that, an I/O error
        // or a FileProvider refusal all land in the catch below, which shows one long toast and
        // adds nothing.
        try {
            File apk = new File(getPackageManager().getApplicationInfo(packageName, 0).sourceDir);
            // The cache copy is named after the package, so a later call for the same package
            // overwrites it rather than making a second file.
            File copy = new File(getCacheDir(), packageName + ".apk");
            try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8192-byte chunks and writes only the bytes actually read, since the
                // last chunk is usually short: a 20000-byte file goes out as 8192, 8192 and 3616
                // bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Runs after try-with-resources has closed both streams, so the copy is complete; the
            // authority must match a provider declared in the manifest that covers the cache
            // directory, or getUriForFile throws.
            shareUris.add(FileProvider.getUriForFile(this, "com.solnelia.app.fileprovider", copy));
        } catch (Exception e) {
            Toast.makeText(this, "فایل برنامه یافت نشد", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts ForegroundService with a status text under inputExtra; ContextCompat uses
     * startForegroundService from API 26 on, which expects the service to call startForeground
     * soon after, and plain startService before that.
     */
    public void startBackgroundService() {
        Intent serviceIntent = new Intent(this, ForegroundService.class);
        serviceIntent.putExtra("inputExtra", "منتظر پیام های شما...");
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    public void stopBackgroundService() {
        stopService(new Intent(this, ForegroundService.class));
        // pollTimer is a static field of the service, so it is cancelled from here as well; the
        // null check skips it when it is null.
        if (ForegroundService.pollTimer != null) {
            ForegroundService.pollTimer.cancel();
        }
    }

    /**
     * The same four permissions and request code as LoginActivity.
     */
    public void requestAppPermissions() {
        // Request code 7 identifies this request in onRequestPermissionsResult; the answer arrives
        // asynchronously, after this method has returned.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECEIVE_SMS"}, 7);
    }
}
