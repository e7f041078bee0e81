package com.galtedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.design.Disclaimer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import soapstub.SoapStubServer;

/**
 * Runs the app in Robolectric as a phone would: the launcher activity from the manifest, then
 * each activity that the shown one starts.
 */
public class AppHost {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the launcher activity and waits up to ten seconds for it to start the next one.
     */
    public static Activity startApp() throws InterruptedException {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the start screen opened nothing");
        }
        return open(next);
    }

    /**
     * Creates, starts and shows the activity that an intent names.
     */
    public static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Opens the activity that the given one started last.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
        }
        return open(intent);
    }

    /**
     * Runs the main looper until the condition holds, while background tasks get up to ten
     * seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts a person sees: the title, every shown text view and web page of the activity,
     * then those of the dialog on top of it.
     */
    public static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        texts.add("title: " + title);
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.add("dialog:");
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL withBase = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            ShadowWebView.LoadData data = shadowOf((WebView) view).getLastLoadData();
            String html = withBase != null ? withBase.data : data != null ? data.data : null;
            String text = html == null ? "" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Helpers of the web-service tests.

    /** Opens the activity and waits for its call to the web service (its progress dialog) to end. */
    public static Activity openLoaded(Intent intent) throws InterruptedException {
        Activity activity = open(intent);
        waitFor(() -> !loading(activity));
        return activity;
    }

    public static boolean loading(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks and runs what the click posted, as dialog buttons do. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The message of the alert on top, or null. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Gives the device its Android id. Android hands the app's Settings.System read of this moved
     * key on to Settings.Secure; Robolectric doesn't, so both hold it.
     */
    public static void deviceId(String id) {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        Settings.System.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Takes the device off every network, or puts it on Wi-Fi. */
    public static void online(boolean online) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Opens Disclaimer as Splash1 does and waits for its version check. */
    public static Activity disclaimer() throws InterruptedException {
        return openLoaded(new Intent(app(), Disclaimer.class));
    }

    /** Taps a board row of Disclaimer (0 NEET, 1 HSC) and opens Home. */
    public static Activity board(Activity disclaimer, int row) {
        RecyclerView rows = disclaimer.findViewById(R.id.rcvHome);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardMedical).performClick();
        return next(disclaimer);
    }

    public static Activity board(int row) throws InterruptedException {
        return board(disclaimer(), row);
    }

    /** Waits for a screen's usage report with its parameter to reach the stand-in server. */
    public static void waitForReport(String screen, String parameter) throws InterruptedException {
        waitFor(() -> SoapStubServer.data().usageReports().stream()
                .anyMatch(r -> r.get("ScreenName").equals(screen) && r.get("Parameter").equals(parameter)));
    }
}
