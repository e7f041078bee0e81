/*
 * Downloads a batch of query strings from a SOAP web service and passes them to the local database
 * updater, then moves on to the Disclaimer screen. onCreate reads the namespace, endpoint, action
 * and method name from string resources, logs a start event and launches DownloadWebPageTask. On a
 * background thread the task sends one "platform" parameter, parses the reply as a JSON array and
 * collects each element's "Query" text. onPostExecute treats a null result as failure and shows a
 * network alert. Otherwise it may store the app version, logs completion, opens Disclaimer and
 * closes this screen.
 */
package com.galtedex.UpdateGetData;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galtedex.R;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DBAppVersion;
import com.galtedex.databasehelper.Update_Database;
import com.galtedex.design.BaseActivity;
import com.galtedex.design.Disclaimer;
import com.galtedex.util.Constant;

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

public class Update extends BaseActivity
{
	/**
	 * These four values come from string resources in onCreate and must be set before the task
	 * runs; the SOAP action is the namespace followed by the method name.
	 */
	String NAMESPACE;
	String URL;
	String SOAP_ACTION;
	String METHOD_NAME;
	/**
	 * Collects the accepted query strings in response order; it is filled on the background thread
	 * and read there by the database write.
	 */
	ArrayList<String> strArray;
	JSONObject jsonObject = null;
	/**
	 * Starts empty; if no reply is read it keeps that value, JSON parsing throws, and the loop
	 * below never runs.
	 */
	private String webResponse = "";
	Activity mactivity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		mactivity=this;

		NAMESPACE = getResources().getString(R.string.NAMESPACE);
		URL = getResources().getString(R.string.URL_Update);
		SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_Update);
		METHOD_NAME = getResources().getString(R.string.METHOD_Update);
		strArray=new ArrayList<>();

		// Logs a start event before the download begins; a matching "Complete" event is written
		// only on success in onPostExecute.
		new Every_Time().Insert_data(mactivity, "Update", "Start");
		new DownloadWebPageTask().execute();
	}
		/**
		 * Left empty, so the back key has no effect while this screen is shown.
		 */
		@Override
	public void onBackPressed() {
	}
	private class DownloadWebPageTask extends AsyncTask<String, Void, String>
	{	@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			showProgressDialog("Database Updating...");
		}
			@Override
		protected String doInBackground(String... arg0)
		{	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			PropertyInfo platformPI = new PropertyInfo();

			platformPI.setName("platform");
			platformPI.setValue("Android");
			platformPI.setType(String.class);
			request.addProperty(platformPI);
			// dotNet mode changes how ksoap2 serialises the request, and the service must expect
			// that form.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try
			{
				// Transport and parse errors are only logged here, so execution carries on and the
				// getResponse call below fails in turn.
				androidHttpTransport.call(SOAP_ACTION,envelope);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}catch (Exception e)
			{
				e.printStackTrace();
			}
			try {
				// A missing or non-primitive reply throws on the cast; that is caught and leaves
				// webResponse as it was.
				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				webResponse = response.toString();
			} catch (SoapFault e) {
				e.printStackTrace();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			JSONArray jsonArray = null;
			try
			{
				jsonArray = new JSONArray(webResponse);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// The null check ends the loop at once when the reply was not a valid JSON array.
			for (int i = 0; jsonArray != null && i < jsonArray.length(); i++)
			{
				try
				{
					jsonObject = jsonArray.getJSONObject(i);
				} catch (JSONException e)
				{
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try
				{
					String queris=jsonObject.getString("Query");
					// Only strings longer than 10 characters are kept, so a 10-character value is
					// dropped while an 11-character one is added.
					if(queris.length()>10)
					strArray.add(queris);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// No query means the download failed: the database stays as it is.
			if (strArray.isEmpty())
				return null;
			try {
				// Any exception from the database write counts as a failure, so null is returned
				// and no version is stored.
				new Update_Database(mactivity).Insert_Detail(strArray);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// The raw reply is returned only as a non-null success marker; onPostExecute does not
			// read its content.
			return webResponse;
		}

		@Override
		protected void onPostExecute(String result)
		{
			// A failed update stores no version, so it runs again at the next start.
			if (result == null) {
				dismissProgressDialog();
				showNetworkAlert(true);
				return;
			}
			// The extra defaults to false when the starting intent does not carry it, and in that
			// case the current version is recorded.
			boolean  check_forceupdate=getIntent().getBooleanExtra(Constant.IS_FORCE_UPDATE,false);
			if(!check_forceupdate){
				new DBAppVersion(mactivity).Insert_Detail(Disclaimer.AppVersionNo);
			}
			new Every_Time().Insert_data(mactivity, "Update", "Complete");
			Intent intent = new Intent(Update.this, Disclaimer.class);
			startActivity(intent);
			finish();
		}
	}
}
