/*
 * Shows a list of GetterSetter_College items as rows holding college name, id, city and a fixed
 * logo. A row is inflated, and its views cached in a holder on its tag, only when no old row is
 * passed in. Every call then rebinds all four views from the item at that position, so a reused
 * row never keeps stale text.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class Other_College_Adapter extends BaseAdapter {

    Activity activity;
    public ArrayList<GetterSetter_College> list;

    public Other_College_Adapter(Activity activity, ArrayList<GetterSetter_College> list) {
        this.activity = activity;
        this.list = list;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(R.layout.list_consultant, null);
            holder = new ViewHolder();
            holder.txtcollegename = (TextView) view.findViewById(R.id.listconsultant_tv_title);
            holder.txtcollegeid = (TextView) view.findViewById(R.id.listconsultant_tv_id);
            holder.txtcity = (TextView) view.findViewById(R.id.listconsultant_tv_city);
            holder.imgLogo = (ImageView) view.findViewById(R.id.listconsultant_img_logo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.txtcollegeid.setText("" + list.get(position).getCollegeid());
        // Name and city must not be null, because toString is called on them.
        holder.txtcollegename.setText(list.get(position).getCollegename().toString());
        // The title view's id is replaced by the college id cast to int. The holder keeps a direct
        // reference to the view, so rebinding a reused row still reaches it after its id has
        // changed.
        holder.txtcollegename.setId((int) list.get(position).getCollegeid());
        holder.txtcity.setText(list.get(position).getCity().toString());
        holder.imgLogo.setImageResource(R.mipmap.ic_college1);
        return view;
    }

    private class ViewHolder {
        TextView txtcollegename, txtcollegeid, txtcity;
        ImageView imgLogo;
    }

}
