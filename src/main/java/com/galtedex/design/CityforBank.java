/*
 * Shows the cities with bank branches for the board in Constant.BOARD, each row text being a city
 * name followed by its branch count in parentheses. The screen title carries the total of those
 * counts. When no city is returned, an alert is shown and OK closes the screen. Typing in the
 * search box filters the loaded list in memory by a case-insensitive substring match, sets a new
 * adapter and recomputes the total for the matching rows. Tapping a row opens Bank_Detail with
 * that row's text as the city extra.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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

public class CityforBank extends BaseActivity {
    ArrayList<City> city;
    EditText cityname;
    LinearLayout llAd;
    DatabaseHelpercityforbank dbhcb;
    ListView list1;
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cityforbank_helpcenter);
        loadAdView(getString(R.string.aGaltedex_Banner_CityforBank));
        // The first title depends only on the board; the count is added later, and only when rows
        // exist.
        if (Constant.BOARD.equals("NEET")) {
            setTitle("HDFC Bank Branches");
        } else {
            setTitle("Axis Bank Branches");
        }
        mactivity=this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        list1=(ListView)findViewById(R.id.cityforbank_list1);
        cityname=(EditText)findViewById(R.id.cityforbank_ed_cityname);

        dbhcb=new DatabaseHelpercityforbank(CityforBank.this);
        city=new ArrayList<>();
        // SQLite's || operator makes each row read as "Name (12)": the city, a space and the count
        // in parentheses. The totals below parse that format back.
        String query="select city||' ('||count(city)||')' as city from BankBranch  where Board='" + Constant.BOARD + "' group by city order by city";
        city=dbhcb.select_City(query);
        // With no rows the title keeps its plain text and the list gets no adapter; finish runs
        // only when OK is pressed.
        if (city.size()<1) {
            showAlert(null, "Sorry Bank detail is not available", "OK", null, new AlertDialogCallback() {
                @Override
                public void onPositiveClick() {
                  finish();
                }

                @Override
                public void onNegativeClick() {

                }
            });
        }
        else{
            CityforBankAdapter adapter=new CityforBankAdapter(mactivity,city);
            list1.setAdapter(adapter);
            int sum = 0;
            for(int i=0;i < city.size() ; i++){
                String handle = city.get(i).getCityname();
                // Takes the text after the first "(" and drops the last character: "Name (12)"
                // gives "12)", then 12. This relies on "(" appearing only before the count.
                String getnumber= handle.split("\\(")[1];
                int number = Integer.parseInt(getnumber.substring(0,getnumber.length()-1));
                sum += number;
            }
            if (Constant.BOARD.equals("NEET")) {
                setTitle("HDFC Bank Branches (" + sum + ")");
            } else {
                setTitle("Axis Bank Branches (" + sum + ")");
            }
        }
        cityname.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                int textlength = s.length();
                ArrayList<City> tempArrayList = new ArrayList<City>();
                // Filters the full list loaded in onCreate, not the previous result, so deleting
                // characters widens the match again; empty text matches every city.
                for(City c: city){
                    if (c.getCityname().toLowerCase().contains(s.toString().toLowerCase())) {
                        tempArrayList.add(c);
                    }
                }
                // A new adapter is set on every keystroke, replacing the old one instead of
                // updating it.
                CityforBankAdapter adapter=new CityforBankAdapter(mactivity, tempArrayList);
                list1.setAdapter(adapter);
                // Same parsing as in onCreate; when nothing matches, the total is 0.
                int sum = 0;
                for(int i=0;i < tempArrayList.size() ; i++){
                    String handle = tempArrayList.get(i).getCityname();
                    String getnumber= handle.split("\\(")[1];
                    int number = Integer.parseInt(getnumber.substring(0,getnumber.length()-1));
                    sum += number;
                }
                if (Constant.BOARD.equals("NEET")) {
                    setTitle("HDFC Bank Branches (" + sum + ")");
                } else {
                    setTitle("Axis Bank Branches (" + sum + ")");
                }
            }
        });
        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Sends the text of the tapped row's city view, so the value is whatever the
                // adapter put there.
                TextView tv = (TextView)view.findViewById(R.id.list_cityforbank_tv_cityname);
                String cn = tv.getText().toString();
                Log.d("CityName", cn);
                Intent i = new Intent(CityforBank.this, Bank_Detail.class);
                i.putExtra("city", cn);
                startActivity(i);
            }
        });
    }



}
