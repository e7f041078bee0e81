package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galtedex.UpdateGetData.Update;
import com.galtedex.databasehelper.DBAppVersion;
import com.galtedex.databasehelper.DatabaseHelper_Disclaimer;
import com.galtedex.design.Disclaimer;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import soapstub.SoapStubServer;

public class UpdateTest extends AppTest {

    /** Runs the opened Update and opens the Disclaimer it returns to, which shows the new disclaimer. */
    static Activity runUpdate(Activity update) throws InterruptedException {
        assertEquals(Update.class, update.getClass());
        assertTrue(AppHost.screenTexts(update).contains("Database Updating..."));
        // Update finishes itself when it is done, and only then has it started the Disclaimer read
        // next.
        AppHost.waitFor(update::isFinishing);
        Activity disclaimer = AppHost.openLoaded(shadowOf(update).getNextStartedActivity());
        assertEquals(Disclaimer.class, disclaimer.getClass());
        List<String> texts = AppHost.screenTexts(disclaimer);
        // Only a disclaimer read from the updated database starts with "(updated)".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Disclaimer (updated) This app gives information")));
        return disclaimer;
    }

    @Test
    public void databaseBehindTheServerIsUpdatedAndDisclaimerComesBackWithTheNewRows() throws Exception {
        // App versions 92 raise no app prompt, but database 62 is ahead of the stored 61, so
        // Disclaimer opens Update.
        SoapStubServer.data().setVersion(92, 92, 62);
        Activity back = runUpdate(AppHost.next(AppHost.disclaimer()));
        AppHost.waitForReport("Update", "Start");
        AppHost.waitForReport("Update", "Complete");
        // The new version was stored: the new Disclaimer's check starts no update.
        assertNull(shadowOf(back).getNextStartedActivity());

        // Board 0's bank branch list is read from the updated database.
        Activity home = AppHost.board(back, 0);
        home.findViewById(R.id.bankbranch).performClick();
        List<String> texts = AppHost.screenTexts(AppHost.next(home));
        assertEquals("title: HDFC Bank Branches (11)", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Ahmedabad (4)"));
    }

    /** Runs the opened Update to its network alert, whose OK closes it, and checks nothing changed. */
    static void failedUpdate(Activity update, String disclaimer) throws InterruptedException {
        // On a failure Update stays open behind its alert, so wait for the alert's message instead
        // of for Update to finish.
        AppHost.waitFor(() -> AppHost.dialogMessage() != null && AppHost.dialogMessage().startsWith("Connection Problem"));
        OfflineTest.networkAlert(update, true);
        assertNull(shadowOf(update).getNextStartedActivity());
        // After a failure, neither the disclaimer text nor the stored database version 61 may
        // change.
        assertEquals(disclaimer, new DatabaseHelper_Disclaimer(AppHost.app()).Select_Detail());
        assertEquals(61, new DBAppVersion(AppHost.app()).Select_Detail());
    }

    @Test
    public void aFailedDownloadOrStatementKeepsTheDatabaseAndItsVersion() throws Exception {
        String disclaimer = new DatabaseHelper_Disclaimer(AppHost.app()).Select_Detail();
        SoapStubServer.data().setVersion(92, 92, 62);
        // The query download fails, so no statement runs.
        SoapStubServer.data().fail("Update_Query_SelectAll");
        failedUpdate(AppHost.next(AppHost.disclaimer()), disclaimer);

        // The service answers, but its last statement fails after the disclaimer was replaced.
        SoapStubServer.data().reset();
        SoapStubServer.data().setVersion(92, 92, 62);
        // This served row names a column the statement cannot use, which makes the last statement
        // fail.
        AppHost.served("update BankBranch add").add(Map.of("NoSuchColumn", "1"));
        failedUpdate(AppHost.next(AppHost.disclaimer()), disclaimer);
    }

    @Test
    public void developerUpdateRowRunsTheUpdateWithoutStoringTheVersion() throws Exception {
        // Started offline, Disclaimer's check never answered; then the network is back.
        AppHost.online(false);
        Activity home = AppHost.board(0);
        AppHost.online(true);
        shadowOf(home).clickMenuItem(R.id.developer);
        Activity developer = AppHost.next(home);
        developer.findViewById(R.id.llDeveloperDbUpdate).performClick();
        // Tapping the row closes Developer before Update runs.
        assertTrue(developer.isFinishing());
        Activity back = runUpdate(AppHost.next(developer));
        // Had the update stored the version of the check that never answered (0), this check
        // would start another update.
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
