/*
 * On each broadcast it receives, this restarts the foreground polling service, but only when the
 * stored preference says the service is on. ContextCompat picks the foreground start call on newer
 * Android versions.
 */
package com.solnelia.baseapp.Recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.solnelia.baseapp.Services.ForegroundService;
import com.solnelia.baseapp.helpers.PrefsHelper;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (PrefsHelper.isServiceOn(context)) {
            Intent serviceIntent=new Intent(context, ForegroundService.class);
            // onStartCommand reads this extra back as the text of the ongoing notification.
            serviceIntent.putExtra("inputExtra", "منتظر پیام های شما...");
            ContextCompat.startForegroundService(context,serviceIntent);
        }
    }
}
