/*
 * Shows one news item picked by the integer "id" extra, which defaults to 0 when absent. A
 * background task asks a fixed SOAP endpoint for that item. The title from the reply goes into a
 * TextView and the body is handed to loadDataToWeb for a WebView. onCreate also installs a default
 * uncaught-exception handler built with Disclaimer.class. The reply must be a JSON array whose
 * first object has NewsTitle and NewsText: an unparsable reply shows the network alert, and an
 * empty array leaves the screen unfilled.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.data.Every_Time;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class News_Detail extends BaseActivity {
    Activity mactivity;
    TextView tvtitle, tvscreentitle;
    WebView tvdetail;
    LinearLayout llad;
    private final String NAMESPACE = "http://tempuri.org/";
    private final String URL = "http://webservice.example/ws/Apps_Common.asmx";
    private final String SOAP_ACTION = "http://tempuri.org/NEW_News_SelectByPK";
    private final String METHOD_NAME = "NEW_News_SelectByPK";
    /**
     * Stays null until the first array element is read successfully; onPostExecute checks it for
     * null.
     */
    JSONObject jsonObject = null;
    int newsid = 0;
    /**
     * Stays "" when the call fails or the response is null, and that value later leads to the
     * network alert.
     */
    private String webResponse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        loadAdView(getString(R.string.aGaltedex_Banner_NewsDetail));

        setTitle("News Detail");
        mactivity = this;
        Every_Time et = new Every_Time();
        et.Insert_data(News_Detail.this, "News Detail", "");

        // The handler replaces the default for every thread without its own handler, and it stays
        // in effect after this screen closes.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                Disclaimer.class));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Read before the task starts, because doInBackground sends this value.
        newsid = mactivity.getIntent().getIntExtra("id", 0);
        tvscreentitle = (TextView) findViewById(R.id.newsdetail_tv_screentitle);
        tvtitle = (TextView) findViewById(R.id.newsdetail_tv_title);
        tvdetail = (WebView) findViewById(R.id.newsdetail_tv_detail);

        if (isOnline()) {
            new DownloadWebPageTask().execute();
        } else {
            showNetworkAlert(true);
        }

    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Loading...");
        }

        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo pi_1 = new PropertyInfo();
            pi_1.setName("NewsID");
            // Sends the ID read in onCreate under the parameter name NewsID.
            pi_1.setValue(newsid);
            pi_1.setType(String.class);
            request.addProperty(pi_1);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Encodes the request in the style .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
                // A null response leaves webResponse at "".
                if (response != null) {
                    webResponse = response.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return webResponse;
        }


        @Override
        protected void onPostExecute(String result) {
            dismissProgressDialog();

            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "" or any malformed text fails to parse, so the alert is shown and nothing further
            // is touched.
            if (jsonArray == null) {
                showNetworkAlert(true);
                return;
            }

            try {
                // Only element 0 is used, and any further elements are ignored. On an empty array
                // this call throws, and the exception is caught.
                jsonObject = jsonArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Catches the empty-array case above, since jsonObject was never assigned.
            if (jsonObject == null) {
                return;
            }

            try {
                // The title is set first, so it still shows when NewsText is missing and the next
                // getString throws.
                tvtitle.setText(jsonObject.getString("NewsTitle").toString());
                String temp = jsonObject.getString("NewsText").toString();
                loadDataToWeb(tvdetail, temp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
