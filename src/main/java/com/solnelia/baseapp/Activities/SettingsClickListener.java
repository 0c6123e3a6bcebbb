package com.solnelia.baseapp.Activities;

import android.view.View;

/**
 * Opens the settings page in the activity's web view.
 */
final class SettingsClickListener
implements View.OnClickListener
{

    SettingsClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Does nothing while webView is null, and the drawer then stays open.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.bazarak.example/member/settings.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
