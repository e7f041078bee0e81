/*
 * Robolectric tests for the NEET eligibility calculator and the Mark vs Rank table. check feeds a
 * category and six theory and practical marks into the screen and reads the verdict. The
 * percentage is the sum of the marks out of 450, and the passing line depends on the category. The
 * calculator also flags marks over the field limits, hides its verdict once a mark changes, and
 * shares a PNG of the result through a chooser. The table test compares each row with
 * AppController's MARK_RANKS list.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedex.gettersetter.MarkRankModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.*;

import soapstub.SoapStubServer;

public class EligibilityTest extends AppTest {

    static final int[] MARKS = {R.id.cheTheory, R.id.chePractical, R.id.phyTheory, R.id.phyPractical, R.id.bioTheory, R.id.bioPractical};

    /** Opens the eligibility screen from the NEET home, the service's count keeping the seat-number tab away. */
    static Activity eligibility() {
        SoapStubServer.data().setInterstitialAdCount(0);
        return tap(HomeTest.home(0), R.id.home_tv_searchmerit);
    }

    /** Picks the category, types the marks (theory, practical per subject), taps Check and gives the result. */
    static String check(Activity screen, int category, int... marks) {
        ((Spinner) screen.findViewById(R.id.spCategory)).setSelection(category);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < MARKS.length; i++) {
            // Missing marks are typed as empty text, so a call with five marks leaves Biology
            // practical blank.
            type(screen, MARKS[i], i < marks.length ? "" + marks[i] : "");
        }
        screen.findViewById(R.id.btnCheckEligibility).performClick();
        return text(screen, R.id.llEligibility);
    }

    static CharSequence error(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getError();
    }

    @Test
    public void marksGiveVerdictFlagOverLimitsAndShareAPicture() {
        Activity screen = eligibility();
        assertEquals("NEET Eligibility / For Gujarat Board Student only", title(screen) + " / " + ((AppCompatActivity) screen).getSupportActionBar().getSubtitle());
        assertEquals(View.GONE, screen.findViewById(R.id.tabLayout).getVisibility());
        assertEquals("", text(screen, R.id.llEligibility));

        // 70 + 35 + 60 + 30 + 80 + 40 = 315, and 315 / 450 gives 70.00 %.
        assertEquals("70.00 % | You are eligible for NEET", check(screen, 0, 70, 35, 60, 30, 80, 40));
        assertTrue(screen.findViewById(R.id.fabShare).isShown());
        type(screen, R.id.bioPractical, "45");
        // Editing a mark after a verdict hides the verdict and the share button until Check is
        // pressed again.
        assertEquals(List.of(false, false), List.of(screen.findViewById(R.id.llEligibility).isShown(), screen.findViewById(R.id.fabShare).isShown()));

        assertEquals("", check(screen, 0, 101, 35, 60, 51, 80, 40));
        // 101 in Chemistry theory and 51 in Physics practical get the error, 35 in Chemistry
        // practical does not, and no verdict is shown.
        assertEquals("Enter Valid Marks Enter Valid Marks null", error(screen, R.id.cheTheory) + " " + error(screen, R.id.phyPractical) + " " + error(screen, R.id.chePractical));

        check(screen, 0, 70, 35, 60, 30, 80, 40);
        screen.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of(Intent.ACTION_CHOOSER, "image/png", "content://com.galtedex.fileprovider/screenshots/neet_eligibility.png"),
                List.of(chooser.getAction(), share.getType(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString()));
        // The picture is written to the cache directory under the name the shared content URI ends
        // with.
        assertTrue(new File(screen.getCacheDir(), "neet_eligibility.png").length() > 0);
    }

    @Test
    public void percentageOutOf450AndCutOffPerCategory() {
        Activity screen = eligibility();
        // Category 0 passes at 225 / 450 = 50.00 % and fails at 224 / 450 = 49.78 %.
        assertEquals("50.00 % | You are eligible for NEET", check(screen, 0, 50, 25, 50, 25, 50, 25));
        assertEquals("49.78 % | You are not eligible for NEET", check(screen, 0, 75, 0, 75, 0, 74));
        assertEquals("45.11 % | You are not eligible for NEET", check(screen, 0, 68, 0, 68, 0, 67));
        // 203 / 450 = 45.11 % passes for category 1 but not for category 0, while 202 / 450 =
        // 44.89 % and 40.00 % both fail.
        assertEquals("45.11 % | You are eligible for NEET", check(screen, 1, 68, 0, 68, 0, 67));
        assertEquals("44.89 % | You are not eligible for NEET", check(screen, 1, 68, 0, 67, 0, 67));
        assertEquals("40.00 % | You are not eligible for NEET", check(screen, 1, 60, 0, 60, 0, 60));
        // Categories 2 to 4 pass at 180 / 450 = 40.00 % and fail at 179 / 450 = 39.78 %.
        for (int category = 2; category <= 4; category++) {
            assertEquals("40.00 % | You are eligible for NEET", check(screen, category, 40, 20, 40, 20, 40, 20));
            assertEquals("39.78 % | You are not eligible for NEET", check(screen, category, 60, 0, 60, 0, 59));
        }
    }

    @Test
    public void markVsRankHasEveryRowInAlternateColours() {
        Activity table = tap(HomeTest.home(0), R.id.markRank);
        assertEquals("Mark vs Rank", title(table));
        ViewGroup rows = table.findViewById(R.id.tableMarkRank);
        List<MarkRankModel> ranks = AppController.getInstance().MARK_RANKS;
        // The table holds one row per MARK_RANKS entry, 59 in this data.
        assertEquals(List.of(59, 59), List.of(ranks.size(), rows.getChildCount()));
        for (int i = 0; i < ranks.size(); i++) {
            MarkRankModel rank = ranks.get(i);
            assertEquals(String.join(" | ", rank.getNeetMark(), rank.getGr2018(), rank.getAir2018(), rank.getGr2017(), rank.getAir2017()), text(rows.getChildAt(i)));
            for (int cell = 0; cell < 5; cell++) {
                // Even rows are white and odd rows 0xFFDCE9F9, in all five cells.
                assertEquals(i % 2 == 0 ? 0xFFFFFFFF : 0xFFDCE9F9, ((ColorDrawable) ((ViewGroup) rows.getChildAt(i)).getChildAt(cell).getBackground()).getColor());
            }
        }
        assertEquals("127 | 22804 | 1395193 | 20607 | 1076682", text(rows.getChildAt(58)));
        shadowOf(table).clickMenuItem(android.R.id.home);
        assertTrue(table.isFinishing());
    }
}
