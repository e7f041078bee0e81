/*
 * Tests the Q&A flow end to end: registration, asking a question, the My, Recent and FAQ lists,
 * and the answer screen. It checks both what the screens show and what reached SoapStubServer. The
 * helpers chain together: qa opens the Q&A screen, askQuestion and registration follow its ask
 * button, register and ask fill fields and tap, and list and answer open loaded screens.
 * OfflineTest reuses several of them. Tests set a device id first, since the stored user and the
 * asked question carry it.
 */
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

import com.galtedex.databasehelper.DatabaseHelper_Registration;
import com.galtedex.design.Qa;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import soapstub.SoapStubServer;

public class QaTest extends AppTest {

    /** The seeded device that asked questions 1 and 3. */
    static final String DEVICE = "356938035643801";
    /**
     * The registration fields in the order register fills them and the validation test indexes
     * them; values given to register must follow the same order.
     */
    static final int[] FIELDS = {R.id.registration_ed_name, R.id.registration_ed_code, R.id.registration_ed_mob,
            R.id.registration_ed_email, R.id.registration_ed_city};

    static Activity qa() {
        return AppHost.open(new Intent(AppHost.app(), Qa.class));
    }

    static Activity askQuestion(Activity qa) {
        qa.findViewById(R.id.qa_btn_askq).performClick();
        return AppHost.next(qa);
    }

