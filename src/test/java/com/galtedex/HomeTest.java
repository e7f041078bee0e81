/*
 * Robolectric tests for the board home screen reached through Disclaimer, plus the entry helper
 * the other test classes use. home(0) gives the NEET home and home(1) the HSC home, as the
 * action-bar titles here show. The tests check that each home button starts its screen and that
 * the HSC home hides the NEET-only cards. They also check what the developer, share and other-apps
 * menu items do, with and without a network.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galtedex.design.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    /**
     * Opens Disclaimer as Splash1 does and taps the board row at the given position.
     */
    static Activity home(int row) {
        return AppHost.board(AppHost.open(new Intent(AppHost.app(), Disclaimer.class)), row);
    }

    static Class<?> opened(Activity from) {
        // Takes the next intent the activity started and gives the class it targets.
        return AppHost.activityClass(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void neetHomeShowsItsTitleAndEveryButtonOpensItsScreen() {
        Activity home = home(0);
        assertEquals("Medical Admission", ((AppCompatActivity) home).getSupportActionBar().getTitle());
        assertEquals("Through NEET", ((AppCompatActivity) home).getSupportActionBar().getSubtitle());

        // Pairs of button id and expected screen. Several buttons open CommonHTML, so only the
        // class is compared, not the page.
        Object[][] buttons = {
                {R.id.cutoff, LastYearCutoff.class}, {R.id.college, All_College.class}, {R.id.branch, All_Branches.class},
                {R.id.schedule, CommonHTML.class}, {R.id.news, Latest_News.class}, {R.id.importantWebsite, ActivityImportantWebsite.class},
                {R.id.bankbranch, CityforBank.class}, {R.id.helpcenter, CityforHelpcenter.class}, {R.id.scholarship, CommonHTML.class},
                {R.id.steps, CommonHTML.class}, {R.id.home_tv_searchmerit, NeetElegibilityActivity.class},
                {R.id.markRank, ActivityMarkRank.class}, {R.id.bond, CommonHTML.class}};
        // getNextStartedActivity takes intents off a queue, so each click's intent is read before
        // the next click.
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(button[1], opened(home));
        }

        home.findViewById(R.id.btnReadyRecknor).performClick();
        // The chooser is started through the application, so it is read from the application's
        // shadow rather than the activity's.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void hscHomeHidesTheNeetOnlyCards() {
        Activity home = home(1);
        assertEquals("Paramedical Admission", ((AppCompatActivity) home).getSupportActionBar().getTitle());
        // These cards are INVISIBLE rather than GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.home_cv_searchmerit).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.cvMarkRank).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.frmBond).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.college).getVisibility());
    }

    @Test
    public void menuOpensDeveloperSharesAndOpensTheStoreOrTheNetworkAlert() {
        Activity home = home(0);
        shadowOf(home).clickMenuItem(R.id.developer);
        assertEquals(DeveloperActivity.class, opened(home));

        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Android: http://shortlinks.example/a_aGroupB"));

        shadowOf(home).clickMenuItem(R.id.otherapp);
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().startsWith("https://play.google.com/store/apps/developer"));

        // Once there is no active network, other apps starts nothing and shows an alert instead.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(home).clickMenuItem(R.id.otherapp);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
    }
}
