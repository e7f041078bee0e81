/*
 * Lets a registered user type a question and send it, with stored registration details, to a SOAP
 * web service. onCreate loads the registration rows from DatabaseHelper_Registration. If there are
 * none, it shows an alert whose OK button opens Registration and closes this screen. The ask
 * button needs a connection and more than two characters, and it asks for confirmation before
 * starting the upload task. That task reads the first registration row for name, city, mobile,
 * email and IMEI. A non-empty reply shows a toast, clears the input and closes the screen.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galtedex.R;
import com.galtedex.callback.AlertDialogCallback;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelper_Registration;
import com.galtedex.gettersetter.GetterSetter_Registration;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Ask_Que extends BaseActivity {
    String SOAP_ACTION, METHOD_NAME;
    EditText edque;
    /**
     * Reply of the last submit; it starts empty and stays empty when the call fails, which
     * onPostExecute treats as failure.
     */
    String webResponse = "";
    /**
     * Registration rows from the local database; the upload task reads only index 0.
     */
    ArrayList<GetterSetter_Registration> gsr;
    /**
     * Captured when the button is clicked, so edits made while the confirmation dialog is open are
     * not sent.
     */
    String question="";
    Button btnask;
    DatabaseHelper_Registration dbhr;
    Activity mactivity;
    String NAMESPACE, URL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askq);
        loadAdView(getString(R.string.aGaltedex_Banner_AskQA));
        setTitle("Ask Question");
        mactivity=this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL= getResources().getString(R.string.URL);
        SOAP_ACTION= getResources().getString(R.string.NAMESPACE)+getResources().getString(R.string.METHOD_Askq);
        METHOD_NAME= getResources().getString(R.string.METHOD_Askq);
        dbhr = new DatabaseHelper_Registration(Ask_Que.this);
        gsr = new ArrayList<>();
        gsr = dbhr.Select_Detail();

        Every_Time et=new Every_Time();
        et.Insert_data(this, "Ask Question", "");
        // An empty table leaves no row 0 for the upload task, so the user is sent to registration
        // first.
        if(gsr.size()==0){


            showAlert("Message", "For Q&A Registration is compulsory", "OK", null, new AlertDialogCallback() {
                @Override
                public void onPositiveClick() {
                    Intent i = new Intent(Ask_Que.this, Registration.class);
                    startActivity(i);
                    // finish removes this screen, so going back from Registration does not return
                    // here.
                    finish();
                }

                @Override
                public void onNegativeClick() {

                }
            });

        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        edque=(EditText)findViewById(R.id.askq_ed_que);
        btnask=(Button)findViewById(R.id.askq_btn_ask);

        btnask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOnline())
                {
                    // Input of two characters or fewer is ignored with no message; for example, ab
                    // is not sent while abc is.
                    if(edque.getText().toString().length()>2)
                    {
                        question=edque.getText().toString();
                        //Asking user's choice
                        showAlert("Message", "Are you sure to ask this question?", "Yes", "No", new AlertDialogCallback() {
                            @Override
                            public void onPositiveClick() {
                                // A fresh task is created on each confirmation because an
                                // AsyncTask instance runs only once.
                                new DownloadWebPageTask().execute();
                            }
                            @Override
                            public void onNegativeClick() {

                            }
                        });
                    }
                }
                else
                {
                    showNetworkAlert(true);
                }

            }
        });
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

            PropertyInfo sap=new PropertyInfo();
            sap.setName("QuestionOriginal");
            sap.setValue(question);
            sap.setType(String.class);
            request.addProperty(sap);

            PropertyInfo sap6=new PropertyInfo();
            sap6.setName("AskedByName");
            // Name and city are joined with a comma; for example, name A and city B give A,B.
            sap6.setValue(gsr.get(0).getName().toString()+","+gsr.get(0).getCity().toString());
            sap6.setType(String.class);
            request.addProperty(sap6);

            PropertyInfo sap1=new PropertyInfo();
            sap1.setName("AskedByMobileNo");
            sap1.setValue(gsr.get(0).getMobile().toString());
            sap1.setType(String.class);
            request.addProperty(sap1);

            PropertyInfo sap2=new PropertyInfo();
            sap2.setName("AskedByEmail");
            sap2.setValue(gsr.get(0).getEmail().toString());
            sap2.setType(String.class);
            request.addProperty(sap2);

            PropertyInfo sap3=new PropertyInfo();
            sap3.setName("AskedByIMEI");
            sap3.setValue(gsr.get(0).getIMEI().toString());
            sap3.setType(String.class);
            request.addProperty(sap3);

            PropertyInfo sap4=new PropertyInfo();
            sap4.setName("AppName");
            sap4.setValue("GALTEDEX-2015");
            sap4.setType(String.class);
            request.addProperty(sap4);

            PropertyInfo sap5=new PropertyInfo();
            sap5.setName("Platform");
            sap5.setValue("Android");
            sap5.setType(String.class);
            request.addProperty(sap5);

            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the .NET-style encoding of the request parameters.
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(request);
            HttpTransportSE androidHtpTrans = new HttpTransportSE(URL);
            try {
                androidHtpTrans.call(SOAP_ACTION, soapEnvelope);
                // Only IOException and XmlPullParserException are caught; on those, webResponse
                // keeps its prior value, which is empty on first use.
                webResponse = soapEnvelope.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            return webResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            dismissProgressDialog();
            // An empty string here means the call failed before webResponse was assigned.
            if (response.isEmpty()) {
                showNetworkAlert(false);
                return;
            }
            Toast.makeText(mactivity.getBaseContext(),"Thank You..", Toast.LENGTH_SHORT).show();
            edque.setText("");
            Ask_Que.this.finish();
        }
    }
}
