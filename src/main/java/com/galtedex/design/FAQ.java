/*
 * Lists FAQ questions downloaded from a SOAP service and opens an answer screen for the tapped
 * one. onCreate reads the namespace, URL and method from string resources, sets the row click
 * handler and, if online, starts DownloadWebPageTask. If not online, it shows the network alert.
 * The task sends an AppName parameter and receives a JSON array of questions. onPostExecute turns
 * the array into GetterSetter_Myqa rows for Myqa_Adapter, and the click handler reads the question
 * id back from the row view.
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
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FAQ extends BaseActivity {

    ListView list;
    String webResponse = "";
    Activity mactivity;
    JSONObject jsonObject = null;
    /**
     * Set in onCreate from string resources and read by the background task, so they must be
     * assigned before the task starts.
     */
    String NAMESPACE, URL, METHOD_NAME, SOAP_ACTION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqa);
        loadAdView(getString(R.string.aGaltedex_Banner_MyQA));
        setTitle("FAQ");
        mactivity = this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        // The action is the namespace and method name joined with no separator, so the namespace
        // resource must end with whatever separator the service expects.
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_FAQ);
        METHOD_NAME = getResources().getString(R.string.METHOD_FAQ);
        new Every_Time().Insert_data(this, "FAQ", "");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        list = (ListView) findViewById(R.id.myqa_list);

        // The id is read from the row's view, not from the list data, so the row layout must keep
        // the QuestionID text in myqa_row_qid.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long id) {
                TextView et_qid = (TextView) view
                        .findViewById(R.id.myqa_row_qid);

                String qid = et_qid.getText().toString();
                // The id goes to Answer as a String under the QID key.
                Intent intent = new Intent(FAQ.this, Answer.class);
                intent.putExtra("QID", qid);
                startActivity(intent);
            }
        });

        //Check Internet
        if (isOnline()) {
            // A new task instance is needed for each run, since an AsyncTask can execute only
            // once.
            new DownloadWebPageTask().execute();

        } else {
            showNetworkAlert(true);
        }

    }

    /**
     * A private inner class, so it reads the activity's fields directly and holds a reference to
     * the activity until it finishes.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Loading...");
        }

        @Override
        protected String doInBackground(String... urls) {
            // Create Request to server and get response
            SoapObject request = new SoapObject(
                    NAMESPACE, METHOD_NAME
            );
            // Property which holds input parameters
            PropertyInfo sparam1 = new PropertyInfo();
            // Set Name
            sparam1.setName("AppName");
            // Set Value
            sparam1.setValue("GALTEDEX-2015");
            // Set dataType
            sparam1.setType(String.class);
            // Add the property to request object
            request.addProperty(sparam1);
            // SOAP 1.1 envelope; the parameter added above is its only input.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet switches the envelope to the encoding a .NET service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Create HTTP call object
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

            try {
                // Failures are only logged. webResponse stays "" unless a response is parsed, and
                // an empty result then leads to the network alert.
                androidHttpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SoapPrimitive response;
            try {
                // Get the response
                response = (SoapPrimitive) envelope.getResponse();
                // On success this overwrites the field; on failure it keeps any earlier value,
                // which is "" on the first run.
                webResponse = response.toString();
            } catch (SoapFault e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog closes first, so the alerts below are not hidden behind it.
            dismissProgressDialog();


            // The list starts empty, so every branch below ends with a valid, possibly empty,
            // adapter.
            ArrayList<GetterSetter_Myqa> list_myqa = new ArrayList<>();

            JSONArray jsonArray = null;
            try {
                // new JSONArray("") throws, so an empty reply leaves jsonArray null.
                jsonArray = new JSONArray(result);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A null array, meaning unparseable input, shows the network alert and an empty array
            // the "no question" alert. An empty adapter is still set in both cases.
            if (jsonArray != null && jsonArray.length() > 0) {

                // A bad element is only logged and the loop goes on, so one bad entry does not
                // drop the rest.
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    try {
                        GetterSetter_Myqa getterSetter = new GetterSetter_Myqa();
                        getterSetter.setQid(jsonObject.getString("QuestionID").toString());
                        // Each row's text is the QuestionModified field with a "Q. " prefix, so
                        // "What is X?" becomes "Q. What is X?".
                        getterSetter.setQname(
                                "Q. "
                                        + jsonObject.getString("QuestionModified")
                                        .toString());
                        list_myqa.add(getterSetter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if (jsonArray == null) {
                showNetworkAlert(true);
            } else {

                showAlert("Message", "Sorry no question", "OK", null, null);
            }

            Myqa_Adapter adapter = new Myqa_Adapter(mactivity, list_myqa);

            // Setting the adapter replaces any earlier list content.
            list.setAdapter(adapter);
        }
    }
}
