package com.solnelia.baseapp.Activities;

import android.view.View;

final class BillLinkListener implements View.OnClickListener {

    final BaseActivity activity;

    BillLinkListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing while webView is null. Otherwise it loads the bill page and closes
        // the drawer.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shop.example/member/credit/bill.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
