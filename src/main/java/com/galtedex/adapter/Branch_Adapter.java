/*
 * Shows GetterSetter_Branch entries as checkbox rows and reports clicks to an optional
 * OnBranchSelected listener. Each box is checked from the entry's selected flag. A click sends the
 * row position and the inverse of that flag to the listener.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.galtedex.R;
import com.galtedex.gettersetter.GetterSetter_Branch;

import java.util.ArrayList;

public class Branch_Adapter extends BaseAdapter
{
    Activity mactivity;
    public ArrayList<GetterSetter_Branch> list;
    /**
     * Stays null until setOnBranchSelectedListener is called; clicks are ignored until then.
     */
    OnBranchSelected onBranchSelected;

    public Branch_Adapter(Activity activity, ArrayList<GetterSetter_Branch> arraylist) {
        this.mactivity = activity;
        this.list = arraylist;
    }

    public void setOnBranchSelectedListener(OnBranchSelected onBranchSelected) {
        this.onBranchSelected = onBranchSelected;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = mactivity.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is ignored, so each bind builds
        // its own checkbox and click listener.
        convertView = inflater.inflate(R.layout.list_branch, null);
        ViewHolder holder = new ViewHolder();
        holder.chkbranchname = (CheckBox) convertView.findViewById(R.id.list_branch_branchname);
        // The box reflects the model's selected flag each time the row is built.
        holder.chkbranchname.setChecked(list.get(position).isSelected());
        holder.chkbranchname.setText(list.get(position).getBranchname());
        holder.chkbranchname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBranchSelected!=null) {
                    // The adapter never changes the list itself. The listener gets the position
                    // and the flipped flag, for example true for an unselected row, and must
                    // update the entry for the state to stick.
                    onBranchSelected.onBranchSelected(position,!list.get(position).isSelected());
                }
            }
        });

        // Rows at even positions get the even drawable and the others get the odd one.
        if(position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.even_list_click);
        } else {
            convertView.setBackgroundResource(R.drawable.odd_list_click);
        }

        return convertView;
    }

    private class ViewHolder {
        CheckBox chkbranchname;
    }

    /**
     * Callback fired when a branch checkbox is clicked, carrying the row position and the
     * requested new selection.
     */
    public interface OnBranchSelected{
        void onBranchSelected(int position,boolean isSelected);
    }
}
