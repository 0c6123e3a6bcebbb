/*
 * Mirrors SetActiveStatusListener with opposite values: it stores FALSE through setShowLoading,
 * sets a different label text and colour, and cancels statusTimer.
 */
package com.solnelia.baseapp.Activities;

import android.graphics.Color;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyTextView;

final class SetInactiveStatusListener implements View.OnClickListener {
    final BaseActivity activity;
    final MyTextView statusText;

    SetInactiveStatusListener(BaseActivity activity, MyTextView statusText) {
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        PrefsHelper.setShowLoading(activity, Boolean.FALSE);
        statusText.setText("پیام انگیزشی  غیر فعال است");
        statusText.setBackgroundColor(Color.parseColor("#f90909"));
        // As in the active case, statusTimer must already be set, because cancel() is called on it
        // directly.
        activity.statusTimer.cancel();
    }
}
