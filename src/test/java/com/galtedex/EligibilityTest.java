package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedex.design.*;
import com.galtedex.gettersetter.MarkRankModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import soapstub.SoapStubServer;

public class EligibilityTest extends AppTest {

    static final int[] MARKS = {R.id.cheTheory, R.id.chePractical, R.id.phyTheory, R.id.phyPractical, R.id.bioTheory, R.id.bioPractical};

    /**
     * Opens the eligibility screen from the NEET home while the service's count keeps the
     * seat-number tab away.
     */
    static Activity eligibility() {
        SoapStubServer.data().setInterstitialAdCount(0);
        Activity home = HomeTest.home(0);
        home.findViewById(R.id.home_tv_searchmerit).performClick();
        return next(home);
    }

    /**
     * Picks the category, types the six marks, taps Check and gives what the result shows.
     */
    static String check(Activity screen, int category, int... marks) {
        ((Spinner) screen.findViewById(R.id.spCategory)).setSelection(category);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < MARKS.length; i++) {
            ((EditText) screen.findViewById(MARKS[i])).setText(i < marks.length ? "" + marks[i] : "");
        }
        screen.findViewById(R.id.btnCheckEligibility).performClick();
        if (screen.findViewById(R.id.llEligibility).getVisibility() != View.VISIBLE) {
            return "no result";
        }
        return text(screen, R.id.tvPercentage) + " " + text(screen, R.id.tvEligibleMessage);
    }

    @Test
    public void marksGiveThePercentageAndVerdictFlagMarksOverTheLimitsAndShareAPicture() {
        Activity screen = eligibility();
        assertEquals("NEET Eligibility", title(screen));
        assertEquals("For Gujarat Board Student only", ((AppCompatActivity) screen).getSupportActionBar().getSubtitle());
        assertEquals(View.GONE, screen.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llEligibility).getVisibility());

        assertEquals("70.00 % You are eligible for NEET", check(screen, 0, 70, 35, 60, 30, 80, 40));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fabShare).getVisibility());
        ((EditText) screen.findViewById(R.id.bioPractical)).setText("45");
        assertEquals(View.GONE, screen.findViewById(R.id.llEligibility).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fabShare).getVisibility());

        assertEquals("no result", check(screen, 0, 101, 35, 60, 51, 80, 40));
        assertEquals(List.of("Enter Valid Marks", "Enter Valid Marks"), List.of(
                ((TextView) screen.findViewById(R.id.cheTheory)).getError().toString(), ((TextView) screen.findViewById(R.id.phyPractical)).getError().toString()));
        assertNull(((TextView) screen.findViewById(R.id.chePractical)).getError());

        check(screen, 0, 70, 35, 60, 30, 80, 40);
        screen.findViewById(R.id.fabShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.galtedex.fileprovider/screenshots/neet_eligibility.png", picture.toString());
        assertTrue(new java.io.File(screen.getCacheDir(), "neet_eligibility.png").length() > 0);
    }

    @Test
    public void percentageIsTheMarksOutOf450AndEachCategoryHasItsCutOff() {
        Activity screen = eligibility();
        assertEquals("50.00 % You are eligible for NEET", check(screen, 0, 50, 25, 50, 25, 50, 25));
        assertEquals("49.78 % You are not eligible for NEET", check(screen, 0, 75, 0, 75, 0, 74));
        assertEquals("45.11 % You are not eligible for NEET", check(screen, 0, 68, 0, 68, 0, 67));
        assertEquals("45.11 % You are eligible for NEET", check(screen, 1, 68, 0, 68, 0, 67));
        assertEquals("44.89 % You are not eligible for NEET", check(screen, 1, 68, 0, 67, 0, 67));
        assertEquals("40.00 % You are not eligible for NEET", check(screen, 1, 60, 0, 60, 0, 60));
        for (int category = 2; category <= 4; category++) {
            assertEquals("40.00 % You are eligible for NEET", check(screen, category, 40, 20, 40, 20, 40, 20));
            assertEquals("39.78 % You are not eligible for NEET", check(screen, category, 60, 0, 60, 0, 59));
        }
        assertEquals("0.00 % You are not eligible for NEET", check(screen, 4));
    }

    @Test
    public void markVsRankTableHasEveryRowInAlternateColours() {
        Activity home = HomeTest.home(0);
        home.findViewById(R.id.markRank).performClick();
        Activity table = next(home);
        assertEquals("Mark vs Rank", title(table));
        ViewGroup rows = table.findViewById(R.id.tableMarkRank);
        List<MarkRankModel> ranks = AppController.getInstance().MARK_RANKS;
        assertEquals(59, ranks.size());
        assertEquals(ranks.size(), rows.getChildCount());
        for (int i = 0; i < ranks.size(); i++) {
            MarkRankModel rank = ranks.get(i);
            assertEquals(List.of(rank.getNeetMark(), rank.getGr2018(), rank.getAir2018(), rank.getGr2017(), rank.getAir2017()), texts(rows.getChildAt(i)));
            int colour = i % 2 == 0 ? 0xFFFFFFFF : 0xFFDCE9F9;
            for (int cell = 0; cell < 5; cell++) {
                assertEquals(colour, ((ColorDrawable) ((ViewGroup) rows.getChildAt(i)).getChildAt(cell).getBackground()).getColor());
            }
        }
        assertEquals(List.of("127", "22804", "1395193", "20607", "1076682"), texts(rows.getChildAt(58)));

        shadowOf(table).clickMenuItem(android.R.id.home);
        assertTrue(table.isFinishing());
    }
}
