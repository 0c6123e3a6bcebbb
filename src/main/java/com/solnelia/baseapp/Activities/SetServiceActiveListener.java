/*
 * On click, starts the activity's background service, stores the service flag as TRUE, updates the
 * service label's text and background colour, and cancels serviceTimer.
 */
package com.solnelia.baseapp.Activities;

import android.graphics.Color;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyTextView;

final class SetServiceActiveListener implements View.OnClickListener {
    final BaseActivity activity;
    final MyTextView serviceText;

    SetServiceActiveListener(BaseActivity activity, MyTextView serviceText) {
        this.activity = activity;
        this.serviceText = serviceText;
    }

    @Override
    public final void onClick(View view) {
        // The service is started before the flag is stored. SetServiceInactiveListener does the
        // reverse and stops the service before storing FALSE.
        activity.startBackgroundService();
        PrefsHelper.setServiceOn(activity, Boolean.TRUE);
        serviceText.setText("سرویس فعال است");
        serviceText.setBackgroundColor(Color.parseColor("#136729"));
        activity.serviceTimer.cancel();
    }
}