    static void tapAlertButton(int which) {
        // Taps the given button of the latest dialog, which must be an AppCompat AlertDialog or
        // the cast fails.
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Opens Ask_Que on a device with no registration and takes its alert to Registration. */
    static Activity registration(Activity qa) {
        Activity ask = askQuestion(qa);
        // Checked before tapping, so this helper works only while the device has no stored
        // registration.
        assertEquals("For Q&A Registration is compulsory", AppHost.dialogMessage());
        tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        // OK closes the ask screen, and registration is the screen started in its place.
        assertTrue(ask.isFinishing());
        return AppHost.next(ask);
    }

    static void fill(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Fills name, code, mobile, email and city and taps Register. */
    static void register(Activity registration, String... values) {
        // Reads values by index up to FIELDS.length, so fewer than five values throws, and extras
        // are ignored, such as a validation step's expected field index and message.
        for (int i = 0; i < FIELDS.length; i++) {
            fill(registration, FIELDS[i], values[i]);
        }
        registration.findViewById(R.id.registration_btn_register).performClick();
    }

    static void ask(Activity ask, String question) {
        fill(ask, R.id.askq_ed_que, question);
        ask.findViewById(R.id.askq_btn_ask).performClick();
    }

    static Activity list(Activity qa, int button) throws InterruptedException {
        qa.findViewById(button).performClick();
        return AppHost.openLoaded(shadowOf(qa).getNextStartedActivity());
    }

    static List<String> questions(Activity list) {
        List<String> texts = new ArrayList<>();
        AppHost.collect(list.findViewById(R.id.myqa_list), texts);
        return texts;
    }

    static Activity answer(Activity list, int row) throws InterruptedException {
        shadowOf((ListView) list.findViewById(R.id.myqa_list)).performItemClick(row);
        return AppHost.openLoaded(shadowOf(list).getNextStartedActivity());
    }

    static List<String> values(Map<String, String> row, String... keys) {
        // Keeps the order of the keys, so a list comparison shows each value in place; a missing
        // key gives null.
        return Arrays.stream(keys).map(row::get).collect(Collectors.toList());
    }

    @Test
    public void askingNeedsARegistrationAndThenTheConfirmedQuestionReachesTheServer() throws Exception {
        AppHost.deviceId(DEVICE);
        Activity qa = qa();
        Activity registration = registration(qa);
        register(registration, "Riya Patel", "91", "9876543210", "riya.patel@mail.example", "Surat");
        AppHost.waitFor(registration::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        // The stored mobile number is the code and the number joined: 91 and 9876543210 give
        // 919876543210.
        assertEquals(List.of(DEVICE, "Riya Patel", "919876543210", "riya.patel@mail.example", "Surat", "GALTEDEX-2015"),
                values(SoapStubServer.data().users().get(0), "IMEI", "Name", "MobileNo", "Email", "City", "AppName"));

        Activity ask = askQuestion(qa);
        // Once registered, the ask screen opens with no alert.
        assertNull(AppHost.dialogMessage());
        ask(ask, "Is there a bond for MBBS?");
        assertEquals("Are you sure to ask this question?", AppHost.dialogMessage());
        tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(ask::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        // The asked-by name is the registered name and city joined by a comma.
        assertEquals(List.of("Is there a bond for MBBS?", "Riya Patel,Surat", "919876543210",
                        "riya.patel@mail.example", DEVICE, "GALTEDEX-2015", "Android"),
                values(SoapStubServer.data().askedQuestions().get(0), "QuestionOriginal", "AskedByName", "AskedByMobileNo",
                        "AskedByEmail", "AskedByIMEI", "AppName", "Platform"));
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

        // Edits the first served Question record; the answer screen must show it after "A." with
        // the '#' intact.
        AppHost.served("Question").get(0).put("Answer", "Online registration is open until 15 December 2024 (notice #12).");
        Activity answer = answer(faq, 0);
        List<String> texts = AppHost.screenTexts(answer);
        assertTrue(texts.toString(), texts.containsAll(List.of("Q. What is the last date for online registration?",
                "A. Online registration is open until 15 December 2024 (notice #12).")));
        answer.findViewById(R.id.answer_btn_userfulcount).performClick();
        AppHost.waitFor(answer::isFinishing);
        assertEquals("Thank You..", ShadowToast.getTextOfLatestToast());
        // 13 is the useful count question 1 must have after this single tap.
        assertEquals(13, SoapStubServer.data().usefulCount(1));
        // Waits for each screen's usage report; only Answer carries a value, the id of the
        // question opened.
        for (String[] report : new String[][]{{"My Q&A", ""}, {"Recent Question", ""}, {"FAQ", ""}, {"Answer", "1"}}) {
            AppHost.waitForReport(report[0], report[1]);
        }
    }

    @Test
    public void aFailingServiceKeepsTheRegistrationAndTheQuestionOnScreen() throws Exception {
        AppHost.deviceId(DEVICE);
        Activity qa = qa();
        // Makes User_Insert fail: registration must stay on screen, show the network alert, and
        // store nothing locally.
        SoapStubServer.data().fail("User_Insert");
        Activity registration = registration(qa);
        register(registration, "Riya Patel", "91", "9876543210", "riya.patel@mail.example", "Surat");
        // Waits until the screen no longer reports loading before the alert is read.
        AppHost.waitFor(() -> !AppHost.loading(registration));
        OfflineTest.networkAlert(registration, false);
        assertTrue(new DatabaseHelper_Registration(AppHost.app()).Select_Detail().isEmpty());

        // After reset, QA_Insert is made to fail instead, so registration must now succeed while
        // sending the question does not.
        SoapStubServer.data().reset();
        SoapStubServer.data().fail("QA_Insert");
        register(registration, "Riya Patel", "91", "9876543210", "riya.patel@mail.example", "Surat");
        AppHost.waitFor(registration::isFinishing);
        Activity ask = askQuestion(qa);
        ask(ask, "Is there a bond for MBBS?");
        tapAlertButton(AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> !AppHost.loading(ask));
        OfflineTest.networkAlert(ask, false);
        // The question text must still be in its field after the failure.
        assertEquals("Is there a bond for MBBS?", AppHost.text(ask, R.id.askq_ed_que));
    }

    @Test
    public void registrationChecksEachFieldInTurnAndAQuestionNeedsMoreThanTwoCharactersAndAYes() throws Exception {
        AppHost.deviceId(DEVICE);
        Activity qa = qa();
        Activity registration = registration(qa);
        // name, code, mobile, email, city; the field that fails (later ones show no error) and its error
        String[][] steps = {
                {"Ri", "9", "987654321", "riya@mail", "Su", "0", "Enter Proper Name"},
                {"Riya", "9", "987654321", "riya@mail", "Su", "1", "Enter Proper Code"},
                {"Riya", "91", "987654321", "riya@mail", "Su", "2", "Enter 10 digit Mobile Number"},
                {"Riya", "91", "98765432101", "riya@mail", "Su", "2", "Enter 10 digit Mobile Number"},
                {"Riya", "91", "9876543210", "riya@mail", "Su", "3", "Enter Proper Email"},
                {"Riya", "91", "9876543210", "riya@mail.example", "Su", "4", "Enter Proper City Name"}};
        // Each step fills all five fields and, from the failing field on, expects that field's
        // error only, with none on later fields; fields before it are not checked. Rows three and
        // four both fail at index 2, one with nine digits and one with eleven.
        for (String[] step : steps) {
            register(registration, step);
            for (int field = Integer.parseInt(step[5]); field < FIELDS.length; field++) {
                CharSequence error = ((EditText) registration.findViewById(FIELDS[field])).getError();
                // A field without an error has a null getError, kept as null to compare with the
                // expected string.
                assertEquals(field == Integer.parseInt(step[5]) ? step[6] : null, error == null ? null : error.toString());
            }
        }
        assertFalse(registration.isFinishing());
        assertTrue(SoapStubServer.data().users().isEmpty());
        // "Ri" failed the name check in the first step while "Riya" passes here, so registration
        // completes.
        register(registration, "Riya", "91", "9876543210", "riya@mail.example", "Surat");
        AppHost.waitFor(registration::isFinishing);

        Activity ask = askQuestion(qa);
        // Three characters reach the confirm dialog, and No dismisses it without sending.
        ask(ask, "Fee");
        assertEquals("Are you sure to ask this question?", AppHost.dialogMessage());
        tapAlertButton(AlertDialog.BUTTON_NEGATIVE);
        // Two characters get no dialog, so nothing is sent and the screen stays open.
        ask(ask, "Fe");
        assertNull(AppHost.dialogMessage());
        assertFalse(ask.isFinishing());
        assertTrue(SoapStubServer.data().askedQuestions().isEmpty());
    }

    @Test
    public void aDeviceThatAskedNothingGetsTheEmptyMessageAndAnUnansweredQuestionShowsNoAnswer() throws Exception {
        // A device id with no seeded questions, unlike DEVICE.
        AppHost.deviceId("356938035643899");
        AppHost.board(0);
        Activity qa = qa();
        assertTrue(questions(list(qa, R.id.qa_btn_myq)).isEmpty());
        // The empty My Questions list comes with this dialog.
        assertEquals("You not asked any question.", AppHost.dialogMessage());

        List<String> texts = AppHost.screenTexts(answer(list(qa, R.id.qa_btn_recent), 0));
        // An unanswered question shows "A." with nothing after it.
        assertTrue(texts.toString(), texts.containsAll(List.of("Q. When will round 2 start?", "A.")));
    }
}
