/*
 * Robolectric tests for the Search Cutoff screen and the TblCutoff queries behind it. The UI tests
 * open the screen from HomeTest.home, set the merit-list, category and college-type spinners, tick
 * courses and press Show. They check the alert each wrong choice raises, the saved favourite, the
 * reset state and the result list. Constant.BOARD is static state that the tests set before
 * opening LastYearCutoff directly and between query groups, because results differ per board. The
 * last test calls select_CutOff and filter_college directly and flattens their cursors with
 * picked.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.widget.*;

import com.galtedex.databasehelper.TblCutoff;
import com.galtedex.design.LastYearCutoff;
import com.galtedex.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

public class CutoffTest extends AppTest {

    /** Taps the button and gives the message of the alert it shows, closing the alert. */
    static String alertOf(Activity cutoff, int button) {
        cutoff.findViewById(button).performClick();
        String message = dialogMessage();
        // Dismissing the alert leaves the screen ready for the next tap.
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    /** The spinner's shown item, after selecting the position unless it is -1. */
    static Object spinner(Activity cutoff, int id, int position) {
        Spinner spinner = cutoff.findViewById(id);
        // Position -1 only reads the current item.
        if (position >= 0) {
            spinner.setSelection(position);
            // Idling the main looper lets the selection listener run before the item is read or
            // acted on.
            ShadowLooper.idleMainLooper();
        }
        return spinner.getSelectedItem();
    }

    static String ticks(Activity cutoff) {
        ListView courses = cutoff.findViewById(R.id.cbselection_branch_list);
        StringBuilder ticks = new StringBuilder();
        // One character per course row, x for ticked and - for not, so "-x--" means only the
        // second of four is ticked.
        for (int i = 0; i < courses.getAdapter().getCount(); i++) {
            ticks.append(((CheckBox) row(courses, i).findViewById(R.id.list_branch_branchname)).isChecked() ? "x" : "-");
        }
        return ticks.toString();
    }

    @Test
    public void showAlertsForEachWrongChoiceAndWhenNoCollegeIsLeft() {
        Activity cutoff = tap(HomeTest.home(0), R.id.cutoff);
        assertEquals("Search Cutoff", title(cutoff));
        // The default merit list is NEET Marks, which is why the first alert asks for a NEET mark.
        assertEquals("NEET Marks", spinner(cutoff, R.id.spMeritList, -1));
        assertEquals("Enter Neet Mark", alertOf(cutoff, R.id.cbselection_btn_show));
        spinner(cutoff, R.id.spMeritList, 0);
        assertEquals("Enter Merit No.", alertOf(cutoff, R.id.cbselection_btn_show));
        spinner(cutoff, R.id.spMeritList, 2);
        assertEquals("Enter All India Rank", alertOf(cutoff, R.id.cbselection_btn_show));
        // 0 is rejected and 999999 is accepted, after which the missing piece is a course.
        type(cutoff, R.id.cbselection_ed_meritno, "0");
        assertEquals("Merit must be between 1 to 999999", alertOf(cutoff, R.id.cbselection_btn_show));
        type(cutoff, R.id.cbselection_ed_meritno, "999999");
        assertEquals("Select any course", alertOf(cutoff, R.id.cbselection_btn_show));

        cutoff.findViewById(R.id.radioall).performClick();
        // An All India Rank of 999999 with every course ticked matches no college; the list still
        // opens, and its alert's positive button finishes it.
        Activity list = tap(cutoff, R.id.cbselection_btn_show);
        assertEquals("0 Records Found", title(list));
        assertEquals("Sorry college not found", dialogMessage());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void courseTicksAndASavedFavouriteComeBack() {
        Activity home = HomeTest.home(0);
        Activity cutoff = tap(home, R.id.cutoff);
        cutoff.findViewById(R.id.radioall).performClick();
        assertEquals("xxxx", ticks(cutoff));
        cutoff.findViewById(R.id.radioclear).performClick();
        assertEquals("----", ticks(cutoff));

        type(cutoff, R.id.cbselection_ed_meritno, "5000");
        row(cutoff.findViewById(R.id.cbselection_branch_list), 1).findViewById(R.id.list_branch_branchname).performClick();
        assertEquals("-x--", ticks(cutoff));
        spinner(cutoff, R.id.cbselection_sp_category1, 2);
        spinner(cutoff, R.id.cbselection_sp_collegetype1, 1);
        // Category position 2 is SEBC and college-type position 1 is Gov., as the reopened screen
        // shows.
        assertEquals("Your Favourite is Saved", alertOf(cutoff, R.id.cbselection_btn_addfavourite));

        // A new screen from the same home comes back with the saved favourite's spinner values.
        Activity again = tap(home, R.id.cutoff);
        assertEquals(List.of("SEBC", "Gov."), List.of(spinner(again, R.id.cbselection_sp_category1, -1), spinner(again, R.id.cbselection_sp_collegetype1, -1)));
    }

    @Test
    public void aCategoryFromTheCallerSelectsItsOwnRow() {
        // Set by hand because LastYearCutoff is opened directly, with no home screen choosing the
        // board.
        Constant.BOARD = "NEET";
        List<Object> shown = new ArrayList<>();
        for (String category : List.of("OPEN", "EWS", "SEBC", "SC", "ST")) {
            Activity cutoff = open(new Intent(app(), LastYearCutoff.class).putExtra("Merit", "1200").putExtra("Category", category)
                    .putExtra("Board", "GB"));
            shown.add(spinner(cutoff, R.id.cbselection_sp_category1, -1));
        }
        assertEquals(List.of("OPEN", "EWS", "SEBC", "SC", "ST"), shown);
    }

    @Test
    public void resetThenShowListsCollegesWithSearchAndDetail() throws Exception {
        Activity cutoff = tap(HomeTest.home(0), R.id.cutoff);
        type(cutoff, R.id.cbselection_ed_meritno, "777");
        spinner(cutoff, R.id.cbselection_sp_category1, 3);
        spinner(cutoff, R.id.cbselection_sp_collegetype1, 2);
        cutoff.findViewById(R.id.cbselection_btn_reset).performClick();
        // Reset empties the merit field, returns the spinners to OPEN and All, and ticks every
        // course.
        assertEquals(List.of("", "OPEN", "All", "xxxx"), List.of(text(cutoff, R.id.cbselection_ed_meritno),
                spinner(cutoff, R.id.cbselection_sp_category1, -1), spinner(cutoff, R.id.cbselection_sp_collegetype1, -1), ticks(cutoff)));

        spinner(cutoff, R.id.spMeritList, 0);
        type(cutoff, R.id.cbselection_ed_meritno, "5000");
        cutoff.findViewById(R.id.cbselection_btn_show).performClick();
        Intent show = shadowOf(cutoff).getNextStartedActivity();
        // Merit-list position 0 sends Quota 1 in the intent that Show starts.
        assertEquals(List.of(1, 5), List.of(show.getIntExtra("Quota", 0), show.getIntExtra("flag", 0)));
        Activity list = open(show);
        ListView colleges = list.findViewById(R.id.college_list);
        assertEquals("10 Records Found", title(list));
        // Each row shows name, course and closing value; the first is 5200 and the last 26500.
        assertEquals(List.of("SPMI Vadodara | MBBS | 5200 | ›", "SHMC Surat | BHMS | 26500 | ›"), List.of(rowText(colleges, 0), rowText(colleges, 9)));

        type(list, R.id.collegebranch_search, "GDC");
        CollegesTest.filtered(list, colleges, 2, "2 Records Found");
        assertEquals("GDC Ahmedabad-R2 | BDS | 7300 | ›", rowText(colleges, 1));
        clickRow(colleges, 1);
        // Tapping a row passes that row's college id on.
        assertEquals(6, shadowOf(list).getNextStartedActivity().getIntExtra("CollegeID", 0));
    }

    static String picked(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        // The loop asks for the position equal to the number of rows read so far. moveToPosition
        // returns false past the last row, which ends the loop, and an empty cursor gives "".
        while (cursor.moveToPosition(rows.size())) {
            rows.add(cursor.getString(cursor.getColumnIndex("CollegeID")) + " " + cursor.getString(cursor.getColumnIndex("ClosingRank")));
        }
        cursor.close();
        return String.join(", ", rows);
    }

    @Test
    public void cutoffPicksAndOrdersRowsPerMeritList() {
        TblCutoff cutoff = TblCutoff.getInstance();
        String all = "\"MBBS\",\"BDS\",\"BAMS\",\"BHMS\"", st = "INS_Cutoff.STClosing";
        Constant.BOARD = "NEET";
        // Ranks keep closings beyond the entered value in ascending order, so for 15000 the list
        // starts at 16500. Rows closing as Vac. come after all numbers.
        assertEquals("4 16500, 4 17400, 6 21000, 6 22800, 8 26500, 10 30500, 7 31000, 11 45500, 5 Vac., 9 Vac.",
                picked(cutoff.select_CutOff(15000, st, "All", 1, all)));
        String marks = "2 528, 2 522, 4 470, 4 462, 6 440, 6 431, 8 405, 7 372, 11 305, 5 Vac., 9 Vac.";
        // For NEET marks (merit list 2) the order reverses: closings under 530 in descending
        // order, 528 first, and Vac. still last.
        assertEquals(marks, picked(cutoff.select_CutOff(530, st, "All", 2, all)));
        assertEquals(marks, picked(cutoff.filter_college(530, st, "All", "", 2, all)));
        // filter_college with an empty search matches select_CutOff, while "Vadodara" keeps only
        // colleges 4 and 9.
        assertEquals("4 470, 4 462, 9 Vac.", picked(cutoff.filter_college(530, st, "All", "Vadodara", 2, all)));
        assertEquals("4 72000, 5 79000, 11 296000", picked(cutoff.select_CutOff(70000, "INS_Cutoff.OPENClosing", "2", 3, "\"MBBS\",\"BHMS\"")));
        // With the board set to HSC the query runs over HSC courses, and SC closings from 2000
        // upward start at 2020.
        Constant.BOARD = "HSC";
        assertEquals("14 2020, 18 2610, 15 3800, 12 5200, 17 9800, 16 10900, 13 12900, 14 14800, 18 19200",
                picked(cutoff.select_CutOff(2000, "INS_Cutoff.SCClosing", "All", 1, "\"Nursing\",\"Physiotherapy\",\"Optometry\"")));
    }
}
