/*
 * Reverses SetServiceActiveListener: it stops the background service, stores the service flag as
 * FALSE, updates the label's text and colour, and cancels serviceTimer.
 */
package com.solnelia.baseapp.Activities;

import android.graphics.Color;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyTextView;

final class SetServiceInactiveListener implements View.OnClickListener {
    final BaseActivity activity;
    final MyTextView serviceText;

    SetServiceInactiveListener(BaseActivity activity, MyTextView serviceText) {
        this.activity = activity;
        this.serviceText = serviceText;
    }

    @Override
    public final void onClick(View view) {
        activity.stopBackgroundService();
        PrefsHelper.setServiceOn(activity, Boolean.FALSE);
        serviceText.setText("سرویس  غیر فعال است");
        serviceText.setBackgroundColor(Color.parseColor("#f90909"));
        // serviceTimer must already be set on the activity, because cancel() is called on it
        // without a null check.
        activity.serviceTimer.cancel();
    }
}
