/*
 * Starts the app under Robolectric and checks that the activity AppHost.startApp returns is the
 * Disclaimer, with the Medical and Paramedical entries and a text mentioning guidance among its
 * screen texts.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtedex.design.Disclaimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOverToDisclaimerWithBoardsAndDisclaimerText() throws Exception {
        Activity shown = AppHost.startApp();

        assertEquals(Disclaimer.class, shown.getClass());
        List<String> texts = AppHost.screenTexts(shown);
        assertTrue(texts.toString(), texts.contains("Medical"));
        assertTrue(texts.toString(), texts.contains("Paramedical"));
        // This is a substring match, unlike the two exact entries above, because only part of the
        // disclaimer text is fixed here.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("guidance")));
    }
}
