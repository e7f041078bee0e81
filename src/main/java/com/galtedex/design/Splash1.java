package com.galtedex.design;

import android.content.Intent;
import android.os.Bundle;

import com.galtedex.R;
import com.priletia.BaseSplashActivity;

public class Splash1 extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(setSplashScreenDetail(getPackageName(), false, false, R.drawable.groupblogo));

        // Waits three seconds off the main thread before opening the disclaimer; an interrupt, or
        // the splash having been closed meanwhile, skips navigation.
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(3000);
                if (isFinishing())
                    return;
                Intent i = new Intent(Splash1.this, Disclaimer.class);
                startActivity(i);

                finish();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        t.start();
    }

}
