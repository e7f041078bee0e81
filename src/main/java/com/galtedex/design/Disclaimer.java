/*
 * Shows the disclaimer sheet and a board menu, then checks versions with a SOAP web service.
 * onCreate binds views, opens a bottom sheet whose HTML comes from a local database table, builds
 * a one-column menu and, when online, runs GetAppVersion. GetAppVersion fetches a JSON array in
 * the background and stores a database version and a dashboard message in static fields and a
 * count in NeetEligiblity. It then compares the server's app versions with
 * BuildConfig.VERSION_CODE and the local database version, and may open the Update screen. Menu
 * taps pass the current NeetEligiblity value to Home.
 */
package com.galtedex.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.AppController;
import com.galtedex.BuildConfig;
import com.galtedex.R;
import com.galtedex.UpdateGetData.Update;
import com.galtedex.adapter.HomeAdapter;
import com.galtedex.databasehelper.DBAppVersion;
import com.galtedex.databasehelper.DatabaseHelper_Disclaimer;
import com.galtedex.util.Constant;
import com.galtedex.util.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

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

public class Disclaimer extends BaseActivity {

    LinearLayout llPhone1, llPhone2;
    WebView webview1;
    Activity mactivity;
    JSONObject jsonObject = null;
    TextView ivPhone;
    RecyclerView rcvHome;
    CardView cvMedicalParamedical;
    /**
     * Holds the raw service reply; it stays "" when the call fails.
     */
    String webResponse_App = "";
    /**
     * Static, so the server's database version outlives this activity and can be read without an
     * instance; it stays 0 until a reply is parsed.
     */
    public static int AppVersionNo;
    /**
     * Static copy of the server's DashBoardMessage, set only after a successful parse.
     */
    public static String strWebforDashboard = "";
/**
 * Filled from the reply's InterstitialAdCount field; as an int field it is 0 until GetAppVersion
 * finishes.
 */
int NeetEligiblity;

