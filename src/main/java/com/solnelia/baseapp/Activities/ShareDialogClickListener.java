/*
 * Opens a share dialog whose card_share view starts the text share. The dialog is local and is not
 * stored on the activity.
 */
package com.solnelia.baseapp.Activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solnelia.app.R;

final class ShareDialogClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ShareDialogClickListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view) {
        Dialog shareDialog = new Dialog(activity);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.dialog_share);
        // Full width, height fitting the content.
        shareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card listener gets this object and reaches the activity through its activity field.
        shareDialog.findViewById(R.id.card_share)
                .setOnClickListener(new ShareCardClickListener(this));
        shareDialog.show();
    }
}
