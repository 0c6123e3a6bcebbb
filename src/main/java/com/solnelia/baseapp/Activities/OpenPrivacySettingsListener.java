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
        // When webClient is null the click does nothing, and the drawerLayout call is skipped as
        // well.
        if (activity.webClient != null) {
            activity.webClient.openUrl("https://www.shopnet.example/member/privacy-setting.php");
            activity.drawerLayout.a();
        }
    }
}
