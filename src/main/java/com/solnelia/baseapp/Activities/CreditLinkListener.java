package com.solnelia.baseapp.Activities;

import android.view.View;

final class CreditLinkListener implements View.OnClickListener {

    final BaseActivity activity;

    CreditLinkListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view) {
        // Does nothing while webView is null. Otherwise it loads the credit page and closes
        // the drawer.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shop.example/member/credit/credit.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
