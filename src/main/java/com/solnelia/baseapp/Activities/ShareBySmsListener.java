/*
 * Opens a messaging app with a prefilled text message that shares the user's referral link, built
 * at click time from the code stored in PrefsHelper.
 */
package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;

final class ShareBySmsListener implements View.OnClickListener {
    final BaseActivity activity;

    ShareBySmsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An smsto: URI with no number leaves the recipient for the user to choose in the
        // messaging app.
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent("android.intent.action.SENDTO", uri);
        // The body is a fixed message that ends with a referral query whose value is
        // PrefsHelper.getMyCode. It is read on each click, so a code stored later is picked up.
        sendIntent.putExtra("sms_body", "\u0633\u0644\u0627\u0645.\n\u0645\u0646 \u062f\u0627\u0631\u0645 \u0627\u0632 \u0634\u0628\u06a9\u0647 \u0631\u0627\u06cc\u06af\u0627\u0646 Shopnet \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u06cc\u200c\u06a9\u0646\u0645. \n\u0627\u0645\u06a9\u0627\u0646\u0627\u062a\u0634 \u0628\u0631\u0627\u06cc \u06a9\u0633\u0628 \u062f\u0631\u0622\u0645\u062f \u0648 \u0631\u0648\u0646\u0642 \u06a9\u0633\u0628\u200c\u0648\u200c\u06a9\u0627\u0631 \u0628\u06cc\u200c\u0646\u0638\u06cc\u0631 \u0627\u0633\u062a.\n\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u0645\u06cc\u200c\u06a9\u0646\u0645 \u0634\u0645\u0627 \u0647\u0645 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f:\nshopnet.example/?ref=" + PrefsHelper.getMyCode(activity));
        activity.startActivity(sendIntent);
    }
}
