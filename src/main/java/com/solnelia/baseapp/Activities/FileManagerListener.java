/*
 * Opens the MyFileManager screen with an explicit intent started from the activity; the clicked
 * view is not used.
 */
package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.view.View;

import com.solnelia.baseapp.FileManager.MyFileManager;

final class FileManagerListener implements View.OnClickListener {

    final BaseActivity activity;

    FileManagerListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MyFileManager.class));
    }
}
