/*
 * Shows a title-less screen with the round-wise closing ranks of one college for one board. It
 * reads the college id, board id and board name from the intent, then loads rows with
 * DatabaseHelperAllClosing.select_RoundwiseClosing. Each record becomes a horizontal row of five
 * equal cells: round, then the OPEN, SEBC, SC and ST closing values. Any value equal to "Vac."
 * uses a grey text style, and rows alternate between even and odd backgrounds.
 */
package com.galtedex.design;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedex.R;
import com.galtedex.databasehelper.DatabaseHelperAllClosing;
import com.galtedex.gettersetter.GetterSetter_CutOff;

import java.util.ArrayList;

public class DialogClosingActivity extends AppCompatActivity {

    TextView  tvBranchName;
    LinearLayout llMain;
    /**
     * Both ids default to 0 when the extras are absent, and that 0 is passed straight into the
     * query.
     */
    int collegeid=0,boardID=0;
    String strBoardName="";
    DatabaseHelperAllClosing dbhac;
    ArrayList<GetterSetter_CutOff> arrayclosing;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_dialog_closing);

        strBoardName=getIntent().getStringExtra("BoardName");
        boardID=getIntent().getIntExtra("BoardID",0);
        collegeid=getIntent().getIntExtra("CollegeID",0);

        llMain=findViewById(R.id.dialogclosing_ll_main);
        tvBranchName=findViewById(R.id.dialog_closing_tv_branchname);
        // The board name heading is set before the query, so it shows even when no rows come back.
        tvBranchName.setText(strBoardName);

        dbhac = new DatabaseHelperAllClosing(DialogClosingActivity.this);
        arrayclosing=dbhac.select_RoundwiseClosing(collegeid,boardID);

        LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A width of 0 with weight 1 splits each row evenly among its five cells, so each cell
        // gets a fifth. The same params object is shared by every cell.
        LinearLayout.LayoutParams cparams=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);

        // An empty result adds no rows, so only the heading is visible.
        if(arrayclosing.size()>0)
        {

            for (int i=0;i<arrayclosing.size();i++)
            {
                LinearLayout row = new LinearLayout(DialogClosingActivity.this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setBackgroundResource(R.drawable.left_border);

                TextView tvround = new TextView(DialogClosingActivity.this);
                tvround.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                // This uses the older Context-taking setTextAppearance overload, and it is applied
                // before the text is set.
                tvround.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView);
                tvround.setBackgroundResource(R.drawable.cell_border11);
                tvround.setPadding(5, 10, 0, 10);

                TextView tvopen = new TextView(DialogClosingActivity.this);
                tvopen.setGravity(Gravity.CENTER);
                tvopen.setBackgroundResource(R.drawable.cell_border11);
                tvopen.setPadding(5, 5, 0, 5);

                TextView tvsebc = new TextView(DialogClosingActivity.this);
                tvsebc.setGravity(Gravity.CENTER);
                tvsebc.setBackgroundResource(R.drawable.cell_border11);
                tvsebc.setPadding(0, 5, 0, 5);

                TextView tvsc = new TextView(DialogClosingActivity.this);
                tvsc.setGravity(Gravity.CENTER);
                tvsc.setBackgroundResource(R.drawable.cell_border11);
                tvsc.setPadding(0, 5, 0, 5);

                // The last column gets no cell border, unlike the other four cells.
                TextView tvst = new TextView(DialogClosingActivity.this);
                tvst.setGravity(Gravity.CENTER);
                tvst.setPadding(0, 5, 0, 5);


                tvround.setText(arrayclosing.get(i).getRound());

                // The check ignores case, so "vac." or "VAC." also gets the grey style. Every
                // other value, including numeric ranks, uses the normal small style.
                if(arrayclosing.get(i).getOPENClosing().equalsIgnoreCase("Vac."))
                    tvopen.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView_grey);
                else
                    tvopen.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView);

                if(arrayclosing.get(i).getSEBCClosing().equalsIgnoreCase("Vac."))
                    tvsebc.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView_grey);
                else
                    tvsebc.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView);

                if(arrayclosing.get(i).getSCClosing().equalsIgnoreCase("Vac."))
                    tvsc.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView_grey);
                else
                    tvsc.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView);

                if(arrayclosing.get(i).getSTClosing().equalsIgnoreCase("Vac."))
                    tvst.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView_grey);
                else
                    tvst.setTextAppearance(DialogClosingActivity.this,R.style.smallTextView);

                tvopen.setText(arrayclosing.get(i).getOPENClosing().toString());
                tvsebc.setText(arrayclosing.get(i).getSEBCClosing().toString());
                tvsc.setText(arrayclosing.get(i).getSCClosing().toString());
                tvst.setText(arrayclosing.get(i).getSTClosing().toString());

                row.addView(tvround,cparams);
                row.addView(tvopen,cparams);
                row.addView(tvsebc,cparams);
                row.addView(tvsc,cparams);
                row.addView(tvst,cparams);

                // This replaces the left_border background set when the row was created. For
                // example, i=0 gets the even background, i=1 the odd one, i=2 the even one again.
                if (i % 2 == 0)
                    row.setBackgroundResource(R.drawable.even_list_click);
                else
                    row.setBackgroundResource(R.drawable.odd_list_click);

                llMain.addView(row);
            }

        }

    }
}
