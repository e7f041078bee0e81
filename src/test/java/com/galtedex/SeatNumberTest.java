package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.NeetElegibilityActivity;
import com.galtedex.design.fragment.FragmentHscSeatNo;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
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
        Activity eligibility = AppHost.next(home);
        assertEquals(NeetElegibilityActivity.class, eligibility.getClass());
        return eligibility;
    }

    static View seatNumberPage(Activity eligibility) {
        for (Fragment page : ((FragmentActivity) eligibility).getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentHscSeatNo) {
                return page.requireView();
            }
        }
        throw new AssertionError("no seat number tab");
    }

    static void search(Activity eligibility, View page, String seatNo) throws InterruptedException {
        ((EditText) page.findViewById(R.id.etSeatNo)).setText(seatNo);
        page.findViewById(R.id.btnSearch).performClick();
        AppHost.waitFor(() -> !AppHost.loading(eligibility));
    }

    static List<String> subjectRows(View page) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(page.findViewById(R.id.llSubWiseAttendance), texts);
        return texts;
    }

    static String percentage(View page) {
        return ((TextView) page.findViewById(R.id.tvPercentage)).getText().toString();
    }

    static String verdict(View page) {
        return ((TextView) page.findViewById(R.id.tvEligibleMessage)).getText().toString();
    }

    @Test
    public void seatNumberFromTheSeatNumberTabShowsMarksPercentageAndVerdict() throws Exception {
        Activity eligibility = eligibility();
        TabLayout tabs = eligibility.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("HSC Seat No.", tabs.getTabAt(0).getText().toString());

        View page = seatNumberPage(eligibility);
        search(eligibility, page, "1234567");
        assertEquals(List.of("Chemistry", "78", "24", "Physics", "71", "23", "Biology", "84", "25"), subjectRows(page));
        assertEquals("67.78 %", percentage(page));
        assertEquals("You are eligible for NEET", verdict(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llScreenShot).getVisibility());
    }

    @Test
    public void seatNumberPrefixGraceMarksCategoryChangeFailureAndUnknownSeatNumbers() throws Exception {
        Activity eligibility = eligibility();
        View page = seatNumberPage(eligibility);

        // A lower-case "b" is sent upper-case; "45+3" counts as 45.
        search(eligibility, page, "b2345678");
        assertEquals(List.of("Chemistry", "45+3", "20", "Physics", "52", "21", "Biology", "48+2", "22"), subjectRows(page));
        assertEquals("46.22 %", percentage(page));
        assertEquals("You are not eligible for NEET", verdict(page));

        // Another category is judged again on the loaded result, with no new request.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Spinner category = page.findViewById(R.id.spCategory);
        category.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("You are eligible for NEET", verdict(page));
        category.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("You are not eligible for NEET", verdict(page));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(9, subjectRows(page).size());

        search(eligibility, page, "B4567890");
        assertEquals("23.33 %", percentage(page));
        assertEquals("You have not passed HSC, so you are not eligible for NEET", verdict(page));

        search(eligibility, page, "7654321");
        assertEquals("No Result Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.llScreenShot).getVisibility());

        // With InterstitialAdCount 0 from the version check only the marks tab is there.
        SoapStubServer.data().setInterstitialAdCount(0);
        eligibility = eligibility();
        assertEquals(View.GONE, eligibility.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(1, ((ViewPager) eligibility.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertFalse(((FragmentActivity) eligibility).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof FragmentHscSeatNo));
    }
}
