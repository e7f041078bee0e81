package com.priletia;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Base of the library's screens: reads the hosting app's label, version and colours so a screen
 * can show them.
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * The bundle that BaseSplashActivity shows: the app's icon, label and version.
     */
    public Bundle setSplashScreenDetail(String packageName, boolean isAppVersion, boolean isAppTitle, int iconRes) {
        Bundle bundle = new Bundle();
        // The icon id is stored as given; only the title and the version are looked up.
        bundle.putInt("AppIcon", iconRes);
        bundle.putString("AppTitle", getAppName(packageName));
        bundle.putString("AppVersion", getAppVersion(packageName));
        bundle.putBoolean("IsAppVersion", isAppVersion);
        bundle.putBoolean("IsAppTitle", isAppTitle);
        // This key contains a space, so readers must use "Package Name" exactly.
        bundle.putString("Package Name", packageName);
        return bundle;
    }

    /**
     * The app's colorPrimary resource, or the library's black when the app has none.
     */
    public int getAppPrimaryColor(String packageName) {
        // The name is looked up in this activity's resources, and a result of 0 (no such colour
        // there) selects the library's black.
        int id = getResources().getIdentifier("colorPrimary", "color", packageName);
        return ContextCompat.getColor(this, id != 0 ? id : R.color.libColorBlack);
    }

    String getAppName(String packageName) {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // For an unknown package the label shown is the package name itself.
            return packageName;
        }
    }

    String getAppVersion(String packageName) {
        try {
            // versionName can be null when the package declares none.
            return getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // For an unknown package the version is empty, so a "v" shown before it has no number
            // after it.
            return "";
        }
    }
}
