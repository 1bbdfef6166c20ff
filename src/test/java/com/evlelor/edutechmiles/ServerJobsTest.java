/*
 * Drives the app through its server-backed flows under Robolectric: registering and signing in,
 * the practice quiz, a timed test and its answer screen, weekly papers and the report, topic
 * texts, and failure cases such as no network or incomplete questions. Each test gets a fresh
 * AppDriver from launchAndTap and closes it afterwards. The helpers reach the quiz activity's
 * private fields by reflection to hook its MediaPlayers and cancel its Timer, so they work only
 * while a GetMathQuestionFromDb is the top screen. The applause and fail counters are filled by
 * the listeners that hearSounds sets, and sound() reads and resets them.
 */
package com.evlelor.edutechmiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.edutechmiles.db.GetMathQuestionFromDb;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;

/**
 * The jobs that use the school's server (stubs/server), run from the app's start against the
 * stand-in: accounts, the quiz, concepts, saved results and the weekly report.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private AppDriver app;
    /**
     * Counts of finished success and fail sounds since the last sound() call.
     */
    private int applause, fail;

    @Before
    public void start() {
        app = AppDriver.launchAndTap();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void registerChecksTheFormThenOpensTheMainScreenAndRefusesATakenEmail() {
        app.tap("III");
        app.tap("Weekly test paper");
        app.tap("New user? Create account");
        app.tap("Create account");
        // The form is checked in this order: all fields present, then email format, then password
        // length. Each input below clears one check and brings up the next message.
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
        app.type("fName", "Asha");
        app.type("lName", "Rao");
        app.type("emailId", "asha.example.com");
        app.type("password", "abc");
        app.tap("Create account");
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());
        app.type("emailId", "asha@example.com");
        app.tap("Create account");
        // "abc" has 3 characters and fails; "secret1" has 7 and passes, so the rule is a minimum
        // length of 6.
        assertEquals("Password should be 6 character long", ShadowToast.getTextOfLatestToast());
        app.type("password", "secret1");
        app.pick("classId", "III");
        app.tap("Create account");
        // After registering, the main screen opens with the new first name.
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.screenTexts().contains("Asha"));

        // The same form sent again: the email is taken, and the user stays on the form.
        app.back();
        app.tap("Create account");
        assertTrue(app.top() instanceof CreateUser);
    }

    @Test
    public void signInRefusesAWrongPasswordThenKeepsTheUser() {
        app.tap("III");
        app.tap("Weekly test paper");
        assertTrue(app.top() instanceof LoginActivity);
        app.tap("New user? Create account");
        assertTrue(app.top() instanceof CreateUser);
        app.back();
        // The password is one digit off the account's "ravi123", so the toast must appear and the
        // login screen must stay.
        app.type("emailId", "ravi@school.example");
        app.type("password", "ravi124");
        app.tap("Login");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof LoginActivity);

        app.type("password", "ravi123");
        app.tap("Login");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(app.screenTexts().contains("Ravi"));
        // Signing in stores the email under EdutechmileEmailId; pref() returns null if that key
        // was never written.
        assertEquals("ravi@school.example", pref("EdutechmileEmailId"));
        // Signed in, the weekly test paper opens the topic tabs instead of LoginActivity, as it
        // did at the start of this test.
        app.tap("III");
        app.tap("Weekly test paper");
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void practiceQuizMarksAnswersAndOffersConceptsSpeechPreviewAndKeypad() {
        app.tap("NUR");
        app.tap("Mixed Questions");
        app.tap("Mixed Questions");
        // hearSounds and the other field helpers need this quiz activity on top, because they read
        // its fields from app.top().
        assertTrue(app.top() instanceof GetMathQuestionFromDb);

        // Which number comes after 4? (3, 5, 6, 2)
        hearSounds();
        // With the players hooked, each sound() call reports the single sound finished since the
        // previous call: a wrong option should give "fail" and the right one "applause".
        app.tap("3");
        // optionColour reads the background of the button's parent, so the mark is on the option's
        // container, not on the button.
        assertEquals(R.color.red, optionColour("ansBtn1"));
        assertEquals("fail", sound());
        app.tap("5");
        assertEquals(R.color.green2, optionColour("ansBtn2"));
        assertEquals("applause", sound());
        app.tap("Speak");
        // The Speak button must read out the question text itself, checked through the shadow of
        // the last TextToSpeech instance.
        assertEquals("Which number comes after 4?",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        app.tap("Concepts");
        assertTrue(app.top() instanceof ShowConcepts);
        assertTrue(String.join(" ", app.screenTexts()).contains("Each number is one more than the number before it."));
        app.tap("Close");

        // A picture question: the picture is loaded and can be previewed.
        app.tap("Next");
        assertNotNull(((ImageView) app.byId("imgQuestionId")).getDrawable());
        app.tap("Question image");
        assertNotNull(((ImageView) app.byId("iv_preview_image")).getDrawable());
        app.tap("Close");
        // Closing the preview must leave no dialog open.
        assertNull(app.dialog());
        app.tap("Circle");
        assertEquals(R.color.green2, optionColour("ansBtn2"));
        assertEquals("applause", sound());

        // Picture options answer by their tag: the square is "2".
        app.tap("Next");
        // Picture options have no answer text, so they are marked by their tag, and the square's
        // tag "2" matches the answer.
        app.tap("Option 1");
        assertEquals("fail", sound());
        app.tap("Option 2");
        assertEquals("applause", sound());

        // 2 + 1, typed on the keypad.
        app.tap("Next");
        app.tap("3");
        app.tap("Check");
        // The keypad tap fills txtUserInput with "3", and Check colours its container green for 2
        // + 1.
        assertEquals("3", ((TextView) app.byId("txtUserInput")).getText().toString());
        assertEquals(R.color.green2, optionColour("txtUserInput"));

        // Is 5 more than 3? A wrong answer turns red and the right one green.
        app.tap("Next");
        app.tap("No");
        // A wrong choice marks both options: the tapped one red and the correct one green.
        assertEquals(R.color.red, optionColour("ansBtn2"));
        assertEquals(R.color.green2, optionColour("ansBtn1"));

        app.tap("Next");
        assertTrue(app.screenTexts().contains("Practice finished"));
        app.tap("Close");
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void testTabRunsTheTimerThenShowsTheResultAndStepsThroughTheAnswers() throws Exception {
        app.tap("KG");
        app.tap("Time - clock");
        app.tap("Test");
        app.tap("Clock");
        // While a test question is unanswered, no Next button is shown.
        assertFalse(app.screenTexts().contains("Next"));
        TextView timer = (TextView) app.byId("txtTimer");
        // Polls for up to 50 × 100 ms, about 5 s, while the timer still reads "00:0", settling the
        // UI between reads.
        for (int i = 0; i < 50 && timer.getText().toString().equals("00:0"); i++) {
            Thread.sleep(100);
            app.settle();
        }
        // The timer must show at least one second with no leading zero: "00:3" or "00:12" match,
        // "00:03" does not.
        assertTrue(timer.getText().toString().matches("00:[1-9]\\d*"));
        // Cancelled only after the timer has been read, so the check above sees real ticks.
        stopTimer();

        app.tap("3 o'clock");
        assertTrue(String.join(" ", app.screenTexts()).contains("When do we eat breakfast?"));
        app.tap("Evening");
        // One of the two answers is right (3 o'clock) and one wrong (Evening instead of Morning),
        // and the dialog's texts must be exactly this list, in this order.
        assertEquals(List.of("Total questions", "2", "Correct", "1", "Wrong", "1", "OK", "Close"),
                app.screenTexts());

        app.tap("OK");
        assertTrue(app.top() instanceof ShowDynamicTestResultDetail);
        assertTrue(app.screenTexts().contains("Correct Answer : 3 o'clock"));
        app.tap("Next Answer");
        assertTrue(app.screenTexts().contains("Correct Answer : Morning"));
        app.tap("Save");
        assertEquals("Result is saved successfully.", ShadowToast.getTextOfLatestToast());
        // Saving closes the answer screen and returns to the topic tabs.
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void theAnswerScreensSaveCountsUnderItsOwnLevel() {
        openWeeklyPapersSignedIn();
        // The weekly paper's Test 2, saved again from the answer screen, stays level 2.
        app.tap("Test 2");
        stopTimer();
        // The same three answers give 2/3 in the weekly-papers test below, so the report expects
        // 2/3 here as well.
        app.tap("450");
        app.tap("24");
        app.tap("Square");
        app.tap("OK");
        app.tap("Save");
        app.back();
        app.back();

        // Any other test's score is saved as level 3.
        app.tap("KG");
        app.tap("Time - clock");
        app.tap("Test");
        app.tap("Clock");
        stopTimer();
        app.tap("3 o'clock");
        app.tap("Evening");
        app.tap("OK");
        app.tap("Save");
        app.back();
        app.back();

        app.tap("Report");
        List<String> report = app.screenTexts();
        // 2/3 is rounded to 67 % (66.7) and 1/2 gives 50 %; a level with no saved result shows "-"
        // and "- %".
        List<String> iii = List.of("( Class :III )", "Level 1", "-", "- %", "Level 2", "2/3", "67 %", "Level 3", "-", "- %");
        List<String> kg = List.of("( Class :KG )", "Level 1", "-", "- %", "Level 2", "-", "- %", "Level 3", "1/2", "50 %");
        assertTrue(report.contains(kg.get(0)));
        for (int i = 0; i < report.size(); i++) {
            // Each class header found must be followed by exactly these ten texts, so a count
            // saved under the wrong level fails.
            if (report.get(i).equals(iii.get(0))) assertEquals(iii, report.subList(i, i + 10));
            if (report.get(i).equals(kg.get(0))) assertEquals(kg, report.subList(i, i + 10));
        }
    }

    @Test
    public void aTestLeftEarlyStopsItsTimer() throws Exception {
        app.tap("KG");
        app.tap("Time - clock");
        app.tap("Test");
        app.tap("Clock");
        app.tap("3 o'clock");
        // Unlike the other tests, stopTimer is not called here, so the check covers only the
        // cancel the quiz does itself.
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void weeklyPapersAreSavedAndListedInTheSignedInUsersReport() {
        openWeeklyPapersSignedIn();

        app.tap("Test 1");
        stopTimer();
        app.tap("777");
        app.type("txtUserInput", "27");
        app.tap("Check");
        // Test 1's three answers are all counted right in the report (3/3).
        app.tap("Yes");
        app.tap("Close");
        app.tap("Test 2");
        stopTimer();
        app.tap("450");
        app.tap("24");
        app.tap("Square");
        // Each paper is closed from its result without tapping Save, yet all three show up in the
        // report below.
        app.tap("Close");
        app.tap("Test 3");
        stopTimer();
        app.type("txtUserInput", "2");
        app.tap("Check");
        app.tap("Second ribbon");
        app.tap("Option 1");
        app.tap("6 o'clock");
        app.tap("Close");

        app.back();
        app.back();
        app.tap("Report");
        List<String> report = app.screenTexts();
        int row = report.indexOf("Math");
        // The text just before "Math" is the week label.
        assertTrue(report.get(row - 1).startsWith("Week.. "));
        // The percentages follow from the counts: 3/3 gives 100, 2/3 gives 67 after rounding, 2/4
        // gives 50.
        assertEquals(List.of("Math", "( Class :III )", "Level 1", "3/3", "100 %", "Level 2", "2/3", "67 %",
                "Level 3", "2/4", "50 %"), report.subList(row, row + 11));

        // Opened again over itself and closed, the report is fetched afresh and lists each week once.
        app.tap("Report");
        app.back();
        // Comparing the whole screen catches a week listed twice after the reopen.
        assertEquals(report, app.screenTexts());
    }

    @Test
    public void aboutTheTopicAndConceptsShowTheServersTextOrSayNotAvailable() {
        app.tap("II");
        app.tap("English");
        app.tap("Fun with alphabets");
        app.tap("Concepts");
        assertTrue(app.top() instanceof AboutTheTopic);
        assertTrue(String.join(" ", app.screenTexts()).contains("A, E, I, O and U are vowels."));
        app.back();
        app.back();
        app.back();

        app.tap("KG");
        app.tap("Position");
        app.tap("Mixed Position");
        app.tap("Concepts");
        assertTrue(app.top() instanceof ShowConcepts);
        // KG "Mixed Position" has no topic text, so ShowConcepts opens with the not-available
        // toast.
        assertEquals("Topic details will be available shortly", ShadowToast.getTextOfLatestToast());

        // The app asks AboutTheTopic only for the one topic it has a Concepts row for.
        app.open("AboutTheTopic", "classId=KG", "optionSelected=Money", "activitySelected=Concepts");
        assertEquals("Topic details will be available shortly", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuizWithoutNetworkOpensNoInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, starting the quiz must open NoInternetConnection.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.tap("NUR");
        app.tap("Mixed Questions");
        app.tap("Mixed Questions");
        assertTrue(app.top() instanceof NoInternetConnection);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network connection failed."));
        app.back();
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void nothingFoundClosesTheQuizAndLeavesTheReportEmpty() {
        app.tap("Report");
        // With no saved results, the report shows no dialog and an empty list.
        assertNull(app.dialog());
        assertEquals(0, ((ListView) app.top().findViewById(android.R.id.list)).getCount());
        app.back();

        app.tap("III");
        app.tap("Numbers and Operations");
        app.tap("Reasoning");
        // A topic with no questions stays on the topic tabs and only shows the toast.
        assertEquals("Questions will be shortly available for this topic.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void questionsMissingAFieldCloseTheQuizWithTheNotAvailableMessage() throws Exception {
        // A server whose questions come without their other fields.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 takes any free loopback port; every path gets one question that has only its
        // "question" field.
        other.createContext("/", ex -> {
            byte[] body = "[{\"question\":\"Which number comes after 4?\"}]".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        // http.proxyPort is a JVM-wide setting, so the app's requests during the taps go to this
        // server instead.
        System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
        try {
            app.tap("NUR");
            app.tap("Mixed Questions");
            app.tap("Mixed Questions");
        } finally {
            // Restored in finally, so a failed tap cannot leave later requests pointed at the
            // stopped server.
            System.setProperty("http.proxyPort", String.valueOf(app.server.port()));
            other.stop(0);
        }
        assertEquals("Questions will be shortly available for this topic.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof TopicMainTabActivity);
    }

    @Test
    public void aFinishedDrillsScoreIsSaved() {
        app.tap("NUR");
        app.tap("Counting");
        app.tap("Test");
        app.tap("Counting (1 - 20)");
        // Answers by view id rather than by text: five taps on the first option, then OK opens the
        // result screen.
        for (int i = 0; i < 5; i++) app.click("ansBtn1");
        app.tap("OK");
        assertTrue(app.top() instanceof ShowQuizeResultDetail);
        app.tap("Save");
        assertEquals("Result is saved successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.top() instanceof ShowQuizeResultDetail);
    }

    private static String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, null);
    }

    /** The colour resource the quiz gave the option's own container. */
    private int optionColour(String id) {
        // Throws ClassCastException if the container's background is not a ColorDrawable.
        int colour = ((ColorDrawable) ((View) app.byId(id).getParent()).getBackground()).getColor();
        // Compares the colour against the resolved value of each of the three resources. Returning
        // 0 matches no resource id, so an unexpected colour fails the caller's assertEquals.
        for (int res : new int[] {R.color.red, R.color.green2, R.color.color8}) {
            if (app.top().getResources().getColor(res) == colour) return res;
        }
        return 0;
    }

    /** Counts the quiz screen's two sounds as they play out. */
    private void hearSounds() {
        ((MediaPlayer) quizField("mpSuccess")).setOnCompletionListener(mp -> applause++);
        ((MediaPlayer) quizField("mpFail")).setOnCompletionListener(mp -> fail++);
    }

    /** The one sound played since the last call. */
    private String sound() {
        // Waits one second for the sound to finish before reading the counters.
        app.waitMs(1000);
        // Gives a name only for exactly one sound of one kind; otherwise it gives "applause/fail"
        // counts such as "0/0" or "1/1", so the assertion message shows what was heard.
        String heard = applause == 1 && fail == 0 ? "applause" : fail == 1 && applause == 0 ? "fail" : applause + "/" + fail;
        // Reset, so the next call sees only the sounds played after this one.
        applause = 0;
        fail = 0;
        return heard;
    }

    /** Class III's weekly papers ask for an account: signs in with the stand-in's and opens them. */
    private void openWeeklyPapersSignedIn() {
        app.tap("III");
        app.tap("Weekly test paper");
        app.type("emailId", "ravi@school.example");
        app.type("password", "ravi123");
        // Signing in returns to the main screen, so the class and the weekly papers are tapped
        // again.
        app.tap("Login");
        app.tap("III");
        app.tap("Weekly test paper");
    }

    /**
     * The quiz cancels its test timer only when its screen goes; it is stopped as soon as the test
     * has no more use for it, so its real thread ticks no further into the test.
     */
    private void stopTimer() {
        ((Timer) quizField("t")).cancel();
    }

    private Object quizField(String name) {
        try {
            // getDeclaredField looks only at GetMathQuestionFromDb itself, not at its
            // superclasses.
            java.lang.reflect.Field f = GetMathQuestionFromDb.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(app.top());
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
