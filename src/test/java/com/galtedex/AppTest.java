package com.galtedex;

import com.galtedex.databasehelper.DataBaseHelperHTML;
import com.galtedex.databasehelper.TBLImportantWebsite;
import com.galtedex.databasehelper.TblCutoff;
import com.galtedex.databasehelper.TblTitle;
import com.galtedex.design.Disclaimer;
import com.galtedex.design.Home;
import com.galtedex.util.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soapstub.SoapStubServer;

/**
 * Base of the tests: each starts on a fresh device with the stand-in web service running, so the
 * process-wide state that a real start would begin with is cleared here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() throws Exception {
        SoapStubServer.start();
        // reset() restores the served rows, so a section one test changed doesn't carry into the
        // next.
        SoapStubServer.data().reset();
        // These statics live across tests in one JVM, so each is set back as a fresh start would
        // have it.
        Constant.BOARD = "";
        Disclaimer.strWebforDashboard = "";
        Disclaimer.AppVersionNo = 0;
        Home.imei = null;
        // This clears any handler that an earlier test's app installed.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Nulling each instance field drops helpers that belong to an earlier test's application.
        for (Class<?> singleton : new Class<?>[]{TblCutoff.class, TblTitle.class, TBLImportantWebsite.class, DataBaseHelperHTML.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
