/*
 * Robolectric tests that walk the college list, a college's detail and closing table, the course
 * list and its colleges, and the closing queries of DatabaseHelperAllClosing. Each UI test enters
 * through HomeTest.home, taps a home button, takes the started screen with next, and compares view
 * text (cells joined with " | ", rows with " / ") against fixed data. Search and type toggles
 * filter on a worker thread, so every check after typing or toggling goes through filtered before
 * the list is read. The last test calls the database helper directly and flattens its rows with
 * closing.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import com.galtedex.databasehelper.DatabaseHelperAllClosing;
import com.galtedex.design.*;
import com.galtedex.gettersetter.GetterSetter_CutOff;

import org.junit.Test;

import java.util.*;

public class CollegesTest extends AppTest {

    /**
     * Six contact and identity fields come first, then the government, management and NRI fees, in
     * the order the expected strings list them. For SHMC Surat only the three fee parts appear, so
     * its contact views add nothing to the joined text.
     */
    static final int[] CONTACTS_AND_FEES = {R.id.collegedetail_tv_phone_value, R.id.collegedetail_tv_mobile_value, R.id.collegedetail_tv_email_value,
            R.id.collegedetail_tv_website_value, R.id.collegedetail_tv_college_code_value, R.id.collegedetail_tv_college_university_value,
            R.id.collegedetail_tv_govtfees_value, R.id.collegedetail_tv_mgmtfees_value, R.id.collegedetail_tv_nrifees_value};

    /** The intake rows that show. */
    static String intake(Activity detail) {
        // The parent of the AIQ view is read so that the whole intake group comes back as label
        // and count pairs ending in the total. For GMC Ahmedabad, 38 + 85 + 56 + 23 + 15 + 33 =
        // 250, the Total shown.
        return text((View) detail.findViewById(R.id.collage_details_intake_aiq).getParent());
    }

    /** A board's row of a college's closing table. */
    static View closingRow(Activity detail, int row) {
        // For GMC Ahmedabad, rows 0, 1 and 2 are the Merit, Marks and AIR rows.
        return ((ViewGroup) detail.findViewById(R.id.allclosing_ll_mainai)).getChildAt(row);
    }

    /** Waits for the filter running on its worker thread to leave this many rows and this title. */
    static void filtered(Activity screen, ListView list, int rows, String title) throws InterruptedException {
        // The poll passes only when the count and the title match together, so a check cannot pass
        // on the list left by an earlier filter.
        waitFor(() -> list.getAdapter().getCount() == rows && title(screen).equals(title));
    }

    @Test
    public void collegeListCountsSearchesTogglesTypeAndOpensACollege() throws Exception {
        Activity colleges = tap(HomeTest.home(0), R.id.college);
        ListView list = colleges.findViewById(R.id.allcollegedetail_list1);
        View noData = colleges.findViewById(R.id.tvNoDataAvailable);
        assertEquals("Colleges (11)", title(colleges));
        // The MQ fee part shows on the SHMC Surat row but not on this one, so a row's parts depend
        // on the fees the college has.
        assertEquals("GMC Ahmedabad (MBBS) | Seats: 250 | Fees: ₹25000 | ›", rowText(list, 0));

        type(colleges, R.id.allcollegedetail_tv_search, "Surat");
        filtered(colleges, list, 3, "Colleges (3)");
        // "Surat" gives 3 rows, the government toggle leaves 1 and the SFI toggle 2; 1 + 2 = 3
        // fits each toggle showing one college type.
        colleges.findViewById(R.id.allcolleges_tv_gov).performClick();
        filtered(colleges, list, 1, "Colleges (1)");
        colleges.findViewById(R.id.allcolleges_tv_sfi).performClick();
        filtered(colleges, list, 2, "Colleges (2)");
        assertEquals("SHMC Surat (BHMS) | Seats: 60 | Fees: ₹180000 | MQ: ₹300000 | ›", rowText(list, 1));
        type(colleges, R.id.allcollegedetail_tv_search, "Surat Dental");
        filtered(colleges, list, 0, "Colleges (0)");
        // An empty result swaps the list for the no-data view.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(noData.getVisibility(), list.getVisibility()));
        type(colleges, R.id.allcollegedetail_tv_search, "Surat");
        // Retyping "Surat" gives 2 rows, not 3, so the SFI choice survives a new search, and the
        // views flip back once rows exist.
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getVisibility() == View.VISIBLE && noData.getVisibility() == View.GONE);

        clickRow(list, 1);
        Activity detail = next(colleges);
        assertEquals("SHMC Surat", title(detail));
        assertEquals("₹180000 | ₹300000 | -", text(detail, CONTACTS_AND_FEES));
        // This closing title has no course part, unlike GMC Ahmedabad's "MBBS / BDS" title in the
        // next test.
        assertEquals("Closing 2024 (Merit No. / NEET Marks / All India Rank)", text(detail, R.id.collegedetail_tv_closingtitle));
        // This college's first board row has no rounds, so tapping it starts nothing.
        closingRow(detail, 0).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void collegeDetailShowsItsFactsAndClosingAndOpensTheRounds() {
        Activity colleges = tap(HomeTest.home(0), R.id.college);
        clickRow(colleges.findViewById(R.id.allcollegedetail_list1), 0);
        Activity detail = next(colleges);
        // The title adds the college code in brackets, the same 101 that the code field shows.
        assertEquals("GMC Ahmedabad (101)", title(detail));
        assertEquals("Government Medical College, Ahmedabad (MBBS) | Civil Hospital Campus, Asarwa, Ahmedabad - 380016",
                text(detail, R.id.collegedetail_tv_collegefullname, R.id.collegedetail_tv_collegeaddress));
        assertEquals("079-5550 1010 | +91-55555 10101 | dean@gmc-ahmedabad.example.org | www.gmc-ahmedabad.example.org | 101 | "
                + "Gujarat University, Ahmedabad | ₹25000 | - | -", text(detail, CONTACTS_AND_FEES));
        assertEquals("Fees are per year, as declared by the fee regulatory committee.", text(detail, R.id.college_detail_tv_feesmsg));
        assertEquals("AIQ | 38 | OPEN | 85 | SEBC | 56 | EWS | 23 | SC | 15 | ST | 33 | Total | 250", intake(detail));
        assertEquals("Closing 2024 - MBBS / BDS (Merit No. / NEET Marks / All India Rank)", text(detail, R.id.collegedetail_tv_closingtitle));
        assertTrue(text(detail, R.id.college_detail_tv_bottommsg).startsWith("Tap the closing table for round-wise closing."));
        assertEquals("Merit R1 | 850 | 1250 | 2150 | 3600 | 9800 / Marks R1 | 640 | 630 | 615 | 590 | 540 / "
                + "AIR R1 | 9500 | 14000 | 26000 | 41000 | 98000", rows(detail, R.id.allclosing_ll_mainai));

        // Each row opens its own board's rounds, where it has any.
        closingRow(detail, 0).performClick();
        Activity rounds = next(detail);
        assertEquals(DialogClosingActivity.class, rounds.getClass());
        assertEquals("Merit R1", text(rounds, R.id.dialog_closing_tv_branchname));
        // Each round has four values, and the last round repeats its board row without the second
        // value: 850, 2150, 3600, 9800 against 850, 1250, 2150, 3600, 9800.
        assertEquals("Round 1 | 780 | 2050 | 3450 | 9400 / Round 2 | 850 | 2150 | 3600 | 9800", rows(rounds, R.id.dialogclosing_ll_main));
        // The Marks row has no rounds, while the AIR row after it still opens its own three.
        closingRow(detail, 1).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        closingRow(detail, 2).performClick();
        rounds = next(detail);
        assertEquals("AIR R1", text(rounds, R.id.dialog_closing_tv_branchname));
        assertEquals("Round 1 | 8200 | 23500 | 37800 | 91000 / Round 2 | 9100 | 25200 | 40100 | 96000 / "
                + "Round 3 | 9500 | 26000 | 41000 | 98000", rows(rounds, R.id.dialogclosing_ll_main));
    }

    @Test
    public void coursesLeadToTheCourseCollegesAndTheirDetail() throws Exception {
        // Home row 1 leads to the HSC board, whose course list holds three courses.
        Activity courses = tap(HomeTest.home(1), R.id.branch);
        ListView list = courses.findViewById(R.id.allbranch_list1);
        assertEquals("Courses (3)", title(courses));
        type(courses, R.id.allbranch_tv_search, "BPT");
        filtered(courses, list, 1, "Courses (1)");
        // 40 government seats plus 40 SFI seats give the 80 seats shown for the 2 colleges.
        assertEquals("Physiotherapy (BPT) | Colleges: 2, Seats: 80 [ Gov.: 40, SFI: 40 ] | ›", rowText(list, 0));

        clickRow(list, 0);
        Activity course = next(courses);
        ListView colleges = course.findViewById(R.id.branchwisecolleges_list1);
        assertEquals("Physiotherapy (2)", title(course));
        assertEquals("Sahyog Physio Bhavnagar | Seats: 40 | Fees: ₹120000 | MQ: ₹200000 | ›", rowText(colleges, 1));
        type(course, R.id.branchwisecolleges_tv_search, "Bhav");
        filtered(course, colleges, 1, "Physiotherapy (1)");
        // The government toggle empties the "Bhav" result and SFI brings it back, so Sahyog Physio
        // Bhavnagar counts as SFI.
        course.findViewById(R.id.allcolleges_tv_gov).performClick();
        filtered(course, colleges, 0, "Physiotherapy (0)");
        course.findViewById(R.id.allcolleges_tv_sfi).performClick();
        filtered(course, colleges, 1, "Physiotherapy (1)");

        clickRow(colleges, 0);
        Activity detail = next(course);
        assertEquals("Sahyog Physio Bhavnagar (602)", title(detail));
        // For this course the table is board-wise, with GB, CBSE and ISCE rows, and some cells
        // hold SNA or - instead of a number.
        assertEquals("Closing Merit No. 2024 (Board-wise)", text(detail, R.id.collegedetail_tv_closingtitle));
        assertTrue(text(detail, R.id.college_detail_tv_bottommsg).startsWith("GB = Gujarat Board, CBSE = Central Board"));
        assertEquals("GB | 5400 | 6700 | 8600 | 10900 | 15300 / CBSE | 760 | 920 | 1180 | 1490 | SNA / ISCE | 128 | 158 | 201 | - | -",
                rows(detail, R.id.allclosing_ll_mainai));
    }

    /**
     * Each row becomes its label followed by its OPEN, EBC, SEBC, SC and ST closings separated by
     * spaces. Rows are joined with " / ", and an empty list gives "".
     */
    static String closing(List<GetterSetter_CutOff> rows) {
        List<String> texts = new ArrayList<>();
        for (GetterSetter_CutOff row : rows) {
            // The round name is used when set, otherwise the board short name, so the same
            // formatter serves both the board-wise and the round-wise query.
            texts.add(String.join(" ", row.getRound() != null ? row.getRound() : row.getBoardShortName(), row.getOPENClosing(),
                    row.getEBCClosing(), row.getSEBCClosing(), row.getSCClosing(), row.getSTClosing()));
        }
        return String.join(" / ", texts);
    }

    @Test
    public void closingValuesMapToVacSnaAndDash() {
        DatabaseHelperAllClosing db = new DatabaseHelperAllClosing(app());
        // In this data college 3's ST column holds SNA in the Merit and AIR rows and - in the
        // Marks row.
        assertEquals("Merit R1 1900 2500 3600 5100 SNA / Marks R1 615 606 594 568 - / AIR R1 22500 28500 41000 58000 SNA", closing(db.select_Closing(3)));
        assertTrue(closing(db.select_Closing(5)).startsWith("Merit R1 6100 7300 8900 12400 Vac. /"));
        assertTrue(closing(db.select_Closing(10)).contains("/ Marks R1 498 486 468 432 - /"));
        // An id with no closing rows gives an empty list rather than an error.
        assertEquals("", closing(db.select_Closing(99)));
        // College 3's single round repeats the values of its AIR R1 row.
        assertEquals("Round 1 22500 28500 41000 58000 SNA", closing(db.select_RoundwiseClosing(3, 9)));
        assertEquals("Round 1 79000 94000 112000 151000 Vac.", closing(db.select_RoundwiseClosing(5, 9)));
        // A pair can return several rounds, and a pair with none gives "".
        assertEquals("Round 1 28 45 74 - - / Round 2 35 52 88 - -", closing(db.select_RoundwiseClosing(12, 3)));
        assertEquals("", closing(db.select_RoundwiseClosing(1, 6)));
    }
}
