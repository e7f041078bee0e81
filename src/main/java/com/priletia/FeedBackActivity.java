/*
 * Shows the contact-us layout after LibBaseActivity's own creation steps and adds no other
 * behaviour.
 */
package com.priletia;

import android.os.Bundle;

public class FeedBackActivity extends LibBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
