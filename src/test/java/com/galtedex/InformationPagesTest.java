package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.*;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class InformationPagesTest extends AppTest {

    /**
     * The heading of the page a web view shows, or its whole text when it has none.
     */
    static String heading(WebView web) {
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        int start = html.indexOf("<h3>");
        return start >= 0 ? html.substring(start + 4, html.indexOf("</h3>")) : html.replaceAll("<[^>]*>", "").trim();
    }

    /**
     * Taps the view and gives the title and page heading of the CommonHTML page it opened.
     */
    static String page(Activity from, View tapped) {
        tapped.performClick();
        Activity page = next(from);
        assertEquals(CommonHTML.class, page.getClass());
        return title(page) + " / " + heading(page.findViewById(R.id.admission_web));
    }

    static String page(Activity from, int button) {
        return page(from, from.findViewById(button));
    }

    @Test
    public void everyInformationButtonShowsItsPage() {
        Activity neet = HomeTest.home(0);
        assertEquals("Key Dates / Key Dates - NEET Medical Admission", page(neet, R.id.schedule));
        assertEquals("Admission Advertise / Admission Advertisement - NEET Medical Courses", page(neet, R.id.steps));
        assertEquals("Scholarship / Scholarship Schemes", page(neet, R.id.scholarship));
        assertEquals("MBBS Bond / MBBS Bond", page(neet, R.id.bond));
        Activity hsc = HomeTest.home(1);
        assertEquals("Key Dates / Key Dates - HSC Paramedical Admission", page(hsc, R.id.schedule));
        assertEquals("Admission Advertise / Admission Advertisement - HSC Paramedical Courses", page(hsc, R.id.steps));
        assertEquals("Scholarship / Scholarship Schemes", page(hsc, R.id.scholarship));

        Activity sixButtons = open(new Intent(app(), NewHomeActivity.class));
        assertEquals("AIIMS / AIIMS Admission", page(sixButtons, R.id.aiims));
        assertEquals("Pharmacy / Pharmacy Admission", page(sixButtons, R.id.pharmacy));
        assertEquals("Agriculture / Agriculture Admission", page(sixButtons, R.id.agriculture));

        Activity tabs = HomesTest.homeNew();
        RecyclerView allIndia = HomesTest.boards(tabs, 1);
        assertEquals("JIPMER / JIPMER Admission", page(tabs, HomesTest.board(allIndia, 2).findViewById(R.id.cardMedical)));
        assertEquals("ICAR (Agriculture) / ICAR All India Quota", page(tabs, HomesTest.board(allIndia, 3).findViewById(R.id.cardMedical)));

        // FragmentHomeGujarat sends "BSC" from a row its two-row list never shows.
        Activity bsc = open(new Intent(app(), CommonHTML.class).putExtra("From", "BSC"));
        assertEquals("B.Sc. Admission / B.Sc. Admission", title(bsc) + " / " + heading(bsc.findViewById(R.id.admission_web)));
    }

    @Test
    public void dashboardAnnouncementFromTheServiceShowsOnHomeAndOpensItsPage() throws Exception {
        Activity disclaimer = open(new Intent(app(), Disclaimer.class));
        waitFor(() -> Disclaimer.strWebforDashboard.length() > 10);
        ((RecyclerView) disclaimer.findViewById(R.id.rcvHome)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardMedical).performClick();
        Activity home = next(disclaimer);
        WebView dashboard = home.findViewById(R.id.dashboard_web);
        assertEquals(View.VISIBLE, dashboard.getVisibility());
        String announcement = "Admission 2025: registration is open. Check the college list and last year closing.";
        assertEquals(announcement, heading(dashboard));

        dashboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Activity page = next(home);
        assertEquals("Latest Announcement", title(page));
        assertEquals(announcement, heading(page.findViewById(R.id.admission_web)));
    }

    static List<String> tabPages(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            View page = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
            pages.add(tabs.getTabAt(i).getText() + " / " + heading(page.findViewById(R.id.neet_web)));
        }
        return pages;
    }

    @Test
    public void tabbedPagesShowAPageInEachTab() {
        Activity tabs = HomesTest.homeNew();
        HomesTest.board(HomesTest.boards(tabs, 1), 0).findViewById(R.id.cardMedical).performClick();
        Activity neet = next(tabs);
        assertEquals("MCC (All India Quota)", title(neet));
        assertEquals(List.of("Introduction / NEET Introduction", "Schedule / NEET Schedule", "Registration / NEET Registration",
                "Admission / NEET Admission"), tabPages(neet));

        HomesTest.board(HomesTest.boards(tabs, 1), 1).findViewById(R.id.cardMedical).performClick();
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
    public void importantWebsitesListInOrderAndARowOpensTheBrowserChooser() {
        Activity home = HomeTest.home(0);
        home.findViewById(R.id.importantWebsite).performClick();
        Activity websites = next(home);
        ListView list = websites.findViewById(R.id.lvWebsite);
        assertEquals("Important Websites", title(websites));
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(List.of("Medical Admission Committee, Gujarat", "https://www.medadmission.example.gov.in"), rowTexts(list, 0));
        assertEquals(List.of("Fee Regulatory Committee, Gujarat", "https://www.frc.example.gov.in"), rowTexts(list, 4));

        row(list, 2).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent browse = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://neet.example.org", browse.getDataString());
    }
}
