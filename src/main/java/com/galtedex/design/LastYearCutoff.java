/*
 * Builds a cutoff search form from a merit value, a category, a college type, a board or quota
 * radio button and a checklist of branches loaded from DatabaseHelperBranch for Constant.BOARD. On
 * create, it fills the form from the launching intent's Merit, Board and Category extras and from
 * any saved favourite, and intent values take precedence. Show checks the input, turns the choices
 * into query values and opens College_List. Save stores the choices through the two favourite
 * helpers. The helpers at the bottom read and write the selected flag on the shared arraybranch
 * list that the adapter displays.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galtedex.R;
import com.galtedex.adapter.Branch_Adapter;
import com.galtedex.advertise.Advertise;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperBranch;
import com.galtedex.databasehelper.DatabaseHelper_insertfavouritemeritno;
import com.galtedex.databasehelper.DatabaseHelperinsertfavouriteBranch;
import com.galtedex.databasehelper.TblCutoff;
import com.galtedex.gettersetter.GetterSetter_Branch;
import com.galtedex.gettersetter.GetterSetter_Mf_MeritNo;
import com.galtedex.util.Constant;

import java.util.ArrayList;

public class LastYearCutoff extends BaseActivity {

    public static int Stateflag;

    Branch_Adapter branch_adapter;
    Button btnaddfavourite, btnreset, btnshow;
    DatabaseHelperBranch dbhb;
    DatabaseHelperinsertfavouriteBranch dbhifbranch;
    DatabaseHelper_insertfavouritemeritno dbhifm;
    EditText edmeritno;
    ListView listbranch;
    LinearLayout llad;
    Activity mactivity;
    RadioButton rball, rbcbse, rbclear, rbgb, rbisce, rbmq, rbneet;
    Spinner spcategory, spcollegetype;
    Spinner spMeritList;
    String mf_category, mf_collegetype;
    int mf_meritno;
    TextView tvcategory, tvcollegetype, tvmeritno;
    ArrayList<GetterSetter_Branch> arraybranch;
    TblCutoff dbhcutoff;
    /**
     * Passed to College_List as the flag extra; it starts at 0 and becomes 5 once Reset is
     * pressed, then stays 5 for the life of this screen.
     */
    int flag = 0;
    String boardName = "";
    /**
     * Filled by the Show handler; the log entry written after every Show press also reads this
     * value.
     */
    long meritno_value = 0L;
    String category_value = "";
    String collegetype_value = "";
    /**
     * Set on Show from the checked radio: 1 for rbgb, 2 for rbcbse, 3 for rbisce, 4 for rbneet and
     * 5 for any other.
     */
    int boardid = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutoff);
        loadAdView(getString(R.string.aGaltedex_Banner_Cutoff));
        spMeritList = findViewById(R.id.spMeritList);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Search Cutoff");
        mactivity = this;
        // Logs an entry through Every_Time using the trimmed title, so setTitle must run before
        // this.
        Every_Time et = new Every_Time();
        String screen = getTitle().toString().trim();
        et.Insert_data(this, screen, "");
        dbhifm = new DatabaseHelper_insertfavouritemeritno(mactivity);
        dbhifbranch = new DatabaseHelperinsertfavouriteBranch(mactivity);
        edmeritno = findViewById(R.id.cbselection_ed_meritno);
        spcategory = findViewById(R.id.cbselection_sp_category1);
        spcollegetype = findViewById(R.id.cbselection_sp_collegetype1);

        btnshow = findViewById(R.id.cbselection_btn_show);
        btnreset = findViewById(R.id.cbselection_btn_reset);
        btnaddfavourite = findViewById(R.id.cbselection_btn_addfavourite);
        listbranch = findViewById(R.id.cbselection_branch_list);
        tvmeritno = findViewById(R.id.cbselection_tv_meritno);
        tvcategory = findViewById(R.id.cbselection_tv_category1);
        tvcollegetype = findViewById(R.id.cbselection_tv_collegetype);
        rbgb = findViewById(R.id.radiogb);
        rbmq = findViewById(R.id.radiomq);
        rbneet = findViewById(R.id.radioneet);
        rbcbse = findViewById(R.id.radiocbse);
        rbisce = findViewById(R.id.radioisce);
        rball = findViewById(R.id.radioall);
        rbclear = findViewById(R.id.radioclear);
        // The board decides which radios are visible: NEET hides rbgb, rbcbse and rbisce and
        // checks rbneet, while HSC hides rbneet and rbmq and checks rbgb. performClick runs before
        // any click listener is attached further down, so here it only changes the checked state.
        if (Constant.BOARD.equalsIgnoreCase("NEET")) {
            rbgb.setVisibility(View.GONE);
            rbcbse.setVisibility(View.GONE);
            rbisce.setVisibility(View.GONE);
            rbneet.setSelected(true);
            rbneet.performClick();
        } else if (Constant.BOARD.equalsIgnoreCase("HSC")) {
            rbneet.setVisibility(View.GONE);
            rbmq.setVisibility(View.GONE);
            rbgb.setSelected(true);
            rbgb.performClick();
        }
        // Must run with Constant.BOARD already set, because setSpinnerAdapter locks the spinner
        // for HSC.
        setSpinnerAdapter(getResources().getStringArray(R.array.merit_array));
        dbhb = new DatabaseHelperBranch(this);
        arraybranch = new ArrayList<>();
        // Save needs a merit number and at least one checked branch. The category text is stored
        // as shown, and the college type is stored as All, as SFI, or as Gov. for anything else.
        btnaddfavourite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (edmeritno.getText().toString().length() > 0) {
                    // Parsed as an int with no range check, whereas Show parses a long and
                    // enforces 1 to 999999.
                    mf_meritno = Integer.parseInt(edmeritno.getText().toString());
                    collegetype_value = spcollegetype.getSelectedItem().toString();
                    if (collegetype_value.equalsIgnoreCase("All")) {
                        mf_collegetype = "All";
                    } else if (collegetype_value.equalsIgnoreCase("SFI")) {
                        mf_collegetype = "SFI";
                    } else {
                        mf_collegetype = "Gov.";
                    }
                    mf_category = spcategory.getSelectedItem().toString();

                    // quota id stored with the favourite: 0 = GB, 1 = CBSE, 2 = other
                    int quota;
                    if (rbgb.isChecked()) {
                        quota = 0;
                    } else if (rbcbse.isChecked()) {
                        quota = 1;
                    } else {
                        quota = 2;
                    }
                    if (isAnyBranchSelected()) {
                        dbhifm.Insert_Detail(mf_meritno, mf_collegetype, mf_category, quota);
                        dbhifbranch.Insert_Detail();
                        Every_Time et = new Every_Time();
                        // The extras join merit, category and college type with $; for example,
                        // merit 250, OPEN and All give $250$OPEN$All.
                        String extras = "$" + mf_meritno + "$" + spcategory.getSelectedItem().toString() + "$" + spcollegetype.getSelectedItem().toString();
                        et.Insert_data(mactivity, "Cutoff Save", extras);
                        showAlert("Message", "Your Favourite is Saved", "OK", null, null);
                    } else {
                        showAlert("Message", "Select Branch", "OK", null, null);
                    }
                } else {
                    showAlert("Message", "Enter Merit Number", "OK", null, null);
                }
            }
        });
        // A positive merit number in the result is taken as a saved favourite, and only then are
        // its category, quota and college type applied below.
        GetterSetter_Mf_MeritNo gs = dbhifm.Select_Detail();

        String merit;
        String board;
        String category;

        Intent intent = getIntent();
        merit = intent.getStringExtra("Merit");
        board = "" + intent.getStringExtra("Board");
        category = intent.getStringExtra("Category");

        // The caller sends "not" as Merit when it has no value; HSC then starts at 1 and other
        // boards start with an empty field.
        if (merit.equalsIgnoreCase("not")) {
            if (Constant.BOARD.equalsIgnoreCase("HSC")) {
                edmeritno.setText("" + 1);
            } else
                edmeritno.setText("");
        } else {
            // With a caller value, the merit text, category row and board radio come from the
            // intent; any board other than GB or CBSE checks rbisce.
            edmeritno.setText("" + merit);
            int pos = 0;
            // The same spinner rows as the favourite table below.
            if (category.equalsIgnoreCase("OPEN")) {
                pos = 0;
            } else if (category.equalsIgnoreCase("EWS")) {
                pos = 1;
            } else if (category.equalsIgnoreCase("SEBC")) {
                pos = 2;
            } else if (category.equalsIgnoreCase("SC")) {
                pos = 3;
            } else {
                pos = 4;
            }
            spcategory.setSelection(pos);
            if (board.equalsIgnoreCase("GB")) {
                rbgb.setChecked(true);

            } else if (board.equalsIgnoreCase("CBSE")) {
                rbcbse.setChecked(true);

            } else {
                rbisce.setChecked(true);
            }

        }

        // Puts the cursor after whatever text was just set.
        edmeritno.setSelection(edmeritno.getText().length());
        // The favourite's category is applied only when Category is "not", so an intent value wins
        // over the favourite; the row order matches the one above.
        if (gs.getMeritno() > 0 && category.equalsIgnoreCase("not")) {
            int position = 0;
            if (gs.getCategory().equalsIgnoreCase("OPEN")) {
                position = 0;
            } else if (gs.getCategory().equalsIgnoreCase("EWS")) {
                position = 1;
            } else if (gs.getCategory().equalsIgnoreCase("SEBC")) {
                position = 2;
            } else if (gs.getCategory().equalsIgnoreCase("SC")) {
                position = 3;
            } else {
                position = 4;
            }
            spcategory.setSelection(position);
        }

        // The favourite's quota id picks the radio only when Board is "not": 0 checks rbgb, 1
        // checks rbcbse and any other id checks rbisce.
        if (gs.getMeritno() > 0 && board.equalsIgnoreCase("not")) {

            if (gs.getQuotaid() == 0) {
                rbgb.setChecked(true);
            } else if (gs.getQuotaid() == 1) {
                rbcbse.setChecked(true);
            } else {
                rbisce.setChecked(true);
            }
        }

        // A favourite's college type always applies: All selects row 0, Gov. row 1, and any other
        // text, such as the SFI that Save can store, row 2.
        if (gs.getMeritno() > 0) {
            int pos = 0;
            if (gs.getCollegetype().equalsIgnoreCase("All")) {
                pos = 0;
            } else if (gs.getCollegetype().equalsIgnoreCase("Gov.")) {
                pos = 1;
            } else {
                pos = 2;
            }
            spcollegetype.setSelection(pos);
            dbhifbranch.Select_Detail();
        }
        // Reset sets flag to 5, checks rball and rbneet, restores the default merit text and the
        // first spinner rows, and selects every branch directly, because setChecked does not run
        // rball's click listener.
        btnreset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                flag = 5;
                rball.setChecked(true);
                rbneet.setChecked(true);

                if (Constant.BOARD.equalsIgnoreCase("HSC")) {
                    edmeritno.setText("" + 1);
                } else
                    edmeritno.setText("");
                spcategory.setSelection(0);
                spcollegetype.setSelection(0);
                setSelectedArrayList(true);
                branch_adapter.notifyDataSetChanged();
            }
        });
        btnshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With an empty field, the prompt follows the merit list row: row 0 asks for a
                // merit number, row 1 for a NEET mark and any other row for an all-India rank.
                if (edmeritno.getText().toString().length() <= 0) {
                    if (spMeritList.getSelectedItemPosition() == 0)
                        showAlert("Message", "Enter Merit No.", "OK", null, null);
                    else if (spMeritList.getSelectedItemPosition() == 1)
                        showAlert("Message", "Enter Neet Mark", "OK", null, null);
                    else
                        showAlert("Message", "Enter All India Rank", "OK", null, null);
                } else {
                    meritno_value = Long.parseLong(edmeritno.getText().toString());
                    // Only 1 to 999999 passes; for example, 0 or 1000000 shows the range message
                    // and nothing is opened.
                    if (meritno_value >= 1000000 || meritno_value <= 0) {
                        showAlert("Message", "Merit must be between 1 to 999999", "OK", null, null);
                    } else {
                        // the chosen category is turned into the cutoff column to compare against
                        category_value = spcategory.getSelectedItem().toString();

                        // EWS maps to the EBCClosing column, and any category not listed, such as
                        // the fifth spinner row, maps to STClosing.
                        if (category_value.equalsIgnoreCase("OPEN")) {
                            category_value = "INS_Cutoff.OPENClosing";
                        } else if (category_value.equalsIgnoreCase("SEBC")) {
                            category_value = "INS_Cutoff.SEBCClosing";
                        } else if (category_value.equalsIgnoreCase("SC")) {
                            category_value = "INS_Cutoff.SCClosing";
                        } else if (category_value.equalsIgnoreCase("EWS")) {
                            category_value = "INS_Cutoff.EBCClosing";
                        } else {
                            category_value = "INS_Cutoff.STClosing";
                        }
                        collegetype_value = spcollegetype.getSelectedItem().toString();
                        // College_List receives a college type code: All stays All, Gov. becomes 1
                        // and any other row becomes 2.
                        if (collegetype_value.equalsIgnoreCase("All")) {
                            collegetype_value = "All";
                        } else if (collegetype_value.equalsIgnoreCase("Gov.")) {
                            collegetype_value = "1";
                        } else {
                            collegetype_value = "2";
                        }

                        if (rbgb.isChecked()) {
                            boardid = 1;
                        } else if (rbcbse.isChecked()) {
                            boardid = 2;
                        } else if (rbisce.isChecked()) {
                            boardid = 3;
                        } else if (rbneet.isChecked()) {
                            boardid = 4;
                        } else {
                            boardid = 5;
                        }
                        // College_List gets the merit, the column name, the type code, the quoted
                        // branch list and a quota equal to spinner position plus one, so rows 0, 1
                        // and 2 send 1, 2 and 3.
                        if (isAnyBranchSelected()) {
                            Intent intent = new Intent(LastYearCutoff.this, College_List.class);
                            intent.putExtra("MeritNO", meritno_value);
                            intent.putExtra("Category_value", category_value);
                            intent.putExtra("CollegeType", collegetype_value);
                            intent.putExtra("branches", getSelectedBranches());

                            intent.putExtra("Quota", spMeritList.getSelectedItemPosition() + 1);
                            intent.putExtra("flag", flag);

                            startActivity(intent);
                        } else {
                            showAlert("Message", "Select any course", "OK", null, null);
                        }
                    }
                }
                // Runs after every press, including rejected ones; a rejected press logs whatever
                // meritno_value last held, which is 0 before any successful parse.
                Every_Time et = new Every_Time();
                String extras = "$" + meritno_value + "$" + spcategory.getSelectedItem().toString() + "$" + spcollegetype.getSelectedItem().toString();
                et.Insert_data(mactivity, "Cutoff Show", extras);
            }
        });
        // Replaces arraybranch with the rows for Constant.BOARD. The adapter and every helper
        // below work on this same list, so a change to a selected flag shows in the list after
        // notifyDataSetChanged.
        arraybranch = dbhb.select_Branch(Constant.BOARD);
        // Assigned after the Reset listener that uses it; that listener can only fire once
        // onCreate has returned, and by then this field is set.
        branch_adapter = new Branch_Adapter(mactivity, arraybranch);
        listbranch.setAdapter(branch_adapter);
        branch_adapter.setOnBranchSelectedListener(new Branch_Adapter.OnBranchSelected() {
            public void onBranchSelected(int position, boolean option) {
                // Keeps the model in step with the row's checkbox, so Show and Save see the user's
                // choice.
                arraybranch.get(position).setSelected(option);
                branch_adapter.notifyDataSetChanged();
            }
        });


        rbneet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        rbcbse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        rbgb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        rbisce.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        rbmq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // All and Clear are the only radios here that change data: they set every branch's
        // selected flag to true or false.
        rball.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                setSelectedArrayList(true);
                branch_adapter.notifyDataSetChanged();
            }
        });
        rbclear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                setSelectedArrayList(false);
                branch_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins checked branch names as double-quoted items separated by commas; for example, A and C
     * checked give "A","C" once the substring drops the trailing comma. With nothing checked it
     * returns an empty string.
     */
    String getSelectedBranches() {
        String s = "";
        if (arraybranch.size() > 0) {
            for (int i = 0; i < arraybranch.size(); i++) {
                if (arraybranch.get(i).isSelected()) {
                    s = s + "\"" + arraybranch.get(i).getBranchname() + "\",";
                }
            }
        }
        if (s == null || s.length() <= 0) {
            return s;
        }
        return s.substring(0, s.length() - 1);
    }

    /**
     * Returns at the first checked branch; an empty list gives false, which Save and Show both
     * treat as no branch chosen.
     */
    boolean isAnyBranchSelected() {
        for (int i = 0; i < arraybranch.size(); i++) {
            if (arraybranch.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    void setSelectedArrayList(boolean s) {
        for (int i = 0; i < arraybranch.size(); i++) {
            arraybranch.get(i).setSelected(s);
        }
    }

    /**
     * Each item is shown in the text view of view_row_spinner_board. HSC fixes the spinner at row
     * 0, disables it and greys its background, while other boards start at row 1.
     */
    void setSpinnerAdapter(String[] items) {
        ArrayAdapter<String> meritListAdapter = new ArrayAdapter<>(this, R.layout.view_row_spinner_board, R.id.cbselection_tv_meritno, items);
        spMeritList.setAdapter(meritListAdapter);
        if (Constant.BOARD.equalsIgnoreCase("HSC")) {
            spMeritList.setSelection(0);
            spMeritList.setEnabled(false);
            spMeritList.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
        } else
            spMeritList.setSelection(1);
    }
    @Override
    public void onBackPressed() {
        // Back shows Advertise's disp_ad and then finishes, instead of running the default back
        // handling.
        new Advertise().disp_ad(this);
        finish();
    }
}
