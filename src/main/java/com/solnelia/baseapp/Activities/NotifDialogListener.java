/*
 * Shows a dialog that reports whether PrefsHelper.isServiceOn is true, and offers on and off
 * buttons wired to the service listeners. The dialog goes into notifDialog, and the buttons go
 * into btnOn and btnOff, fields that AngizeshiDialogListener also uses.
 */
package com.solnelia.baseapp.Activities;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solnelia.app.R;
import com.solnelia.baseapp.helpers.PrefsHelper;
import com.solnelia.baseapp.views.MyTextView;

final class NotifDialogListener implements View.OnClickListener {

    final BaseActivity activity;

    NotifDialogListener(BaseActivity mainActivity){
        this.activity = mainActivity;
    }

    @Override
    public final void onClick( View view) {
        // A fresh dialog replaces the stored reference on every click.
        activity.notifDialog = new Dialog(activity);
        // Must be requested before setContentView.
        activity.notifDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.notifDialog.setContentView(R.layout.dialog_notif);
        MyTextView state = activity.notifDialog.findViewById(R.id.txt_state);
        activity.btnOn = activity.notifDialog.findViewById(R.id.btn_on);
        activity.btnOff = activity.notifDialog.findViewById(R.id.btn_off);
        String color;
        // The preference chooses both the status text and its color.
        if (PrefsHelper.isServiceOn(activity)) {
            state.setText("سرویس فعال است");
            color = "#136729";
        } else {
            state.setText("سرویس  غیر فعال است");
            color = "#f90909";
        }
        state.setTextColor(Color.parseColor(color));
        // Both listeners get the state view so they can act on this label.
        activity.btnOff.setOnClickListener(new SetServiceInactiveListener(activity, state));
        activity.btnOn.setOnClickListener(new SetServiceActiveListener(activity, state));
        // Full width, with height wrapping the content.
        activity.notifDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.notifDialog.show();
    }
}
