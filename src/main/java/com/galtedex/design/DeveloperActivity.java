/*
 * Fills the shared developer/about screen from BaseDeveloperActivity with this app's package name,
 * a Gujarati app description, two credit names and a database-update callback. The base class does
 * the layout and behaviour. The only logic shown here is the callback that starts a forced update
 * when the device is online.
 */
package com.galtedex.design;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.galtedex.UpdateGetData.Update;
import com.galtedex.util.Constant;
import com.galtedex.util.Utility;
import com.priletia.BaseDeveloperActivity;

public class DeveloperActivity extends BaseDeveloperActivity {
    TextView appinfo;
    LinearLayout call;
    LinearLayout dbUpdate;
    LinearLayout email;
    TextView icDbUpdate;
    TextView icapp;
    TextView iclike;
    TextView icmail;
    TextView icphone;
    TextView icrate;
    TextView icshare;
    TextView icupdate;
    TextView icweb;
    ImageView imgASWDC;
    ImageView imgDIET;
    LinearLayout likefb;
    LinearLayout moreapps;
    LinearLayout rate;
    LinearLayout share;
    Toolbar tb;
    TextView tvCopyRight;
    TextView tvNJR;
    TextView tvNMG;
    TextView tvPrivacy;
    LinearLayout update;
    LinearLayout web;
    WebView wvdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setDeveloperScreenDetail runs before super.onCreate, and its return value is what gets
        // passed on as the saved-instance bundle.
        super.onCreate(setDeveloperScreenDetail(getPackageName(),
                "ગુજરાત મેડિકલ / પેરા-મેડિકલ એડમિશન 2025 માટેની માહિતી જેમકે \n\n" +
                        " »  કોલેજની સંપૂર્ણ માહિતી\n" +

                        " »  કોર્ષવાઈઝ  સીટની સંખ્યા\n" +
                        " »  એડમિશન-2024 કલોઝિંગ રેન્ક \n\n" +
                        "એડમિશન-2025 ને લગતા કોઈપણ પ્રશ્ન પૂછવા માટે ફ્રી મોબાઈલ એપ ડાઉનલોડ કરો.\n" +
                        "\n" +
                        "Android: http://links.example/a_aGroupB\n" +
                        "\n" +
                        "અને\n" +
                        "\n" +
                        "iPhone: http://links.example/a_iGroupB",
                "Prof. Alex Morgan",
                "Prof. Sam Rivera", () -> {

                    // When online, this opens Update with the force flag set and then uses
                    // finishAffinity to close every activity in this task. When offline, it only
                    // shows the network alert and the current screen stays open.
                    if (Utility.isOnline(this)) {
                        Intent update = new Intent(this, Update.class);
                        update.putExtra(Constant.IS_FORCE_UPDATE, true);
                        startActivity(update);
                        finishAffinity();
                    } else {
                        showNetworkAlert(false);
                    }
                }));
    }
}
