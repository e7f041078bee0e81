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
import android.widget.ListView;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import soapstub.SoapStubServer;
import soapstub.StubData;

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
        // The launcher intent names the manifest's MAIN/LAUNCHER activity, so the start follows
        // the manifest.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        // 100 tries of 100 ms give the first activity up to ten seconds; the loop stops at the
        // first intent it started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            // Idling runs what background threads posted to the main looper during the sleep.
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
        // setup() takes the activity through create, start, resume and visible, as a screen on
        // view would be.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // This runs the work the activity posted while starting.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Opens the activity that the given one started last.
     */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so asking again for the same
        // start returns null.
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
        // 200 tries of 50 ms give ten seconds. The condition is checked before each sleep, so one
        // that already holds costs nothing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more, because the last looper run may have made it true.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work here; an intent with no component fails at
            // getComponent().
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
        // Screens set their title on the support action bar, which leaves the activity's own title
        // unchanged, so the bar is read first when there is one.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        // The title is always entry 0 with this prefix, and title() relies on both.
        texts.add("title: " + title);
        collect(activity.getWindow().getDecorView(), texts);
        // The shown-dialogs list keeps dialogs that have since closed, so isShowing filters them
        // out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.add("dialog:");
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The title in the action bar, or the window title when there is none. */
    public static String title(Activity activity) {
        // This cuts the prefix off entry 0, so a null title comes back as the text "null".
        return screenTexts(activity).get(0).substring("title: ".length());
    }

    /** Taps the view with this id and opens the activity the tap started. */
    public static Activity tap(Activity activity, int id) {
        // This throws AssertionError when the tap starts no activity.
        activity.findViewById(id).performClick();
        return next(activity);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts shown in the views with these ids, joined with " | ". */
    public static String text(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // A hidden view gives "", which join then drops, so hidden views leave no extra
            // separator.
            texts.add(activity.findViewById(id).isShown() ? text(activity.findViewById(id)) : "");
        }
        return join(" | ", texts);
    }

    /** The texts of the visible text views in a view, attached or not (a list row), joined with " | ". */
    public static String text(View view) {
        // INVISIBLE and GONE views count as empty, and so does everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        List<String> texts = new ArrayList<>();
        // The loop condition also lets non-group views through, and they have no children to read.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(text(((ViewGroup) view).getChildAt(i)));
        }
        return join(" | ", texts);
    }

    /** The text of each row of a list, or of each child of a table layout, joined with " / ". */
    public static String rows(Activity activity, int id) {
        View view = activity.findViewById(id);
        List<String> rows = new ArrayList<>();
        // A ListView's children are only its attached rows, so it is counted through its adapter;
        // other groups are counted by child.
        int count = view instanceof ListView ? ((ListView) view).getAdapter().getCount() : ((ViewGroup) view).getChildCount();
        for (int i = 0; i < count; i++) {
            rows.add(view instanceof ListView ? rowText((ListView) view, i) : text(((ViewGroup) view).getChildAt(i)));
        }
        return join(" / ", rows);
    }

    static String join(String separator, List<String> texts) {
        // Empty parts are dropped before joining, so ["a", "", "b"] joined with " | " gives "a |
        // b". This changes the list passed in.
        texts.removeIf(String::isEmpty);
        return String.join(separator, texts);
    }

    /** The row the list's adapter makes for a position, as the list shows it. */
    public static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row each time, so the text doesn't
        // depend on scroll state.
        return list.getAdapter().getView(position, null, list);
    }

    public static String rowText(ListView list, int position) {
        return text(row(list, position));
    }

    /** Taps a list row: the list hands the row view to its item click listener. */
    public static void clickRow(ListView list, int position) {
        // performItemClick runs the list's own OnItemClickListener with the row, position and id a
        // touch would give.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** The message of the dialog shown last, or null when none is showing. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is an alert's message view; a dialog without one gives null.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert shown last. */
    public static void tapDialog(int button) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // This runs what the button's click posted, such as a dismiss or a finish.
        ShadowLooper.idleMainLooper();
    }

    static void collect(View view, List<String> texts) {
        // isShown also checks every ancestor, so anything inside a hidden parent is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof WebView) {
            // Robolectric keeps the last call of each load method, and the base-URL form wins when
            // both exist.
            ShadowWebView.LoadDataWithBaseURL withBase = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
            ShadowWebView.LoadData data = shadowOf((WebView) view).getLastLoadData();
            String html = withBase != null ? withBase.data : data != null ? dataUrl(data.data) : null;
            // Tags become spaces and runs of whitespace become one space, so "<b>Hi</b><br>there"
            // gives "Hi there".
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

    /**
     * What a WebView shows of text given to loadData without base64: it reads it as a data URL,
     * which ends at a '#' and has each %XX decoded.
     */
    static String dataUrl(String text) {
        // Everything from the first '#' on is dropped, so "a#b" gives "a".
        text = text.contains("#") ? text.substring(0, text.indexOf('#')) : text;
        // Each %XX becomes one char with that hex value, so "50%25" gives "50%". quoteReplacement
        // keeps a decoded '$' or '\' literal.
        return Pattern.compile("%([0-9A-Fa-f]{2})").matcher(text)
                .replaceAll(escape -> Matcher.quoteReplacement("" + (char) Integer.parseInt(escape.group(1), 16)));
    }

    // Helpers of the web-service tests.

    /** The stand-in's rows of a data section, to change for one test (each test reloads its data). */
    @SuppressWarnings("unchecked")
    static List<Map<String, String>> served(String section) throws ReflectiveOperationException {
        // The private sections field is read by reflection, so renaming it in StubData breaks
        // this.
        Field sections = StubData.class.getDeclaredField("sections");
        sections.setAccessible(true);
        // This is the live list, so changes to it show in what SoapStubServer serves until reset;
        // an unknown section gives null.
        return ((Map<String, List<Map<String, String>>>) sections.get(SoapStubServer.data())).get(section);
    }

    /** Opens the activity and waits for its call to the web service (its progress dialog) to end. */
    public static Activity openLoaded(Intent intent) throws InterruptedException {
        Activity activity = open(intent);
        // An activity that never shows a ProgressDialog returns at the first check.
        waitFor(() -> !loading(activity));
        return activity;
    }

    public static boolean loading(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // A dialog's context may wrap the activity, for example in a theme wrapper, so
            // wrappers are peeled until the activity or a non-wrapper is reached.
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
        // A null active network reads as offline; the Wi-Fi info given is connected and available.
        connectivity.setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Opens Disclaimer as Splash1 does and waits for its version check. */
    public static Activity disclaimer() throws InterruptedException {
        return openLoaded(new Intent(app(), Disclaimer.class));
    }

    /** Taps a board row of Disclaimer (0 NEET, 1 HSC) and opens Home. */
    public static Activity board(Activity disclaimer, int row) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row must be
        // on screen.
        RecyclerView rows = disclaimer.findViewById(R.id.rcvHome);
        // The click goes to cardMedical inside the row, not to the row view itself.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cardMedical).performClick();
        return next(disclaimer);
    }

    public static Activity board(int row) throws InterruptedException {
        return board(disclaimer(), row);
    }

    /** Waits for a screen's usage report with its parameter to reach the stand-in server. */
    public static void waitForReport(String screen, String parameter) throws InterruptedException {
        // Screen and parameter must both match exactly, with case counted.
        waitFor(() -> SoapStubServer.data().usageReports().stream()
                .anyMatch(r -> r.get("ScreenName").equals(screen) && r.get("Parameter").equals(parameter)));
    }
}
