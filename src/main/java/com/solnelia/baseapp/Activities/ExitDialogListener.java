/*
 * Handles a click by closing the drawer and showing a full-width confirmation dialog built from
 * the exit layout, where the cancel button only closes the dialog. Confirming shows the activity's
 * progress overlay, asks the web view to load the sign-out page, resets stored user data and flags
 * through PrefsHelper (including its static prefs and editor fields), stops the background
 * service, and then replaces the activity with LoginActivity. Each click builds a new dialog, and
 * both button handlers capture that instance.
 */
package com.solnelia.baseapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;

import com.solnelia.app.R;
import com.solnelia.baseapp.helpers.PrefsHelper;

final class ExitDialogListener implements View.OnClickListener {
    final BaseActivity activity;

    ExitDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.closeDrawers();
        final Dialog dialog = new Dialog(activity);
        // Requested before setContentView, as it must be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        CardView confirmButton = dialog.findViewById(R.id.btn_on);
        CardView cancelButton = dialog.findViewById(R.id.btn_off);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.cancel();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                activity.signOutLayout.setVisibility(View.VISIBLE);
                activity.signOutProgress.setVisibility(View.VISIBLE);
                activity.signOutText.setText("در حال خروج از برنامه...");
                if (activity.webView != null) {
                    // The server-side sign-out runs only when webView exists. Local state is
                    // cleared either way.
                    activity.webView.loadUrl("https://www.shopnet.example/signout.php");
                }
                // The mobile number, password, user name and user id are overwritten with the
                // string "0" rather than removed.
                PrefsHelper.setMobile(activity, "0");
                PrefsHelper.setPassword(activity, "0");
                PrefsHelper.setUserName(activity, "0");
                PrefsHelper.setUserId(activity, "0");
                // The static prefs and editor fields are replaced here, so
                // later PrefsHelper calls use this file.
                PrefsHelper.editor = (PrefsHelper.prefs = activity.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE)).edit();
                PrefsHelper.editor.putBoolean("isLogin", false);
                PrefsHelper.editor.apply();
                PrefsHelper.setMessageId(activity, "0");
                PrefsHelper.setServiceOn(activity, Boolean.FALSE);
                activity.stopBackgroundService();
                // prefs is pointed at the same file again. edit().clear() then removes every key
                // in that file, and the clear and commit on the older shared editor empty it once
                // more.
                PrefsHelper.prefs = activity.getSharedPreferences("SHARED_PREFERENCES_BOOLEAN", Context.MODE_PRIVATE);
                PrefsHelper.prefs.edit().clear().apply();
                PrefsHelper.editor.clear();
                PrefsHelper.editor.commit();
                PrefsHelper.editor.apply();
                // These two flags are written after the clears, so those clears do not remove
                // them.
                PrefsHelper.setFirstQ(activity, Boolean.FALSE);
                PrefsHelper.setWelcome(activity, Boolean.FALSE);
                // The dialog is dismissed before finishing so its window is not left attached to
                // an activity that is closing.
                dialog.dismiss();
                // finish() only schedules the activity to close, so the startActivity call on it
                // below still opens LoginActivity.
                activity.finish();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        Window window = dialog.getWindow();
        // Full width: setting this on the window overrides the dialog's default narrow width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
