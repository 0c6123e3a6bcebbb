/*
 * Drives the multi-step sign-up screen under Robolectric against the test server, entering it from
 * the login screen's register text. The helpers build on each other: throughMobile passes the
 * mobile step and throughCode then passes the code step with the issued code, so each test starts
 * at the step it checks. deliverPdu builds the raw SMS the incoming-code test broadcasts.
 */
package com.solnelia.baseapp.Activities;

import static com.solnelia.baseapp.AppTestSupport.click;
import static com.solnelia.baseapp.AppTestSupport.server;
import static com.solnelia.baseapp.AppTestSupport.shown;
import static com.solnelia.baseapp.AppTestSupport.type;
import static com.solnelia.baseapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.c.e;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    private static final String MOBILE = "09351112233";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        PrefsHelper.setWelcome(RuntimeEnvironment.getApplication(), false);
    }

    /** Opens sign-up the way a user does: the register text of the login screen. */
    private SignUpActivity openSignUp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_register);
        // Built from the intent the register click started, so sign-up receives whatever that
        // click passes.
        return Robolectric.buildActivity(SignUpActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private SignUpActivity throughMobile() throws Exception {
        SignUpActivity activity = openSignUp();
        type(activity, R.id.edt_mobile, MOBILE);
        click(activity, R.id.btn_sign_up);
        // The mobile answer is asynchronous; step two showing means the number was accepted.
        waitFor(() -> shown(activity.stepTwo));
        return activity;
    }

    private SignUpActivity throughCode() throws Exception {
        SignUpActivity activity = throughMobile();
        type(activity, R.id.edt_code, server.issuedCode(MOBILE));
        click(activity, R.id.btn_code);
        waitFor(() -> shown(activity.stepThree));
        return activity;
    }

    /**
     * Takes the next started intent off the queue, so repeated calls see intents in start order.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void wholeSignUpEndsInAutoLogin() throws Exception {
        SignUpActivity activity = throughCode();
        type(activity, R.id.edt_user_name, "sara");
        click(activity, R.id.btn_user_name);
        waitFor(() -> shown(activity.stepFour));
        click(activity, R.id.btn_ignore);
        waitFor(() -> shown(activity.stepFive));
        type(activity, R.id.edt_name, "Sara");
        type(activity, R.id.edt_family, "Karimi");
        click(activity, R.id.btn_family);
        type(activity, R.id.edt_pass1, "pass1234");
        type(activity, R.id.edt_pass2, "pass1234");
        // An error status gives the submit button back for another try.
        server.answerNext(new MockResponse().setResponseCode(500));
        click(activity, R.id.btn_submit);
        waitFor(() -> shown(activity.btnSubmit));
        // While the button is back the progress view must be hidden, so a second try is possible.
        assertFalse(shown(activity.progressSubmit));
        click(activity, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm) != null);

        AppServer.User user = server.user(MOBILE);
        assertEquals("sara", user.username);
        assertEquals("pass1234", user.password);
        // The user record's image field holds a number that names an image the server stored, and
        // it must not be empty even though the picture step was skipped.
        assertTrue(server.image(Long.parseLong(user.image)).length > 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).performClick();
        // The confirm button starts the login screen; built from that intent, the login finishes
        // by itself and opens the store, with no typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(login::isFinishing);
        assertEquals(StoreActivity.class.getName(), started(login));
    }

    @Test
    public void duplicateNumberLinksToLoginAndRecovery() throws Exception {
        server.addUser(MOBILE, "secret");
        SignUpActivity activity = openSignUp();
        type(activity, R.id.edt_mobile, MOBILE);
        click(activity, R.id.btn_sign_up);
        TextView error = activity.findViewById(R.id.txt_phone_error);
        // Waits on the text turning into a Spanned, the form that carries the two links, rather
        // than on visibility.
        waitFor(() -> error.getText() instanceof Spanned);
        ClickableSpan[] spans = ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class);
        spans[0].onClick(error);
        assertEquals(LoginActivity.class.getName(), started(activity));
        // The second span opens recovery; started() consumed the first intent, so this check sees
        // only the new one.
        spans[1].onClick(error);
        assertEquals(ForgetActivity.class.getName(), started(activity));
    }

    @Test
    public void wrongCodeTakenUserNameAndPasswordMismatchShowErrors() throws Exception {
        // Another account already holds the user name typed below.
        server.addUser("09120000000", "x").username = "taken";
        SignUpActivity activity = throughMobile();
        type(activity, R.id.edt_code, "1");
        // An error status on the code check must give the button back with its progress hidden and
        // no step three; the retry with "1" then shows the code error.
        server.answerNext(new MockResponse().setResponseCode(500));
        click(activity, R.id.btn_code);
        waitFor(() -> shown(activity.btnCode));
        assertFalse(shown(activity.progressCode));
        click(activity, R.id.btn_code);
        waitFor(() -> shown(activity.txtCodeError));
        assertFalse(shown(activity.stepThree));

        type(activity, R.id.edt_code, server.issuedCode(MOBILE));
        click(activity, R.id.btn_code);
        waitFor(() -> shown(activity.stepThree));
        // Typing alone, with no click, must bring up the name error in red.
        type(activity, R.id.edt_user_name, "taken");
        waitFor(() -> shown(activity.txtUserNameError));
        assertEquals(Color.RED, activity.txtUserNameError.getCurrentTextColor());
        // Pressing on with the taken name returns the button and does not open step four.
        click(activity, R.id.btn_user_name);
        waitFor(() -> shown(activity.btnUserName));
        assertFalse(shown(activity.stepFour));

        type(activity, R.id.edt_pass1, "a");
        type(activity, R.id.edt_pass2, "b");
        // Unequal passwords are refused with a toast right away, with no wait for the server.
        click(activity, R.id.btn_submit);
        assertEquals("رمز عبور با تکرار آن مطابق نیست", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void counterResendsTheCodeAfterTwoMinutes() throws Exception {
        SignUpActivity activity = throughMobile();
        // While counting, the counter text ends with the seconds word, and clicking it then
        // changes nothing.
        assertTrue(activity.txtCounter.getText().toString().endsWith("ثانیه"));
        click(activity, R.id.txt_counter);
        assertTrue(activity.txtCounter.getText().toString().endsWith("ثانیه"));

        // Advances the main looper clock past the two-minute countdown so every posted tick runs;
        // the text then offers a resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(activity.txtCounter.getText().toString().contains("مجددا"));
        activity.txtCounter.performClick();
        // Clicking the resend shows a wait text at once, then a new count starts when the server
        // answers.
        assertEquals("لطفا کمی صبر کنید...", activity.txtCounter.getText().toString());
        waitFor(() -> activity.txtCounter.getText().toString().endsWith("ثانیه"));
    }

    @Test
    public void incomingSmsFillsAndChecksTheCode() throws Exception {
        SignUpActivity activity = throughMobile();
        String code = server.issuedCode(MOBILE);

        // The broadcast uses the system's SMS_RECEIVED action with one PDU, and "3gpp" tells the
        // platform's SmsMessage parser which PDU format to read.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu("کد تایید شما: " + code)})
                .putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        waitFor(() -> shown(activity.stepThree));
        assertEquals(code, activity.edtCode.getText().toString());
    }

    @Test
    public void pickedPictureIsTurnedByItsExifOrientationAndUploaded() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/wide.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            // A 40 by 20 bitmap, wider than tall; the EXIF tag written below says it must be
            // turned 90 degrees.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(picture.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        SignUpActivity activity = throughCode();
        click(activity, R.id.select_pic);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        // The picker's content view is its file list; the first item is expected to be the picture
        // written above.
        ListView list = (ListView) shadowOf(picker).getContentView();
        shadowOf(list).performItemClick(0);
        assertTrue(picker.isFinishing());
        // Hands the picker's own result code and intent back to sign-up as the result of its
        // request.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor(() -> shown(activity.stepFive));
        byte[] uploaded = server.image(activity.imageName);
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(20, sent.getWidth());
        // Turned by 90 degrees, the 40 by 20 picture arrives as 20 wide and 40 high.
        assertEquals(40, sent.getHeight());
    }

    @Test
    public void pictureThatCannotBeReadIsToldAndCanBePickedAgain() throws Exception {
        SignUpActivity activity = throughCode();
        click(activity, R.id.select_pic);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<e> media = new ArrayList<>();
        media.add(new e(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DCIM/gone.jpg"))));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", media));
        assertEquals("خطایی رخ داده است", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity.btnSelectPic));
        // After the error toast the select button stays shown and the picture view hidden, so
        // another pick can start.
        assertFalse(shown(activity.myPic));
    }

    @Test
    public void termsTextOpensTheTerms() {
        SignUpActivity activity = openSignUp();
        click(activity, R.id.txt_roles);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        RolesActivity roles = Robolectric.buildActivity(RolesActivity.class, terms).setup().get();
        click(roles, R.id.btn_back);
        assertTrue(roles.isFinishing());
    }

    /** An SMS-DELIVER PDU with a UCS-2 body, as the radio hands one to the system. */
    private static byte[] deliverPdu(String body) {
        // UTF-16 big-endian gives two bytes per character for these texts, matching the UCS-2
        // body; the final header byte holds that byte count.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The cast keeps only the low eight bits of the length, so a body must stay within 255
        // bytes, which is 127 characters.
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08, 0x62, 0x21, 0x71, 0x00, 0x00, 0x00, 0x00, (byte) text.length};
        byte[] pdu = new byte[head.length + text.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(text, 0, pdu, head.length, text.length);
        return pdu;
    }
}
