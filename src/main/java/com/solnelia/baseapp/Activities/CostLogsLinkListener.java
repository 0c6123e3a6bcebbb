package com.solnelia.baseapp.Activities;

import android.view.View;

final class CostLogsLinkListener implements View.OnClickListener {

    final BaseActivity activity;

    CostLogsLinkListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view) {
        // Does nothing while webView is null. Otherwise it loads the cost-logs page and
        // closes the drawer.
        if (activity.webView != null) {
            activity.webView.loadUrl("https://www.shop.example/member/credit/cost-logs.php");
            activity.drawerLayout.closeDrawers();
        }
    }
}
