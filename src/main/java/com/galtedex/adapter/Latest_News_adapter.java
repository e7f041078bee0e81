/*
 * Binds GetterSetter_LatestNews entries to rows showing a date line, a headline and an arrow glyph
 * drawn in an icon font. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.galtedex.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.gettersetter.GetterSetter_LatestNews;

import java.util.ArrayList;

public class Latest_News_adapter extends BaseAdapter
{
	Activity activity;
	public ArrayList<GetterSetter_LatestNews> list;
	Typeface tf;
	public Latest_News_adapter(Activity activity,
			ArrayList<GetterSetter_LatestNews> arraylist) {
		this.activity = activity;
		this.list = arraylist;
		// The icon font is loaded from assets once, in the constructor, and set on each row's
		// arrow view.
		tf = Typeface.createFromAsset(activity.getAssets(),"MaterialIcons-Regular.ttf");
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = activity.getLayoutInflater();
		// Views are looked up only when a row is first inflated; recycled rows take their holder
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_news, null);
			holder = new ViewHolder();
			holder.llmain=(LinearLayout)convertView.findViewById(R.id.list_news_llmain);
			holder.txtnewsday=(TextView)convertView.findViewById(R.id.listnews_tv_date);
			holder.txtnewstitle=(TextView)convertView.findViewById(R.id.listnews_tv_title);
			holder.tvArrowIcon=(TextView)convertView.findViewById(R.id.listnews_tv_arrow_icon);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The date text joins day, month and year in that order with hyphens, using the getters'
		// values as they stand.
		holder.txtnewsday.setText(list.get(position).getNewsday() + "-" + list.get(position).getNewsmonth() + "-" + list.get(position).getNewsyear());
		holder.txtnewstitle.setText(list.get(position).getNewstitle());
		// The typeface is applied on every bind, so a recycled row keeps the icon font.
		holder.tvArrowIcon.setTypeface(tf);
		return convertView;
	}

	private class ViewHolder {
		TextView txtnewsday,txtnewstitle,tvArrowIcon;
		LinearLayout llmain;
	}

}
