package com.solnelia.baseapp.Activities;

import android.view.View;

/**
 * Opens the member privacy settings page inside the app's web client.
 */
final class OpenPrivacySettingsListener implements View.OnClickListener {
    final BaseActivity activity;

    OpenPrivacySettingsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When webView is null the click does nothing, and the drawer call is skipped as
        // well.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shopnet.example/member/privacy-setting.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
