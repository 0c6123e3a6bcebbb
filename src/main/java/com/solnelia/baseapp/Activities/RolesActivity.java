/*
 * Inflates activity_roles and wires btn_back to finish(), returning to the screen beneath; it
 * holds no state and makes no requests.
 */
package com.solnelia.baseapp.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solnelia.app.R;

/**
 * Shows the terms of sign-up; its card goes back.
 */
public class RolesActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roles);
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
    }
}
