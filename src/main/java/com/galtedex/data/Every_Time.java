/*
 * The only network check is isOnline, which gates the start of the task; once started, the task
 * sends a request with seven String-typed properties and ignores the reply. The task is started
 * with no arguments, so doInBackground reads the outer object's fields on a background thread. A
 * second Insert_data call on the same object overwrites those fields, even while an earlier task
 * may still be reading them.
 */
package com.galtedex.data;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.galtedex.R;
import com.galtedex.util.Utility;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends usage details to a SOAP service. Insert_data sets NAMESPACE, URL, METHOD_NAME, SOAP_ACTION
 * and the screen fields before it starts the task.
 */
public class Every_Time {
    /**
     * Endpoint values from string resources, written by Insert_data and read only by the
     * background task.
     */
    String NAMESPACE,URL;
    String METHOD_NAME;
    String SOAP_ACTION,sname,sparameter,sheight,swidth;
    Activity mactivity;
    private String webResponse="";

    public void Insert_data(Activity activity, String sfor, String sremarks)
    {
        mactivity = activity;
        sname = sfor;
        sparameter = sremarks;
        // Size comes from the activity's display metrics in pixels and is stored as a decimal
        // string; a width of 1080 is stored as "1080".
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        sheight = "" + metrics.heightPixels;
        swidth = "" + metrics.widthPixels;
        NAMESPACE = activity.getString(R.string.NAMESPACE);
        URL = activity.getString(R.string.URL);
        METHOD_NAME = activity.getString(R.string.METHOD_InsertUsage);
        // The namespace and method name are joined with no separator; a namespace "N" and a method
        // "M" give the action "NM".
        SOAP_ACTION = NAMESPACE + METHOD_NAME;
        // Without a connected network the task is never started, and the visit is dropped without
        // any error.
        if (isOnline()) {
            new DownloadWebPageTask().execute();
        }
    }
    /**
     * Scans every network that ConnectivityManager reports and returns true at the first one in
     * the CONNECTED state; a missing service or a null list gives false.
     */
    protected boolean isOnline()
    {
        boolean isOnline = false;
        ConnectivityManager cm =
                (ConnectivityManager) mactivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null)
            {
                for (int i=0; i<netInfo.length; i++)
                {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        isOnline = true;
                        break;
                    }
                }
            }
        }

        return isOnline;
    }
    /**
     * Runs the SOAP call off the main thread.
     */
    private class DownloadWebPageTask extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params)
        {

            // Each value is added as a String-typed PropertyInfo; the order of the addProperty
            // calls is the order of the elements in the request body.
            SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
            PropertyInfo mobileNoPi=new PropertyInfo();
            mobileNoPi.setName("MobileNo");
            // MobileNo carries whatever Utility.getIMEI returns for the stored activity.
            mobileNoPi.setValue(Utility.getIMEI(mactivity));
            mobileNoPi.setType(String.class);
            request.addProperty(mobileNoPi);


            PropertyInfo screenNamePi=new PropertyInfo();
            screenNamePi.setName("ScreenName");
            screenNamePi.setValue(sname);
            screenNamePi.setType(String.class);
            request.addProperty(screenNamePi);

            PropertyInfo parameterPi=new PropertyInfo();
            parameterPi.setName("Parameter");
            // The sremarks argument of Insert_data is sent here, as Parameter.
            parameterPi.setValue(sparameter);
            parameterPi.setType(String.class);
            request.addProperty(parameterPi);

            PropertyInfo pscreenHeight=new PropertyInfo();
            pscreenHeight.setName("ScreenHeight");
            pscreenHeight.setValue(sheight);
            pscreenHeight.setType(String.class);
            request.addProperty(pscreenHeight);

            PropertyInfo pscreenWidth=new PropertyInfo();
            pscreenWidth.setName("ScreenWidth");
            pscreenWidth.setValue(swidth);
            pscreenWidth.setType(String.class);
            request.addProperty(pscreenWidth);

            PropertyInfo AppName=new PropertyInfo();
            AppName.setName("AppName");
            // AppName is a fixed literal, not read from resources.
            AppName.setValue("GALTEDEX-2015");
            AppName.setType(String.class);
            request.addProperty(AppName);


            PropertyInfo Remarks=new PropertyInfo();
            Remarks.setName("Remarks");
            // Remarks carries a fixed integer value, not one of the Insert_data arguments.
            Remarks.setValue(36);
            Remarks.setType(String.class);
            request.addProperty(Remarks);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // SOAP 1.1 with dotNet set, so ksoap2 writes the body elements in the namespaced form
            // that .NET services expect.
            envelope.dotNet=true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            try
            {
                // IOException and XML parse errors are only printed, so failures never reach the
                // caller; the reply envelope is never read.
                androidHttpTransport.call(SOAP_ACTION, envelope);

            } catch (IOException e)
            {
                e.printStackTrace();
            } catch (XmlPullParserException e)
            {
                e.printStackTrace();
            }

            return webResponse;
        }

        @Override
        protected void onPostExecute(String result)
        {
        }

    }
}
