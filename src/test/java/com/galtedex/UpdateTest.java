package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galtedex.UpdateGetData.Update;
import com.galtedex.design.CityforBank;
import com.galtedex.design.DeveloperActivity;
import com.galtedex.design.Disclaimer;

import org.junit.Test;

import java.util.List;

import soapstub.SoapStubServer;

public class UpdateTest extends AppTest {

    /**
     * Runs the opened Update to its end and opens the Disclaimer it returns to, once its version
     * check has answered.
     */
    static Activity runUpdate(Activity update) throws InterruptedException {
        assertEquals(Update.class, update.getClass());
        assertTrue(AppHost.screenTexts(update).contains("Database Updating..."));
        AppHost.waitFor(update::isFinishing);
        Activity disclaimer = AppHost.openLoaded(shadowOf(update).getNextStartedActivity());
        assertEquals(Disclaimer.class, disclaimer.getClass());
        List<String> texts = AppHost.screenTexts(disclaimer);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Disclaimer (updated) This app gives information")));
        return disclaimer;
    }

    @Test
    public void databaseBehindTheServerIsUpdatedAndDisclaimerComesBackWithTheNewRows() throws Exception {
        SoapStubServer.data().setVersion(92, 92, 62);
        Activity disclaimer = AppHost.openLoaded(new Intent(AppHost.app(), Disclaimer.class));

        Activity back = runUpdate(AppHost.next(disclaimer));
        AppHost.waitForReport("Update", "Start");
        AppHost.waitForReport("Update", "Complete");
        // The new database version was stored, so the check of the new Disclaimer starts no update.
        assertNull(shadowOf(back).getNextStartedActivity());

        Activity home = AppHost.board(back, 0);
        home.findViewById(R.id.bankbranch).performClick();
        Activity banks = AppHost.next(home);
        assertEquals(CityforBank.class, banks.getClass());
        List<String> texts = AppHost.screenTexts(banks);
        assertEquals("title: HDFC Bank Branches (11)", texts.get(0));
        assertTrue(texts.toString(), texts.contains("Ahmedabad (4)"));
    }

    @Test
    public void developerUpdateRowRunsTheUpdateWithoutStoringTheVersion() throws Exception {
        // The app starts offline, so Disclaimer's version check never answers; then the network
        // comes back.
        AppHost.online(false);
        Activity home = AppHost.board(0);
        AppHost.online(true);
        shadowOf(home).clickMenuItem(R.id.developer);
        Activity developer = AppHost.next(home);
        assertEquals(DeveloperActivity.class, developer.getClass());

        developer.findViewById(R.id.llDeveloperDbUpdate).performClick();
        assertTrue(developer.isFinishing());
        Activity back = runUpdate(AppHost.next(developer));
        // Had the update stored the version of a check that never answered (0), the new
        // Disclaimer's check would start another update.
        assertNull(shadowOf(back).getNextStartedActivity());
    }
}
