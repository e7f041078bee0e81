package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galtedex.databasehelper.DatabaseHelperAllClosing;
import com.galtedex.design.*;
import com.galtedex.gettersetter.GetterSetter_CutOff;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CollegesTest extends AppTest {

    static Activity colleges(int board) {
        Activity home = HomeTest.home(board);
        home.findViewById(R.id.college).performClick();
        return next(home);
    }

    /**
     * The texts of each row of a table built of row layouts.
     */
    static List<List<String>> rows(ViewGroup table) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            rows.add(texts(table.getChildAt(i)));
        }
        return rows;
    }

    static List<String> intake(Activity detail) {
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.collage_details_intake_aiq, R.id.collage_details_intake_open, R.id.collage_details_intake_sebc,
                R.id.collage_details_intake_ews, R.id.collage_details_intake_sc, R.id.collage_details_intake_st,
                R.id.collage_details_intake_mq, R.id.collage_details_intake_nri, R.id.collage_details_intake_total}) {
            texts.addAll(texts(detail.findViewById(id)));
        }
        return texts;
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void collegeListCountsSearchesTogglesTheTypeAndOpensACollege() throws Exception {
        Activity colleges = colleges(0);
        ListView list = colleges.findViewById(R.id.allcollegedetail_list1);
        EditText search = colleges.findViewById(R.id.allcollegedetail_tv_search);
        assertEquals("Colleges (11)", title(colleges));
        assertEquals(List.of("GMC Ahmedabad (MBBS)", "Seats: 250", "Fees: ₹25000", "›"), rowTexts(list, 0));
        assertEquals(List.of("SIMS Rajkot (MBBS)", "Seats: 150", "Fees: ₹690000", "MQ: ₹1800000", "›"), rowTexts(list, 3));

        search.setText("Surat");
        waitFor(() -> list.getAdapter().getCount() == 3 && title(colleges).equals("Colleges (3)"));
        colleges.findViewById(R.id.allcolleges_tv_gov).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && title(colleges).equals("Colleges (1)"));
        assertEquals("GMC Surat (MBBS)", rowTexts(list, 0).get(0));
        colleges.findViewById(R.id.allcolleges_tv_sfi).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && title(colleges).equals("Colleges (2)"));
        assertEquals("NDC Surat (BDS)", rowTexts(list, 0).get(0));
        assertEquals("SHMC Surat (BHMS)", rowTexts(list, 1).get(0));

        search.setText("Surat Dental");
        waitFor(() -> list.getAdapter().getCount() == 0 && title(colleges).equals("Colleges (0)"));
        assertEquals(View.VISIBLE, visibility(colleges, R.id.tvNoDataAvailable));
        assertEquals(View.GONE, list.getVisibility());
        search.setText("Surat");
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, visibility(colleges, R.id.tvNoDataAvailable));

        clickRow(list, 1);
        Intent detail = shadowOf(colleges).getNextStartedActivity();
        assertEquals(College_Detail.class, activityClass(detail));
        assertEquals(11, detail.getIntExtra("CollegeID", 0));
    }

    @Test
    public void collegeDetailShowsContactsFeesIntakeClosingAndTheRoundsOfTheTable() {
        Activity colleges = colleges(0);
        clickRow(colleges.findViewById(R.id.allcollegedetail_list1), 0);
        Activity detail = next(colleges);

        assertEquals("GMC Ahmedabad (101)", title(detail));
        assertEquals("Government Medical College, Ahmedabad (MBBS)", text(detail, R.id.collegedetail_tv_collegefullname));
        assertEquals("Civil Hospital Campus, Asarwa, Ahmedabad - 380016", text(detail, R.id.collegedetail_tv_collegeaddress));
        assertEquals(List.of("079-5550 1010", "+91-55555 10101", "dean@gmc-ahmedabad.example.org", "www.gmc-ahmedabad.example.org", "101", "Gujarat University, Ahmedabad"),
                List.of(text(detail, R.id.collegedetail_tv_phone_value), text(detail, R.id.collegedetail_tv_mobile_value),
                        text(detail, R.id.collegedetail_tv_email_value), text(detail, R.id.collegedetail_tv_website_value),
                        text(detail, R.id.collegedetail_tv_college_code_value), text(detail, R.id.collegedetail_tv_college_university_value)));
        assertEquals(List.of("₹25000", "-", "-"), List.of(text(detail, R.id.collegedetail_tv_govtfees_value),
                text(detail, R.id.collegedetail_tv_mgmtfees_value), text(detail, R.id.collegedetail_tv_nrifees_value)));
        assertEquals("Fees are per year, as declared by the fee regulatory committee.", text(detail, R.id.college_detail_tv_feesmsg));
        assertEquals(List.of("AIQ", "38", "OPEN", "85", "SEBC", "56", "EWS", "23", "SC", "15", "ST", "33", "Total", "250"), intake(detail));

        assertEquals("Closing 2024 - MBBS / BDS (Merit No. / NEET Marks / All India Rank)", text(detail, R.id.collegedetail_tv_closingtitle));
        assertEquals("Tap the closing table for round-wise closing. Vac. = seat vacant, SNA = seat not available.", text(detail, R.id.college_detail_tv_bottommsg));
        ViewGroup table = detail.findViewById(R.id.allclosing_ll_mainai);
        assertEquals(List.of(List.of("Merit R1", "850", "1250", "2150", "3600", "9800"),
                List.of("Marks R1", "640", "630", "615", "590", "540"),
                List.of("AIR R1", "9500", "14000", "26000", "41000", "98000")), rows(table));

        table.performClick();
        Activity rounds = next(detail);
        assertEquals(DialogClosingActivity.class, rounds.getClass());
        assertEquals("AIR R1", text(rounds, R.id.dialog_closing_tv_branchname));
        assertEquals(List.of(List.of("Round 1", "8200", "23500", "37800", "91000"),
                List.of("Round 2", "9100", "25200", "40100", "96000"),
                List.of("Round 3", "9500", "26000", "41000", "98000")), rows(rounds.findViewById(R.id.dialogclosing_ll_main)));
    }

    @Test
    public void collegeWithoutContactsHidesTheirRowsAndItsTableWithoutRoundsOpensNothing() throws Exception {
        Activity colleges = colleges(0);
        ListView list = colleges.findViewById(R.id.allcollegedetail_list1);
        ((EditText) colleges.findViewById(R.id.allcollegedetail_tv_search)).setText("SHMC");
        waitFor(() -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        Activity detail = next(colleges);

        assertEquals("SHMC Surat", title(detail));
        for (int row : new int[]{R.id.collegedetail_ll_phone, R.id.collegedetail_ll_mobile, R.id.collegedetail_ll_email,
                R.id.collegedetail_ll_website, R.id.collegedetail_ll_college_code, R.id.collegedetail_ll_university}) {
            assertEquals(View.GONE, visibility(detail, row));
        }
        assertEquals(List.of("₹180000", "₹300000", "-"), List.of(text(detail, R.id.collegedetail_tv_govtfees_value),
                text(detail, R.id.collegedetail_tv_mgmtfees_value), text(detail, R.id.collegedetail_tv_nrifees_value)));
        assertEquals(List.of("OPEN", "22", "SEBC", "12", "EWS", "5", "SC", "3", "ST", "3", "MQ", "15", "Total", "60"), intake(detail));
        assertEquals("Closing 2024 (Merit No. / NEET Marks / All India Rank)", text(detail, R.id.collegedetail_tv_closingtitle));
        ViewGroup table = detail.findViewById(R.id.allclosing_ll_mainai);
        assertEquals(List.of("Merit R1", "26500", "-", "33800", "39000", "45500"), rows(table).get(0));

        table.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void coursesSummariseSeatsAndLeadToTheCourseCollegesAndTheirDetail() throws Exception {
        Activity home = HomeTest.home(1);
        home.findViewById(R.id.branch).performClick();
        Activity courses = next(home);
        ListView list = courses.findViewById(R.id.allbranch_list1);
        assertEquals("Courses (3)", title(courses));
        assertEquals(List.of("Nursing (B.Sc. Nursing)", "Colleges: 3, Seats: 170 [ Gov.: 60, SFI: 110 ]", "›"), rowTexts(list, 0));
        assertEquals(List.of("Optometry (B.Optom.)", "Colleges: 2, Seats: 60 [ Gov.: 30, SFI: 30 ]", "›"), rowTexts(list, 2));
        ((EditText) courses.findViewById(R.id.allbranch_tv_search)).setText("BPT");
        waitFor(() -> list.getAdapter().getCount() == 1 && title(courses).equals("Courses (1)"));
        assertEquals(List.of("Physiotherapy (BPT)", "Colleges: 2, Seats: 80 [ Gov.: 40, SFI: 40 ]", "›"), rowTexts(list, 0));

        clickRow(list, 0);
        Activity course = next(courses);
        ListView colleges = course.findViewById(R.id.branchwisecolleges_list1);
        assertEquals("Physiotherapy (2)", title(course));
        assertEquals(List.of("GPC Vadodara", "Seats: 40", "Fees: ₹15000", "›"), rowTexts(colleges, 0));
        assertEquals(List.of("Sahyog Physio Bhavnagar", "Seats: 40", "Fees: ₹120000", "MQ: ₹200000", "›"), rowTexts(colleges, 1));
        ((EditText) course.findViewById(R.id.branchwisecolleges_tv_search)).setText("Bhav");
        waitFor(() -> colleges.getAdapter().getCount() == 1 && title(course).equals("Physiotherapy (1)"));
        course.findViewById(R.id.allcolleges_tv_gov).performClick();
        waitFor(() -> colleges.getAdapter().getCount() == 0 && title(course).equals("Physiotherapy (0)"));
        course.findViewById(R.id.allcolleges_tv_sfi).performClick();
        waitFor(() -> colleges.getAdapter().getCount() == 1 && title(course).equals("Physiotherapy (1)"));

        clickRow(colleges, 0);
        Activity detail = next(course);
        assertEquals("Sahyog Physio Bhavnagar (602)", title(detail));
        assertEquals("Closing Merit No. 2024 (Board-wise)", text(detail, R.id.collegedetail_tv_closingtitle));
        assertEquals("GB = Gujarat Board, CBSE = Central Board, ISCE = ICSE Board. Vac. = seat vacant, SNA = seat not available.",
                text(detail, R.id.college_detail_tv_bottommsg));
        assertEquals(List.of(List.of("GB", "5400", "6700", "8600", "10900", "15300"),
                List.of("CBSE", "760", "920", "1180", "1490", "SNA"),
                List.of("ISCE", "128", "158", "201", "-", "-")), rows(detail.findViewById(R.id.allclosing_ll_mainai)));
    }

    static List<List<String>> closing(List<GetterSetter_CutOff> rows) {
        List<List<String>> texts = new ArrayList<>();
        for (GetterSetter_CutOff row : rows) {
            texts.add(List.of(row.getRound() != null ? row.getRound() : row.getBoardShortName(), row.getOPENClosing(),
                    row.getEBCClosing(), row.getSEBCClosing(), row.getSCClosing(), row.getSTClosing()));
        }
        return texts;
    }

    @Test
    public void closingValuesShowVacantNotAvailableAndMissingAsTheyAreMapped() {
        DatabaseHelperAllClosing db = new DatabaseHelperAllClosing(app());
        assertEquals(List.of(List.of("Merit R1", "1900", "2500", "3600", "5100", "SNA"),
                List.of("Marks R1", "615", "606", "594", "568", "-"),
                List.of("AIR R1", "22500", "28500", "41000", "58000", "SNA")), closing(db.select_Closing(3)));
        assertEquals(List.of("Merit R1", "6100", "7300", "8900", "12400", "Vac."), closing(db.select_Closing(5)).get(0));
        assertEquals(List.of("Marks R1", "498", "486", "468", "432", "-"), closing(db.select_Closing(10)).get(1));
        assertEquals(List.of("Merit R1", "26500", "-", "33800", "39000", "45500"), closing(db.select_Closing(11)).get(0));
        assertEquals(List.of(), db.select_Closing(99));

        assertEquals(List.of(List.of("Round 1", "22500", "28500", "41000", "58000", "SNA")), closing(db.select_RoundwiseClosing(3, 9)));
        assertEquals(List.of(List.of("Round 1", "79000", "94000", "112000", "151000", "Vac.")), closing(db.select_RoundwiseClosing(5, 9)));
        assertEquals(List.of(List.of("Round 1", "28", "45", "74", "-", "-"), List.of("Round 2", "35", "52", "88", "-", "-")),
                closing(db.select_RoundwiseClosing(12, 3)));
        assertEquals(List.of(), db.select_RoundwiseClosing(1, 4));
    }
}
