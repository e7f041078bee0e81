/*
 * Builds the developer screen from a bundle of texts and a stored update action.
 * setDeveloperScreenDetail stores the Runnable and packs the app's title and version, the share
 * message and two names under fixed keys. onCreate reads the same keys: it shows the app line as
 * "title vversion", puts the names on two lines and uses the share message as the share row's
 * text. The update row runs the stored Runnable, so setDeveloperScreenDetail must have run on this
 * instance before that row is tapped.
 */
package com.priletia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The developer screen: the app's name and version, its two developers, a row that shares the
 * app and a row that runs the hosting app's database update.
 */
public class BaseDeveloperActivity extends LibBaseActivity {

    Runnable databaseUpdate;

    /**
     * Keeps the update action and returns the texts that onCreate shows.
     */
    public Bundle setDeveloperScreenDetail(String packageName, String shareMessage, String name1, String name2, Runnable databaseUpdate) {
        this.databaseUpdate = databaseUpdate;
        Bundle bundle = new Bundle();
        // If the package is not installed, the title falls back to the package name and the
        // version to an empty string.
        bundle.putString("AppTitle", getAppName(packageName));
        bundle.putString("AppVersion", getAppVersion(packageName));
        bundle.putString("ShareMessage", shareMessage);
        bundle.putString("Name1", name1);
        bundle.putString("Name2", name2);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setTitle("Developer");
        ((TextView) findViewById(R.id.tvDeveloperAppName)).setText(savedInstanceState.getString("AppTitle")
                + " v" + savedInstanceState.getString("AppVersion"));
        ((TextView) findViewById(R.id.tvDeveloperNames)).setText(savedInstanceState.getString("Name1")
                + "\n" + savedInstanceState.getString("Name2"));
        findViewById(R.id.llDeveloperShare).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, savedInstanceState.getString("ShareMessage"));
            startActivity(Intent.createChooser(share, "Share via"));
        });
        findViewById(R.id.llDeveloperDbUpdate).setOnClickListener(v -> databaseUpdate.run());
    }

    /**
     * Shows a connection message whose OK button can also close this screen.
     */
    protected void showNetworkAlert(final boolean finishActivity) {
        new AlertDialog.Builder(this)
                .setMessage("Connection Problem\nCheck Your Internet Connection")
                .setPositiveButton("OK", (dialog, which) -> {
                    // With false, OK only closes the dialog and the screen stays open.
                    if (finishActivity) {
                        finish();
                    }
                })
                .show();
    }
}