    /**
     * Must run after setContentView, or every findViewById here returns null and the listener
     * setup throws.
     */
    void initWidgetReference() {

        ivPhone = (TextView) findViewById(R.id.ivPhone);
        rcvHome = (RecyclerView) findViewById(R.id.rcvHome);
        cvMedicalParamedical = (CardView) findViewById(R.id.cvMedicalParamedical);

        llPhone1 = (LinearLayout) findViewById(R.id.qa_tv_phone1_value);
        llPhone2 = (LinearLayout) findViewById(R.id.qa_tv_phone2_value);
        llPhone1.setOnClickListener(v -> Utility.phonecall("5550100001"));
        llPhone2.setOnClickListener(v -> Utility.phonecall("5550100002"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        loadAdView(getString(R.string.aGaltedex_Banner_Home));
        // initWidgetReference must come after setContentView, because it looks up views in the
        // inflated layout.
        initWidgetReference();
        setTitle("Medical-Paramedical Admission");
        // The disclaimer sheet opens on every creation of this activity, including after a
        // rotation before the portrait lock applies.
        showBottomSheetDialog();
        // mactivity must be set before GetAppVersion starts, because onPreExecute builds its
        // ProgressDialog from it.
        mactivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ivPhone.setTypeface(Typeface.createFromAsset(getAssets(), "MaterialFont.ttf"));

        webview1 = (WebView) findViewById(R.id.ans_web_ans);
        //Check Internet
        if (Utility.checkInternet(Disclaimer.this)) {

            // Offline, the version check is skipped, so NeetEligiblity stays 0 and the static
            // fields keep their earlier values.
            new GetAppVersion().execute();
        }

        setHomeAdapter();
        cvMedicalParamedical.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example/tgb"))));
    }

    /**
     * Position 0 opens Home for NEET and position 1 for HSC; any other position does nothing.
     */
    void setHomeAdapter() {
        rcvHome.setLayoutManager(new GridLayoutManager(this, 1));
        HomeAdapter adapter = new HomeAdapter(AppController.getInstance().GUJARAT_BOARD);
        rcvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            Intent intent;
            switch (position) {
                case 0:
                    intent = new Intent(this, Home.class);
                    // Constant.BOARD is static, so the choice also reaches screens that read it
                    // directly, such as the help-center list.
                    Constant.BOARD = "NEET";
                    intent.putExtra("BOARD", Constant.BOARD);
                    // A tap before GetAppVersion completes sends 0 here.
                    intent.putExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO,NeetEligiblity);
                    startActivity(intent);
                    break;

                case 1:
                    intent = new Intent(this, Home.class);
                    Constant.BOARD = "HSC";
                    intent.putExtra("BOARD", Constant.BOARD);
                    intent.putExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO,NeetEligiblity);
                    startActivity(intent);
                    break;

            }

        });
    }

    /**
     * The sheet is built again on each call; its content is the string returned by the local
     * disclaimer table.
     */
    public void showBottomSheetDialog() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final View view = getLayoutInflater().inflate(R.layout.bottom_dialog_disclaimer, null);
        // A transparent window background lets the layout's own shape show, not a plain rectangle.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);

        DatabaseHelper_Disclaimer dh = new DatabaseHelper_Disclaimer(Disclaimer.this);
        String strDisclaimer1 = dh.Select_Detail();

        WebView webView = (WebView) view.findViewById(R.id.ans_web_ans);
        loadDataToWeb(webView, strDisclaimer1);

        View btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> dialog.cancel());

        View ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * finish() takes this activity off the back stack, so Back from Update does not return here.
     */
    void startUpdateProgress() {
        startActivity(new Intent(this, Update.class));
        finish();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
     * both UI callbacks touch the dialog and the activity fields.
     */
    public class GetAppVersion extends AsyncTask<String, Void, String> {

        ProgressDialog progDailog;
        JSONObject jsonObject_APP = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelling only closes the dialog; no cancel listener is set, so the request and
            // onPostExecute still run.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Create Request to server and get response
            SoapObject request = new SoapObject(Constant.NAMESPACE, Constant.METHOD_NAME_App);
            // Property which holds input parameters
            PropertyInfo appName = new PropertyInfo();
            // Set Name
            appName.setName("AppName");
            // Set Value
            appName.setValue(Constant.appName);
            // Set dataType
            appName.setType(String.class);
            // Add the property to request object
            request.addProperty(appName);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet makes the envelope use the encoding a .NET SOAP service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Create HTTP call object
            HttpTransportSE androidHttpTransport = new HttpTransportSE(Constant.URL_App);
            SoapPrimitive response;
            try {
                // Transport errors are only printed; the code still goes on to getResponse, which
                // then throws and ends in the generic catch that returns "".
                androidHttpTransport.call(Constant.SOAP_ACTION_App, envelope);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {

                // Get the response
                response = (SoapPrimitive) envelope.getResponse();

            } catch (SoapFault e) {
                response = null;
                e.printStackTrace();
                return "";
            } catch (Exception e) {

                // This catch runs on the worker thread and closes the dialog there; onPostExecute
                // checks isShowing again.
                if (progDailog.isShowing()) {
                    progDailog.dismiss();
                }
                Log.d("Server Connection", "Connection Lost...");
                return "";
            }

            // A SoapFault returns "" above, as other exceptions do.
            webResponse_App = response.toString();

            return webResponse_App;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is closed before parsing, so a parse failure does not leave the spinner
            // up.
            if (progDailog.isShowing()) {
                progDailog.dismiss();
            }
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(result);
            } catch (Exception e1) {

                e1.printStackTrace();
            }

            try {
                // When result is not a JSON array, jsonArray is null and this call throws, so the
                // catch leaves jsonObject as it was.
                jsonObject = jsonArray.getJSONObject(0);
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With no parsed object this line throws, and the catch below ends the method with
                // no version check.
                AppVersionNo = jsonObject.getInt("AndroidDatabaseVersion");

                int myDBVersion_Android = new DBAppVersion(mactivity).Select_Detail();
                int AppVersionNo_Android = jsonObject.getInt("AndroidAppVersion");
                int AppVersionNo_AndroidSoft = jsonObject.getInt("AndroidAppVersionSoft");
                strWebforDashboard = jsonObject.getString("DashBoardMessage");
                // The server field named InterstitialAdCount is the value later sent to Home with
                // the eligibility key.
                NeetEligiblity = jsonObject.getInt("InterstitialAdCount");

                // The server versions are compared against this build's version code. A mandatory update
                // shows a dialog with no callback, so the database check is skipped on that path.
                if (AppVersionNo_Android > BuildConfig.VERSION_CODE) {// mandatory update
                    // No callback is given, so no database update starts on this path.
                    showUpdateDialog(true, null);
                } else if (AppVersionNo_AndroidSoft > BuildConfig.VERSION_CODE) {// optional update
                    showUpdateDialog(false, response -> {
                        if (response) {
                            if (myDBVersion_Android < AppVersionNo) {
                                startUpdateProgress();
                            }
                        }
                    });
                } else {
                    // For example, a local database version of 3 and a server value of 4 gives 3 <
                    // 4, so Update opens; equal versions do nothing.
                    if (myDBVersion_Android < AppVersionNo) {
                        startUpdateProgress();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
