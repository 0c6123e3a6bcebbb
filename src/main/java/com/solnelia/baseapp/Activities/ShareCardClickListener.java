/*
 * Shares the page StoreActivity.currentUrl holds as plain text through a chooser, with the user's
 * code added as a ref query parameter. The activity is reached through the parent
 * ShareDialogClickListener.
 */
package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;

final class ShareCardClickListener implements View.OnClickListener {

    final ShareDialogClickListener listener;

    ShareCardClickListener(ShareDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra("android.intent.extra.SUBJECT", "");
            sharingIntent.putExtra("android.intent.extra.TEXT", (StoreActivity.currentUrl.contains("?") ? "داشتم تو اینترنت می‌گشتم که این صفحه رو دیدم.\nپیشنهاد می‌کنم شما هم یه نگاه بهش بندازی ...\n" + StoreActivity.currentUrl + ("&ref=")
                    + (PrefsHelper.getMyCode(listener.activity))
                    : "داشتم تو اینترنت می‌گشتم که این صفحه رو دیدم.\nپیشنهاد می‌کنم شما هم یه نگاه بهش بندازی ...\n" + StoreActivity.currentUrl + ("?ref=")
                    + (PrefsHelper.getMyCode(listener.activity))) + "\nراستی:\nبا ویترینو می‌تونی کسب‌و‌کارت رو رونق بدی و درآمدت رو بیشتر کنی.\nثبت‌نام در ویترینو فعلا رایگان است. حتما از این فرصت استفاده کن.");

            // Any exception while building or starting the intent is caught and ignored, so the
            // click then does nothing.
            listener.activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {}
    }
}
