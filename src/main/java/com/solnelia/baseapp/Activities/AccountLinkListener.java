package com.solnelia.baseapp.Activities;

import android.view.View;

final class AccountLinkListener implements View.OnClickListener {

    final BaseActivity activity;

    AccountLinkListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view) {
        // Does nothing while webView is null. Otherwise it loads the account page and closes
        // the drawer.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shop.example/member/credit/account.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
