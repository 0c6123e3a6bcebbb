/*
 * Drives the password recovery screen under Robolectric against the test server from
 * AppTestSupport, reaching it from the login screen's forget text. Each step types and clicks by
 * view id. waitFor then lets the asynchronous server calls finish before the shown views are
 * checked.
 */
package com.solnelia.baseapp.Activities;

import static com.solnelia.baseapp.AppTestSupport.click;
import static com.solnelia.baseapp.AppTestSupport.server;
import static com.solnelia.baseapp.AppTestSupport.shown;
import static com.solnelia.baseapp.AppTestSupport.type;
import static com.solnelia.baseapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import com.solnelia.app.R;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.stubs.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    private static final String MOBILE = "09127654321";
    private AppServer server;

    /**
     * Turns the welcome preference off before any login screen is built, so the recovery flow is
     * not met by the first-start welcome dialog.
     */
    @Before
    public void setUp() throws Exception {
        server = server();
        PrefsHelper.setWelcome(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Builds the recovery screen from the exact intent the login screen's forget text started, so
     * it gets whatever extras that click passes.
     */
    private ForgetActivity openRecovery() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_forget);
        return Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void rightCodeShowsNewPasswordAndReturnsToLogin() throws Exception {
        server.addUser(MOBILE, "old");
        ForgetActivity activity = openRecovery();
        type(activity, R.id.edt_mobile, MOBILE);
        click(activity, R.id.btn_send);
        waitFor(() -> shown(activity.stepTwo));

        // The code "0" is expected to be refused; the same step must then still take the code the
        // server issued.
        type(activity, R.id.edt_code, "0");
        click(activity, R.id.btn_code);
        waitFor(() -> shown(activity.txtCodeError));

        type(activity, R.id.edt_code, server.issuedCode(MOBILE));
        click(activity, R.id.btn_code);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Read after the dialog appears, the stored password is the one recovery set, and the
        // dialog must show it.
        String password = server.user(MOBILE).password;
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(password));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts, so the login screen's start is recorded before
        // it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownMobileIsRefusedWithServerMessage() throws Exception {
        ForgetActivity activity = openRecovery();
        type(activity, R.id.edt_mobile, MOBILE);
        click(activity, R.id.btn_send);
        waitFor(() -> shown(activity.txtPhoneError));
        assertEquals("این شماره موبایل ثبت نشده است", activity.txtPhoneError.getText().toString());
    }
}
