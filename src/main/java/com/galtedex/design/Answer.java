/*
 * Shows one question and its answer, fetched by question id from a SOAP web service, and lets the
 * user send a second SOAP call for the same id through the useful-count button. onCreate reads the
 * namespace, endpoint and two method names from string resources and parses the QID extra into id.
 * It starts the fetch task only when isOnline() is true. The fetch task sends id as QuestionID,
 * parses the reply as a JSON array and writes QuestionModified and Answer into the two WebViews.
 * The update task sends the same QuestionID; on any non-null reply it shows a toast and closes the
 * screen.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.galtedex.R;
import com.galtedex.data.Every_Time;

import java.io.IOException;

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

public class Answer extends BaseActivity {
    /**
     * Each SOAP action is built in onCreate by appending the method name to the namespace, and
     * both tasks post to URL; the tasks read these fields, so they must run after onCreate.
     */
    String SOAP_ACTION_Update, METHOD_NAME_Update,NAMESPACE, URL, SOAP_ACTION, METHOD_NAME;
    /**
     * Reply of the fetch task; it starts empty and keeps its previous value when the call or the
     * reply cast fails.
     */
    private String webResponse="";
    WebView webans, webque;
    Button btnuseful;
    /**
     * Question id parsed from the QID extra and sent as QuestionID by both tasks.
     */
    int id;
    Activity mactivity;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        loadAdView(getString(R.string.aGaltedex_Banner_Answer));
        setTitle("Answer");
        mactivity=this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL= getResources().getString(R.string.URL);
        SOAP_ACTION= getResources().getString(R.string.NAMESPACE)+getResources().getString(R.string.METHOD_SelectbyPK);
        METHOD_NAME= getResources().getString(R.string.METHOD_SelectbyPK);

        SOAP_ACTION_Update= getResources().getString(R.string.NAMESPACE)+getResources().getString(R.string.METHOD_UpdateQuestion);
        METHOD_NAME_Update= getResources().getString(R.string.METHOD_UpdateQuestion);
        String qid=getIntent().getStringExtra("QID");
        // parseInt throws NumberFormatException when QID is absent or not an integer, so this
        // screen needs a numeric QID extra.
        id= Integer.parseInt(qid);
        Every_Time et=new Every_Time();
        et.Insert_data(this, "Answer", qid);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        webans=(WebView)findViewById(R.id.ans_web_ans);
        webque=(WebView)findViewById(R.id.ans_web_que);
        btnuseful=(Button)findViewById(R.id.answer_btn_userfulcount);
        btnuseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOnline())
                {
                    // A new task object is created per click because an AsyncTask instance can be
                    // executed only once.
                    new DownloadWebPageTaskUpdate().execute();
                }
                else
                {
                    showNetworkAlert(true);
                }
            }
        });

       // When offline at start, the alert is shown and both WebViews stay blank; nothing here
       // retries the load.
       if(isOnline())
       {
           new DownloadWebPageTask().execute();
       }
       else
       {
           showNetworkAlert(true);
       }

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends QuestionID to the update method; success is judged only by a non-null reply, whatever
     * its content.
     */
    private class DownloadWebPageTaskUpdate extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME_Update);

            PropertyInfo property=new PropertyInfo();
            property.setName("QuestionID");
            property.setValue(id);
            property.setType(Integer.class);
            request.addProperty(property);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the .NET-style encoding of the request parameters.
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);
            HttpTransportSE transport = new HttpTransportSE(URL);
            try {
                transport.call(SOAP_ACTION_Update, soapEnvelope);
                // Every exception is caught below and falls through to return null, which
                // onPostExecute reports with showNetworkAlert(false).
                return soapEnvelope.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            if (response == null) {
                showNetworkAlert(false);
                return;
            }
            Toast.makeText(mactivity.getBaseContext(),"Thank You..", Toast.LENGTH_SHORT).show();
            Answer.this.finish();
        }
    }
    /**
     * Fetches the question and answer for id and, unlike the update task, shows a progress dialog
     * while the call runs.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Loading...");
        }
        @Override
        protected String doInBackground(String... urls) {

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo property=new PropertyInfo();
            property.setName("QuestionID");
            property.setValue(id);
            property.setType(Integer.class);
            request.addProperty(property);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);
            HttpTransportSE androidHtpTrans = new HttpTransportSE(URL);
            try {
                // A failed call is only logged; the getResponse step below then throws or fails
                // its cast, and webResponse keeps its earlier value.
                androidHtpTrans.call(SOAP_ACTION, soapEnvelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            try {
                SoapPrimitive sa;
                // The cast expects a simple string reply; any other response type throws
                // ClassCastException, which the generic handler catches.
                sa = (SoapPrimitive)soapEnvelope.getResponse();
                webResponse =sa.toString();
            } catch (SoapFault e1) {
                e1.printStackTrace();
            }catch(Exception e){
                e.printStackTrace();
            }
            return webResponse;
        }

        @Override
        protected void onPostExecute(String response) {

            dismissProgressDialog();
            JSONArray jsonArray = null;
            try {
                // An empty or non-JSON string makes the constructor throw, for example an empty
                // webResponse after a failed call, leaving jsonArray null.
                jsonArray = new JSONArray(response);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            // the load failed when the response could not be parsed
            if (jsonArray == null) {
                showNetworkAlert(true);
                return;
            }

            // Every element is written into the same two WebViews, so with several rows the last
            // one shown wins; an empty array leaves both views blank with no alert.
            for(int i =0;i<jsonArray.length();i++) {

                try {

                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch(Exception e){
                    e.printStackTrace();
                }
                try {
                    // getString throws JSONException for a missing key, while in Android's
                    // org.json a JSON null comes back as the text null, which the checks below
                    // handle.
                    String que = jsonObject.getString("QuestionModified");
                    String ans = jsonObject.getString("Answer");

                    if (que.equalsIgnoreCase("null"))
                    {
                        webque.loadData("Q.", "text/html", "utf-8");
                    }
                    else
                    {
                        // For example, que = x gives <p align="justify"><strong>Q. </strong>x</p>;
                        // the text is inserted as-is, so any markup in it is rendered.
                        String html="<p align=\"justify\"><strong>Q. </strong>"+que+"</p>";
                        loadDataToWeb(webque, html);
                    }
                    if (ans.equalsIgnoreCase("null"))
                    {
                        webans.loadData("A.", "text/html", "utf-8");
                    }
                    else
                    {
                        String html="<p align=\"justify\"><strong>A. </strong>"+ans+"</p>";
                        loadDataToWeb(webans, html);
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

}
