package com.solnelia.baseapp.Activities;

import android.view.View;

final class ProfileSettingLinkListener implements View.OnClickListener {

    final BaseActivity activity;

    ProfileSettingLinkListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing while webView is null. Otherwise it loads the profile-setting page
        // and closes the drawer.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shop.example/member/profile-setting.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
