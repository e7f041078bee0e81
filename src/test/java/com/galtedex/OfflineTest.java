/*
 * Checks that screens needing the network show the "Connection Problem" alert when AppHost reports
 * the device offline. networkAlert reads the latest dialog, taps its OK button, and checks whether
 * the screen is then finishing. The first test covers screens opened offline, and screens opened
 * from a list that loaded before the network dropped. The second covers registering, asking and
 * the developer update, and checks that nothing reached the server.
 */
package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.design.Answer;
import com.galtedex.design.News_Detail;

import org.junit.Test;

import java.util.List;

import soapstub.SoapStubServer;

public class OfflineTest extends AppTest {

    /** Checks the screen shows the network alert, and whether its OK closes the screen. */
    static void networkAlert(Activity screen, boolean okCloses) {
        // The class name is used as the assertion message, so a failure names the screen.
        String name = screen.getClass().getSimpleName();
        assertEquals(name, "Connection Problem\nCheck Your Internet Connection", AppHost.dialogMessage());
        QaTest.tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(name, okCloses, screen.isFinishing());
    }

    @Test
    public void screensOpenedWithoutNetworkShowTheNetworkAlertAndCloseOnOk() throws Exception {
        AppHost.online(false);
        Activity home = AppHost.board(0);
        home.findViewById(R.id.news).performClick();
        networkAlert(AppHost.next(home), true);
        Activity qa = QaTest.qa();
        // Each of the three Q&A list buttons opens a screen that must show the alert and close on
        // OK.
        for (int list : new int[]{R.id.qa_btn_myq, R.id.qa_btn_recent, R.id.qa_btn_faq}) {
            qa.findViewById(list).performClick();
            networkAlert(AppHost.next(qa), true);
        }

        // The network drops after a list has loaded: the screen a row opens shows the alert.
        AppHost.online(true);
        Activity news = NewsTest.news(home);
        Activity faq = QaTest.list(qa, R.id.qa_btn_faq);
        // Going offline only after both lists have loaded means the alert comes from the screen a
        // row opens.
        AppHost.online(false);
        shadowOf((ListView) news.findViewById(R.id.latestnews_list1)).performItemClick(1);
        Activity detail = AppHost.next(news);
        assertEquals(News_Detail.class, detail.getClass());
        networkAlert(detail, true);
        shadowOf((ListView) faq.findViewById(R.id.myqa_list)).performItemClick(0);
        Activity answer = AppHost.next(faq);
        assertEquals(Answer.class, answer.getClass());
        networkAlert(answer, true);
        // Neither the news detail nor the answer screen may leave a usage report.
        assertTrue(SoapStubServer.data().usageReports().stream()
                .noneMatch(report -> List.of("News Detail", "Answer").contains(report.get("ScreenName"))));
    }

    @Test
    public void registeringAskingAndTheDeveloperUpdateWithoutNetworkShowTheNetworkAlert() throws Exception {
        AppHost.deviceId(QaTest.DEVICE);
        Activity home = AppHost.board(0);
        Activity qa = QaTest.qa();
        String[] user = {"Riya Patel", "91", "9876543210", "riya.patel@mail.example", "Surat"};
        AppHost.online(false);
        Activity registration = QaTest.registration(qa);
        QaTest.register(registration, user);
        networkAlert(registration, true);
        assertTrue(SoapStubServer.data().users().isEmpty());

        AppHost.online(true);
        registration = QaTest.registration(qa);
        QaTest.register(registration, user);
        // An online registration must succeed first, or the ask button would lead to the
        // registration alert again.
        AppHost.waitFor(registration::isFinishing);
        AppHost.online(false);
        Activity ask = QaTest.askQuestion(qa);
        QaTest.ask(ask, "Is there a bond for MBBS?");
        networkAlert(ask, true);
        assertTrue(SoapStubServer.data().askedQuestions().isEmpty());

        shadowOf(home).clickMenuItem(R.id.developer);
        Activity developer = AppHost.next(home);
        developer.findViewById(R.id.llDeveloperDbUpdate).performClick();
        // The update tap must start no activity, and its alert's OK leaves the developer screen
        // open.
        assertNull(shadowOf(developer).getNextStartedActivity());
        networkAlert(developer, false);
    }
}
