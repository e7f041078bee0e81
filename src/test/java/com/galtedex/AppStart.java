package com.galtedex;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soapstub.SoapStubServer;

/**
 * Not a test: the README's start command runs this to start the stand-in web service and the app, and
 * print the app's first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The service is started before the app so that its calls made while starting find it
        // running.
        SoapStubServer.start();
        Activity shown = AppHost.startApp();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        // Each line from screenTexts is printed, title first, indented by two spaces.
        for (String text : AppHost.screenTexts(shown)) {
            System.out.println("  " + text);
        }
    }
}
