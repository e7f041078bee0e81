package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.UpdateGetData.Update;
import com.galtedex.design.CommonHTML;
import com.galtedex.design.Disclaimer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import soapstub.SoapStubServer;

public class VersionCheckTest extends AppTest {

    static final String UPDATE_MESSAGE = "A new version of this app is available. Please update it.";

    static Activity disclaimer() throws InterruptedException {
        return AppHost.openLoaded(new Intent(AppHost.app(), Disclaimer.class));
    }

    /**
     * The update dialog the version check shows, or null.
     */
    static AlertDialog updateDialog() {
        return UPDATE_MESSAGE.equals(AppHost.alertMessage()) ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void dashboardMessageOfTheVersionCheckShowsOnHomeAndOpensAsLatestAnnouncement() throws Exception {
        SoapStubServer.data().setDashboardMessage("<p>Round 2 <b>choice filling</b> opens on 5 December.</p>");

        Activity home = AppHost.board(0);
        WebView dashboard = home.findViewById(R.id.dashboard_web);
        assertEquals(View.VISIBLE, dashboard.getVisibility());
        assertTrue(AppHost.screenTexts(home).contains("Round 2 choice filling opens on 5 December."));

        long now = SystemClock.uptimeMillis();
        dashboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Activity announcement = AppHost.next(home);
        assertEquals(CommonHTML.class, announcement.getClass());
        List<String> texts = AppHost.screenTexts(announcement);
        assertEquals("title: Latest Announcement", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Round 2 choice filling opens on 5 December."));
        AppHost.waitForReport("Latest Announcement", "");
    }

    @Test
    public void appAndDatabaseVersionsDecideBetweenForcedPromptOptionalPromptUpdateAndNothing() throws Exception {
        // A newer app version forces the store update: no Skip, no way out, no database update.
        SoapStubServer.data().setVersion(93, 93, 62);
        Activity disclaimer = disclaimer();
        AlertDialog forced = updateDialog();
        assertTrue(forced.isShowing());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        AppHost.tap(forced.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.galtedex", shadowOf(disclaimer).getNextStartedActivity().getDataString());
        assertTrue(disclaimer.isFinishing());

        // A newer optional version asks first; after Skip the database behind the server is updated.
        SoapStubServer.data().setVersion(92, 93, 62);
        disclaimer = disclaimer();
        AlertDialog optional = updateDialog();
        assertEquals(View.VISIBLE, optional.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        AppHost.tap(optional.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(Update.class, HomeTest.opened(disclaimer));

        // The same prompt with the database up to date only closes.
        SoapStubServer.data().setVersion(92, 93, 61);
        disclaimer = disclaimer();
        AlertDialog upToDate = updateDialog();
        AppHost.tap(upToDate.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(upToDate.isShowing());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());

        // No newer app: the update starts, with no prompt, only when the database is behind.
        SoapStubServer.data().setVersion(92, 92, 62);
        disclaimer = disclaimer();
        assertNull(updateDialog());
        assertEquals(Update.class, HomeTest.opened(disclaimer));
        assertTrue(disclaimer.isFinishing());

        SoapStubServer.data().setVersion(92, 92, 61);
        disclaimer = disclaimer();
        assertNull(updateDialog());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertFalse(disclaimer.isFinishing());
    }
}
