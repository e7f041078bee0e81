/*
 * Exercises the merit search screen: pick a column in the category spinner, type a value, tap
 * search, then read the list, the header row and any dialog. One test walks through an empty
 * query, a hit, a miss, and a name search whose row opens the record's detail screen.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.galtedex.design.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

public class MeritSearchTest extends AppTest {

    static void search(Activity screen, int column, String value) {
        ((Spinner) screen.findViewById(R.id.search_merit_sp_category)).setSelection(column);
        // Idling after setSelection lets the spinner's selection listener run before the value is
        // typed.
        ShadowLooper.idleMainLooper();
        type(screen, R.id.search_merit_et_value, value);
        screen.findViewById(R.id.search_merit_img_search).performClick();
    }

    @Test
    public void searchByColumnShowsRecordsOrNotFound() {
        Activity screen = open(new Intent(app(), SearchMeritActivity.class));
        EditText value = screen.findViewById(R.id.search_merit_et_value);
        ListView list = screen.findViewById(R.id.search_merit_list);
        assertEquals("Search Merit", title(screen));
        // Column 0 with empty text is refused with an error on the field instead of a search.
        search(screen, 0, "");
        assertEquals("Enter Name", value.getError().toString());

        // Column 3 searches by merit number: the header starts with MeritNo and exactly one row
        // comes back.
        search(screen, 3, "215");
        assertTrue(text(screen, R.id.search_merit_ll_title).startsWith("MeritNo"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("215 | DESAI KRISH NILESHBHAI | ›", rowText(list, 0));

        search(screen, 3, "216");
        assertEquals("Sorry Record Not Found", dialogMessage());
        // After the not-found dialog is dismissed, the header is hidden and the list emptied, so
        // the earlier hit does not linger.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(List.of(View.GONE, 0), List.of(screen.findViewById(R.id.search_merit_ll_title).getVisibility(), list.getAdapter().getCount()));

        search(screen, 0, "vasava");
        // For a name search the header shows but its column-name cell stays gone, so rows carry
        // only the name and the arrow.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(screen.findViewById(R.id.search_merit_ll_title).getVisibility(),
                screen.findViewById(R.id.search_merit_tv_columnname).getVisibility()));
        assertEquals("VASAVA ANJALI RAMESHBHAI | ›", rowText(list, 0));
        clickRow(list, 0);
        Activity record = next(screen);
        assertEquals("Merit Details", title(record));
        // The detail's labels and values are read in layout order from the grandparent of the user
        // id view.
        assertEquals("User ID | U240106 | Roll No | 3104010106 | Merit No | 2480 | AIR | - | NEET Mark | 571 | NEET PR | 99.441 | Name | "
                + "VASAVA ANJALI RAMESHBHAI | Category | ST | Category Merit No | 35 | Merit ID | 6",
                text((View) record.findViewById(R.id.searchmeritdetail_tv_userid).getParent().getParent()));
    }
}
