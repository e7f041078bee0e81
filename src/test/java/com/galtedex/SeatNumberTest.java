/*
 * Tests the seat-number tab of the eligibility screen, opened from a home screen's search merit
 * entry. search types a seat number, taps search and waits for loading to end; result then reads
 * the subject rows, the percentage and the verdict. The tests cover a pass, a search abandoned by
 * destroying the screen, seat-number prefixes and grace marks, and a category change that
 * re-judges the loaded result. They also cover a failed HSC result, an unknown number, and an
 * InterstitialAdCount of 0 that removes the tab.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.fragment.FragmentHscSeatNo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import soapstub.SoapStubServer;

public class SeatNumberTest extends AppTest {

    static Activity eligibility() throws InterruptedException {
        Activity home = AppHost.board(0);
        home.findViewById(R.id.home_tv_searchmerit).performClick();
        return AppHost.next(home);
    }

    /**
     * Finds the FragmentHscSeatNo among the attached fragments; requireView throws if its view has
     * not been created.
     */
    static View seatNumberTab(Activity eligibility) {
        return ((FragmentActivity) eligibility).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof FragmentHscSeatNo).findFirst().orElseThrow().requireView();
    }

    static void search(Activity eligibility, View tab, String seatNo) throws InterruptedException {
        ((EditText) tab.findViewById(R.id.etSeatNo)).setText(seatNo);
        tab.findViewById(R.id.btnSearch).performClick();
        // Returns once AppHost no longer reports the screen as loading, so callers read the result
        // views after the response has been applied.
        AppHost.waitFor(() -> !AppHost.loading(eligibility));
    }

    /** The subject rows, the percentage and the verdict. */
    static List<String> result(View tab) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(tab.findViewById(R.id.llSubWiseAttendance), texts);
        texts.add(((TextView) tab.findViewById(R.id.tvPercentage)).getText().toString());
        texts.add(((TextView) tab.findViewById(R.id.tvEligibleMessage)).getText().toString());
        return texts;
    }

    static String verdict(View tab) {
        List<String> result = result(tab);
        // The verdict is the last entry result adds.
        return result.get(result.size() - 1);
    }

    @Test
    public void seatNumberFromTheSeatNumberTabShowsMarksPercentageAndVerdict() throws Exception {
        Activity eligibility = eligibility();
        TabLayout tabs = eligibility.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("HSC Seat No.", tabs.getTabAt(0).getText().toString());

        View tab = seatNumberTab(eligibility);
        search(eligibility, tab, "1234567");
        // Each subject adds three texts, so nine subject texts come before the percentage and the
        // verdict.
        assertEquals(List.of("Chemistry", "78", "24", "Physics", "71", "23", "Biology", "84", "25", "67.78 %", "You are eligible for NEET"),
                result(tab));
        // A found result shows the screenshot area; the unknown number in the next test hides it.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llScreenShot).getVisibility());
    }

    @Test
    public void leavingTheScreenDuringASearchDropsItsResult() throws Exception {
        Activity home = AppHost.board(0);
        home.findViewById(R.id.home_tv_searchmerit).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Built through an ActivityController rather than AppHost, so the test can drive pause,
        // stop and destroy itself.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(AppHost.activityClass(intent), intent).setup();
        View tab = seatNumberTab(screen.get());
        ((EditText) tab.findViewById(R.id.etSeatNo)).setText("1234567");
        tab.findViewById(R.id.btnSearch).performClick();
        // The screen is destroyed while the search may still be running.
        screen.pause().stop().destroy();
        // About one second of real time in 50 ms steps, idling the main looper each time so a late
        // response would be delivered; no toast may appear.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void seatNumberPrefixGraceMarksCategoryChangeFailureAndUnknownSeatNumbers() throws Exception {
        Activity eligibility = eligibility();
        View tab = seatNumberTab(eligibility);

        // A seat number starting with "b" gets no second "B"; "45+3" counts as 45.
        search(eligibility, tab, "b2345678");
        // Grace marks stay in the shown mark text as written, such as "48+2".
        assertEquals(List.of("Chemistry", "45+3", "20", "Physics", "52", "21", "Biology", "48+2", "22", "46.22 %", "You are not eligible for NEET"),
                result(tab));

        // Another category is judged again on the loaded result, with no new request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The dialog count taken above must not change, showing that switching category opened no
        // new dialog.
        Spinner category = tab.findViewById(R.id.spCategory);
        category.setSelection(1);
        // Idling lets the spinner's selection listener re-judge the result before the verdict is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("You are eligible for NEET", verdict(tab));
        category.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("You are not eligible for NEET", verdict(tab));
        // Re-judging replaces the rows rather than adding to them: still nine subject texts plus
        // the percentage and the verdict, 11 in all.
        assertEquals(11, result(tab).size());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        search(eligibility, tab, "B4567890");
        // Only entries 9 and 10 are compared, the percentage and the verdict.
        assertEquals(List.of("23.33 %", "You have not passed HSC, so you are not eligible for NEET"), result(tab).subList(9, 11));

        search(eligibility, tab, "7654321");
        // An unknown seat number shows a toast and hides the screenshot area.
        assertEquals("No Result Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.findViewById(R.id.llScreenShot).getVisibility());

        // With InterstitialAdCount 0 from the version check only the marks tab is there.
        SoapStubServer.data().setInterstitialAdCount(0);
        eligibility = eligibility();
        assertEquals(View.GONE, eligibility.findViewById(R.id.tabLayout).getVisibility());
        // Only one page remains in the pager, and no FragmentHscSeatNo is attached.
        assertEquals(1, ((ViewPager) eligibility.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(((FragmentActivity) eligibility).getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page instanceof FragmentHscSeatNo));
    }
}
