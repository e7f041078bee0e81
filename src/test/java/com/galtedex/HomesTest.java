/*
 * Robolectric tests for ActivityHomeNew, a two-tab home whose ViewPager pages hold board
 * RecyclerViews, and for NewHomeActivity, a six-button home. boards switches the pager and finds
 * the page fragment by its tag. board scrolls a row into view so that its holder exists, and
 * opened describes the started intent by class and extra. The tests check what each row and button
 * starts and what the menu items do. They also check how back moves from the second tab to the
 * first before the screen closes.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.view.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.*;
import com.galtedex.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

public class HomesTest extends AppTest {

    static Activity homeNew() {
        return open(new Intent(app(), ActivityHomeNew.class));
    }

    /** Shows a tab of ActivityHomeNew and gives its board rows. */
    static RecyclerView boards(Activity homeNew, int tab) {
        ((ViewPager) homeNew.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Idling lets the pager attach the page before its fragment is looked up.
        ShadowLooper.idleMainLooper();
        return ((FragmentActivity) homeNew).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.rcvHome);
    }

    /** A board row scrolled into view. */
    static View board(RecyclerView boards, int row) {
        // RecyclerView binds only the rows in view, so the row is scrolled to first; otherwise
        // findViewHolderForAdapterPosition can give null.
        boards.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        return boards.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps a board row of a tab and names the screen it opened. */
    static String tapBoard(Activity homeNew, int tab, int row) {
        board(boards(homeNew, tab), row).findViewById(R.id.cardMedical).performClick();
        return opened(homeNew);
    }

    static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A BOARD extra is shown with Constant.BOARD, so "Home NEET/NEET" shows that the extra and
        // the global agree. Otherwise the From extra names the page, and an intent with neither
        // gives only the class name.
        String extra = intent.hasExtra("BOARD") ? intent.getStringExtra("BOARD") + "/" + Constant.BOARD : intent.getStringExtra("From");
        return activityClass(intent).getSimpleName() + (extra == null ? "" : " " + extra);
    }

    @Test
    public void tabbedHomeRowsOpenTheirScreens() {
        Activity home = homeNew();
        assertEquals("Medical-Paramedical Admission", title(home));
        assertEquals("Gujarat | All India", text(home, R.id.tabLayout));
        assertEquals("Paramedical | Nursing, Physiotherapy and other courses through HSC", text(board(boards(home, 0), 1)));
        assertEquals(List.of("Home NEET/NEET", "Home HSC/HSC"), List.of(tapBoard(home, 0, 0), tapBoard(home, 0, 1)));

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < boards(home, 1).getAdapter().getItemCount(); i++) {
            // Each label is the row text before its first " | ", paired with the screen that row
            // opens.
            rows.add(text(board(boards(home, 1), i)).split(" \\| ")[0] + ": " + tapBoard(home, 1, i));
        }
        assertEquals(List.of("MCC (All India Quota): NEETActivity", "AIIMS: ActivityAiimsDetail", "JIPMER: CommonHTML jipmerHtml",
                "ICAR (Agriculture): CommonHTML icar"), rows);
    }

    @Test
    public void tabbedHomeMenuAndBack() {
        Activity home = homeNew();
        shadowOf(home).clickMenuItem(R.id.developer);
        assertEquals("DeveloperActivity", opened(home));
        shadowOf(home).clickMenuItem(R.id.share);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Android: http://links.example/a_aGroupB"));
        shadowOf(home).clickMenuItem(R.id.otherapp);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Publisher&hl=en", shadowOf(home).getNextStartedActivity().getDataString());

        // Opening tab 1 first means the first back press returns to tab 0 instead of leaving.
        boards(home, 1);
        home.onBackPressed();
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // The second press still does not finish the screen; the third does.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sixButtonHomeOpensEachScreenAndAsksBeforeLeaving() {
        Activity home = open(new Intent(app(), NewHomeActivity.class));
        List<String> screens = new ArrayList<>();
        for (int button : new int[]{R.id.ifneet, R.id.ifhsc, R.id.aiims, R.id.neet, R.id.pharmacy, R.id.agriculture}) {
            home.findViewById(button).performClick();
            screens.add(opened(home));
        }
        // Three buttons open CommonHTML and differ only in their From extra.
        assertEquals(List.of("Home NEET/NEET", "Home HSC/HSC", "CommonHTML AIIMS", "NEETActivity", "CommonHTML Pharmacy", "CommonHTML Agriculture"), screens);

        home.onBackPressed();
        // Back asks before leaving: the negative button keeps the screen and the positive one
        // finishes it.
        assertEquals("Are you sure to Exit?", dialogMessage());
        tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
