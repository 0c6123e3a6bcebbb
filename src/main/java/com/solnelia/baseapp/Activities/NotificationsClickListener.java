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
        // Skipped while navigator is null, and the drawer then stays open because closeDrawer is
        // inside the check.
        if (activity.navigator != null) {
            activity.navigator.loadUrl("https://www.bazarak.example/member/notifications.php");
            activity.drawer.closeDrawer();
        }
    }
}
