/*
 * Question-and-answer hub that records the visit and offers four buttons. Each button starts a
 * separate screen: ask a question, my questions, recent questions and FAQ. No data is passed to
 * any of them, so each screen loads its own content. The llad field is declared but never assigned
 * here.
 */
package com.galtedex.design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galtedex.R;
import com.galtedex.data.Every_Time;

public class Qa extends BaseActivity {
    Button btnaskq, btnmyqa, btnrecentqa, btnfaq;
    LinearLayout llad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        loadAdView(getString(R.string.aGaltedex_Banner_QAMain));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("Question & Answer");
        Every_Time et = new Every_Time();
        et.Insert_data(Qa.this, "QA", "");

        // The views are looked up after setContentView, which is required because findViewById
        // searches the layout that call inflated.
        btnaskq = (Button) findViewById(R.id.qa_btn_askq);
        btnmyqa = (Button) findViewById(R.id.qa_btn_myq);
        btnrecentqa = (Button) findViewById(R.id.qa_btn_recent);
        btnfaq = (Button) findViewById(R.id.qa_btn_faq);

        btnaskq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Qa.this, Ask_Que.class);
                startActivity(i);
            }
        });

        btnmyqa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of this device's own questions.
                Intent i = new Intent(Qa.this, My_Qa.class);
                startActivity(i);
            }
        });
        btnrecentqa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of questions asked by everyone.
                Intent i = new Intent(Qa.this, Recent_QA.class);
                startActivity(i);
            }
        });

        btnfaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Qa.this, FAQ.class);
                startActivity(i);
            }
        });

    }
}
