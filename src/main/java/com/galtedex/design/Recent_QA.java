/*
 * Shows recent questions using the same layout, row view and adapter as the device's own question
 * list. onCreate reads the endpoint and the METHOD_Recent name from string resources, records the
 * visit, and starts the download only when online. The request carries the app name alone, with no
 * device identifier. Each element of the returned JSON array becomes a row built from QuestionID
 * and QuestionModified. Tapping a row opens Answer with the ID read from that row's view.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.adapter.Myqa_Adapter;
import com.galtedex.data.Every_Time;
import com.galtedex.gettersetter.GetterSetter_Myqa;

import java.io.IOException;
import java.util.ArrayList;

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

public class Recent_QA extends BaseActivity {

    Activity mactivity;
    String NAMESPACE;
    String URL;
    String SOAP_ACTION;
    String METHOD_NAME;
    /**
     * Raw reply of the last download, which is "" when nothing came back.
     */
    String webResponse = "";
    /**
     * Current array element in onPostExecute; it is a field, so it carries over between loop
     * passes.
     */
    JSONObject jsonObject = null;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_myqa, which is why the list and row ids below carry the myqa prefix.
        setContentView(R.layout.activity_myqa);
        loadAdView(getString(R.string.aGaltedex_Banner_RecentQA));

        setTitle("Recent Questions");
        mactivity = this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        // The namespace and method name are joined directly with no separator added.
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_Recent);
        METHOD_NAME = getResources().getString(R.string.METHOD_Recent);
        Every_Time et = new Every_Time();
        et.Insert_data(Recent_QA.this, "Recent Question", "");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        list = (ListView) findViewById(R.id.myqa_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // The adapter must fill myqa_row_qid in each row, or the ID passed on would be
                // missing.
                String qid = ((TextView) view.findViewById(R.id.myqa_row_qid)).getText().toString();
                Intent i = new Intent(Recent_QA.this, Answer.class);
                i.putExtra("QID", qid);
                startActivity(i);
            }
        });


        // Offline, the alert is shown and the list gets no adapter.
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
            // Only AppName is sent, so the result does not depend on the device.
            pi_1.setName("AppName");
            pi_1.setValue("GALTEDEX-2015");
            pi_1.setType(String.class);
            request.addProperty(pi_1);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 encode the request in the style .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            // Errors are only printed; a failed call ends with an empty reply below.
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            SoapPrimitive response = null;
            try {
                response = (SoapPrimitive) envelope.getResponse();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or failed response becomes "", which the JSON parser rejects, so the user
            // sees the network alert.
            webResponse = response != null ? response.toString() : "";
            return webResponse;
        }


        @Override
        protected void onPostExecute(String result) {
            // Dismissed before parsing, so the dialog closes on every outcome.
            dismissProgressDialog();
            ArrayList<GetterSetter_Myqa> data = new ArrayList<GetterSetter_Myqa>();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Three outcomes: a non-empty array fills the list, null means an unparsable reply,
            // and "[]" means no questions.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        GetterSetter_Myqa gs = new GetterSetter_Myqa();
                        gs.setQid(jsonObject.getString("QuestionID").toString());
                        // Unlike the own-question list, "null" text is not special-cased here; a
                        // JSON null would show as "Q. null".
                        gs.setQname("Q. " + jsonObject.getString("QuestionModified").toString());
                        data.add(gs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if (jsonArray == null) {
                showNetworkAlert(true);
            } else {
                showAlert("Message", "Sorry no question", "OK", null, null);
            }

            // The adapter is set in every case and is empty after either alert, so the ListView
            // shows no rows.
            Myqa_Adapter adapter = new Myqa_Adapter(mactivity, data);
            list.setAdapter(adapter);
        }
    }

}
