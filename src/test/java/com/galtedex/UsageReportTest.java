package com.galtedex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import soapstub.SoapStubServer;

public class UsageReportTest extends AppTest {

    @Test
    public void aScreenReportsItsUseWithTheDeviceScreenSizeNameAndParameter() throws Exception {
        AppHost.deviceId(QaTest.DEVICE);
        Activity home = AppHost.board(0);
        home.findViewById(R.id.schedule).performClick();
        Activity keyDates = AppHost.next(home);
        AppHost.waitForReport("Key Dates", "");

        DisplayMetrics screen = keyDates.getResources().getDisplayMetrics();
        List<Map<String, String>> reports = SoapStubServer.data().usageReports();
        assertEquals(1, reports.size());
        assertEquals(Map.of("MobileNo", QaTest.DEVICE, "ScreenName", "Key Dates", "Parameter", "", "ScreenHeight", "" + screen.heightPixels,
                "ScreenWidth", "" + screen.widthPixels, "AppName", "GALTEDEX-2015", "Remarks", "36"), reports.get(0));
    }
}
