package com.solnelia.baseapp.Activities;

import android.view.View;

/**
 * Opens the notifications page in the activity's web view.
 */
final class NotificationsClickListener
implements View.OnClickListener
{

    NotificationsClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        // Skipped while webView is null, and the drawer then stays open because closeDrawers is
        // inside the check.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.bazarak.example/member/notifications.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
