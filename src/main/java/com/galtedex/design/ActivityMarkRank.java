package com.galtedex.design;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galtedex.AppController;
import com.galtedex.R;

/**
 * Screen that builds one table row per entry of AppController's MARK_RANKS list.
 */
public class ActivityMarkRank extends BaseActivity {

    /*This class is for show Mark Vs Rank in Table Layout
     * ( Neet vs GR / AIR 2018 and 2017)*/
    TableLayout tableMarkRank; // TableLayout for show Vs
    Toolbar toolbar; //  Toolbar for ActionBar

    // InitWidgetReference is Assing Reference for required Widget
    void initWidgetReference(){
        toolbar=findViewById(R.id.toolbar);
        tableMarkRank=findViewById(R.id.tableMarkRank);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_rank);
        // Fields must be bound before the action bar and the rows use them.
        initWidgetReference();
        setUpActionBar();
        addMarkRankRow();  // Set List in TableLayout
    }

    // Set Actionbar with Back button
    void setUpActionBar(){
        //Set action bar
        setSupportActionBar(toolbar);  // Set this toolbar as ActionBar
        getSupportActionBar().setTitle(R.string.mark_vs_rank);  // Set Title for ActionBar
        // The up arrow sends android.R.id.home to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //show back button
    }

    // Method for back Button on Action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id=item.getItemId();
        switch (id)
        {
            // The up arrow closes this screen and returns to the previous one.
            case android.R.id.home:

                finish();

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // This Method is use for set rows of table
    public void addMarkRankRow() {
        // Rows are inflated here and added to tableMarkRank by hand, so every entry becomes a view
        // at once.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reads the shared singleton list on each pass. An empty list leaves the table with no
        // data rows.
        for (int i = 0; i < AppController.getInstance().MARK_RANKS.size(); i++) {
            // Inflated without a parent, so the row's own layout params are not applied until
            // addView.
            View rowView = inflater.inflate(R.layout.view_row_markrank, null);
// fill in any details dynamically here
            TextView txtNeetMark = (TextView) rowView.findViewById(R.id.neetMark);
            TextView txtGR2018 = (TextView) rowView.findViewById(R.id.gr2018);
            TextView txtAIR2018 = (TextView) rowView.findViewById(R.id.air2018);
            TextView txtGr2017 = (TextView) rowView.findViewById(R.id.gr2017);
            TextView txtAir2017 = (TextView) rowView.findViewById(R.id.air2017);

            txtNeetMark.setText(AppController.getInstance().MARK_RANKS.get(i).getNeetMark());
            txtGR2018.setText(AppController.getInstance().MARK_RANKS.get(i).getGr2018());
            txtAIR2018.setText(AppController.getInstance().MARK_RANKS.get(i).getAir2018());
            txtGr2017.setText(AppController.getInstance().MARK_RANKS.get(i).getGr2017());
            txtAir2017.setText(AppController.getInstance().MARK_RANKS.get(i).getAir2017());

            /*If Condition for Colored the row*/
            if (i % 2 == 0) {
                setCellBackgroundColor(txtNeetMark, ContextCompat.getColor(ActivityMarkRank.this, R.color.white));
                setCellBackgroundColor(txtGR2018, ContextCompat.getColor(ActivityMarkRank.this, R.color.white));
                setCellBackgroundColor(txtAIR2018, ContextCompat.getColor(ActivityMarkRank.this, R.color.white));
                setCellBackgroundColor(txtGr2017, ContextCompat.getColor(ActivityMarkRank.this, R.color.white));
                setCellBackgroundColor(txtAir2017, ContextCompat.getColor(ActivityMarkRank.this, R.color.white));
            } else {
                setCellBackgroundColor(txtNeetMark, ContextCompat.getColor(ActivityMarkRank.this, R.color.carditemdetailsheaderbackgroudcolor));
                setCellBackgroundColor(txtGR2018, ContextCompat.getColor(ActivityMarkRank.this, R.color.carditemdetailsheaderbackgroudcolor));
                setCellBackgroundColor(txtAIR2018, ContextCompat.getColor(ActivityMarkRank.this, R.color.carditemdetailsheaderbackgroudcolor));
                setCellBackgroundColor(txtGr2017, ContextCompat.getColor(ActivityMarkRank.this, R.color.carditemdetailsheaderbackgroudcolor));
                setCellBackgroundColor(txtAir2017, ContextCompat.getColor(ActivityMarkRank.this, R.color.carditemdetailsheaderbackgroudcolor));
            }
            tableMarkRank.addView(rowView);
        }
    }

    // Set the cell's background color
    void setCellBackgroundColor(TextView textView, int color)
    {
        textView.setBackgroundColor(color);
    }
}
