package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.galtedex.databasehelper.TblCutoff;
import com.galtedex.design.*;
import com.galtedex.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class CutoffTest extends AppTest {

    static Activity cutoff(Activity home) {
        home.findViewById(R.id.cutoff).performClick();
        return next(home);
    }

    /**
     * Taps the button and gives the message of the alert it shows, closing the alert.
     */
    static String alertOf(Activity cutoff, int button) {
        cutoff.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        String message = dialogMessage();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    static int selected(Activity activity, int spinner) {
        return ((Spinner) activity.findViewById(spinner)).getSelectedItemPosition();
    }

    static void enter(Activity cutoff, String value) {
        ((EditText) cutoff.findViewById(R.id.cbselection_ed_meritno)).setText(value);
    }

    static List<Boolean> ticks(Activity cutoff) {
        ListView courses = cutoff.findViewById(R.id.cbselection_branch_list);
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < courses.getAdapter().getCount(); i++) {
            ticks.add(((CheckBox) row(courses, i).findViewById(R.id.list_branch_branchname)).isChecked());
        }
        return ticks;
    }

    @Test
    public void showAlertsForAnEmptyValuePerMeritListAValueOutOfRangeAndNoCourse() {
        Activity cutoff = cutoff(HomeTest.home(0));
        assertEquals("Search Cutoff", title(cutoff));
        assertEquals(1, selected(cutoff, R.id.spMeritList));
        assertEquals("Enter Neet Mark", alertOf(cutoff, R.id.cbselection_btn_show));
        select(cutoff, R.id.spMeritList, 0);
        assertEquals("Enter Merit No.", alertOf(cutoff, R.id.cbselection_btn_show));
        select(cutoff, R.id.spMeritList, 2);
        assertEquals("Enter All India Rank", alertOf(cutoff, R.id.cbselection_btn_show));

        enter(cutoff, "0");
        assertEquals("Merit must be between 1 to 999999", alertOf(cutoff, R.id.cbselection_btn_show));
        enter(cutoff, "999999");
        assertEquals("Select any course", alertOf(cutoff, R.id.cbselection_btn_show));
        assertEquals(null, shadowOf(cutoff).getNextStartedActivity());
    }

    @Test
    public void courseTicksAndTheSavedFavouriteComeBackWhenTheScreenOpensAgain() {
        Activity home = HomeTest.home(0);
        Activity cutoff = cutoff(home);
        assertEquals(List.of(false, false, false, false), ticks(cutoff));
        cutoff.findViewById(R.id.radioall).performClick();
        assertEquals(List.of(true, true, true, true), ticks(cutoff));
        cutoff.findViewById(R.id.radioclear).performClick();
        assertEquals(List.of(false, false, false, false), ticks(cutoff));

        assertEquals("Enter Merit Number", alertOf(cutoff, R.id.cbselection_btn_addfavourite));
        enter(cutoff, "5000");
        assertEquals("Select Branch", alertOf(cutoff, R.id.cbselection_btn_addfavourite));
        row(cutoff.findViewById(R.id.cbselection_branch_list), 1).findViewById(R.id.list_branch_branchname).performClick();
        assertEquals(List.of(false, true, false, false), ticks(cutoff));
        select(cutoff, R.id.cbselection_sp_category1, 2);
        select(cutoff, R.id.cbselection_sp_collegetype1, 1);
        assertEquals("Your Favourite is Saved", alertOf(cutoff, R.id.cbselection_btn_addfavourite));

        Activity again = cutoff(home);
        assertEquals("SEBC", ((Spinner) again.findViewById(R.id.cbselection_sp_category1)).getSelectedItem());
        assertEquals("Gov.", ((Spinner) again.findViewById(R.id.cbselection_sp_collegetype1)).getSelectedItem());
    }

    @Test
    public void resetThenShowListsTheCollegesOfTheMeritNumberWithSearchAndDetail() throws Exception {
        Activity cutoff = cutoff(HomeTest.home(0));
        enter(cutoff, "777");
        select(cutoff, R.id.cbselection_sp_category1, 3);
        select(cutoff, R.id.cbselection_sp_collegetype1, 2);
        cutoff.findViewById(R.id.cbselection_btn_reset).performClick();
        assertEquals("", text(cutoff, R.id.cbselection_ed_meritno));
        assertEquals(List.of(0, 0), List.of(selected(cutoff, R.id.cbselection_sp_category1), selected(cutoff, R.id.cbselection_sp_collegetype1)));
        assertEquals(List.of(true, true, true, true), ticks(cutoff));

        select(cutoff, R.id.spMeritList, 0);
        enter(cutoff, "5000");
        cutoff.findViewById(R.id.cbselection_btn_show).performClick();
        Intent show = shadowOf(cutoff).getNextStartedActivity();
        assertEquals(1, show.getIntExtra("Quota", 0));
        assertEquals(5, show.getIntExtra("flag", 0));
        assertEquals("\"MBBS\",\"BDS\",\"BAMS\",\"BHMS\"", show.getStringExtra("branches"));
        Activity list = open(show);
        ListView colleges = list.findViewById(R.id.college_list);
        assertEquals("10 Records Found", title(list));
        assertEquals(List.of("SPMI Vadodara", "MBBS", "5200", "›"), rowTexts(colleges, 0));
        assertEquals(List.of("SPMI Vadodara-R2", "MBBS", "5600", "›"), rowTexts(colleges, 1));
        assertEquals(List.of("SHMC Surat", "BHMS", "26500", "›"), rowTexts(colleges, 9));

        ((EditText) list.findViewById(R.id.collegebranch_search)).setText("GDC");
        waitFor(() -> colleges.getAdapter().getCount() == 2 && title(list).equals("2 Records Found"));
        assertEquals(List.of("GDC Ahmedabad-R2", "BDS", "7300", "›"), rowTexts(colleges, 1));
        clickRow(colleges, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(College_Detail.class, activityClass(detail));
        assertEquals(6, detail.getIntExtra("CollegeID", 0));
    }

    @Test
    public void showWithNoCollegeLeftSaysSoAndOkCloses() {
        Activity cutoff = cutoff(HomeTest.home(0));
        select(cutoff, R.id.spMeritList, 2);
        enter(cutoff, "999999");
        cutoff.findViewById(R.id.radioall).performClick();
        cutoff.findViewById(R.id.cbselection_btn_show).performClick();
        Activity list = next(cutoff);
        assertEquals("0 Records Found", title(list));
        assertEquals("Sorry college not found", dialogMessage());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(list.isFinishing());
    }

    static List<String> picked(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        while (cursor.moveToPosition(rows.size())) {
            rows.add(cursor.getString(cursor.getColumnIndex("CollegeShortName")) + " " + cursor.getString(cursor.getColumnIndex("ClosingRank")));
        }
        cursor.close();
        return rows;
    }

    @Test
    public void cutoffPicksAndOrdersTheRowsOfEachMeritList() {
        TblCutoff cutoff = TblCutoff.getInstance();
        String all = "\"MBBS\",\"BDS\",\"BAMS\",\"BHMS\"";
        Constant.BOARD = "NEET";
        assertEquals(List.of("SPMI Vadodara 16500", "SPMI Vadodara-R2 17400", "GDC Ahmedabad 21000", "GDC Ahmedabad-R2 22800",
                        "GAC Jamnagar 26500", "GHMC Rajkot 30500", "NDC Surat 31000", "SHMC Surat 45500", "SIMS Rajkot Vac.", "SAC Vadodara Vac."),
                picked(cutoff.select_CutOff(15000, "INS_Cutoff.STClosing", "All", 1, all)));
        List<String> marks = List.of("GMC Surat 528", "GMC Surat-R2 522", "SPMI Vadodara 470", "SPMI Vadodara-R2 462", "GDC Ahmedabad 440",
                "GDC Ahmedabad-R2 431", "GAC Jamnagar 405", "NDC Surat 372", "SHMC Surat 305", "SIMS Rajkot Vac.", "SAC Vadodara Vac.");
        assertEquals(marks, picked(cutoff.select_CutOff(530, "INS_Cutoff.STClosing", "All", 2, all)));
        assertEquals(marks, picked(cutoff.filter_college(530, "INS_Cutoff.STClosing", "All", "", 2, all)));
        assertEquals(List.of("SPMI Vadodara 470", "SPMI Vadodara-R2 462", "SAC Vadodara Vac."),
                picked(cutoff.filter_college(530, "INS_Cutoff.STClosing", "All", "Vadodara", 2, all)));
        assertEquals(List.of("NDC Surat 176000", "SAC Vadodara 242000"),
                picked(cutoff.select_CutOff(100000, "INS_Cutoff.OPENClosing", "2", 3, "\"BDS\",\"BAMS\"")));
        assertEquals(List.of("GAC Jamnagar 122000", "GHMC Rajkot 152000"),
                picked(cutoff.filter_college(100000, "INS_Cutoff.OPENClosing", "1", "", 3, all)));

        Constant.BOARD = "HSC";
        assertEquals(List.of("Navjivan Nursing Surat-CBSE 2020", "Drishti Optometry Surat-CBSE 2610", "GPC Vadodara 3800", "GCN Ahmedabad 5200",
                        "IO Jamnagar 9800", "Sahyog Physio Bhavnagar 10900", "Sanjivani Nursing Rajkot 12900", "Navjivan Nursing Surat 14800",
                        "Drishti Optometry Surat 19200"),
                picked(cutoff.select_CutOff(2000, "INS_Cutoff.SCClosing", "All", 1, "\"Nursing\",\"Physiotherapy\",\"Optometry\"")));
    }
}
