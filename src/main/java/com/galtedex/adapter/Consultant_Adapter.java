/*
 * Binds GetterSetter_Consultant entries to rows showing the consultant's name, city, numeric id
 * and a logo. Row views are reused through a ViewHolder kept in each view's tag. Unlike the other
 * list adapters here, it sets no alternating background.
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
import com.galtedex.gettersetter.GetterSetter_Consultant;

import java.util.ArrayList;

public class Consultant_Adapter extends BaseAdapter {
    Activity activity;
    public ArrayList<GetterSetter_Consultant> list;

    public Consultant_Adapter(Activity activity, ArrayList<GetterSetter_Consultant> arraylist) {
        this.activity = activity;
        this.list = arraylist;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        // Always returns 0, so row ids carry no meaning.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();
        // New rows are inflated and their four views looked up once; recycled rows take the holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_consultant, null);
            holder = new ViewHolder();
            holder.txtConsultantTitle = (TextView) convertView.findViewById(R.id.listconsultant_tv_title);
            holder.txtConsultantCity = (TextView) convertView.findViewById(R.id.listconsultant_tv_city);
            holder.txtConsultantID = (TextView) convertView.findViewById(R.id.listconsultant_tv_id);
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.listconsultant_img_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtConsultantTitle.setText(list.get(position).getConsultantName());
        holder.txtConsultantCity.setText(list.get(position).getCity());
        // Appending "" turns the id into text, so setText shows the number and does not treat it
        // as a string resource id.
        holder.txtConsultantID.setText(list.get(position).getConsultantID() + "");

        // Every row shows the same logo resource whatever the consultant is.
        holder.imgLogo.setImageResource(R.mipmap.ic_consultant1);

        return convertView;
    }

    /**
     * Holds the row's views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView txtConsultantTitle, txtConsultantCity, txtConsultantID;
        ImageView imgLogo;
    }

}
