package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.design.*;
import com.galtedex.util.Constant;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class HomesTest extends AppTest {

    static Activity homeNew() {
        return open(new Intent(app(), ActivityHomeNew.class));
    }

    /**
     * The board rows of a tab of ActivityHomeNew, after showing that tab.
     */
    static RecyclerView boards(Activity homeNew, int tab) {
        ((ViewPager) homeNew.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        return ((FragmentActivity) homeNew).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab).getView().findViewById(R.id.rcvHome);
    }

    /**
     * A board row of a list, scrolled into view.
     */
    static android.view.View board(RecyclerView boards, int row) {
        boards.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        return boards.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Taps a board row of a tab of ActivityHomeNew and gives the intent it started.
     */
    static Intent tapBoard(Activity homeNew, int tab, int row) {
        board(boards(homeNew, tab), row).findViewById(R.id.cardMedical).performClick();
        return shadowOf(homeNew).getNextStartedActivity();
    }

    static String opened(Intent intent) {
        String extra = intent.hasExtra("BOARD") ? intent.getStringExtra("BOARD") : intent.getStringExtra("From");
        return activityClass(intent).getSimpleName() + (extra == null ? "" : " " + extra);
    }

    @Test
    public void homeWithTabsListsGujaratAndAllIndiaRowsAndEachOpensItsScreen() {
        Activity home = homeNew();
        assertEquals("Medical-Paramedical Admission", title(home));
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(List.of("Gujarat", "All India"), List.of(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));

        RecyclerView gujarat = boards(home, 0);
        assertEquals(List.of("Paramedical", "Nursing, Physiotherapy and other courses through HSC"),
                texts(board(gujarat, 1)));
        assertEquals("Home NEET", opened(tapBoard(home, 0, 0)));
        assertEquals("NEET", Constant.BOARD);
        assertEquals("Home HSC", opened(tapBoard(home, 0, 1)));
        assertEquals("HSC", Constant.BOARD);

        RecyclerView allIndia = boards(home, 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < allIndia.getAdapter().getItemCount(); i++) {
            titles.add(texts(board(allIndia, i)).get(0));
        }
        assertEquals(List.of("MCC (All India Quota)", "AIIMS", "JIPMER", "ICAR (Agriculture)"), titles);
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            screens.add(opened(tapBoard(home, 1, i)));
        }
        assertEquals(List.of("NEETActivity", "ActivityAiimsDetail", "CommonHTML jipmerHtml", "CommonHTML icar"), screens);
    }

    @Test
    public void homeWithTabsMenuAndBackFromTheSecondTabThenTwiceToLeave() {
        Activity home = homeNew();
        shadowOf(home).clickMenuItem(R.id.developer);
        assertEquals("DeveloperActivity", opened(shadowOf(home).getNextStartedActivity()));
        shadowOf(home).clickMenuItem(R.id.share);
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Android: http://links.example/a_aGroupB\n\n\u0a85\u0aa8\u0ac7\n\niPhone: http://links.example/a_iGroupB"));
        shadowOf(home).clickMenuItem(R.id.otherapp);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Publisher&hl=en", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(home).clickMenuItem(R.id.otherapp);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertEquals("Connection Problem\nCheck Your Internet Connection", dialogMessage());

        ViewPager pager = home.findViewById(R.id.viewPager);
        boards(home, 1);
        home.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithSixButtonsOpensEachScreenAndAsksBeforeLeaving() {
        Activity home = open(new Intent(app(), NewHomeActivity.class));
        int[] buttons = {R.id.ifneet, R.id.ifhsc, R.id.aiims, R.id.neet, R.id.pharmacy, R.id.agriculture};
        List<String> screens = new ArrayList<>();
        for (int button : buttons) {
            home.findViewById(button).performClick();
            screens.add(opened(shadowOf(home).getNextStartedActivity()) + (button == R.id.ifneet || button == R.id.ifhsc ? "/" + Constant.BOARD : ""));
        }
        assertEquals(List.of("Home NEET/NEET", "Home HSC/HSC", "CommonHTML AIIMS", "NEETActivity", "CommonHTML Pharmacy", "CommonHTML Agriculture"), screens);

        home.onBackPressed();
        assertEquals("Are you sure to Exit?", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }
}
