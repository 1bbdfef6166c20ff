/*
 * Drives the early-learning screens through an AppDriver that launches the app, taps labels, drags
 * tiles and presses back, and checks shown text, arrow visibility and the speech recorded by
 * Robolectric's text-to-speech shadow. Each test keeps its driver in the app field so tearDown
 * closes it even after a failed assertion. Helpers read the screen: walk steps a screen to its end
 * and back, sortedTexts works out the expected answer order from the tiles, and arrangeSix checks
 * drops. Speech helpers read only the most recently created engine, so they see the screen opened
 * last.
 */
package com.evlelor.edutechmiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The early-learning screens, run from the app's start as the tabs open them. */
@RunWith(RobolectricTestRunner.class)
public class EarlyLearningTest {
    /**
     * Ids of the six draggable tiles on the sequence, missing-number and alphabet-order screens;
     * visibleTop counts how many are still visible, and sortedTexts reads them to get the answer
     * order.
     */
    private static final String[] TOP_ROW = {"btn1", "first", "btn3", "btn4", "second", "btn6"};
    /**
     * Null until a test launches; the test that relaunches closes the first driver itself, so
     * tearDown only has the second to close.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        // The null check covers a test that fails before launching, and the adapter test, which
        // never assigns the driver.
        if (app != null) app.close();
    }

    private int visibility(String id) {
        // Returns View.VISIBLE, INVISIBLE or GONE for the view found by its id name.
        return app.byId(id).getVisibility();
    }

    private static String spoken() {
        // Reads only the latest engine instance, so once a newer screen makes its own engine,
        // earlier speech is no longer seen here.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static List<String> spokenList() {
        // The whole history of the latest engine, needed where one tap produces several
        // utterances.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /** The speech engine reports that it is ready, as it does some time after the screen opens. */
    private static void engineReady() {
        // Clearing first means spoken() returns null afterwards unless the init callback makes the
        // screen speak again, so later assertions prove the repeat rather than reading leftover
        // text.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    // ---- LearnCounting

    @Test
    public void countingStepsSpeaksAndHidesArrowsAtTheEnds() {
        app = AppDriver.launchAndTap("NUR", "Counting", "Counting (1 - 10)");
        assertEquals("1", app.text("resultChar"));
        // The first value has nothing before it, so the previous arrow starts hidden.
        assertEquals(View.INVISIBLE, visibility("prevImage"));
        app.tap("Next");
        assertEquals("2", app.text("resultChar"));
        assertEquals("2", spoken());
        assertEquals(View.VISIBLE, visibility("prevImage"));
        // Cleared so the next assertion shows that tapping the number itself speaks it.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        app.tap("2");
        assertEquals("2", spoken());
        app.tap("Previous");
        assertEquals("1", app.text("resultChar"));
        assertEquals("1", spoken());
        assertEquals(View.INVISIBLE, visibility("prevImage"));
    }

    /** Steps from the first value to the end and back; returns the values met going forward. */
    private List<String> walk() {
        List<String> seen = new ArrayList<>();
        seen.add(app.text("resultChar"));
        // The 200 cap makes a screen whose next arrow never hides fail the assertions instead of
        // looping forever; with 1 to 10 this loop taps Next nine times and records ten values.
        while (visibility("nextImage") == View.VISIBLE && seen.size() < 200) {
            app.tap("Next");
            seen.add(app.text("resultChar"));
        }
        // Taps Previous until that arrow hides, with the same cap, then checks the screen is back
        // on its first value.
        for (int i = 0; i < 200 && visibility("prevImage") == View.VISIBLE; i++) app.tap("Previous");
        assertEquals(seen.get(0), app.text("resultChar"));
        return seen;
    }

    @Test
    public void everyCountingRowKeepsToItsRange() {
        // No labels, so the driver stays on the start screen and each row below navigates from
        // there.
        app = AppDriver.launchAndTap();
        String[][] rows = {
                {"NUR", "Counting (1 - 10)", "1", "10"}, {"NUR", "Counting (10 - 20)", "10", "20"},
                {"NUR", "Counting (1 - 20)", "1", "20"}, {"KG", "Counting (1-50)", "1", "50"},
                {"KG", "Counting (50-100)", "50", "100"}, {"KG", "Counting (1-100)", "1", "100"}};
        for (String[] row : rows) {
            app.tap(row[0]);
            app.tap("Counting");
            app.tap(row[1]);
            List<String> seen = walk();
            assertEquals(row[1], row[2], seen.get(0));
            assertEquals(row[1], row[3], seen.get(seen.size() - 1));
            // The count equals the width of the range plus one, for example 100 - 50 + 1 = 51
            // values, so a missing or extra step changes it even when the ends match.
            assertEquals(row[1], Integer.parseInt(row[3]) - Integer.parseInt(row[2]) + 1, seen.size());
            // Three backs leave the range screen, the counting list and the class tab, returning
            // to the start screen for the next row.
            app.back();
            app.back();
            app.back();
        }
    }

    @Test
    public void everyLetterRowShowsItsCaseFromAToZ() {
        app = AppDriver.launchAndTap("NUR", "English", "Alphabets", "Small letters");
        List<String> seen = walk();
        assertEquals(26, seen.size());
        assertEquals("a", seen.get(0));
        assertEquals("z", seen.get(25));
        // Back to the alphabet list, where the capital row must start at A.
        app.back();
        app.tap("Capital letters");
        assertEquals("A", app.text("resultChar"));
        app.back();
        app.back();
        app.back();
        app.tap("KG");
        app.tap("English");
        app.tap("Alphabets");
        String[] rows = {"Capital letters", "Capital letters with picture", "Small letters", "Small letters with picture"};
        String[] first = {"A", "A", "a", "a"};
        // The KG alphabet list has Topic and Test tabs, each with the same four rows; every row
        // must start at A or a and step to B or b.
        for (String tab : new String[] {"Topic", "Test"}) {
            app.tap(tab);
            for (int i = 0; i < rows.length; i++) {
                app.tap(rows[i]);
                assertEquals(tab + " " + rows[i], first[i], app.text("resultChar"));
                app.tap("Next");
                // The expected second value follows from the first: "A" gives "B", "a" gives "b".
                assertEquals(tab + " " + rows[i], first[i].equals("A") ? "B" : "b", app.text("resultChar"));
                app.back();
            }
        }
    }

    // ---- LearnNumberName

    private String shownNumber() {
        // The digits are the first child of the question layout; the id is used as spelled in the
        // layout.
        return ((TextView) ((ViewGroup) app.byId("btnQestionLayout")).getChildAt(0)).getText().toString();
    }

    @Test
    public void numberNamesStepReplayAndSpell() {
        app = AppDriver.launchAndTap("I", "Number names", "Number Name (41 - 50)");
        assertEquals("41", shownNumber());
        // The number's name is read as text from the centerImage view.
        assertEquals("FORTY ONE", app.text("centerImage"));
        app.tap("Next");
        assertEquals("42", shownNumber());
        assertEquals("FORTY TWO", app.text("centerImage"));
        // One child after stepping shows the old number view is replaced, not added to.
        assertEquals(1, ((ViewGroup) app.byId("btnQestionLayout")).getChildCount());
        app.tap("Replay");
        assertEquals("FORTY TWO", spoken());
        app.tap("Spell");
        // Spell speaks each character of the name, the space included, then the whole name; for
        // FORTY TWO that is nine characters plus one name, the last ten entries.
        List<String> said = spokenList();
        assertEquals(Arrays.asList("F", "O", "R", "T", "Y", " ", "T", "W", "O", "FORTY TWO"),
                said.subList(said.size() - 10, said.size()));
        app.tap("Previous");
        assertEquals("41", shownNumber());
        // Back on the first value of the range, the previous arrow hides again.
        assertEquals(View.INVISIBLE, visibility("prevImage"));
    }

    @Test
    public void everyNumberNameRowNamesItsTenNumbers() {
        app = AppDriver.launchAndTap("I", "Number names");
        String[][] rows = {
                {"Number Name (1 - 10)", "1", "ONE", "10", "TEN"},
                {"Number Name (11 - 20)", "11", "ELEVEN", "20", "TWENTY"},
                {"Number Name (21 - 30)", "21", "TWENTY ONE", "30", "THIRTY"},
                {"Number Name (31 - 40)", "31", "THIRTY ONE", "40", "FORTY"},
                {"Number Name (41 - 50)", "41", "FORTY ONE", "50", "FIFTY"}};
        for (String[] row : rows) {
            app.tap(row[0]);
            assertEquals(row[0], row[1], shownNumber());
            assertEquals(row[0], row[2], app.text("centerImage"));
            // Each row holds ten numbers, so nine Next taps reach the last one, where the next
            // arrow must be hidden.
            for (int i = 0; i < 9; i++) app.tap("Next");
            assertEquals(row[0], row[3], shownNumber());
            assertEquals(row[0], row[4], app.text("centerImage"));
            assertEquals(row[0], View.INVISIBLE, visibility("nextImage"));
            app.back();
        }
    }

    @Test
    public void nineteenIsNamedNineteen() {
        app = AppDriver.launchAndTap("I", "Number names", "Number Name (11 - 20)");
        // Eight taps from 11 reach 19.
        for (int i = 0; i < 8; i++) app.tap("Next");
        assertEquals("19", shownNumber());
        assertEquals("NINETEEN", app.text("centerImage"));
    }

    // ---- ArrangeTheNumber and ArrangeInLesserGreaterNo

    private List<String> sortedTexts(String[] ids, boolean letters) {
        List<String> values = new ArrayList<>();
        // Letters sort alphabetically; numbers are compared by value, since text order would put
        // "10" before "9".
        for (String id : ids) values.add(app.text(id));
        if (letters) Collections.sort(values);
        else values.sort((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        return values;
    }

    /** A wrong drop leaves the slot as it was; right drops fill the slots in order. */
    private void arrangeSix(List<String> order) {
        String slot1 = app.text("ansBtn1");
        // Dropping the largest value into slot 1 is a wrong drop, so the slot keeps its text and
        // all six tiles stay visible.
        app.drag(order.get(5), "ansBtn1");
        assertEquals(slot1, app.text("ansBtn1"));
        assertEquals(6, visibleTop());
        // The i-th right drop fills slot i + 1, turns its text white and hides one tile, leaving 5
        // - i visible; after the sixth none remain.
        for (int i = 0; i < 6; i++) {
            app.drag(order.get(i), "ansBtn" + (i + 1));
            assertEquals(order.get(i), app.text("ansBtn" + (i + 1)));
            assertEquals(Color.WHITE, ((TextView) app.byId("ansBtn" + (i + 1))).getCurrentTextColor());
            assertEquals(5 - i, visibleTop());
        }
    }

    private int visibleTop() {
        // Counts the tiles of TOP_ROW that are visible.
        int n = 0;
        for (String id : TOP_ROW) if (visibility(id) == View.VISIBLE) n++;
        return n;
    }

    @Test
    public void sequenceIsArrangedByDragAndDropThenANewRound() {
        app = AppDriver.launchAndTap("I", "Sequence and missing numbers", "Sequence");
        List<String> order = sortedTexts(TOP_ROW, false);
        // The six tiles must be consecutive numbers, and slots ansBtn1 to ansBtn5 must start
        // empty.
        for (int i = 1; i < 6; i++) {
            assertEquals(Integer.parseInt(order.get(0)) + i, Integer.parseInt(order.get(i)));
            assertEquals("", app.text("ansBtn" + i));
        }
        arrangeSix(order);
        // Next starts a new round: all six tiles visible and every slot empty.
        app.tap("Next");
        assertEquals(6, visibleTop());
        for (int i = 1; i <= 6; i++) assertEquals("", app.text("ansBtn" + i));
    }

    @Test
    public void missingNumbersAndAlphabetsFollowTheirOrder() {
        app = AppDriver.launchAndTap("I", "Sequence and missing numbers", "Missing number");
        List<String> order = sortedTexts(TOP_ROW, false);
        int shownLow = 0;
        int shownHigh = 0;
        for (int i = 0; i < 6; i++) {
            String slot = app.text("ansBtn" + (i + 1));
            // A filled slot is a given hint and must equal the sorted value at its position.
            if (!slot.isEmpty()) {
                assertEquals(order.get(i), slot);
                if (i < 3) shownLow++;
                else shownHigh++;
            }
        }
        // Exactly one hint among the first three slots and one among the last three.
        assertEquals(1, shownLow);
        assertEquals(1, shownHigh);
        arrangeSix(order);
        // Closed before relaunching so only the second driver is left for tearDown.
        app.close();
        app = AppDriver.launchAndTap("II", "English", "Arrange the alphabets", "Alphabetical order");
        // Class II alphabet order: six capital letters, sorted alphabetically.
        order = sortedTexts(TOP_ROW, true);
        for (String letter : order) assertTrue(letter, letter.matches("[A-Z]"));
        arrangeSix(order);
    }

    @Test
    public void numbersAreArrangedInAscendingOrderThenANewQuestion() {
        app = AppDriver.launchAndTap("I", "Arrange the numbers", "Ascending order");
        // Ascending order uses three tiles and three slots that show "?" until filled.
        String[] tops = {"ansBtn1", "ansBtn2", "ansBtn3"};
        String[] slots = {"first", "second", "thirdBtn"};
        List<String> order = sortedTexts(tops, false);
        // The largest number is rejected in the first slot, which keeps its "?".
        app.drag(order.get(2), "first");
        assertEquals("?", app.text("first"));
        for (int i = 0; i < 3; i++) {
            app.drag(order.get(i), slots[i]);
            assertEquals(order.get(i), app.text(slots[i]));
        }
        // Once all three are placed the tiles are hidden; Next shows them again and resets the
        // slots.
        for (String id : tops) assertEquals(View.INVISIBLE, visibility(id));
        app.tap("Next");
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, visibility(tops[i]));
            assertEquals("?", app.text(slots[i]));
        }
    }

    @Test
    public void arrangeQuestionsDrawThreeDifferentNumbersAfterManyRepeats() {
        app = AppDriver.launchAndTap("I", "Arrange the numbers", "Ascending order");
        // Works directly on the open activity, calling its draw method with the activity's own
        // bounds.
        ArrangeInLesserGreaterNo arrange = (ArrangeInLesserGreaterNo) app.top();
        // the draws of many questions, as each new question makes them: repeats carry over
        for (int q = 0; q < 20000; q++) {
            arrange.arrList = new ArrayList();
            java.util.Set<Integer> drawn = new java.util.HashSet<>();
            // Collecting into a set means a repeated draw leaves fewer than three values, which
            // fails the size check.
            for (int i = 0; i < 3; i++) drawn.add(arrange.randInt2(arrange.getMin(), arrange.getMax()));
            assertEquals(3, drawn.size());
            // Every drawn number must lie between 1 and 20 inclusive.
            for (int n : drawn) assertTrue(n >= 1 && n <= 20);
        }
    }

    @Test
    public void descendingOrderWantsTheLargestFirst() {
        app = AppDriver.launchAndTap("I", "Arrange the numbers", "Descending order");
        List<String> order = sortedTexts(new String[] {"ansBtn1", "ansBtn2", "ansBtn3"}, false);
        // In descending order the smallest is rejected first and the largest accepted; the
        // smallest belongs in the third slot.
        app.drag(order.get(0), "first");
        assertEquals("?", app.text("first"));
        app.drag(order.get(2), "first");
        assertEquals(order.get(2), app.text("first"));
        app.drag(order.get(0), "thirdBtn");
        assertEquals(order.get(0), app.text("thirdBtn"));
    }

    // ---- NurseryLearning

    private String cardName() {
        // The card's name is the text of txtObjName.
        return app.text("txtObjName");
    }

    private void assertCardHasImage() {
        // The card name is the failure message, so a missing picture names its card.
        assertNotNull(cardName(), ((ImageView) app.byId("centerImage")).getDrawable());
    }

    private int cardImage() {
        // The resource id the drawable was built from, as Robolectric records it, so the test can
        // compare with R.drawable values.
        return shadowOf(((ImageView) app.byId("centerImage")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void flashcardsSwipeStepSpeakAndBrowseLetters() {
        // The first Fruits opens the category and the second its card list.
        app = AppDriver.launchAndTap("KG", "English", "Fruits", "Fruits");
        assertEquals("APPLE", cardName());
        // The opening card is spoken in lower case while shown in upper case; the Speak button
        // speaks the shown text.
        assertEquals("apple", spoken());
        assertEquals(R.drawable.f_apple, cardImage());
        engineReady();
        assertEquals("the first card is spoken once the engine is ready", "apple", spoken());
        // In this test swipe(true) moves to the next card and swipe(false) back.
        app.swipe(true);
        assertEquals("NECTARINE", cardName());
        assertEquals("nectarine", spoken());
        app.swipe(false);
        assertEquals("APPLE", cardName());
        app.tap("Next");
        assertEquals("NECTARINE", cardName());
        app.tap("Prev");
        assertEquals("APPLE", cardName());
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        app.tap("Speak");
        assertEquals("APPLE", spoken());
        // Letter > moves to the letter card B, with picture R.drawable.b; Next then goes to the
        // first fruit of that letter, and < Letter returns to A.
        app.tap("Letter >");
        assertEquals("B", cardName());
        assertEquals(R.drawable.b, cardImage());
        app.tap("Next");
        assertEquals("BANANA", cardName());
        assertEquals(R.drawable.f_banana, cardImage());
        app.tap("< Letter");
        assertEquals("A", cardName());
        app.tap("Next");
        assertEquals("APPLE", cardName());
    }

    @Test
    public void everyFlashcardListWrapsAtBothEndsWithAPicturePerCard() {
        // Each row gives the list name, its card count, its first card and its last card.
        Object[][] lists = {
                {"Fruits", 24, "APPLE", "BLUEBERRY"}, {"Vegetables", 26, "ARTICHOKE", "LEMON"},
                {"Birds", 25, "BLUEJAY", "WOODPECKER"}, {"Insects", 16, "ANT", "STAGBEETLE"},
                {"Animals", 18, "ELEPHANT", "ZEBRA"}, {"Mammal", 14, "BAT", "WOMBAT"},
                {"Shapes", 22, "TRIANGLE", "STARSIXPOINTS"},
                {"Coins", 5, "ONE RUPEE COIN", "THOUSAND RUPEE COIN"},
                {"Currency", 9, "ONE RUPEE", "ONE THOUSAND RUPEE"}};
        app = AppDriver.launchAndTap("KG", "English");
        for (Object[] list : lists) {
            String name = (String) list[0];
            // Coins and Currency are under Math and Money and open with one tap; the other lists
            // need two taps and two backs.
            if (name.equals("Coins")) {
                app.tap("Math");
                app.tap("Money");
            }
            app.tap(name);
            if (!name.equals("Coins") && !name.equals("Currency")) app.tap(name);
            assertEquals(name, list[2], cardName());
            // Prev on the first card wraps to the last.
            app.tap("Prev");
            assertEquals(name, list[3], cardName());
            app.tap("Next");
            assertEquals(name, list[2], cardName());
            // Count minus one Next taps go from the first card to the last; each card met needs a
            // picture and a name longer than one character.
            for (int i = 1; i < (Integer) list[1]; i++) {
                app.tap("Next");
                assertCardHasImage();
                assertTrue(name + " card named " + cardName(), cardName().length() > 1);
            }
            assertEquals(name, list[3], cardName());
            // Next on the last card wraps to the first.
            app.tap("Next");
            assertEquals(name, list[2], cardName());
            app.back();
            if (!name.equals("Coins") && !name.equals("Currency")) app.back();
        }
    }

    @Test
    public void identifyTheImageCountsRightAndWrongAnswers() {
        app = AppDriver.launchAndTap("KG", "English", "Fruits", "Test", "Fruits");
        // Test mode shows a title instead of a card name, one picture and two answer buttons.
        assertEquals("Identify the image", cardName());
        assertCardHasImage();
        assertEquals("APPLE", app.text("ansBtn1"));
        assertEquals("NECTARINE", app.text("ansBtn2"));
        // Colours come from the app's resources and are compared with the background of the answer
        // button's parent.
        int green = app.top().getResources().getColor(R.color.green2);
        int red = app.top().getResources().getColor(R.color.red);
        // The right answer raises the right count to 1 and turns the row green.
        app.tap("APPLE");
        assertEquals("1", app.text("btnRight"));
        assertEquals(green, ((ColorDrawable) ((View) app.byId("ansBtn1").getParent()).getBackground()).getColor());
        // The wait lets the delayed move to the next question run, which changes the first answer
        // to APRICOT.
        app.waitMs(500);
        assertEquals("APRICOT", app.text("ansBtn1"));
        assertEquals("NECTARINE", app.text("ansBtn2"));
        // A wrong answer raises the wrong count to 1 and turns the row red; after the wait the
        // second answer changes.
        app.tap("APRICOT");
        assertEquals("1", app.text("btnWrong"));
        assertEquals(red, ((ColorDrawable) ((View) app.byId("ansBtn1").getParent()).getBackground()).getColor());
        app.waitMs(500);
        assertEquals("APRICOT", app.text("ansBtn1"));
        assertEquals("BANANA", app.text("ansBtn2"));
    }

    @Test
    public void moneyTestOffersTwoDifferentCoinsByFullName() {
        // The coin test offers the full coin names as answers.
        app = AppDriver.launchAndTap("KG", "Money", "Test", "Coins");
        assertEquals("ONE RUPEE COIN", app.text("ansBtn1"));
        assertEquals("TWO RUPEE COIN", app.text("ansBtn2"));
        app.tap("TWO RUPEE COIN");
        assertEquals("1", app.text("btnWrong"));
    }

    @Test
    public void ratePromptComesFromTheFifthLaunchAndLinksToTheStoreUntilDeclined() {
        app = AppDriver.launchAndTap();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // No dialog follows launches one to four; the fifth start in this loop brings it.
        for (int launch = 2; launch <= 5; launch++) {
            assertNull(app.dialog());
            app.start(launcher);
            // Waits long enough for the prompt to appear after each start.
            app.waitMs(3500);
        }
        // Rating sends an outside intent with the app's store page as data, then the dialog
        // closes.
        app.tap("Rate this app");
        assertEquals("https://play.google.com/store/apps/details?id=com.evlelor.flashcard",
                String.valueOf(app.outside.get(0).getData()));
        assertNull(app.dialog());
        // A later launch shows the prompt again, now with a Remind me later choice.
        app.start(launcher);
        app.waitMs(3500);
        assertTrue(app.screenTexts().contains("Remind me later"));
        // After No, thanks no further launch shows the prompt.
        app.tap("No, thanks");
        assertNull(app.dialog());
        app.start(launcher);
        app.waitMs(3500);
        assertNull(app.dialog());
    }

    // ---- ShowSpellingTest and CustomListForTopic

    @Test
    public void spellingTestTakesLettersDraggedIntoPlace() {
        app = AppDriver.launchAndTap();
        // Opens the spelling screen with a long extra for topic 0, whose first word is ONE.
        app.open("ShowSpellingTest", "topicId=0L");
        assertEquals("ONE", spoken());
        engineReady();
        assertEquals("the first word is spoken once the engine is ready", "ONE", spoken());
        ViewGroup top = (ViewGroup) app.byId("btnQestionLayout");
        ViewGroup bottom = (ViewGroup) app.byId("btnAnswerLayout");
        // One tile per letter of ONE.
        assertEquals(3, top.getChildCount());
        // A wrong letter leaves the first answer slot empty and the screen speaks a hint with the
        // word.
        app.drag("N", "btnAnswerLayout#0");
        assertEquals("", ((TextView) bottom.getChildAt(0)).getText().toString());
        assertEquals("Its ONE", spoken());
        String word = "ONE";
        for (int i = 0; i < 3; i++) {
            app.drag(word.substring(i, i + 1), "btnAnswerLayout#" + i);
            assertEquals(word.substring(i, i + 1), ((TextView) bottom.getChildAt(i)).getText().toString());
        }
        // After all three right drops every letter tile is hidden.
        for (int i = 0; i < 3; i++) assertEquals(View.INVISIBLE, top.getChildAt(i).getVisibility());
        // Next moves to TWO, spoken and shown as the digit 2.
        app.tap("Next");
        assertEquals("TWO", spoken());
        assertEquals("2", app.text("centerImage"));
    }

    @Test
    public void spellingTestRangesEndOnTheirTensWord() {
        app = AppDriver.launchAndTap();
        // Topics 0 to 4 hold ten words each, so nine Next taps reach the tens word; topic 1 must
        // say NINETEEN on the way.
        String[] last = {"TEN", "TWENTY", "THIRTY", "FORTY", "FIFTY"};
        for (int topic = 0; topic < 5; topic++) {
            app.open("ShowSpellingTest", "topicId=" + topic + "L");
            for (int i = 0; i < 9; i++) app.tap("Next");
            assertEquals(last[topic], spoken());
            if (topic == 1) assertTrue(spokenList().contains("NINETEEN"));
            app.back();
        }
    }

    @Test
    public void topicAdapterRowShowsTheTopicName() {
        // A plain activity is enough for the adapter, so no app is launched here.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CustomListForTopic adapter = new CustomListForTopic(a);
        adapter.add("Counting");
        adapter.add("Alphabets");
        ListView list = new ListView(a);
        View row = adapter.getView(0, null, list);
        assertEquals("Counting", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        // Passing the row back as the recycled view returns the same view, now showing the second
        // name.
        assertSame(row, adapter.getView(1, row, list));
        assertEquals("Alphabets", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
    }
}
