package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.view.View;

final class ContactTicketListener implements View.OnClickListener {

    final BaseActivity activity;

    ContactTicketListener(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick( View view) {
        // The static LoginActivity.startUrl is set to the tickets address before StoreActivity
        // starts. The intent carries no extras.
        LoginActivity.startUrl = "https://www.shop.example/member/contact/tickets.php?action=new";
        Intent browseIntent = new Intent(activity, StoreActivity.class);
        activity.startActivity(browseIntent);
    }
}
