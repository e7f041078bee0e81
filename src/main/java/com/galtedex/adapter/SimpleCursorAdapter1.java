/*
 * Extends cursor binding with two extra steps per row: it applies an icon font to an arrow text
 * view whose id depends on the screen that owns the adapter, and it alternates row backgrounds.
 * The base class maps the from column names onto the to view ids; this class only decorates the
 * row the base class returns.
 */
package com.galtedex.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.design.All_Branches;
import com.galtedex.design.All_College;
import com.galtedex.design.Branchwise_Colleges;
import com.galtedex.design.College_List;

public class SimpleCursorAdapter1 extends SimpleCursorAdapter {

    Cursor cursor;
    private Context context;

    public SimpleCursorAdapter1(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        cursor = c;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses the row and fills the mapped views from the cursor at
        // this position before any decoration.
        View view = super.getView(position, convertView, parent);

        // The context's class picks the arrow view id. A context of none of these four classes
        // leaves the arrow font unchanged. The font is read from assets again on each match.
        if (context instanceof College_List) {
            TextView tvarrow = view.findViewById(R.id.list_college_list_tv_arrow);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
            tvarrow.setTypeface(tf);
        }
        if (context instanceof All_College) {
            TextView tvarrow = view.findViewById(R.id.allcollegedetail_tv_arrow);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
            tvarrow.setTypeface(tf);
        }
        if (context instanceof All_Branches) {
            TextView tvarrow = view.findViewById(R.id.allbranch_tv_arrow);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
            tvarrow.setTypeface(tf);
        }
        if (context instanceof Branchwise_Colleges) {
            TextView tvarrow = view.findViewById(R.id.branchwise_tv_arrow);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "MaterialIcons-Regular.ttf");
            tvarrow.setTypeface(tf);
        }
        // Even positions take the even background and odd ones the odd background, so position 3
        // gets odd_list_click.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.drawable.even_list_click);
        } else {
            view.setBackgroundResource(R.drawable.odd_list_click);
        }
        return view;
    }
}
