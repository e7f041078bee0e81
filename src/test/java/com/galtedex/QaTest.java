package com.galtedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galtedex.design.Answer;
import com.galtedex.design.Ask_Que;
import com.galtedex.design.Qa;
import com.galtedex.design.Registration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import soapstub.SoapStubServer;

public class QaTest extends AppTest {

    /** The seeded device that asked questions 1 and 3. */
    static final String DEVICE = "356938035643801";

    static Activity qa() {
        return AppHost.open(new Intent(AppHost.app(), Qa.class));
    }

    static Activity askQuestion(Activity qa) {
        qa.findViewById(R.id.qa_btn_askq).performClick();
        Activity ask = AppHost.next(qa);
        assertEquals(Ask_Que.class, ask.getClass());
        return ask;
    }

    static void tapAlertButton(int which) {
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /**
     * Opens Ask_Que on a device with no registration and takes its alert to Registration.
     */
    static Activity registration(Activity qa) {
        Activity ask = askQuestion(qa);
        assertEquals("For Q&A Registration is compulsory", AppHost.alertMessage());
        tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ask.isFinishing());
        Activity registration = AppHost.next(ask);
        assertEquals(Registration.class, registration.getClass());
        return registration;
    }

    static void fill(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static String error(Activity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    static void register(Activity registration, String name, String code, String mobile, String email, String city) {
        fill(registration, R.id.registration_ed_name, name);
        fill(registration, R.id.registration_ed_code, code);
        fill(registration, R.id.registration_ed_mob, mobile);
        fill(registration, R.id.registration_ed_email, email);
        fill(registration, R.id.registration_ed_city, city);
        registration.findViewById(R.id.registration_btn_register).performClick();
    }

    /**
     * Opens a list screen from Qa and waits for its call to answer.
     */
    static Activity list(Activity qa, int button) throws InterruptedException {
        qa.findViewById(button).performClick();
        return AppHost.openLoaded(shadowOf(qa).getNextStartedActivity());
    }

    static List<String> questions(Activity list) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(list.findViewById(R.id.myqa_list), texts);
        return texts;
    }

    @Test
    public void askingNeedsARegistrationAndThenTheConfirmedQuestionReachesTheServer() throws Exception {
        AppHost.deviceId(DEVICE);
        Activity qa = qa();
        Activity registration = registration(qa);
        register(registration, "Riya Patel", "91", "9876543210", "riya.patel@mail.example", "Surat");
        AppHost.waitFor(registration::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        Map<String, String> user = SoapStubServer.data().users().get(0);
        assertEquals(List.of(DEVICE, "Riya Patel", "919876543210", "riya.patel@mail.example", "Surat", "GALTEDEX-2015"),
                List.of(user.get("IMEI"), user.get("Name"), user.get("MobileNo"), user.get("Email"), user.get("City"), user.get("AppName")));

        Activity ask = askQuestion(qa);
        assertNull(AppHost.alertMessage());
        fill(ask, R.id.askq_ed_que, "Is there a bond for MBBS in government colleges?");
        ask.findViewById(R.id.askq_btn_ask).performClick();
        assertEquals("Are you sure to ask this question?", AppHost.alertMessage());
        tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(ask::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        Map<String, String> asked = SoapStubServer.data().askedQuestions().get(0);
        assertEquals(List.of("Is there a bond for MBBS in government colleges?", "Riya Patel,Surat", "919876543210",
                        "riya.patel@mail.example", DEVICE, "GALTEDEX-2015", "Android"),
                List.of(asked.get("QuestionOriginal"), asked.get("AskedByName"), asked.get("AskedByMobileNo"),
                        asked.get("AskedByEmail"), asked.get("AskedByIMEI"), asked.get("AppName"), asked.get("Platform")));
        AppHost.waitForReport("QA", "");
        AppHost.waitForReport("Ask Question", "");
    }

    @Test
    public void myRecentAndFaqQuestionsListTheirsAndARowOpensItsAnswerWhereUsefulIsCounted() throws Exception {
        AppHost.deviceId(DEVICE);
        AppHost.board(0); // Home keeps the device id that My Questions sends
        Activity qa = qa();

        assertEquals(List.of("Q. what is the last date of registration", "Q. where is the help centre in surat"),
                questions(list(qa, R.id.qa_btn_myq)));
        assertEquals(List.of("Q. When will round 2 start?", "Q. Is a domicile certificate required?", "Q. Where is the help centre in Surat?",
                "Q. Can I take admission in BDS with 45% marks?", "Q. What is the last date for online registration?"),
                questions(list(qa, R.id.qa_btn_recent)));
        Activity faq = list(qa, R.id.qa_btn_faq);
        assertEquals(List.of("Q. What is the last date for online registration?", "Q. Can I take admission in BDS with 45% marks?",
                "Q. Is a domicile certificate required?"), questions(faq));

        shadowOf((ListView) faq.findViewById(R.id.myqa_list)).performItemClick(0);
        Activity answer = AppHost.openLoaded(shadowOf(faq).getNextStartedActivity());
        assertEquals(Answer.class, answer.getClass());
        List<String> texts = AppHost.screenTexts(answer);
        assertTrue(texts.toString(), texts.contains("Q. What is the last date for online registration?"));
        assertTrue(texts.toString(), texts.contains("A. Online registration is open until 15 December 2024."));

        answer.findViewById(R.id.answer_btn_userfulcount).performClick();
        AppHost.waitFor(answer::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        assertEquals(13, SoapStubServer.data().usefulCount(1));
        for (String[] report : new String[][]{{"My Q&A", ""}, {"Recent Question", ""}, {"FAQ", ""}, {"Answer", "1"}}) {
            AppHost.waitForReport(report[0], report[1]);
        }
    }

    @Test
    public void registrationChecksEachFieldInTurnAndAQuestionNeedsMoreThanTwoCharactersAndAYes() throws Exception {
        AppHost.deviceId(DEVICE);
        Activity qa = qa();
        Activity registration = registration(qa);
        int[] fields = {R.id.registration_ed_name, R.id.registration_ed_code, R.id.registration_ed_mob, R.id.registration_ed_email,
                R.id.registration_ed_city};
        // name, code, mobile, email, city, the field that fails (the later ones show no error), its error
        String[][] steps = {
                {"Ri", "9", "987654321", "riya@mail", "Su", "0", "Enter Proper Name"},
                {"Riya", "9", "987654321", "riya@mail", "Su", "1", "Enter Proper Code"},
                {"Riya", "91", "987654321", "riya@mail", "Su", "2", "Enter 10 digit Mobile Number"},
                {"Riya", "91", "98765432101", "riya@mail", "Su", "2", "Enter 10 digit Mobile Number"},
                {"Riya", "91", "9876543210", "riya@mail", "Su", "3", "Enter Proper Email"},
                {"Riya", "91", "9876543210", "riya@mail.example", "Su", "4", "Enter Proper City Name"}};
        for (String[] step : steps) {
            register(registration, step[0], step[1], step[2], step[3], step[4]);
            int failing = Integer.parseInt(step[5]);
            assertEquals(step[6], error(registration, fields[failing]));
            for (int later = failing + 1; later < fields.length; later++) {
                assertNull(error(registration, fields[later]));
            }
        }
        assertFalse(registration.isFinishing());
        assertTrue(SoapStubServer.data().users().isEmpty());
        register(registration, "Riya", "91", "9876543210", "riya@mail.example", "Surat");
        AppHost.waitFor(registration::isFinishing);
        assertEquals(1, SoapStubServer.data().users().size());

        Activity ask = askQuestion(qa);
        fill(ask, R.id.askq_ed_que, "Fee");
        ask.findViewById(R.id.askq_btn_ask).performClick();
        assertEquals("Are you sure to ask this question?", AppHost.alertMessage());
        tapAlertButton(AlertDialog.BUTTON_NEGATIVE);
        assertNull(AppHost.alertMessage());
        fill(ask, R.id.askq_ed_que, "Fe");
        ask.findViewById(R.id.askq_btn_ask).performClick();
        assertNull(AppHost.alertMessage());
        assertFalse(ask.isFinishing());
        assertTrue(SoapStubServer.data().askedQuestions().isEmpty());
    }

    @Test
    public void aDeviceThatAskedNothingGetsTheEmptyMessageAndAnUnansweredQuestionShowsNoAnswer() throws Exception {
        AppHost.deviceId("356938035643899");
        AppHost.board(0);
        Activity qa = qa();
        Activity mine = list(qa, R.id.qa_btn_myq);
        assertTrue(questions(mine).isEmpty());
        assertEquals("You not asked any question.", AppHost.alertMessage());

        Activity recent = list(qa, R.id.qa_btn_recent);
        shadowOf((ListView) recent.findViewById(R.id.myqa_list)).performItemClick(0);
        Activity answer = AppHost.openLoaded(shadowOf(recent).getNextStartedActivity());
        List<String> texts = AppHost.screenTexts(answer);
        assertTrue(texts.toString(), texts.contains("Q. When will round 2 start?"));
        assertTrue(texts.toString(), texts.contains("A."));
    }
}
