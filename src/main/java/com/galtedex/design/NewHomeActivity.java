/*
 * Start menu of six buttons. Two of them open Home with a board code, which is stored both in the
 * static Constant.BOARD and in the "BOARD" extra. Three open CommonHTML, each with a different
 * "From" value. The last one opens NEETActivity. Pressing back asks for confirmation before the
 * screen finishes.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galtedex.R;
import com.galtedex.callback.AlertDialogCallback;
import com.galtedex.util.Constant;

public class NewHomeActivity extends BaseActivity {
    /**
     * The button fields are bound in onCreate; the llad field is never assigned in the code shown.
     */
    Button Medical, ParaMedical, AIIMS, NEET, Pharmacy, Agriculture;
    LinearLayout llad;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.aGaltedex_Banner_Home));
        mactivity = this;

        Medical = findViewById(R.id.ifneet);
        ParaMedical = findViewById(R.id.ifhsc);
        AIIMS = findViewById(R.id.aiims);
        NEET = findViewById(R.id.neet);
        Pharmacy = findViewById(R.id.pharmacy);
        Agriculture = findViewById(R.id.agriculture);

        Medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, Home.class);
                // The static field is set before the extra is added, so later screens that read
                // Constant.BOARD directly see the most recent choice even without this intent.
                Constant.BOARD = "NEET";
                i.putExtra("BOARD", Constant.BOARD);
                startActivity(i);
            }
        });

        ParaMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, Home.class);
                // Same path as the Medical button, except that the board code is "HSC".
                Constant.BOARD = "HSC";
                i.putExtra("BOARD", Constant.BOARD);
                startActivity(i);
            }
        });

        AIIMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, CommonHTML.class);
                // The "From" extra is the only thing that tells the three CommonHTML buttons
                // apart.
                i.putExtra("From", "AIIMS");
                startActivity(i);
            }
        });

        NEET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, NEETActivity.class);
                // No extras are sent here, unlike the Home and CommonHTML buttons.
                startActivity(i);
            }
        });

        Pharmacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, CommonHTML.class);
                i.putExtra("From", "Pharmacy");
                startActivity(i);
            }
        });

        Agriculture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NewHomeActivity.this, CommonHTML.class);
                i.putExtra("From", "Agriculture");
                startActivity(i);
            }
        });

    }

    /**
     * Replaces the default back behavior, which would finish the screen at once, with a Yes/No
     * dialog.
     */
    @Override
    public void onBackPressed() {
        showAlert("Exit", "Are you sure to Exit?", "Yes", "No", new AlertDialogCallback() {
            @Override
            public void onPositiveClick() {
                // Only the positive answer closes this screen.
                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });
    }
}
