/*
 * Binds City entries to rows that show a city name next to an arrow glyph drawn in an icon font.
 * Row views are reused through a ViewHolder kept in each view's tag, and the background alternates
 * by position.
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
import com.galtedex.gettersetter.City;

import java.util.ArrayList;

public class CityforBankAdapter extends BaseAdapter
{
	Activity activity;
	public ArrayList<City> list;
	Typeface tf;
	public CityforBankAdapter(Activity activity,
			ArrayList<City> arraylist) {
		this.activity = activity;
		this.list = arraylist;
		// The icon font is loaded from assets once per adapter and applied to every row's arrow.
		tf = Typeface.createFromAsset(activity.getAssets(),"MaterialIcons-Regular.ttf");
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return this.list.get(position);
	}

	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = activity.getLayoutInflater();
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_cityforbank, null);
			holder = new ViewHolder();
			holder.txtcityname = (TextView) convertView.findViewById(R.id.list_cityforbank_tv_cityname);
			holder.tvarrow=(TextView)convertView.findViewById(R.id.city_tv_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvarrow.setTypeface(tf);
		// toString on the city name throws if the entry has a null name.
		holder.txtcityname.setText(list.get(position).getCityname().toString());
		// Position parity picks the background: 0 and 2 are even, 1 and 3 are odd.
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
		TextView txtcityname,tvarrow;
	}
}
