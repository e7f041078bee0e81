/*
 * Drives the app's information screens under Robolectric and checks which page each entry point
 * opens. Each page is read back as its screen title joined to the heading of the HTML its web view
 * was last given. The helpers build on each other: heading pulls text from a web view's loaded
 * data, and page also checks the screen class and adds the title. The page overloads first tap a
 * button or a board row, then read the screen started next. tabPages steps a ViewPager through
 * every tab and reads each fragment's web view the same way. The last test checks that a website
 * row starts a chooser wrapping a view intent.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.*;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

public class InformationPagesTest extends AppTest {

    /** The heading of the page a web view shows, or its whole text when it has none. */
    static String heading(View web) {
        // Robolectric's shadow records the data last passed to loadDataWithBaseURL, so the HTML is
        // read from there rather than from a rendered page; a web view never given data that way
        // makes this line fail.
        String html = shadowOf((WebView) web).getLastLoadDataWithBaseURL().data;
        int start = html.indexOf("<h3>");
        // With an h3, the result runs from just past the first "<h3>" (4 characters) to the first
        // "</h3>", so "<p>x</p><h3>Key Dates</h3>" gives "Key Dates". Without one, every tag is
        // stripped and the rest trimmed, so "<p> Hi </p>" gives "Hi".
        return start >= 0 ? html.substring(start + 4, html.indexOf("</h3>")) : html.replaceAll("<[^>]*>", "").trim();
    }

    /** The title and heading of a CommonHTML page. */
    static String page(Activity page) {
        // Checking the class first makes a wrong target fail as a class mismatch rather than as a
        // missing view.
        assertEquals(CommonHTML.class, page.getClass());
        return title(page) + " / " + heading(page.findViewById(R.id.admission_web));
    }

    static String page(Activity from, int button) {
        return page(tap(from, button));
    }

    static String page(Activity from, RecyclerView boards, int row) {
        // Taps the medical card of the given board row; the screen it starts must then be a
        // CommonHTML page.
        HomesTest.board(boards, row).findViewById(R.id.cardMedical).performClick();
        return page(next(from));
    }

    @Test
    public void everyFromValueShowsItsPage() throws Exception {
        Activity disclaimer = open(new Intent(app(), Disclaimer.class));
        // Polls until Disclaimer's static dashboard text holds more than ten characters, so the
        // dashboard content is there before the first home row is tapped.
        waitFor(() -> Disclaimer.strWebforDashboard.length() > 10);
        ((RecyclerView) disclaimer.findViewById(R.id.rcvHome)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardMedical).performClick();
        Activity neet = next(disclaimer);
        View dashboard = neet.findViewById(R.id.dashboard_web);
        String announcement = "Admission 2025: registration is open. Check the college list and last year closing.";
        // Compares against null when the dashboard web view is hidden, so a hidden announcement
        // fails with a plain mismatch instead of its data being read.
        assertEquals(announcement, dashboard.isShown() ? heading(dashboard) : null);
        // Only a single ACTION_DOWN at (10, 10) is dispatched; the test expects that alone to open
        // the announcement page.
        dashboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("Latest Announcement / " + announcement, page(next(neet)));

        assertEquals("Key Dates / Key Dates - NEET Medical Admission", page(neet, R.id.schedule));
        assertEquals("Admission Advertise / Admission Advertisement - NEET Medical Courses", page(neet, R.id.steps));
        assertEquals("Scholarship / Scholarship Schemes - NEET Medical Courses", page(neet, R.id.scholarship));
        assertEquals("MBBS Bond / MBBS Bond", page(neet, R.id.bond));
        // A second home screen; the same three button ids must now open that board's own pages.
        Activity hsc = HomeTest.home(1);
        assertEquals("Key Dates / Key Dates - HSC Paramedical Admission", page(hsc, R.id.schedule));
        assertEquals("Admission Advertise / Admission Advertisement - HSC Paramedical Courses", page(hsc, R.id.steps));
        assertEquals("Scholarship / Scholarship Schemes", page(hsc, R.id.scholarship));

        Activity sixButtons = open(new Intent(app(), NewHomeActivity.class));
        assertEquals("AIIMS / AIIMS Admission", page(sixButtons, R.id.aiims));
        assertEquals("Pharmacy / Pharmacy Admission", page(sixButtons, R.id.pharmacy));
        assertEquals("Agriculture / Agriculture Admission", page(sixButtons, R.id.agriculture));
        // boards(tabs, 1) gives the board list on the second tab, and its rows 2 and 3 must open
        // CommonHTML pages.
        Activity tabs = HomesTest.homeNew();
        RecyclerView allIndia = HomesTest.boards(tabs, 1);
        assertEquals("JIPMER / JIPMER Admission", page(tabs, allIndia, 2));
        assertEquals("ICAR (Agriculture) / ICAR All India Quota", page(tabs, allIndia, 3));

        // FragmentHomeGujarat sends "BSC" from a row its two-row list never shows.
        assertEquals("B.Sc. Admission / B.Sc. Admission", page(open(new Intent(app(), CommonHTML.class).putExtra("From", "BSC"))));
    }

    /**
     * Returns one "tab text / heading" entry per adapter page, in page order.
     */
    static List<String> tabPages(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Switching without smooth scrolling and then idling the main looper lets the pager
            // attach the fragment for page i before it is looked up.
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            // FragmentPagerAdapter tags each page fragment as android:switcher:<pager
            // id>:<position>, so this tag finds the fragment for position i.
            View page = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
            pages.add(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(i).getText() + " / " + heading(page.findViewById(R.id.neet_web)));
        }
        return pages;
    }

    @Test
    public void tabbedPagesShowAPageInEachTab() {
        Activity tabs = HomesTest.homeNew();
        RecyclerView allIndia = HomesTest.boards(tabs, 1);
        HomesTest.board(allIndia, 0).findViewById(R.id.cardMedical).performClick();
        Activity neet = next(tabs);
        assertEquals("MCC (All India Quota)", title(neet));
        assertEquals(List.of("Introduction / NEET Introduction", "Schedule / NEET Schedule", "Registration / NEET Registration",
                "Admission / NEET Admission"), tabPages(neet));
        HomesTest.board(allIndia, 1).findViewById(R.id.cardMedical).performClick();
        Activity aiims = next(tabs);
        assertEquals("AIIMS", title(aiims));
        assertEquals(List.of("Introduction / AIIMS Introduction", "Admission / AIIMS Admission Process", "Cutoff / AIIMS Cutoff"), tabPages(aiims));

        // FragmentHomeGujarat opens this from a row its two-row list never shows.
        Activity agriculture = open(new Intent(app(), ActivityAgricultureDetail.class).putExtra("From", "Agriculture"));
        assertEquals("Agriculture", title(agriculture));
        assertEquals(List.of("Introduction / Agriculture Introduction", "Key Dates / Key Dates - Agriculture Admission",
                "Registration / Agriculture Registration", "Admission / Agriculture Admission Process",
                "Seat Matrix / Agriculture Seat Matrix", "Cutoff / Agriculture Cutoff"), tabPages(agriculture));
    }

    @Test
    public void importantWebsitesOpenTheBrowserChooser() {
        Activity websites = tap(HomeTest.home(0), R.id.importantWebsite);
        ListView list = websites.findViewById(R.id.lvWebsite);
        assertEquals("Important Websites", title(websites));
        // The list must hold exactly five sites; rowText joins a row's name and address with " |
        // ".
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Medical Admission Committee, Gujarat | https://www.medadmission.example.gov.in", rowText(list, 0));

        row(list, 2).performClick();
        // The row click starts a chooser rather than the browser itself, and the wrapped intent is
        // carried in EXTRA_INTENT.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        Intent browse = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser action, the inner action and the address are compared as one list, so a
        // failure shows all three.
        assertEquals(List.of(Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, "https://neet.example.org"), List.of(chooser.getAction(), browse.getAction(), browse.getDataString()));
    }
}
