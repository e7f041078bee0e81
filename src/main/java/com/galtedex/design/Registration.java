/*
 * Collects a user's name, code, mobile number, email and city, checks each field, and sends them
 * with the device identifier to a SOAP service from a background task. The register listener
 * checks the form and copies it into activity fields, which the task later reads, so those fields
 * must be set before execute() is called. When the service gives a non-empty reply, the same
 * values are saved in the local registration database, an empty marker file is created on external
 * storage and the screen closes. An empty reply shows a network alert instead, and the skip button
 * closes the screen without registering.
 */
package com.galtedex.design;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galtedex.R;
import com.galtedex.databasehelper.DatabaseHelper_Registration;
import com.galtedex.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Registration extends BaseActivity {

    TelephonyManager tManager;
    EditText edname, edcode,edmobile, edemail, edcity;
    Button btnreg, btnskip;

    /**
     * Endpoint values read from string resources in onCreate; SOAP_ACTION is the namespace
     * followed by the method name, the form the ksoap2 transport sends as the SOAPAction of the
     * request.
     */
    String NAMESPACE, URL, SOAP_ACTION, METHOD_NAME, imei, app_name;
    /**
     * Holds the reply text; it starts empty, and an empty value is what onPostExecute treats as a
     * failed call.
     */
    private String webResponse = "";
    /**
     * Copy of the form taken on each click that passes validation; mobile is later replaced by the
     * code followed by the number.
     */
    String name,code, mobile, email, city;

    /**
     * This activity, used by the inner task for the database helper and the toast context.
     */
    Activity mactivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mactivity = this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE)+getResources().getString(R.string.METHOD_InsertUser);
        METHOD_NAME = getResources().getString(R.string.METHOD_InsertUser);
        // Device identifier, sent to the service as IMEI and also stored in the local row.
        imei = Utility.getIMEI(this);
        app_name = "GALTEDEX-2015";

        setTitle("Registration\n  \n  ");
        setContentView(R.layout.activity_registration);

        btnreg = (Button) findViewById(R.id.registration_btn_register);
        btnskip = (Button) findViewById(R.id.registration_btn_skip);


        edname = (EditText) findViewById(R.id.registration_ed_name);
        edcode = (EditText)findViewById(R.id.registration_ed_code);
        edmobile = (EditText)findViewById(R.id.registration_ed_mob);
        edemail = (EditText) findViewById(R.id.registration_ed_email);
        edcity = (EditText) findViewById(R.id.registration_ed_city);





        btnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The fields are read again on every click, so mobile always starts here as the
                // raw number and the code prefix added below is never applied twice.
                name = edname.getText().toString();
                mobile = edmobile.getText().toString();
                email = edemail.getText().toString();
                city = edcity.getText().toString();
                code = edcode.getText().toString();
                String emailRegex = "^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+";
                Pattern pattern = Pattern.compile(emailRegex);
                Matcher matcher = pattern.matcher(email);


                // Checks run in order and stop at the first failing field, so only one error shows
                // per click; e.g. the name "Al" (2 characters) fails here before the mobile number
                // is looked at.
                if (name.length() < 3)
                {
                    edname.setError("Enter Proper Name");
                } else if (code.length() < 2)
                {

                    edcode.setError("Enter Proper Code");
                } else if (mobile.length() != 10)
                {
                    edmobile.setError("Enter 10 digit Mobile Number");
                } else if (!matcher.matches())
                {
                    edemail.setError("Enter Proper Email");
                } else if (city.length() < 3)
                {
                    edcity.setError("Enter Proper City Name");

                } else
                {

                    if (isOnline()) {

                        // Prefixes the code to the number, e.g. code "91" and mobile "9876543210"
                        // give "919876543210", which is both sent to the service and stored
                        // locally.
                        mobile=code+mobile;

                        // Starts the background call; the task reads the fields assigned above,
                        // which is why it is created only after they are set.
                        new DownloadWebPageTask().execute();

                    } else {
                        showNetworkAlert(true);
                    }
                }
            }
        });

        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs the SOAP call off the main thread; its String parameters are not used and its result is
     * the reply text.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("Sending...");

        }

        @Override
        protected String doInBackground(String... params) {
            // Builds the request for the method named in resources with seven string-typed
            // properties, whose names must match the parameters the service expects.
            SoapObject soapObj = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo propertyIMEI = new PropertyInfo();
            propertyIMEI.setName("IMEI");
            propertyIMEI.setValue(imei);
            propertyIMEI.setType(String.class);
            soapObj.addProperty(propertyIMEI);

            PropertyInfo propertyName = new PropertyInfo();
            propertyName.setName("Name");
            propertyName.setValue(name);
            propertyName.setType(String.class);
            soapObj.addProperty(propertyName);

            PropertyInfo propertyMobile = new PropertyInfo();
            propertyMobile.setName("MobileNo");
            propertyMobile.setValue(mobile);
            propertyMobile.setType(String.class);
            soapObj.addProperty(propertyMobile);

            PropertyInfo propertyEmail = new PropertyInfo();
            propertyEmail.setName("Email");
            propertyEmail.setValue(email);
            propertyEmail.setType(String.class);
            soapObj.addProperty(propertyEmail);

            PropertyInfo propertyCity = new PropertyInfo();
            propertyCity.setName("City");
            propertyCity.setValue(city);
            propertyCity.setType(String.class);
            soapObj.addProperty(propertyCity);

            PropertyInfo propertyappname = new PropertyInfo();
            propertyappname.setName("AppName");
            propertyappname.setValue(app_name);
            propertyappname.setType(String.class);
            soapObj.addProperty(propertyappname);

            PropertyInfo propertyRemarks = new PropertyInfo();
            propertyRemarks.setName("Remarks");
            // Remarks carries a fixed value rather than anything from the form.
            propertyRemarks.setValue(36);
            propertyRemarks.setType(String.class);
            soapObj.addProperty(propertyRemarks);

            SoapSerializationEnvelope sse = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 format the envelope the way .NET-style SOAP services expect.
            sse.dotNet = true;
            sse.setOutputSoapObject(soapObj);

            HttpTransportSE htse = new HttpTransportSE(URL);

            try {
                // Blocks the worker thread until the service answers or the call throws.
                htse.call(SOAP_ACTION, sse);
                // The response object's string form is what is kept as the reply.
                webResponse = sse.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // Returns the SOAP reply, or the empty webResponse when the call failed; IO or parse
            // failures are only logged.
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {

            // The progress dialog is closed first, so it never stays up behind the alert or after
            // finish().
            dismissProgressDialog();
            // An empty result means no reply was recorded; nothing is stored and the screen stays
            // open so the user can try again.
            if (result.isEmpty()) {
                showNetworkAlert(false);
                return;
            }
            DatabaseHelper_Registration db = new DatabaseHelper_Registration(mactivity);
            String Ctime = new Date().toString();

            // The local registration row is written once the server has answered, stamped with
            // the device's current Date string.
            db.Insert_Detail(imei, name, mobile, email, city,Ctime);
            Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();
            // Root path of external storage; the marker goes into its Android folder.
            String root = Environment.getExternalStorageDirectory().getPath();

            // Empty marker file on external storage
            File file = new File(root + "/Android/", "GNACPC");
            try {
                // createNewFile returns false without an error when the file already exists, so a
                // repeated registration leaves it as it is.
                file.createNewFile();  //create file
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The screen closes only on this success path.
            finish();


        }
    }
}
