/*
 * Lists SearchMerit results. Each row shows an id, a value, an optional column label and an
 * icon-font arrow, on alternating backgrounds. The column name given at construction decides, for
 * every row alike, whether the label is shown. The icon font is loaded from assets once in the
 * constructor and shared by all rows.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.gettersetter.SearchMerit;

import java.util.ArrayList;

public class SearchMerit_Adapter extends BaseAdapter {

    Activity mactivity;
    public ArrayList<SearchMerit> list;
    Typeface tf;
    String columnName;

    public SearchMerit_Adapter(Activity mactivity, ArrayList<SearchMerit> list, String columnName) {
        this.mactivity = mactivity;
        this.list = list;
        this.columnName = columnName;
        // Read from the app's assets once per adapter. If the file is absent, createFromAsset
        // throws, so construction fails.
        tf = Typeface.createFromAsset(mactivity.getAssets(), "MaterialIcons-Regular.ttf");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = mactivity.getLayoutInflater();
        // A fresh row is inflated on every call and the view argument is not reused, so this
        // holder lives only for this call.
        View row = inflater.inflate(R.layout.list_search_merit, null);

        ViewHolder holder = new ViewHolder();

        holder.tvID = (TextView) row.findViewById(R.id.list_search_merit_tv_id);
        holder.tvColumnValue = (TextView) row.findViewById(R.id.list_search_merit_tv_column_name);
        holder.tvValue = (TextView) row.findViewById(R.id.list_search_merit_tv_value);
        holder.tvarrow = (TextView) row.findViewById(R.id.list_search_merit_tv_arrow);
        // Any casing of "name", such as "NAME", hides the column label; any other column name
        // shows it.
        if (columnName.equalsIgnoreCase("name")) {
            holder.tvColumnValue.setVisibility(View.GONE);
        } else {
            holder.tvColumnValue.setVisibility(View.VISIBLE);
        }
        holder.tvColumnValue.setText("" + list.get(i).getColumnName());
        holder.tvValue.setText("" + list.get(i).getValue());
        holder.tvID.setText("" + list.get(i).getID());

        holder.tvarrow.setTypeface(tf);

        // Positions 0, 2 and 4 take the even background; 1, 3 and 5 take the odd one.
        if (i % 2 == 0) {
            row.setBackgroundResource(R.drawable.even_list_click);
        } else {
            row.setBackgroundResource(R.drawable.odd_list_click);
        }
        return row;
    }

    private class ViewHolder {
        TextView tvColumnValue, tvValue, tvID, tvarrow;
    }
}
