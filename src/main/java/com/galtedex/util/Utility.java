/*
 * Gathers static helpers that open outside apps for a URL, a PDF or a phone number, read a device
 * identifier, check a call permission and test connectivity. The launch helpers start activities
 * from the application context given by AppController. Each of them therefore adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
 * Activity. checkInternet combines the quick active-network test with a blocking DNS lookup.
 */
package com.galtedex.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.galtedex.AppController;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Utility {

    public static void openUrlInBrowser(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        Intent intent = Intent
                .createChooser(i, "Open With");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getInstance().startActivity(intent);
    }

    public static void phonecall(String phoneNum) {
        // ACTION_DIAL only fills the dialer with the number, so no call is placed and the
        // CALL_PHONE permission is not needed.
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + phoneNum));
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getInstance().startActivity(call);
    }

    public static void openPdf(String pdfUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Setting the PDF MIME type together with the URI limits the chooser to apps that declare
        // they handle that type.
        intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
        Intent sIntent = Intent.createChooser(intent, "Open With");
        sIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppController.getInstance().startActivity(sIntent);
    }

    /**
     * Which identifier is returned depends only on whether READ_PHONE_STATE is already granted. No
     * permission is requested here.
     */
    public static String getIMEI(Activity context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            return ((TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE)).getDeviceId();

        } else { // without the permission fall back to the Android ID

            return Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);


        }

    }


    /**
     * Only reports whether CALL_PHONE is already granted and never asks the user for it.
     */
    public static boolean checkCallPermission(Activity context) {
        boolean isPermissionGranted = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            isPermissionGranted = true;
        } else {
            isPermissionGranted = false;
        }

        return isPermissionGranted;
    }

    /*
     * Method Name: isOnline
     * Parameter(param): context : activity used to reach the connectivity service
     * Method Type: boolean
     * Functionality: Holds method isOnline for checking Internet Connection
     */
    public static boolean isOnline(Activity context) {

        NetworkInfo netInfo;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever an active network exists, even one that is not yet connected.
        // Constant.isOnline instead requires a network in CONNECTED state.
        netInfo = conMgr.getActiveNetworkInfo();

        return netInfo != null;
    }

    /**
     * Blocks the calling thread for up to 6 seconds while a DNS lookup runs on a worker thread.
     * Any failure or timeout returns false. A new executor is created on each call and shut down
     * once its lookup ends.
     */
    public static boolean isInternetAvailable() {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
            @Override
            public InetAddress call() {
                try {
                    return InetAddress.getByName("google.com");
                } catch (UnknownHostException e) {
                    // An unresolved host becomes null, which the caller turns into false.
                    return null;
                }
            }
        });
        // Shutting down right after submit still lets the queued lookup run, and the worker thread
        // ends once the lookup finishes.
        executor.shutdown();

        try {
            InetAddress address = future.get(6000, TimeUnit.MILLISECONDS); // lookup timeout of 6 seconds
            future.cancel(true);

            return address != null && !address.equals("");
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return false;
        }

    }

    /**
     * The order of the checks matters. The DNS lookup, which can block for up to 6 seconds, runs
     * only when an active network exists, so an offline device gets false at once.
     */
    public static boolean checkInternet(Activity context) {
        return isOnline(context) && isInternetAvailable();
    }

}
