/*
 * Binds Helpcenter entries to rows that show a college name, an address and a numeric id, plus an
 * arrow glyph drawn in an icon font. Row views are reused through a ViewHolder kept in each view's
 * tag, and backgrounds alternate by position.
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
import com.galtedex.gettersetter.Helpcenter;

import java.util.ArrayList;

public class Adapter_Helpcenter extends BaseAdapter
{
	Activity activity;
	public ArrayList<Helpcenter> list;
	Typeface tf;

	public Adapter_Helpcenter(Activity activity,
			ArrayList<Helpcenter> arraylist) {
		this.activity = activity;
		this.list = arraylist;
		// The icon font is loaded from assets once, in the constructor, and shared by every row.
		tf = Typeface.createFromAsset(activity.getAssets(),"MaterialIcons-Regular.ttf");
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = activity.getLayoutInflater();
		// Inflation and view lookups happen only for new rows; a recycled row takes its holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_helpcenter, null);
			holder = new ViewHolder();
			holder.txtcollegename = (TextView) convertView.findViewById(R.id.list_helpcenter_tv_collegename);
			holder.txtaddress = (TextView) convertView.findViewById(R.id.list_helpcenter_tv_collegeaddress);
			holder.txtCollegeID = (TextView) convertView.findViewById(R.id.list_helpcenter_tv_collegeid);
			holder.tvarrow =(TextView)convertView.findViewById(R.id.helpcenter_tv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvarrow.setTypeface(tf);
		// The arrow is hidden only when the entry's college id is -99 and shown for any other id.
		// Setting it on every bind resets rows that are recycled.
		holder.tvarrow.setVisibility(list.get(position).getCollegeid()!=-99?View.VISIBLE:View.GONE);
		
		holder.txtcollegename.setText(list.get(position).getCollegename().toString());
		holder.txtaddress.setText(list.get(position).getAddress().toString());
		// Concatenating with "" turns the numeric id into text, so setText is not given an int,
		// which would be read as a resource id.
		holder.txtCollegeID.setText("" + list.get(position).getCollegeid());
		// Even positions get the even drawable and odd positions get the odd one.
		if(position%2==0)
		{
			convertView.setBackgroundResource(R.drawable.even_list_click);
		}
		else
		{
			convertView.setBackgroundResource(R.drawable.odd_list_click);
		}

		return convertView;
	}
	
	private class ViewHolder {
		TextView txtcollegename,txtaddress,txtCollegeID,tvarrow;
	}

}
