package com.solnelia.baseapp.Activities;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Opens the drawer on the right edge and records that it is open.
 */
final class OpenDrawerListener implements View.OnClickListener {
    final BaseActivity activity;

    OpenDrawerListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = activity.drawerLayout;
        // openDrawer fails loudly instead of ignoring the click when the layout has no drawer at
        // the right edge.
        drawerLayout.openDrawer(Gravity.RIGHT);
        // Set only after a drawer was found, so the flag never claims an open drawer that does
        // not exist.
        activity.isDrawerOpened = true;
    }
}
