/*
 * Builds the home dashboard: it reads screen titles from TblTitle, titles the action bar by the
 * board in Constant.BOARD, and routes each button tap to another activity, mostly CommonHTML with
 * a "From" extra that names the content. The static Disclaimer.strWebforDashboard decides whether
 * the dashboard WebView gets content, and a tap on that WebView opens the announcement page.
 * Widget lookups and listeners all run in onCreate after setContentView, and the options menu
 * covers other apps, the developer screen and sharing.
 */
package com.galtedex.design;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.galtedex.R;
import com.galtedex.advertise.Advertise;
import com.galtedex.databasehelper.TblTitle;
import com.galtedex.gettersetter.GetterSetter_AppTitle;
import com.galtedex.util.Constant;
import com.galtedex.util.Utility;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("all")
public class Home extends BaseActivity {

    Button News, Helpcenter, CutOff, BankBranch, Schedule, College, Branch, searchMerit, website;


    WebView web;
    Activity mactivity;
    public static String imei;
    ArrayList<GetterSetter_AppTitle> AppArray;
    String boardName = "";
    Button admissionprocess;
    Button Scholarship, bond;
    FrameLayout frmBond;
    Button btnMarkRank;
    CardView llMarkRank;
    Button btnReadyRecknor;
    CardView cvSearchMerit;

    /**
     * Must run after setContentView, because findViewById before that returns null and setting the
     * listener would then throw.
     */
    void initWidgetReference() {
        frmBond = findViewById(R.id.frmBond);
        btnReadyRecknor = findViewById(R.id.btnReadyRecknor);
        btnReadyRecknor.setOnClickListener(v -> Utility.openPdf("http://shortlinks.example/brr"));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initWidgetReference();
        loadAdView(getString(R.string.aGaltedex_Banner_Home));
        Advertise.display(getApplicationContext());
        // Board from the launching intent, passed on only to Latest_News; it can be null if the
        // extra is missing, and it is separate from the static Constant.BOARD used for every other
        // board check.
        boardName = getIntent().getStringExtra("BOARD");
        AppArray = new ArrayList<>();
        AppArray = TblTitle.getInstance().Select_Detail();
        mactivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);


