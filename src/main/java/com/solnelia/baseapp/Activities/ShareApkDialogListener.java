/*
 * Shows a dialog whose message includes the user's own code from PrefsHelper.getMyCode. Its button
 * starts sharing through ShareAppListener. The dialog stays local and is not stored on the
 * activity.
 */
package com.solnelia.baseapp.Activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solnelia.app.R;
import com.solnelia.baseapp.helpers.PrefsHelper;

final class ShareApkDialogListener implements View.OnClickListener {

    final BaseActivity activity;

    ShareApkDialogListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog d = new Dialog(activity);
        // Requested before setContentView, as it must be.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_share_apk);
        ((TextView) d.findViewById(R.id.shareAppText)).setText("دقت کنید: ارسال فایل برنامه، صرفاً برای راحتی مخاطب گیرنده در دانلود و یافتن برنامه نصبی است و کد شخص شما به عنوان معرف در این فایل وجود ندارد. این فایل را به هر کسی که می‌فرستید باید اعلام کنید که در زمان ثبت‌نام در کادر کد معرف کد مربوط به شما، یعنی عدد" + PrefsHelper.getMyCode(activity) + "را وارد کند. برای یادآوری مجدد، این پیام تاکیدی همراه با فایل نصب برنامه، در پیام ارسالی از طرف شما به گیرنده خواهد رفت.");
        // The layout's btn_on view serves as the share button here.
        d.findViewById(R.id.btn_on).setOnClickListener(new ShareAppListener(activity));
        // Set after setContentView so the window uses full width and wraps its height.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.show();
    }
}
