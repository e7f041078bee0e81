/*
 * Binds a list of Bank entries to rows that show the branch name, the address and an optional
 * phone line. Each row view keeps a ViewHolder in its tag for reuse, and rows alternate between
 * even and odd backgrounds.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.gettersetter.Bank;

import java.util.ArrayList;

public class Adapter_Bankbranch extends BaseAdapter
{
	Activity activity;
	public ArrayList<Bank> list;

	public Adapter_Bankbranch(Activity activity,
			ArrayList<Bank> arraylist) {
		this.activity = activity;
		this.list = arraylist;
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return this.list.get(position);
	}

	/**
	 * Every row reports id 0, so callers cannot tell rows apart by id.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = activity.getLayoutInflater();
		// New rows are inflated and their views looked up only once; recycled rows get their
		// holder back from the view tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_bankbranch, null);
			holder = new ViewHolder();
			holder.txtbranchname = (TextView) convertView.findViewById(R.id.list_bankbranch_tv_branchname);
			holder.txtaddress = (TextView) convertView.findViewById(R.id.list_bankbranch_tv_branchaddress);
			holder.txtphone = (TextView) convertView.findViewById(R.id.list_bankbranch_tv_phone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.txtbranchname.setText(list.get(position).getBranchname().toString());
		holder.txtaddress.setText(list.get(position).getAddress().toString());
		// The phone line is shown only for text longer than one character that is not the word
		// "null" in any case, so "" or "-" hides it.
		if(list.get(position).getPhone().toString().length()>1 && !list.get(position).getPhone().toString().equalsIgnoreCase("null"))
		{
			holder.txtphone.setVisibility(View.VISIBLE);
			holder.txtphone.setText("Ph : " + list.get(position).getPhone().toString());
		}
		else
		{
			// Hiding the view explicitly matters because a recycled row may still be visible from
			// an earlier entry.
			holder.txtphone.setVisibility(View.GONE);
		}
		
		// Position parity picks the background, so rows 0, 2 and 4 use the even drawable and rows
		// 1, 3 and 5 use the odd one.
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
		TextView txtbranchname,txtaddress,txtphone;
	}
}
