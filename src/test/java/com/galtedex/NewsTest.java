/*
 * Tests the news list and news detail screens against records served by SoapStubServer, with the
 * default time zone pinned for each test and restored after it. news opens the list from a home
 * screen, rows reads each row's date and title, and tapRow returns the intent a row starts. The
 * first test checks that a row with a URL starts a view intent and that a row without one opens
 * News_Detail. The second edits the served records to check filtering by application, HTML text in
 * the detail, and the empty state.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galtedex.design.News_Detail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import soapstub.SoapStubServer;

public class NewsTest extends AppTest {

    /**
     * Captured when the test object is built, before phoneInGujarat runs, so restoreTimeZone can
     * put back the JVM-wide default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void phoneInGujarat() {
        // The zone is fixed so the expected row dates do not shift with the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    static Activity news(Activity home) throws InterruptedException {
        home.findViewById(R.id.news).performClick();
        return AppHost.openLoaded(shadowOf(home).getNextStartedActivity());
    }

    /** The date and title of each row, without the rows' arrows. */
    static List<String> rows(Activity news) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(news.findViewById(R.id.latestnews_list1), texts);
        // Drops every cell that is exactly the single-angle-quote arrow, leaving date and title
        // pairs.
        texts.removeIf(text -> text.equals("\u203a"));
        return texts;
    }

    static Intent tapRow(Activity news, int row) {
        shadowOf((ListView) news.findViewById(R.id.latestnews_list1)).performItemClick(row);
        return shadowOf(news).getNextStartedActivity();
    }

    @Test
    public void neetNewsShowsTheirDatesAndOpensALinkInTheBrowserAndNewsWithoutOneInNewsDetail() throws Exception {
        Activity news = news(AppHost.board(0));
        // The first collected text is the screen title, with its prefix.
        assertEquals("title: Latest News", AppHost.screenTexts(news).get(0));
        assertEquals(List.of("01-Dec-2024", "NEET provisional merit list published", "20-Nov-2024", "Document verification schedule announced",
                "05-Nov-2024", "Fee structure for self-financed colleges"), rows(news));
        // Waits for a usage report named News whose second value is empty.
        AppHost.waitForReport("News", "");

        Intent browser = tapRow(news, 0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/neet/merit-list", browser.getDataString());

        Activity detail = AppHost.openLoaded(tapRow(news, 1));
        assertEquals(News_Detail.class, detail.getClass());
        List<String> texts = AppHost.screenTexts(detail);
        assertTrue(texts.toString(), texts.contains("Document verification schedule announced"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Document verification Verification runs from 2 to 6 December")));
        AppHost.waitForReport("News Detail", "");
    }

    @Test
    public void hscBoardGetsItsOwnNewsALinkReadingNullOpensNewsDetailAndNoNewsShowsTheEmptyMessage() throws Exception {
        // An item whose id is no number is left out, and only it; a '#' is part of an article.
        AppHost.served("News").add(Map.of("NewsID", "N203", "ApplicationName", "GALTEDEX_HSC", "UpdatedOn", "2024-11-20",
                "NewsURL", "", "NewsTitle", "Broken item", "NewsText", ""));
        // Gives record 201 HTML with a bold tag and an entity; the detail below must show the text
        // with its tags stripped but the entity kept as written.
        AppHost.served("News").stream().filter(n -> n.get("NewsID").equals("201")).findFirst().orElseThrow()
                .put("NewsText", "<p>Round 1 allotment on <b>10 December</b>; fee &#8377; 500.</p>");
        // Board 1 must list only the GALTEDEX_HSC records, and the added record with the
        // non-numeric id must not appear.
        Activity home = AppHost.board(1);
        Activity news = news(home);
        assertEquals(List.of("28-Nov-2024", "Paramedical round 1 allotment on 10 December", "15-Nov-2024", "Paramedical registration extended"),
                rows(news));
        Activity detail = AppHost.openLoaded(tapRow(news, 0));
        assertTrue(AppHost.screenTexts(detail).containsAll(List.of("Paramedical round 1 allotment on 10 December",
                "Round 1 allotment on 10 December ; fee &#8377; 500.")));

        // After every HSC record is removed, reopening the list must hide it and show the empty
        // message.
        withoutNews("GALTEDEX_HSC");
        news = news(home);
        assertEquals(View.GONE, news.findViewById(R.id.latestnews_list1).getVisibility());
        assertTrue(AppHost.screenTexts(news).contains("No news available"));
    }

    /** Drops the stand-in's news of an application name. */
    static void withoutNews(String applicationName) throws ReflectiveOperationException {
        // Holds the monitor of SoapStubServer.data() during the removal, so code that synchronizes
        // on the same object cannot see the list mid-change.
        synchronized (SoapStubServer.data()) {
            AppHost.served("News").removeIf(news -> news.get("ApplicationName").equals(applicationName));
        }
    }
}
