/*
 * Shows a dialog that reports whether the setting read by PrefsHelper.isShowLoading is on, and
 * offers on and off buttons. The dialog and both buttons are stored in fields of the shared
 * BaseActivity. The buttons get listeners that receive the same status view.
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

final class AngizeshiDialogListener implements View.OnClickListener {

    final BaseActivity activity;

    AngizeshiDialogListener(BaseActivity mainActivity){
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new dialog and overwrites the activity's reference.
        activity.angizeshiDialog = new Dialog(activity);
        // Must come before setContentView.
        activity.angizeshiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.angizeshiDialog.setContentView(R.layout.dialog_angizeshi);
        MyTextView state = activity.angizeshiDialog.findViewById(R.id.txt_state);
        // NotifDialogListener also writes btnOn and btnOff, so these fields hold the buttons of
        // whichever dialog opened last.
        activity.btnOn = activity.angizeshiDialog.findViewById(R.id.btn_on);
        activity.btnOff = activity.angizeshiDialog.findViewById(R.id.btn_off);
        String color;
        // The stored preference picks both the status text and its color.
        if (PrefsHelper.isShowLoading(activity)) {
            state.setText("پیام انگیزشی فعال است");
            color = "#136729";
        } else {
            state.setText("پیام انگیزشی  غیر فعال است");
            color = "#f90909";
        }
        state.setTextColor(Color.parseColor(color));
        // Passing the state view lets each button's listener act on the label shown here.
        activity.btnOff.setOnClickListener(new SetInactiveStatusListener(activity, state));
        activity.btnOn.setOnClickListener(new SetActiveStatusListener(activity, state));
        // Full width, with height wrapping the content.
        activity.angizeshiDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.angizeshiDialog.show();
    }
}
