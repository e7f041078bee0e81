/*
 * Lists bank branches for the city passed in the city extra, read from a local database filtered
 * by Constant.BOARD. The city text is cut at its first parenthesis before the lookup, and the
 * title combines a board-dependent bank name with the full city text.
 */
package com.galtedex.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galtedex.R;
import com.galtedex.adapter.Adapter_Bankbranch;
import com.galtedex.data.Every_Time;
import com.galtedex.databasehelper.DatabaseHelperforbankbranch;
import com.galtedex.gettersetter.Bank;
import com.galtedex.util.Constant;

import java.util.ArrayList;

public class Bank_Detail extends BaseActivity {
    DatabaseHelperforbankbranch dbhbb;
    ListView listbank;
    ArrayList<Bank> arraybank;
    Activity mactivity;
    LinearLayout llAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        loadAdView(getString(R.string.aGaltedex_Banner_BankBranch));
        setTitle("Bank Detail");
        mactivity=this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listbank=(ListView) findViewById(R.id.bankandhelpcenter_banklist);
        String val=getIntent().getStringExtra("city");
        dbhbb=new DatabaseHelperforbankbranch(Bank_Detail.this);
        arraybank=new ArrayList<>();

        //ANALYTICS
        Every_Time et=new Every_Time();
        et.Insert_data(this, "Bank Branch", val);

        // This replaces the generic title set earlier, and the bank name chosen depends on whether
        // Constant.BOARD equals NEET.
        if(Constant.BOARD.equals("NEET"))
            setTitle("HDFC Bank in "+val);
        else
            setTitle("Axis Bank in "+val);

        // For example, Surat (Gujarat) splits into Surat and Gujarat), and the trimmed Surat is
        // queried; text without a parenthesis is used whole.
        String[] splited = val.split("\\(");
        arraybank=dbhbb.select_Bank(splited[0].trim(), Constant.BOARD);
        // When no rows match, no adapter is set and the list stays empty.
        if(arraybank.size()>0)
            listbank.setAdapter(new Adapter_Bankbranch(mactivity,arraybank));

    }
}
