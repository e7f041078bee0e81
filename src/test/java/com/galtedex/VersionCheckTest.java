/*
 * Drives Disclaimer's version check against SoapStubServer, whose data sets the app, soft and
 * database versions it answers with. check() sets those versions, opens a fresh Disclaimer into
 * the shared static field, and returns the dialog only when it shows the new-version text. The
 * tests cover the dashboard message reaching Home and the Latest Announcement screen, a
 * version-service fault, and which version combinations give a forced prompt, a skippable prompt,
 * an Update or nothing.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.UpdateGetData.Update;
import com.galtedex.design.Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import soapstub.SoapStubServer;

public class VersionCheckTest extends AppTest {

    /**
     * Every check() call overwrites this, so the asserts after a check read the Disclaimer that
     * the check opened.
     */
    static Activity disclaimer;

    /** Opens Disclaimer with these server versions; returns the update dialog it shows, or null. */
    static AlertDialog check(int app, int soft, int database) throws InterruptedException {
        SoapStubServer.data().setVersion(app, soft, database);
        disclaimer = AppHost.disclaimer();
        // A null return means no new-version dialog was showing; the cast relies on the latest
        // Robolectric dialog being that one.
        return "A new version of this app is available. Please update it.".equals(AppHost.dialogMessage())
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void dashboardMessageOfTheVersionCheckShowsOnHomeAndOpensAsLatestAnnouncement() throws Exception {
        SoapStubServer.data().setDashboardMessage("<p>Round 2 <b>choice filling</b> opens on 5 December.</p>");
        Activity home = AppHost.board(0);
        WebView dashboard = home.findViewById(R.id.dashboard_web);
        assertEquals(View.VISIBLE, dashboard.getVisibility());
        assertTrue(AppHost.screenTexts(home).contains("Round 2 choice filling opens on 5 December."));

        // Sending only a touch down on the dashboard WebView is enough to start the announcement
        // screen.
        dashboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        List<String> texts = AppHost.screenTexts(AppHost.next(home));
        assertEquals("title: Latest Announcement", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Round 2 choice filling opens on 5 December."));
        AppHost.waitForReport("Latest Announcement", "");
    }

    @Test
    public void aFaultFromTheVersionServiceLeavesDisclaimerWithItsBoards() throws Exception {
        // The stub server answers only this operation with a fault, and Disclaimer then starts
        // nothing.
        SoapStubServer.data().fail("MST_AppVersion_SelectByAppName");
        Activity disclaimer = AppHost.disclaimer();
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertEquals(Home.class, AppHost.board(disclaimer, 0).getClass());
    }

    @Test
    public void appAndDatabaseVersionsDecideBetweenForcedPromptOptionalPromptUpdateAndNothing() throws Exception {
        // A newer app version forces the store update: no Skip, no way out, no database update.
        AlertDialog forced = check(93, 93, 62);
        // In the forced case Skip is hidden and the dialog can't be cancelled; OK opens the store
        // page and finishes Disclaimer.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        AppHost.tap(forced.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.galtedex", shadowOf(disclaimer).getNextStartedActivity().getDataString());
        assertTrue(disclaimer.isFinishing());

        // A newer optional version asks first; after Skip a database behind the server is updated.
        AlertDialog optional = check(92, 93, 62);
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        AppHost.tap(optional.getButton(AlertDialog.BUTTON_NEGATIVE));
        // After Skip, database 62 opens Update, while on the next check database 61 starts
        // nothing, so 61 is not behind.
        assertEquals(Update.class, HomeTest.opened(disclaimer));
        AppHost.tap(check(92, 93, 61).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(disclaimer).getNextStartedActivity());

        // No newer app: the update starts, unasked, only when the database is behind.
        assertNull(check(92, 92, 62));
        // With app 92 and soft 92 no dialog shows; database 62 alone opens Update and finishes
        // Disclaimer, while 61 leaves it open with nothing started.
        assertEquals(Update.class, HomeTest.opened(disclaimer));
        assertTrue(disclaimer.isFinishing());
        assertNull(check(92, 92, 61));
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertFalse(disclaimer.isFinishing());
    }
}
