/*
 * Lists the cities that have help centers for the current board, each shown as a "City (count)"
 * label built by the SQL query, and sets the title to the sum of those counts. The same list feeds
 * a search box that filters labels as the user types and re-sums the counts for the visible rows.
 * Tapping a row opens HelpCenter_Detail with the row's city text. All three parts share the `city`
 * list loaded once in onCreate.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.CityforBankAdapter;
import com.galtedex.callback.AlertDialogCallback;
import com.galtedex.databasehelper.DatabaseHelpercityforbank;
import com.galtedex.gettersetter.City;
import com.galtedex.util.Constant;

import java.util.ArrayList;

public class CityforHelpcenter extends BaseActivity {
	Activity mactivity;
	ArrayList<City> city;
	ListView list1;

	EditText cityname;
	/** DatabaseHelper Class **/
	DatabaseHelpercityforbank dbhcb;
	LinearLayout llAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cityforbank_helpcenter);
		// banner ad
		loadAdView(getString(R.string.aGaltedex_Banner_CityforBank));
		setTitle("Help Centers");
		mactivity = this;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		list1 = (ListView) findViewById(R.id.cityforbank_list1);
		cityname = (EditText) findViewById(R.id.cityforbank_ed_cityname);
		/** Calling DatabaseHelper Class **/
		dbhcb = new DatabaseHelpercityforbank(this);
		city = new ArrayList<City>();
		/** Select Query **/
		city = dbhcb.select_City("select City||' ('||COUNT(City)||')' as city from HelpCenter where Board='"+Constant.BOARD+"' GROUP BY City ORDER BY City");

		// With no rows, the alert's OK button closes the screen; the search and click listeners
		// below are still attached and simply work on an empty list.
		if (city.size() < 1) {
			showAlert(null,"Sorry Help Center detail is not available", "OK", null, new AlertDialogCallback() {
				@Override
				public void onPositiveClick() {
					finish();
				}
				@Override
				public void onNegativeClick() {
				}
			});

		} else {
			CityforBankAdapter adapter = new CityforBankAdapter(mactivity, city);
			list1.setAdapter(adapter);

			// each entry looks like "City (count)"; sum the counts
			int total = 0;
			for (int i = 0; i < city.size(); i++) {
				String cname = city.get(i).getCityname();
				// Worked example: "Surat (7)" split on "(" gives "7)", and dropping the last
				// character leaves "7", which is added to the total.
				String count = cname.split("\\(")[1];
				int length = count.length();
				String math = count.substring(0, length - 1);
				total = total + Integer.parseInt(math);
			}
			setTitle("Help Centers (" + total + ")");
		}

		cityname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The filtered list is rebuilt from the full list on every keystroke. Matching is
				// a case-insensitive substring test on the whole label, count included, so typed
				// digits can match a count. Empty text matches every row, so clearing the box
				// restores the full list and total.
				ArrayList<City> searchArrayList = new ArrayList<City>();

				for (City search : city) {
					if (search.getCityname().toLowerCase()
							.contains(s.toString().toLowerCase()))
						searchArrayList.add(search);
				}
				CityforBankAdapter adapter = new CityforBankAdapter(mactivity,
						searchArrayList);
				list1.setAdapter(adapter);
				// The count is re-summed over only the filtered rows, so the title always reflects
				// what is visible.
				int total = 0;
				for (int i = 0; i < searchArrayList.size(); i++) {
					String cname = searchArrayList.get(i).getCityname();
					String countStr = cname.split("\\(")[1];
					int length = countStr.length();
					String math = countStr.substring(0, length - 1);
					total = total + Integer.parseInt(math);
				}
				setTitle("Help Centers (" + total + ")");

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The city is read from the tapped row's TextView, not from the list data, so the "city"
		// extra carries exactly the text the adapter displays there.
		list1.setOnItemClickListener((parent, v, position, id) -> {
			TextView tv_cityname = (TextView) v.findViewById(R.id.list_cityforbank_tv_cityname);
			String cityname= tv_cityname.getText().toString();

			Intent intent = new Intent(CityforHelpcenter.this,
					HelpCenter_Detail.class);
			intent.putExtra("city", cityname);
			startActivity(intent);
		});

	}

}
