package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.galtedex.design.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

public class MeritSearchTest extends AppTest {

    static void search(Activity screen, int column, String value) {
        ((Spinner) screen.findViewById(R.id.search_merit_sp_category)).setSelection(column);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.search_merit_et_value)).setText(value);
        screen.findViewById(R.id.search_merit_img_search).performClick();
    }

    @Test
    public void searchByColumnListsRecordsSaysWhenNoneAndARowOpensTheRecord() {
        Activity screen = open(new Intent(app(), SearchMeritActivity.class));
        EditText value = screen.findViewById(R.id.search_merit_et_value);
        ListView list = screen.findViewById(R.id.search_merit_list);
        View header = screen.findViewById(R.id.search_merit_ll_title);
        assertEquals("Search Merit", title(screen));
        search(screen, 0, "");
        assertEquals("Enter Name", value.getError().toString());

        search(screen, 3, "215");
        assertEquals("Enter Merit No", value.getHint().toString());
        assertEquals(List.of("MeritNo"), texts(header).subList(0, 1));
        assertEquals(List.of(List.of("215", "DESAI KRISH NILESHBHAI", "›")), List.of(rowTexts(list, 0)));
        assertEquals(1, list.getAdapter().getCount());

        search(screen, 3, "216");
        assertEquals("Sorry Record Not Found", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(0, list.getAdapter().getCount());

        search(screen, 0, "vasava");
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_merit_tv_columnname).getVisibility());
        assertEquals(List.of("VASAVA ANJALI RAMESHBHAI", "›"), rowTexts(list, 0));
        clickRow(list, 0);
        Activity record = next(screen);
        assertEquals("Merit Details", title(record));
        int[] fields = {R.id.searchmeritdetail_tv_userid, R.id.searchmeritdetail_tv_rollno, R.id.searchmeritdetail_tv_meritno,
                R.id.searchmeritdetail_tv_air, R.id.searchmeritdetail_tv_neetmark, R.id.searchmeritdetail_tv_neetpr,
                R.id.searchmeritdetail_tv_studentname, R.id.searchmeritdetail_tv_category, R.id.searchmeritdetail_tv_categorymeritno,
                R.id.searchmeritdetail_tv_merit2018id};
        String[] shown = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            shown[i] = text(record, fields[i]);
        }
        assertEquals(List.of("U240106", "3104010106", "2480", "-", "571", "99.441", "VASAVA ANJALI RAMESHBHAI", "ST", "35", "6"), List.of(shown));
    }
}
