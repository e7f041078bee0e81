/*
 * A full-screen splash screen with no title or action bar, showing an icon, a title and a version.
 * Its views are filled only from a saved-state bundle, using the keys AppIcon, AppTitle,
 * AppVersion, IsAppVersion and Package Name. On a first launch there is no bundle, so the views
 * keep their layout defaults.
 */
package com.priletia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseSplashActivity extends LibBaseActivity {

    ImageView ivIcon;
    TextView tvTitle, tvAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // for hide title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide to status bar
        setContentView(R.layout.activity_splash_screen);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        ivIcon = findViewById(R.id.ivAppIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvAppVersion = findViewById(R.id.tvAppVersion);

        if (savedInstanceState != null) {
            ivIcon.setImageResource(savedInstanceState.getInt("AppIcon"));
            tvTitle.setText(savedInstanceState.getString("AppTitle"));
            tvAppVersion.setText("v" + savedInstanceState.getString("AppVersion"));
            tvAppVersion.setVisibility(savedInstanceState.getBoolean("IsAppVersion")?View.VISIBLE: View.GONE);
            // The IsAppVersion flag shows or hides the title as well as the version.
            tvTitle.setVisibility(savedInstanceState.getBoolean("IsAppVersion")?View.VISIBLE:View.GONE);
            findViewById(R.id.mainFrame).setBackgroundColor(getAppPrimaryColor(savedInstanceState.getString("Package Name")));
        }
    }


}
