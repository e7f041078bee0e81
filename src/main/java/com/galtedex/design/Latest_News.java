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

/**
 * Shows news for the current board, loaded from a SOAP service. An item with a link opens in the
 * browser; one without opens News_Detail.
 */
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
     * Stays "" when the call fails, so onPostExecute gets a string that is not a JSON array.
     */
    private String webResponse = "";


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latestnews);
        String adMobId = getString(R.string.aGaltedex_Banner_NewsList);
        loadAdView(adMobId);
        setTitle("Latest News");


        this.mactivity = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        intent.getStringExtra("BOARD");

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION_ALL = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_latestnews);
        METHOD_NAME_ALL = getResources().getString(R.string.METHOD_latestnews);

        Every_Time et = new Every_Time();
        String screen = "News";
        String extras = "";
        et.Insert_data(this, screen, extras);
        this.arraygs = new ArrayList();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.listView = findViewById(R.id.latestnews_list1);
        this.tvNoNews = findViewById(R.id.tvNoNews);
        all();
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String s = "";
                // Finds the first entry with the same id as the tapped row, so duplicate ids
                // resolve to the earliest one.
                for (int i = 0; i < Latest_News.this.arraygs.size(); i++) {
                    if (Latest_News.this.arraygs.get(position).getNewsid() == Latest_News.this.arraygs.get(i).getNewsid()) {
                        s = Latest_News.this.arraygs.get(i).getNewsurl();
                        break;
                    }
                }
                // news without a usable link is shown in the app, otherwise in the browser
                if (s.length() <= 2 || s.equalsIgnoreCase("null")) {
                    Intent intent = new Intent(Latest_News.this, News_Detail.class);
                    intent.putExtra("id", ((GetterSetter_LatestNews) Latest_News.this.arraygs.get(position)).getNewsid());
                    Latest_News.this.startActivity(intent);
                    return;
                }
                final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                Latest_News.this.startActivity(browser);
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void all() {
        // The list is cleared before loading, so a reload never adds a second copy of each item.
        this.arraygs.clear();
        if (Utility.isOnline(this)) {
            new DownloadWebPageTask_ALL().execute(new String[0]);
        } else {
            showNetworkAlert(true);
        }
    }

    private class DownloadWebPageTask_ALL extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Latest_News.this.showProgressDialog("Loading...");
        }

        protected String doInBackground(String... urls) {
            try {
                SoapObject Request = new SoapObject(Latest_News.this.NAMESPACE, Latest_News.this.METHOD_NAME_ALL);
                PropertyInfo propertyInfo1 = new PropertyInfo();
                propertyInfo1.setName("ApplicationName");
                // The service is asked for NEET news only for the NEET board; every other board
                // gets the HSC application name.
                if (Constant.BOARD.equalsIgnoreCase("NEET")) {
                    propertyInfo1.setValue("GALTEDEX_NEET");
                } else {
                    propertyInfo1.setValue("GALTEDEX_HSC");
                }
                propertyInfo1.setType(String.class);
                Request.addProperty(propertyInfo1);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet mode sets up the envelope for a .NET-style SOAP service.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(Request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(Latest_News.this.URL);
                try {
                    androidHttpTransport.call(Latest_News.this.SOAP_ACTION_ALL, envelope);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (XmlPullParserException e2) {
                    e2.printStackTrace();
                }
                SoapPrimitive response = null;
                try {
                    response = (SoapPrimitive) envelope.getResponse();
                } catch (SoapFault e22) {
                    e22.printStackTrace();
                }
                // If the call failed, response is null and this throws; the outer catch then
                // leaves webResponse unchanged.
                Latest_News.this.webResponse = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Latest_News.this.webResponse;
        }

        protected void onPostExecute(String result) {
            Latest_News.this.dismissProgressDialog();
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
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // If this item fails to parse, jsonObject still holds the previous item,
                        // which is then added again.
                        Latest_News.this.jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    GetterSetter_LatestNews gs = new GetterSetter_LatestNews();
                    try {
                        // "UpdatedOn" holds the milliseconds between the brackets
                        String[] splitStr = Latest_News.this.jsonObject.getString("UpdatedOn").split("\\(", 0)[1].split("\\)", 0);
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
                        long milliseconds = Long.parseLong(splitStr[0]);
                        String[] str = formatter.format(new Date(milliseconds)).split("-");
                        gs.setNewsmonth(str[1]);
                        gs.setNewsday(str[0]);
                        gs.setNewsyear(str[2]);
                        gs.setNewsid(Integer.parseInt(Latest_News.this.jsonObject.getString("NewsID").toString()));
                        gs.setNewsurl(Latest_News.this.jsonObject.getString("NewsURL").toString());
                        gs.setNewstitle(Latest_News.this.jsonObject.getString("NewsTitle").toString());
                        // An item is added only after all its fields parse, so an item with a bad
                        // field is skipped.
                        Latest_News.this.arraygs.add(gs);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                Latest_News_adapter adapter = new Latest_News_adapter(Latest_News.this.mactivity, Latest_News.this.arraygs);
                Latest_News.this.listView.setAdapter(adapter);
                // With no items the list is hidden and the empty-news text is shown.
                if (Latest_News.this.arraygs.size() > 0) {
                    Latest_News.this.listView.setVisibility(View.VISIBLE);
                    Latest_News.this.tvNoNews.setVisibility(View.GONE);
                } else {
                    Latest_News.this.listView.setVisibility(View.GONE);
                    Latest_News.this.tvNoNews.setVisibility(View.VISIBLE);
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
    }

}
