/*
 * Drives the bank-branch and help-centre screens, going from Home through a city list to the list
 * of branches or centres. It checks titles, row texts, filtering, dialogs and the activities that
 * taps start against fixed expected rows. The change helper edits the app's database directly
 * before a screen opens, which sets up the empty-board and two-digit-count cases. Each test starts
 * from the clean state that AppTest sets up.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.widget.*;

import com.galtedex.databasehelper.DatabaseHelpercityforbank;
import com.galtedex.databasehelper.DatabaseHelperforbankbranch;

import org.junit.Test;

public class BankAndHelpCentreTest extends AppTest {

    /** Runs a statement on the app's database the given number of times, as a database update would. */
    static void change(String sql, int times) {
        SQLiteDatabase db = new DatabaseHelperforbankbranch(app()).getWritableDatabase();
        for (int i = 0; i < times; i++) {
            db.execSQL(sql);
        }
        db.close();
    }

    @Test
    public void bankCitiesCountBranchesSearchAndOpenACity() {
        Activity cities = tap(HomeTest.home(0), R.id.bankbranch);
        // The title's count is the sum of the city counts: 3+1+1+2+2+1 = 10.
        assertEquals("HDFC Bank Branches (10)", title(cities));
        assertEquals("Ahmedabad (3) | › / Bhavnagar (1) | › / Jamnagar (1) | › / Rajkot (2) | › / Surat (2) | › / Vadodara (1) | ›",
                rows(cities, R.id.cityforbank_list1));
        // The filter keeps names that contain "ra" in any case, so Rajkot, Surat and Vadodara stay
        // and the title drops to 2+2+1 = 5.
        type(cities, R.id.cityforbank_ed_cityname, "RA");
        assertEquals("Rajkot (2) | › / Surat (2) | › / Vadodara (1) | ›", rows(cities, R.id.cityforbank_list1));
        assertEquals("HDFC Bank Branches (5)", title(cities));

        // Row 1 of the filtered list is Surat, so the next screen lists Surat's two branches.
        clickRow(cities.findViewById(R.id.cityforbank_list1), 1);
        Activity branches = next(cities);
        assertEquals("HDFC Bank in Surat (2)", title(branches));
        assertEquals("Athwa Lines Branch | Athwa Lines, Surat - 395001 | Ph : 0261-555 0004 / "
                + "Adajan Branch | Honey Park Road, Adajan, Surat - 395009 | Ph : 0261-555 0005", rows(branches, R.id.bankandhelpcenter_banklist));
    }

    @Test
    public void boardWithoutBankBranchesSaysSoAndOkCloses() {
        // Removing every HSC row leaves board 1 with no branches; the title then has no count and
        // a dialog reports it.
        change("delete from BankBranch where Board='HSC'", 1);
        Activity cities = tap(HomeTest.home(1), R.id.bankbranch);
        assertEquals("Axis Bank Branches", title(cities));
        assertEquals("Sorry Bank detail is not available", dialogMessage());
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(cities.isFinishing());
    }

    @Test
    public void helpCentreCitiesLeadToCentresAndLinkedColleges() {
        Activity cities = tap(HomeTest.home(0), R.id.helpcenter);
        assertEquals("Help Centers (4)", title(cities));
        assertEquals("Ahmedabad (2) | › / Surat (1) | › / Vadodara (1) | ›", rows(cities, R.id.cityforbank_list1));

        clickRow(cities.findViewById(R.id.cityforbank_list1), 0);
        Activity centres = next(cities);
        ListView list = centres.findViewById(R.id.bankandhelpcenter_helpcenterlist);
        assertEquals("Help Centers in Ahmedabad (2)", title(centres));
        assertEquals("Government Medical College, Ahmedabad | Civil Hospital Campus, Asarwa, Ahmedabad - 380016 | › / "
                + "Admission Help Centre, Navrangpura | Near Gujarat University, Navrangpura, Ahmedabad - 380009", rows(centres, R.id.bankandhelpcenter_helpcenterlist));
        // The second centre's row has no arrow and links to no college, so tapping it starts
        // nothing; the first centre opens college 1.
        clickRow(list, 1);
        assertNull(shadowOf(centres).getNextStartedActivity());
        clickRow(list, 0);
        assertEquals(1, next(centres).getIntent().getIntExtra("CollegeID", 0));
    }

    @Test
    public void aLookupRepeatedOnOneHelperGivesTheSameRows() {
        // Asking the same helper twice must give the same count, so a lookup must not keep or add
        // rows between calls.
        DatabaseHelperforbankbranch banks = new DatabaseHelperforbankbranch(app());
        assertEquals(2, banks.select_Bank("Surat", "NEET").size());
        assertEquals(2, banks.select_Bank("Surat", "NEET").size());
        DatabaseHelpercityforbank cities = new DatabaseHelpercityforbank(app());
        // The query has no board filter, and both calls must return the same 6 distinct cities.
        String query = "select distinct City as city from BankBranch";
        assertEquals(6, cities.select_City(query).size());
        assertEquals(6, cities.select_City(query).size());
    }

    @Test
    public void cityCountsOfSeveralDigitsAddUp() {
        // Twelve branches and ten centres in one new city push the counts to two digits: 10+12 =
        // 22 branches and 4+10 = 14 centres.
        change("insert into BankBranch (BranchName, City, Board) values ('Station Branch', 'Vallabh Vidyanagar', 'NEET')", 12);
        change("insert into HelpCenter (HelpCenterName, City, Board, CollegeID) values ('Help Desk', 'Vallabh Vidyanagar', 'NEET', -99)", 10);
        Activity home = HomeTest.home(0);
        Activity banks = tap(home, R.id.bankbranch);
        assertEquals("HDFC Bank Branches (22)", title(banks));
        // "vidya" keeps only the new city, so the title shows its 12 alone, and opening that city
        // lists all 12 branches.
        type(banks, R.id.cityforbank_ed_cityname, "vidya");
        assertEquals("HDFC Bank Branches (12) Vallabh Vidyanagar (12) | ›", title(banks) + " " + rows(banks, R.id.cityforbank_list1));
        clickRow(banks.findViewById(R.id.cityforbank_list1), 0);
        assertEquals(12, ((ListView) next(banks).findViewById(R.id.bankandhelpcenter_banklist)).getCount());

        Activity centres = tap(home, R.id.helpcenter);
        assertEquals("Help Centers (14)", title(centres));
        type(centres, R.id.cityforbank_ed_cityname, "vidya");
        // Only the ten new centres match, so the title's count drops from 14 to 10.
        assertEquals("Help Centers (10)", title(centres));
    }
}
