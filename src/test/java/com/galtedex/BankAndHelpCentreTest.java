package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.databasehelper.DatabaseHelperforbankbranch;
import com.galtedex.design.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class BankAndHelpCentreTest extends AppTest {

    static Activity cities(Activity home, int button) {
        home.findViewById(button).performClick();
        return next(home);
    }

    static List<String> cityRows(ListView list) {
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cities.add(rowTexts(list, i).get(0));
        }
        return cities;
    }

    static void search(Activity cities, String text) {
        ((EditText) cities.findViewById(R.id.cityforbank_ed_cityname)).setText(text);
    }

    /**
     * Runs statements on the app's database, as a database update would change it.
     */
    static void change(String sql, int times) {
        SQLiteDatabase db = new DatabaseHelperforbankbranch(app()).getWritableDatabase();
        for (int i = 0; i < times; i++) {
            db.execSQL(sql);
        }
        db.close();
    }

    @Test
    public void bankCitiesCountTheirBranchesSearchAndOpenACitysBranches() {
        Activity cities = cities(HomeTest.home(0), R.id.bankbranch);
        ListView list = cities.findViewById(R.id.cityforbank_list1);
        assertEquals("HDFC Bank Branches (10)", title(cities));
        assertEquals(List.of("Ahmedabad (3)", "Bhavnagar (1)", "Jamnagar (1)", "Rajkot (2)", "Surat (2)", "Vadodara (1)"), cityRows(list));
        search(cities, "RA");
        assertEquals(List.of("Rajkot (2)", "Surat (2)", "Vadodara (1)"), cityRows(list));
        assertEquals("HDFC Bank Branches (5)", title(cities));

        clickRow(list, 1);
        Activity branches = next(cities);
        ListView rows = branches.findViewById(R.id.bankandhelpcenter_banklist);
        assertEquals("HDFC Bank in Surat (2)", title(branches));
        assertEquals(List.of("Athwa Lines Branch", "Athwa Lines, Surat - 395001", "Ph : 0261-555 0004"), rowTexts(rows, 0));
        assertEquals(List.of("Adajan Branch", "Honey Park Road, Adajan, Surat - 395009", "Ph : 0261-555 0005"), rowTexts(rows, 1));
    }

    @Test
    public void boardWithoutBankBranchesSaysSoAndOkCloses() {
        change("delete from BankBranch where Board='HSC'", 1);
        Activity cities = cities(HomeTest.home(1), R.id.bankbranch);
        assertEquals("Axis Bank Branches", title(cities));
        assertEquals("Sorry Bank detail is not available", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cities.isFinishing());
    }

    @Test
    public void helpCentreCitiesLeadToCentresAndALinkedCentreToItsCollege() {
        Activity cities = cities(HomeTest.home(0), R.id.helpcenter);
        ListView list = cities.findViewById(R.id.cityforbank_list1);
        assertEquals("Help Centers (4)", title(cities));
        assertEquals(List.of("Ahmedabad (2)", "Surat (1)", "Vadodara (1)"), cityRows(list));

        clickRow(list, 0);
        Activity centres = next(cities);
        ListView rows = centres.findViewById(R.id.bankandhelpcenter_helpcenterlist);
        assertEquals("Help Centers in Ahmedabad (2)", title(centres));
        assertEquals(List.of("Government Medical College, Ahmedabad", "Civil Hospital Campus, Asarwa, Ahmedabad - 380016", "›"), rowTexts(rows, 0));
        assertEquals(List.of("Admission Help Centre, Navrangpura", "Near Gujarat University, Navrangpura, Ahmedabad - 380009"), rowTexts(rows, 1));
        clickRow(rows, 1);
        assertNull(shadowOf(centres).getNextStartedActivity());
        clickRow(rows, 0);
        Intent college = shadowOf(centres).getNextStartedActivity();
        assertEquals(College_Detail.class, activityClass(college));
        assertEquals(1, college.getIntExtra("CollegeID", 0));
    }

    @Test
    public void cityCountsOfSeveralDigitsAddUpAndNameTheCity() {
        change("insert into BankBranch (BranchName, Address, City, Board) values ('Station Branch', 'Station Road', 'Vallabh Vidyanagar', 'NEET')", 12);
        change("insert into HelpCenter (HelpCenterName, Address, City, Board, CollegeID) values ('Help Desk', 'Station Road', 'Vallabh Vidyanagar', 'NEET', -99)", 10);
        Activity home = HomeTest.home(0);

        Activity banks = cities(home, R.id.bankbranch);
        assertEquals("HDFC Bank Branches (22)", title(banks));
        search(banks, "vidya");
        assertEquals("HDFC Bank Branches (12)", title(banks));
        ListView bankCities = banks.findViewById(R.id.cityforbank_list1);
        assertEquals(List.of("Vallabh Vidyanagar (12)"), cityRows(bankCities));
        clickRow(bankCities, 0);
        assertEquals(12, ((ListView) next(banks).findViewById(R.id.bankandhelpcenter_banklist)).getAdapter().getCount());

        Activity centres = cities(home, R.id.helpcenter);
        assertEquals("Help Centers (14)", title(centres));
        search(centres, "vidya");
        assertEquals("Help Centers (10)", title(centres));
        clickRow(centres.findViewById(R.id.cityforbank_list1), 0);
        assertEquals(10, ((ListView) next(centres).findViewById(R.id.bankandhelpcenter_helpcenterlist)).getAdapter().getCount());
    }
}
