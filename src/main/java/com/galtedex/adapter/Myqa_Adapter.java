/*
 * Binds a list of GetterSetter_Myqa items to list rows, each showing the item's qid and qname. The
 * caller's list is held by reference in the public list field, so the count and row contents
 * follow whatever that list holds when the list view asks. getView reuses old rows through a
 * holder stored on the row's tag.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.gettersetter.GetterSetter_Myqa;

import java.util.ArrayList;

public class Myqa_Adapter extends BaseAdapter {

    Activity activity;

    public ArrayList<GetterSetter_Myqa> list;

    public Myqa_Adapter(Activity activity, ArrayList<GetterSetter_Myqa> arraylist) {

        this.activity = activity;

        list = arraylist;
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
        // Every position reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A null view means there is no recycled row; only then is the layout inflated and its two
        // text views looked up once and kept in the holder.
        if (view == null) {

            view = inflater.inflate(R.layout.myqa_list_row, null);

            holder = new ViewHolder();

            holder.txtqid = (TextView) view.findViewById(R.id.myqa_row_qid);
            holder.txtqname = (TextView) view.findViewById(R.id.myqa_row_qname);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns any value into text; a null value shows as
        // "null".
        holder.txtqid.setText("" + list.get(position).getQid());
        holder.txtqname.setText("" + list.get(position).getQname());

        return view;
    }

    private class ViewHolder {
        TextView txtqname, txtqid;
    }

}
