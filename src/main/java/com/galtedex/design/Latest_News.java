/*
 * Shows a list of news items fetched from a SOAP web service. onCreate reads the namespace, URL
 * and method name from string resources, then all() either starts DownloadWebPageTask_ALL when
 * online or shows the network alert. The task calls the service in the background and then, on the
 * UI thread, parses the returned JSON array into arraygs, which both the adapter and the item
 * click handler read. Tapping an item opens News_Detail when it has no usable link and the browser
 * otherwise.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.Latest_News_adapter;
import com.galtedex.data.Every_Time;
import com.galtedex.gettersetter.GetterSetter_LatestNews;
import com.galtedex.util.Constant;
import com.galtedex.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Latest_News extends BaseActivity {

    Activity mactivity;
    ArrayList<GetterSetter_LatestNews> arraygs;
    ListView listView;
    JSONObject jsonObject = null;
    String METHOD_NAME_ALL;
    TextView tvNoNews;
    String NAMESPACE;
    String SOAP_ACTION_ALL;
    String URL;
    /**
     * Kept across runs of the task; it stays as it was unless a call returns a response.
     */
    private String webResponse = "";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestnews);
        loadAdView(getString(R.string.aGaltedex_Banner_NewsList));
        setTitle("Latest News");


        mactivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        intent.getStringExtra("BOARD");

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        // The SOAP action is the namespace followed by the method name.
        SOAP_ACTION_ALL = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_latestnews);
        METHOD_NAME_ALL = getResources().getString(R.string.METHOD_latestnews);

        Every_Time et = new Every_Time();
        et.Insert_data(this, "News", "");
        arraygs = new ArrayList<>();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listView = findViewById(R.id.latestnews_list1);
        tvNoNews = findViewById(R.id.tvNoNews);
        all();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String s = "";
                // Finds the first entry with the tapped entry's news id; the tapped entry itself
                // always matches, so s becomes the URL of that first entry.
                for (int i = 0; i < arraygs.size(); i++) {
                    if (arraygs.get(position).getNewsid() == arraygs.get(i).getNewsid()) {
                        s = arraygs.get(i).getNewsurl();
                        break;
                    }
                }
                // news without a usable link is shown in the app, otherwise in the browser
                if (s.length() <= 2 || s.equalsIgnoreCase("null")) {
                    // For example, an empty URL, a two-character URL or the text null sends the
                    // news id to News_Detail.
                    Intent intent = new Intent(Latest_News.this, News_Detail.class);
                    intent.putExtra("id", arraygs.get(position).getNewsid());
                    startActivity(intent);
                    return;
                }
                final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                startActivity(browser);
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void all() {
        // Cleared first so that a rerun does not add to old items.
        arraygs.clear();
        if (Utility.isOnline(this)) {
            new DownloadWebPageTask_ALL().execute();
        } else {
            showNetworkAlert(true);
        }
    }

    private class DownloadWebPageTask_ALL extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Loading...");
        }

        /**
         * Sends one ApplicationName parameter, GALTEDEX_NEET for the NEET board and GALTEDEX_HSC
         * otherwise, in a SOAP 1.1 envelope with dotNet set.
         */
        protected String doInBackground(String... urls) {
            try {
                SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME_ALL);
                PropertyInfo propertyInfo1 = new PropertyInfo();
                propertyInfo1.setName("ApplicationName");
                if (Constant.BOARD.equalsIgnoreCase("NEET")) {
                    propertyInfo1.setValue("GALTEDEX_NEET");
                } else {
                    propertyInfo1.setValue("GALTEDEX_HSC");
                }
                propertyInfo1.setType(String.class);
                Request.addProperty(propertyInfo1);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
                // Transport and fault errors are only printed. Without a primitive response,
                // toString or the cast throws, the outer catch absorbs it and webResponse keeps
                // its earlier value, which starts as an empty string that fails JSON parsing in
                // onPostExecute.
                try {
                    androidHttpTransport.call(SOAP_ACTION_ALL, envelope);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
                SoapPrimitive response = null;
                try {
                    response = (SoapPrimitive) envelope.getResponse();
                } catch (SoapFault e) {
                    e.printStackTrace();
                }
                webResponse = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return webResponse;
        }

        protected void onPostExecute(String result) {
            // The dialog opened in onPreExecute is dismissed before anything else, including on
            // the failure path.
            dismissProgressDialog();
            try {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If parsing failed, the load failed: the network alert closes the screen.
                if (jsonArray == null) {
                    showNetworkAlert(true);
                    return;
                }
                // An entry that fails to parse is dropped by the inner catch, so one bad item does
                // not lose the rest.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    GetterSetter_LatestNews gs = new GetterSetter_LatestNews();
                    try {
                        // "UpdatedOn" holds the milliseconds between the brackets
                        String[] splitStr = jsonObject.getString("UpdatedOn").split("\\(")[1].split("\\)");
                        // Formatted as day, month abbreviation and year, then split on hyphens
                        // into the three fields; the month text follows the default locale.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                        long milliseconds = Long.parseLong(splitStr[0]);
                        String[] str = formatter.format(new Date(milliseconds)).split("-");
                        gs.setNewsmonth(str[1]);
                        gs.setNewsday(str[0]);
                        gs.setNewsyear(str[2]);
                        gs.setNewsid(Integer.parseInt(jsonObject.getString("NewsID").toString()));
                        gs.setNewsurl(jsonObject.getString("NewsURL").toString());
                        gs.setNewstitle(jsonObject.getString("NewsTitle").toString());
                        arraygs.add(gs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is set even when the list is empty; the no-news text then takes the
                // list's place.
                Latest_News_adapter adapter = new Latest_News_adapter(mactivity, arraygs);
                listView.setAdapter(adapter);
                if (arraygs.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    tvNoNews.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    tvNoNews.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
