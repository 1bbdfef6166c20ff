/*
 * Covers the app's first screens under Robolectric: the welcome screen giving way to MainActivity,
 * the saved name shown there, the Buy course notice and the Report fragment, choosing a class and
 * a tab, and which screen each topic row opens. Each test starts the app through startAndWait,
 * which launches it, checks that WelcomePage comes first and waits 3.5 s. tearDown closes the
 * driver only if one was launched.
 */
package com.evlelor.edutechmiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlelor.edutechmiles.util.CommonFunction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 1 to 4: the start, the main screen, choosing a class, the topic screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    private void startAndWait() {
        app = AppDriver.launch();
        assertTrue(app.top() instanceof WelcomePage);
        // Gives the welcome screen time to move on; every test here expects MainActivity
        // afterwards.
        app.waitMs(3500);
    }

    @Test
    public void splashOpensMainScreenAsGuestAndCloses() {
        startAndWait();
        assertTrue(app.top() instanceof MainActivity);
        // A stack of one means WelcomePage finished and only MainActivity is left.
        assertEquals("the splash has finished", 1, app.stack.size());
        List<String> texts = app.screenTexts();
        assertTrue(texts.contains("Guest"));
        assertTrue(texts.containsAll(List.of("NUR", "KG", "I", "V", "X")));
    }

    @Test
    public void splashPassesTheSavedName() {
        // Saved before launch, so the main screen shows this name in place of "Guest".
        CommonFunction.savePreferencesForLogin(RuntimeEnvironment.getApplication(), "EdutechmileUserName", "Asha");
        startAndWait();
        assertTrue(app.screenTexts().contains("Asha"));
        assertFalse(app.screenTexts().contains("Guest"));
    }

    @Test
    public void mainScreenShowsBuyCourseNoticeAndReachesTheReport() {
        startAndWait();
        app.tap("Buy course");
        assertEquals("Its free now. Happy Learning..", ShadowToast.getTextOfLatestToast());
        app.tap("Report");
        // Report and home are fragments swapped in R.id.container, so back returns to HomeFragment
        // within the same activity.
        assertTrue(app.top().getFragmentManager().findFragmentById(R.id.container) instanceof ReportFragment);
        app.back();
        assertTrue(app.top().getFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void classTapSavesTheClassAndListsItsMathAndEnglishTopics() {
        startAndWait();
        app.tap("KG");
        assertTrue(app.top() instanceof SubjectMainTabActivity);
        // Tapping a class stores it under EdutechmilesClassSelected.
        assertEquals("KG", CommonFunction.getLoginPreferences(app.top(), "EdutechmilesClassSelected"));
        assertTrue(app.screenTexts().containsAll(List.of("Count the object", "Time - clock", "Measurement")));
        app.tap("English");
        // Switching to the English tab replaces the Math topics instead of adding to them.
        assertTrue(app.screenTexts().contains("Fruits"));
        assertFalse(app.screenTexts().contains("Count the object"));
    }

    @Test
    public void weeklyTestPaperAsGuestOpensLogin() {
        startAndWait();
        app.tap("III");
        app.tap("Weekly test paper");
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void topicScreenRowsOpenTheScreenTheirFragmentPicked() {
        startAndWait();
        app.tap("I");
        app.tap("Addition");
        assertTrue(app.top() instanceof TopicMainTabActivity);
        assertTrue(app.screenTexts().containsAll(List.of("Topic", "Test", "Addition (1 Digit)")));
        app.tap("Test");
        app.tap("Addition (2 Digit)");
        assertTrue(app.top() instanceof MathOperationalActivity);
        // A Test-tab row passes "testYourMathSkill", while the Tables row below passes
        // "YourMathSkill".
        assertEquals("testYourMathSkill", app.top().getIntent().getStringExtra("activitySelectedTest"));
        app.back();
        // Two backs leave the test screen and the topic tabs, returning to the class's subject
        // screen.
        app.back();
        app.tap("Tables");
        // The third text on the screen is tapped without naming it.
        app.tap(app.screenTexts().get(2));
        assertTrue(app.top() instanceof LearnTable);
        assertEquals("YourMathSkill", app.top().getIntent().getStringExtra("activitySelectedTest"));
    }

    @Test
    public void conceptsRowOpensAboutTheTopicAndOthersLaunchingSoon() {
        startAndWait();
        app.tap("II");
        app.tap("English");
        app.tap("Fun with alphabets");
        app.tap("Concepts");
        assertTrue(app.top() instanceof AboutTheTopic);
        app.back();
        app.back();
        app.back();
        app.tap("I");
        app.tap("English");
        // The first tap picks the topic and the second the row inside it; both read "Launching
        // Soon".
        app.tap("Launching Soon");
        app.tap("Launching Soon");
        assertTrue(app.top() instanceof LaunchingSoon);
    }

    @Test
    public void topicsWithoutAListOfTheirOwnOpenLaunchingSoon() {
        startAndWait();
        // Nursery English past its first topic: both tabs.
        app.open("TopicMainTabActivity", "classId=NUR", "tabSelected=English", "optionSelected=Rhymes", "topicId=1L");
        app.tap("Launching Soon");
        assertTrue(app.top() instanceof LaunchingSoon);
        app.back();
        app.tap("Test");
        app.tap("Launching Soon");
        assertTrue(app.top() instanceof LaunchingSoon);
        app.back();
        app.back();

        // A class I or II Math option that is not in the class's list.
        app.open("TopicMainTabActivity", "classId=I", "tabSelected=Math", "optionSelected=Shapes", "topicId=9L");
        app.tap("Launching Soon");
        assertTrue(app.top() instanceof LaunchingSoon);
        app.back();
        app.back();
        app.open("TopicMainTabActivity", "classId=II", "tabSelected=Math", "optionSelected=Fractions", "topicId=11L");
        app.tap("Launching Soon");
        assertTrue(app.top() instanceof LaunchingSoon);
    }
}