        // Each row whose screen name matches "Home" in any letter case sets the title, so the last
        // match wins.
        for (int i = 0; i < AppArray.size(); i++) {
            if (AppArray.get(i).getScreenname().equalsIgnoreCase("Home")) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(AppArray.get(i).getTitle().trim());
            }
        }
        // This check runs after the loop and sets the title in both branches, so it decides the
        // final title: "NEET" in any case gets the medical texts, and every other board, HSC
        // included, gets the paramedical texts.
        if (Constant.BOARD.equalsIgnoreCase("NEET")) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.medical_header));
            getSupportActionBar().setSubtitle(getResources().getString(R.string.medical_sub_pre));
        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.paramedical_header));
            getSupportActionBar().setSubtitle(getResources().getString(R.string.paramedical_sub_pre));
        }
        imei = Utility.getIMEI(this);

        CutOff = findViewById(R.id.cutoff);
        College = findViewById(R.id.college);
        Branch = findViewById(R.id.branch);
        Schedule = findViewById(R.id.schedule);
        News = findViewById(R.id.news);
        website = findViewById(R.id.importantWebsite);
        BankBranch = findViewById(R.id.bankbranch);
        Helpcenter = findViewById(R.id.helpcenter);
        Scholarship = findViewById(R.id.scholarship);
        admissionprocess = findViewById(R.id.steps);
        searchMerit = findViewById(R.id.home_tv_searchmerit);
        cvSearchMerit = findViewById(R.id.home_cv_searchmerit);
        btnMarkRank = findViewById(R.id.markRank);
        llMarkRank = findViewById(R.id.cvMarkRank);
        bond = findViewById(R.id.bond);

        // For HSC the merit search, mark-rank and bond cards are hidden with INVISIBLE, which
        // keeps their space in the layout so the other cards stay in place.
        if (Constant.BOARD.equalsIgnoreCase("HSC")) {
            //search Merit
            cvSearchMerit.setVisibility(View.INVISIBLE);
            llMarkRank.setVisibility(View.INVISIBLE);
            frmBond.setVisibility(View.INVISIBLE);
        }

        web = findViewById(R.id.dashboard_web);
        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Content is loaded only when the shared string is longer than 10 characters; a
        // 10-character string is skipped and the WebView keeps the visibility set by the layout.
        if (Disclaimer.strWebforDashboard.length() > 10) {
            web.setVisibility(View.VISIBLE);
            loadDataToWeb(web, Disclaimer.strWebforDashboard);
        }

        // Reacting only to ACTION_DOWN starts one activity per touch, and returning false lets the
        // WebView still handle the event itself.
        web.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Intent intent = new Intent(this, CommonHTML.class).putExtra("From", "Latest Announcement");
                startActivity(intent);
            }
            return false;
        });

        // Several buttons open CommonHTML, and its "From" value ("Admission Advertise", "Key
        // Dates", "Scholarship", "MBBSBond") selects which content that screen shows.
        admissionprocess.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonHTML.class).putExtra("From", "Admission Advertise");
            startActivity(intent);
        });


        Helpcenter.setOnClickListener(v -> {
            Intent intent = new Intent(this, CityforHelpcenter.class);
            startActivity(intent);
        });

        Schedule.setOnClickListener(view -> {
            Intent intent = new Intent(this, CommonHTML.class).putExtra("From", "Key Dates");
            startActivity(intent);
        });

        Scholarship.setOnClickListener(view -> {
            Intent intent = new Intent(this, CommonHTML.class).putExtra("From", "Scholarship");
            startActivity(intent);
        });

        bond.setOnClickListener(view -> {
            Intent intent = new Intent(this, CommonHTML.class).putExtra("From", "MBBSBond");
            startActivity(intent);
        });

        searchMerit.setOnClickListener(v -> {
            Intent intent = new Intent(this, NeetElegibilityActivity.class);
            // Passes on the seat-number count this activity was started with, or 0 when that extra
            // is absent.
            int count = getIntent().getIntExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO, 0);
            intent.putExtra(Constant.NEET_ELIGIBILITY_CHECK_SEAT_NO, count);
            startActivity(intent);
        });


        website.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityImportantWebsite.class);
            startActivity(intent);
        });

        BankBranch.setOnClickListener(v -> {
            Intent intent = new Intent(this, CityforBank.class);
            startActivity(intent);
        });

        News.setOnClickListener(v -> {
            Intent intent = new Intent(this, Latest_News.class).putExtra("BOARD", boardName);
            startActivity(intent);
        });

        College.setOnClickListener(v -> {
            Intent intent = new Intent(this, All_College.class);
            startActivity(intent);
        });

        Branch.setOnClickListener(v -> {
            Intent intent = new Intent(this, All_Branches.class);
            startActivity(intent);
        });

        // Sends "not" for both Merit and Category, and takes the board from Constant.BOARD rather
        // than from the intent's boardName.
        CutOff.setOnClickListener(v -> {
            Intent intent = new Intent(this, LastYearCutoff.class);
            intent.putExtra("Merit", "not");
            intent.putExtra("Category", "not");
            intent.putExtra("BOARD", Constant.BOARD);
            startActivity(intent);
        });

btnMarkRank.setOnClickListener(view -> startActivity(new Intent(this, ActivityMarkRank.class)));
    }

    /**
     * Pulses the button's opacity from full down to 0.3 over 500 ms, then back again, forever, so
     * one full pulse takes one second.
     */
    void animateButton(Button button) {
        Animation animation = new AlphaAnimation(1, 0.3f);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        button.startAnimation(animation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.dashboard_menu, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The store page is opened only when Utility.isOnline reports a connection; otherwise
            // BaseActivity's network alert is shown. Either way the item counts as handled.
            case R.id.otherapp:
                if (Utility.isOnline(this))
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher")));

                else
                    showNetworkAlert(false);

                return true;

            case R.id.developer:
                Intent intent = new Intent(this, DeveloperActivity.class);
                startActivity(intent);
                return true;

            // Shares the fixed promotional text as plain text through a system chooser, so the
            // user picks the target app.
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "ગુજરાત મેડિકલ / પેરા-મેડિકલ એડમિશન 2025 માટેની માહિતી જેમકે \n\n" +
                                " »  કોલેજની સંપૂર્ણ માહિતી\n" +
                                " »  કોર્ષવાઈઝ  સીટની સંખ્યા\n" +
                                " »  એડમિશન-2024 કલોઝિંગ રેન્ક \n\n" +
                                "એડમિશન-2025 ને લગતા કોઈપણ પ્રશ્ન પૂછવા માટે ફ્રી મોબાઈલ એપ ડાઉનલોડ કરો.\n\nAndroid: http://shortlinks.example/a_aGroupB\n\nઅને\n\niPhone: http://shortlinks.example/a_iGroupB");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Suggest to Friends"));
                return true;
        }

        // Items not matched above, such as the action bar's home button, go to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
