/*
 * On click, stores TRUE through PrefsHelper.setShowLoading, sets the status label's text and
 * background colour, and cancels the activity's statusTimer.
 */
package com.solnelia.baseapp.Activities;

import android.graphics.Color;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyTextView;

final class SetActiveStatusListener implements View.OnClickListener {
    final BaseActivity activity;
    final MyTextView statusText;

    SetActiveStatusListener(BaseActivity activity, MyTextView statusText) {
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        PrefsHelper.setShowLoading(activity, Boolean.TRUE);
        statusText.setText("پیام انگیزشی فعال است");
        statusText.setBackgroundColor(Color.parseColor("#136729"));
        // statusTimer is cancelled without a null check, so it must already be set on the activity
        // before this click.
        activity.statusTimer.cancel();
    }
}
