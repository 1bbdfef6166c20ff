/*
 * Drives the app's number drills end to end through AppDriver under Robolectric. Each test
 * launches the app and taps through the class, topic, optional Test and row labels. It then reads
 * the operands off the screen, computes the expected answer itself and clicks the option holding
 * it, or one holding something else. Shared helpers pick an option by its text, read colours from
 * the option's parent background, and check the result dialog and the detail table row by row.
 * Practice runs check counters, colours and sounds after one right and one wrong click; Test runs
 * answer a fixed number of questions with a set pattern of mistakes and then check the totals.
 */
package com.evlelor.edutechmiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The number drills as the Topic and Test tabs open them, through to their result screens. */
@RunWith(RobolectricTestRunner.class)
public class DrillsTest {
    /**
     * The four answer buttons used by the arithmetic, conversion, pattern, fun-with-numbers and
     * counting drills.
     */
    private static final String[] OPTIONS = {"ansBtn1", "ansBtn2", "ansBtn3", "ansBtn4"};
    /**
     * Set by each test and closed in tearDown; it stays null when a test fails before launching,
     * which the null check there allows for.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    /**
     * Parses a view's text as an int after trimming, so padded labels still parse; a text such as
     * "?" or "32.66 kg" throws NumberFormatException.
     */
    private int number(String id) {
        return Integer.parseInt(app.text(id).trim());
    }

    /** The option showing value (right) or the first one not showing it (wrong). */
    private String option(String[] ids, String value, boolean right) {
        // Comparing equals(value) with right returns the first id whose text matches when right is
        // true, or the first whose text differs when it is false; with texts 5, 7, 9, 11 and value
        // "9", right gives ansBtn3 and wrong gives ansBtn1.
        for (String id : ids) {
            if (app.text(id).equals(value) == right) return id;
        }
        // The message lists the screen texts so that a failure shows what the options were.
        throw new AssertionError("no " + (right ? "" : "other ") + "option " + value + " in " + app.screenTexts());
    }

    /** The views are on the screen: shown and laid out with room, not squeezed out. */
    private void assertOnScreen(String... ids) {
        for (String id : ids) {
            View v = app.byId(id);
            // All three must hold: isShown needs the view and every ancestor visible,
            // getGlobalVisibleRect is false when the view is clipped away entirely, and a zero
            // height catches a view laid out without room.
            assertTrue(id, v.isShown() && v.getGlobalVisibleRect(new Rect()) && v.getHeight() > 0);
        }
    }

    private int colour(String id) {
        // The colour is read from the option's parent rather than the button itself, and that
        // background must be a plain ColorDrawable or the cast throws.
        return ((ColorDrawable) ((View) app.byId(id).getParent()).getBackground()).getColor();
    }

    private int colourRes(int res) {
        // Resolves a colour resource through the top activity so it compares directly with the int
        // from colour.
        return app.top().getResources().getColor(res);
    }

    /** Result dialog: total, correct, wrong; OK opens the detail screen. */
    private void assertResultDialog(int total, int right, int wrong) {
        // Expects the dialog to be up already. OK then moves to ShowQuizeResultDetail, whose score
        // reads right/total (for example "15/20") and whose table has one row per question.
        assertNotNull("result dialog", app.dialog());
        assertEquals(String.valueOf(total), app.text("txtTotQuestion"));
        assertEquals(String.valueOf(right), app.text("txtCorrectAns"));
        assertEquals(String.valueOf(wrong), app.text("txtWrong"));
        app.tap("OK");
        assertEquals(ShowQuizeResultDetail.class, app.top().getClass());
        assertEquals(right + "/" + total, app.text("txtScore"));
        assertEquals(total, ((ViewGroup) app.byId("tblLayoutId")).getChildCount());
        int marked = 0;
        // Counts rows marked with the tick drawable; this count must equal right, so a row with
        // the cross or with neither drawable makes the check fail.
        for (int i = 0; i < total; i++) marked += detailRow(i)[2].equals("right") ? 1 : 0;
        assertEquals(right, marked);
    }

    /** Row i of the detail table: its question, the answer shown (blank when right), its mark. */
    private String[] detailRow(int i) {
        View row = ((ViewGroup) app.byId("tblLayoutId")).getChildAt(i);
        // Robolectric's shadow tells which drawable resource the mark's background was created
        // from: tick maps to "right", cross to "wrong" and anything else to "?".
        int mark = shadowOf(row.findViewById(R.id.txtResImage).getBackground()).getCreatedFromResId();
        return new String[] {
                ((TextView) row.findViewById(R.id.txtQuestion)).getText().toString(),
                ((TextView) row.findViewById(R.id.txtAnswer)).getText().toString(),
                mark == R.drawable.tick ? "right" : mark == R.drawable.cross ? "wrong" : "?"};
    }

    /**
     * Any sign other than "-" or "x" is treated as addition.
     */
    private static int apply(String sign, int a, int b) {
        switch (sign) {
            case "-": return a - b;
            case "x": return a * b;
            default: return a + b;
        }
    }

    // MathOperationalActivity

    @Test
    public void operationPracticeCountsRightAndWrongWithColoursAndSounds() {
        // Taps class I, topic Addition and the row Addition (1 Digit) to reach the practice drill.
        app = AppDriver.launchAndTap("I", "Addition", "Addition (1 Digit)");
        MathOperationalActivity a = (MathOperationalActivity) app.top();
        assertEquals("Addition", a.getTitle().toString());
        // linearLayout8 is hidden in practice, while the Test-mode checks below expect it shown.
        assertFalse(app.byId("linearLayout8").isShown());
        assertOnScreen("first", "second", "result", "ansBtn1", "ansBtn2", "ansBtn3", "ansBtn4");
        int sum = number("first") + number("second");
        String right = option(OPTIONS, String.valueOf(sum), true);
        // After a right click, btnRight reads 1, result shows the sum, the option's parent turns
        // green2, the success sound plays and all four options stop taking clicks.
        app.click(right);
        assertEquals("1", app.text("btnRight"));
        assertEquals(String.valueOf(sum), app.text("result"));
        assertEquals(colourRes(R.color.green2), colour(right));
        assertTrue(a.mpSuccess.isPlaying());
        for (String id : OPTIONS) assertFalse(app.byId(id).isClickable());

        // Next resets the question: result goes back to "?", the earlier option goes back to
        // color8 and the options become clickable again.
        app.tap("Next");
        assertEquals("?", app.text("result"));
        assertEquals(colourRes(R.color.color8), colour(right));
        for (String id : OPTIONS) assertTrue(app.byId(id).isClickable());
        sum = number("first") + number("second");
        String wrong = option(OPTIONS, String.valueOf(sum), false);
        // A wrong click still puts the true sum in result, raises btnWrong to 1 and turns the
        // tapped option red while the fail sound plays.
        app.click(wrong);
        assertEquals("1", app.text("btnRight"));
        assertEquals("1", app.text("btnWrong"));
        assertEquals(String.valueOf(sum), app.text("result"));
        assertEquals(colourRes(R.color.red), colour(wrong));
        assertTrue(a.mpFail.isPlaying());
    }

    @Test
    public void operationTestOfTwentyEndsInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("I", "Subtraction", "Test", "Subtraction (1 Digit)");
        // Test mode shows linearLayout8, hides the Next button and starts btnWrong at the question
        // count (20 here) rather than at zero.
        assertTrue(app.byId("linearLayout8").isShown());
        assertFalse(app.byId("btnNextQuestion").isShown());
        assertEquals("20", app.text("btnWrong"));
        String[] asked = new String[20];
        int[] answers = new int[20];
        for (int q = 0; q < 20; q++) {
            assertNull("dialog before question " + (q + 1), app.dialog());
            assertEquals(String.valueOf(q), app.text("btnRight"));
            int a = number("first"), b = number("second");
            // One-digit subtraction keeps a at least b and both within 1..9, so no answer is
            // negative.
            assertTrue(a >= b && b >= 1 && a <= 9);
            asked[q] = "Q" + (q + 1) + ". " + a + " - " + b + " = ";
            answers[q] = a - b;
            // Every fourth question (q = 3, 7, 11, 15, 19) is answered wrong, which gives 15 right
            // and 5 wrong.
            app.click(option(OPTIONS, String.valueOf(a - b), q % 4 != 3));
        }
        assertResultDialog(20, 15, 5);
        for (int q = 0; q < 20; q++) {
            String[] row = detailRow(q);
            boolean right = q % 4 != 3;
            // Each detail question starts with "Qn. a - b = "; only a right row has its value
            // appended, and only a wrong row shows the true answer in the answer column.
            assertTrue(row[0], row[0].startsWith(asked[q]));
            assertEquals(right, row[0].equals(asked[q] + answers[q]));
            assertEquals(right ? "" : String.valueOf(answers[q]), row[1]);
            assertEquals(right ? "right" : "wrong", row[2]);
        }
    }

    @Test
    public void operationTestLeftEarlyStopsItsTimer() throws InterruptedException {
        app = AppDriver.launchAndTap("I", "Subtraction", "Test", "Subtraction (1 Digit)");
        app.click(option(OPTIONS, String.valueOf(number("first") - number("second")), true));
        // Answers once and then expects no timer to keep ticking after the test screen is left.
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    @Test
    public void mixedDivisionNeverDividesByZero() {
        app = AppDriver.launchAndTap();
        // Opens MathOperationalActivity by class name with intent extras given as KEY=VALUE, with
        // an empty activitySelectedTest.
        app.open("MathOperationalActivity", "activitySelected=Mixed div (1 & 2 Digit)",
                "activitySelectedTest=", "classId=II", "topicId=2L");
        // 200 draws give a zero divisor many chances to appear; the expected answer uses integer
        // division and must be one of the options.
        for (int q = 0; q < 200; q++) {
            int a = number("first"), b = number("second");
            assertTrue(a + " / " + b, b > 0);
            option(OPTIONS, String.valueOf(a / b), true);
            app.tap("Next");
        }
    }

    @Test
    public void operationRowsPickRangeOperationAndLayout() {
        app = AppDriver.launchAndTap();
        // class, topic, row, first min/max, second min/max, title, row form (numbers side by side,
        // not one above the other)
        Object[][] rows = {
                {"I", "Addition", "Addition (1 Digit)", 1, 9, 1, 9, "Addition", false},
                {"I", "Addition", "Addition (2 Digit)", 10, 99, 10, 99, "Addition", false},
                {"I", "Addition", "Mixed add (1 & 2 Digit)", 10, 99, 0, 10, "Addition", false},
                {"I", "Addition", "Row Addition (1 Digit)", 1, 9, 1, 9, "Addition", true},
                {"I", "Addition", "Mixed Row add (1 & 2 Digit)", 10, 99, 0, 10, "Addition", true},
                {"II", "Subtraction", "Mixed sub (2 & 3 Digit)", 10, 999, 10, 1000, "Subtraction", false},
                {"II", "Multiplication", "Multiplication (1 Digit)", 1, 9, 1, 9, "Multiplication", false},
                {"II", "Multiplication", "Row Multiplication", 10, 999, 10, 999, "Multiplication", true},
                {"III", "Subtraction", "Subtraction (4 Digit)", 1000, 9999, 1000, 9999, "Subtraction", false},
                {"III", "Subtraction", "Mixed sub (3 & 4 Digit)", 100, 999, 100, 1000, "Subtraction", false},
                {"IV", "Multiplication", "Multiplications (3 Digit)", 100, 999, 100, 999, "Multiplication", false},
                {"KG", "Addition", "Addition (1 Digit)", 1, 9, 1, 9, "Addition", false}};
        for (Object[] r : rows) {
            app.tap((String) r[0]);
            app.tap((String) r[1]);
            app.tap((String) r[2]);
            String sign = r[7].equals("Addition") ? "+" : r[7].equals("Subtraction") ? "-" : "x";
            boolean mixed = ((String) r[2]).startsWith("Mixed");
            // 25 draws per row check the title, both ranges, the operation's answer among the
            // options and the layout.
            for (int q = 0; q < 25; q++) {
                assertEquals((String) r[2], r[7], app.top().getTitle().toString());
                int a = number("first"), b = number("second");
                String where = r[2] + ": " + a + sign + b;
                assertTrue(where, a >= (int) r[3] && a <= (int) r[4] && b >= (int) r[5] && b <= (int) r[6]);
                // Mixed rows are exempt from the rule that the first number is at least the
                // second.
                assertTrue(where, mixed || a >= b);
                option(OPTIONS, String.valueOf(apply(sign, a, b)), true);
                int[] first = new int[2], second = new int[2];
                app.byId("first").getLocationInWindow(first);
                app.byId("second").getLocationInWindow(second);
                // Row forms put both numbers at the same vertical position in the window, while
                // the other forms stack them so that their y values differ.
                assertEquals(where, r[8], first[1] == second[1]);
                app.tap("Next");
            }
            // The three backs undo the three taps, so the next row starts again from its class.
            app.back();
            app.back();
            app.back();
        }
    }

    // LearnTable

    @Test
    public void learnTableShowsTheTappedTableInClassesOneToFour() {
        app = AppDriver.launchAndTap();
        String[][] rows = {{"I", "Three (3)", "3"}, {"II", "Ten (10)", "10"},
                {"III", "Fifteen (15)", "15"}, {"IV", "Twenty (20)", "20"}};
        for (String[] r : rows) {
            app.tap(r[0]);
            app.tap("Tables");
            app.tap(r[1]);
            assertEquals("Learn Table", app.top().getTitle().toString());
            int n = Integer.parseInt(r[2]);
            for (int i = 1; i <= 10; i++) {
                // Row i reads "n x i  =" with two spaces before the equals sign, and its result
                // view reads n*i; for 15, row 4 is "15 x 4  =" and "60".
                assertEquals(n + " x " + i + "  =", app.text("txtRow" + i).trim());
                assertEquals(String.valueOf(n * i), app.text("txtRowR" + i).trim());
            }
            app.back();
            app.back();
            app.back();
        }
    }

    @Test
    public void tableTestEndsAfterTenInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("II", "Tables", "Test", "Seven (7)");
        assertFalse(app.byId("btnNextQuestion").isShown());
        assertEquals("10", app.text("btnWrong"));
        for (int q = 0; q < 10; q++) {
            assertNull(app.dialog());
            assertEquals(String.valueOf(q), app.text("btnRight"));
            assertEquals("7", app.text("first"));
            int b = number("second");
            assertTrue(b >= 1 && b <= 10);
            // The first seven answers (q < 7) are right and the last three wrong, which gives 7
            // right and 3 wrong.
            app.click(option(OPTIONS, String.valueOf(7 * b), q < 7));
        }
        assertResultDialog(10, 7, 3);
        assertEquals("Dodging Table", app.text("txtTitle"));
        assertEquals("", detailRow(0)[1]);
        String[] wrong = detailRow(9);
        // Takes b from the last question "Q10. 7 x b = ..." so that the answer shown for that
        // wrong row can be checked as 7*b; for example, b = 6 must show "42".
        int b = Integer.parseInt(wrong[0].replaceAll("Q10\\. 7 x (\\d+) = .*", "$1"));
        assertEquals(String.valueOf(7 * b), wrong[1]);
    }

    @Test
    public void tableTestLeftEarlyStopsItsTimer() throws InterruptedException {
        app = AppDriver.launchAndTap("II", "Tables", "Test", "Seven (7)");
        app.click(option(OPTIONS, String.valueOf(7 * number("second")), true));
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    @Test
    public void dodgingTablesDrawTheClassTablesAndHideTheProductOrFactor() {
        app = AppDriver.launchAndTap();
        String[][] rows = {{"I", "Dodging Tables (1 - 5)", "2", "5"},
                {"III", "Dodging Tables (5 - 15)", "5", "15"},
                {"IV", "Dodging Tables-2 (10 - 20)", "10", "20"}};
        for (String[] r : rows) {
            app.tap(r[0]);
            app.tap("Tables");
            app.tap("Test");
            app.tap(r[1]);
            // Only the "-2" row hides the second factor: second shows "?" and result holds the
            // product, so the answer is product / a, which must divide exactly.
            boolean factor = r[1].contains("-2");
            for (int q = 0; q < 9; q++) {
                int a = number("first");
                assertTrue(r[1] + " " + a, a >= Integer.parseInt(r[2]) && a <= Integer.parseInt(r[3]));
                if (factor) {
                    assertEquals("?", app.text("second"));
                    int product = number("result");
                    assertEquals(0, product % a);
                    app.click(option(OPTIONS, String.valueOf(product / a), true));
                } else {
                    app.click(option(OPTIONS, String.valueOf(a * number("second")), true));
                }
            }
            // Nine right clicks leave btnRight at 9.
            assertEquals("9", app.text("btnRight"));
            app.back();
            app.back();
            app.back();
        }
    }

    // FunWithNumbersActivity

    private static final String[] CELLS = {"btn1", "first", "btn3", "btn4", "second", "btn6", "btn7", "btn8", "btn9"};

    /** The value the row asks for on the screen shown: next, before, smallest, greatest, smaller, larger. */
    private int funAnswer(int row) {
        // Row 0 asks for second + 1 and row 1 for second - 1. Rows 2 and 3 take the minimum or
        // maximum over the nine cells, and rows 4 and 5 over the two answer buttons; even rows
        // take the minimum.
        if (row == 0) return number("second") + 1;
        if (row == 1) return number("second") - 1;
        String[] ids = row < 4 ? CELLS : new String[] {"btnAns1", "btnAns2"};
        int best = number(ids[0]);
        for (String id : ids) best = (row % 2 == 0) ? Math.min(best, number(id)) : Math.max(best, number(id));
        return best;
    }

    private String[] funOptions(int row) {
        // Rows 0-1 answer on the four options, rows 2-3 on the grid cells themselves and rows 4-5
        // on the two answer buttons.
        return row < 2 ? OPTIONS : row < 4 ? CELLS : new String[] {"btnAns1", "btnAns2"};
    }

    @Test
    public void funWithNumbersRowsInPractice() {
        app = AppDriver.launchAndTap("I", "Fun with numbers");
        String[] rows = {"What comes next", "What comes Before", "Find smallest Number",
                "Find greatest number", "Find smaller number", "Find larger number"};
        for (int row = 0; row < 6; row++) {
            app.tap(rows[row]);
            assertFalse(app.byId("linearLayout8").isShown());
            // In row 0, second is first + 1 and the answer goes into result; in row 1, result is
            // second + 1 and the answer goes into first.
            if (row == 0) assertEquals(number("first") + 1, number("second"));
            if (row == 1) assertEquals(number("second") + 1, number("result"));
            String answer = String.valueOf(funAnswer(row));
            String right = option(funOptions(row), answer, true);
            app.click(right);
            assertEquals(rows[row], "1", app.text("btnRight"));
            if (row < 2) assertEquals(answer, app.text(row == 0 ? "result" : "first"));
            // The grid rows 2-3 are not checked for the parent colour; a wrong grid cell is
            // checked for red text instead.
            if (row < 2 || row > 3) assertEquals(colourRes(R.color.green2), colour(right));
            app.tap("Next");
            while (row > 3 && app.text("btnAns1").equals(app.text("btnAns2"))) app.tap("Next");
            String wrong = option(funOptions(row), String.valueOf(funAnswer(row)), false);
            app.click(wrong);
            assertEquals(rows[row], "1", app.text("btnWrong"));
            if (row < 2 || row > 3) assertEquals(colourRes(R.color.red), colour(wrong));
            else assertEquals(android.graphics.Color.RED, ((TextView) app.byId(wrong)).getCurrentTextColor());
            app.back();
        }
    }

    @Test
    public void funWithNumbersTestOfTwentyEndsInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("I", "Fun with numbers", "Test", "What comes Before");
        assertTrue(app.byId("linearLayout8").isShown());
        for (int q = 0; q < 20; q++) {
            assertNull(app.dialog());
            // The first four answers (q < 4) are wrong and the remaining 16 are right.
            app.click(option(OPTIONS, String.valueOf(funAnswer(1)), q >= 4));
        }
        assertResultDialog(20, 16, 4);
        assertEquals("What comes before", app.text("txtTitle"));
        assertTrue(detailRow(0)[0], detailRow(0)[0].startsWith("Q1) "));
        // The first question is split at " - ", and the piece after it, minus one, must be the
        // answer shown for that wrong row.
        assertEquals(String.valueOf(Integer.parseInt(detailRow(0)[0].split(" - ")[1]) - 1), detailRow(0)[1]);
        assertEquals("", detailRow(19)[1]);
    }

    @Test
    public void funWithNumbersTestsOfNineAndOfTwoEndAfterTwenty() {
        app = AppDriver.launchAndTap("I", "Fun with numbers", "Test");
        // Row 3 is the nine-cell greatest-number test and row 4 the two-button smaller-number
        // test; each runs 20 questions.
        for (int row : new int[] {3, 4}) {
            app.tap(row == 3 ? "Find greatest number" : "Find smaller number");
            int wrong = 0;
            for (int q = 0; q < 20; q++) {
                assertNull(app.dialog());
                assertEquals(String.valueOf(q), app.text("btnRight"));
                boolean tie = row == 4 && app.text("btnAns1").equals(app.text("btnAns2"));
                // One wrong answer is given, at the first question without a tie; a tie must be
                // answered right because no other option exists, which gives 19 right and 1 wrong.
                boolean right = wrong > 0 || tie;
                if (!right) wrong++;
                app.click(option(funOptions(row), String.valueOf(funAnswer(row)), right));
            }
            assertResultDialog(20, 19, 1);
            app.back();
        }
    }

    @Test
    public void funWithNumbersGridTestRecordsEachAnsweredGrid() {
        app = AppDriver.launchAndTap("I", "Fun with numbers", "Test", "Find smallest Number");
        List<String> rows = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        for (int q = 0; q < 20; q++) {
            List<String> grid = new ArrayList<>();
            for (String id : CELLS) grid.add(app.text(id));
            answers.add(String.valueOf(funAnswer(2)));
            String cell = option(CELLS, answers.get(q), q >= 3);
            // The expected detail question lists the nine cells in CELLS order joined by ", ",
            // followed by the tapped cell's text.
            rows.add("Q" + (q + 1) + ". " + String.join(", ", grid) + " = " + app.text(cell));
            app.click(cell);
        }
        assertResultDialog(20, 17, 3);
        for (int q = 0; q < 4; q++) {
            assertEquals(rows.get(q), detailRow(q)[0]);
            // The first three rows are wrong and show the smallest value; the fourth, answered
            // right, shows a blank.
            assertEquals(q < 3 ? answers.get(q) : "", detailRow(q)[1]);
        }
    }

    @Test
    public void funWithNumbersTestTimerStopsWhenTheScreenCloses() throws Exception {
        app = AppDriver.launchAndTap("I", "Fun with numbers", "Test", "What comes Before");
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    // ConversionActivity

    private String conversionAnswer(String row) {
        // Only the number before the first space is used, so "32.66 kg" gives 32.66.
        double q = Double.parseDouble(app.text("first").split(" ")[0]);
        switch (row) {
            // Grams and millilitres are rounded to whole numbers, while the dividing cases keep
            // the double's text; for example, 250 / 1000 gives "0.25 kg".
            case "Kilograms to Grams": return Math.round(q * 1000) + " gr";
            case "Grams to Kilograms": return q / 1000 + " kg";
            case "Litres to Millilitres": return Math.round(q * 1000) + " ml";
            case "Millilitres to Litres": return q / 1000 + " lt";
            case "Centimetres to Millimetres": return q * 10 + " mm";
            default: return q / 10 + " cm";
        }
    }

    @Test
    public void conversionPracticeOfTheSixUnits() {
        app = AppDriver.launchAndTap("III", "Conversion");
        String[] rows = {"Kilograms to Grams", "Grams to Kilograms", "Litres to Millilitres",
                "Millilitres to Litres", "Centimetres to Millimetres", "Millimetres to Centimetres"};
        for (String row : rows) {
            app.tap(row);
            assertTrue(app.text("txtSubjectHeading").endsWith(row.substring(row.lastIndexOf(' '))));
            String answer = conversionAnswer(row);
            assertTrue(app.text("result").startsWith("? "));
            String right = option(OPTIONS, answer, true);
            app.click(right);
            assertEquals(row, "1", app.text("btnRight"));
            assertEquals(answer, app.text("result"));
            assertEquals(colourRes(R.color.green2), colour(right));
            app.tap("Next");
            String wrong = option(OPTIONS, conversionAnswer(row), false);
            app.click(wrong);
            assertEquals(row, "1", app.text("btnWrong"));
            assertEquals(colourRes(R.color.red), colour(wrong));
            app.back();
        }
    }

    @Test
    public void gramsOfKilogramsWithHundredthsAreRounded() {
        app = AppDriver.launchAndTap("III", "Conversion", "Kilograms to Grams");
        ConversionActivity conversion = (ConversionActivity) app.top();
        conversion.setMin(32.66); // 32.66 * 1000 is 32659.999... in a double
        conversion.setMax(32.66);
        // With min and max both at 32.66, Next draws exactly that quantity, so the 32660 gr option
        // must count as right.
        app.tap("Next");
        assertEquals("32.66 kg", app.text("first"));
        app.tap("32660 gr");
        assertEquals("32660 gr", app.text("result"));
        assertEquals("1", app.text("btnRight"));
    }

    @Test
    public void conversionTestOfTwentyEndsInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("III", "Conversion", "Test", "Centimetres to Millimetres");
        assertTrue(app.byId("linearLayout8").isShown());
        String first = null;
        for (int q = 0; q < 20; q++) {
            assertNull(app.dialog());
            if (q == 0) first = app.text("first");
            // Only the first two answers are wrong (q > 1 is right), which gives 18 right and 2
            // wrong.
            app.click(option(OPTIONS, conversionAnswer("Centimetres to Millimetres"), q > 1));
        }
        assertResultDialog(20, 18, 2);
        // The question row repeats the first value with its " cm" unit, as in "Q1. 12 cm = ".
        assertTrue(detailRow(0)[0], detailRow(0)[0].startsWith("Q1. " + first.replace(" cm", "") + " cm = "));
        assertTrue(detailRow(0)[1].endsWith(" mm"));
        assertEquals("", detailRow(2)[1]);
    }

    @Test
    public void conversionTestLeftEarlyStopsItsTimer() throws InterruptedException {
        app = AppDriver.launchAndTap("III", "Conversion", "Test", "Centimetres to Millimetres");
        app.click(option(OPTIONS, conversionAnswer("Centimetres to Millimetres"), true));
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    // GenerateNumberPatterns

    /** The options are answer - 1 .. answer + 2. */
    private String patternAnswer() {
        // The smallest option plus one is the answer; options 14, 16, 15, 17 give 15.
        int min = Integer.MAX_VALUE;
        for (String id : OPTIONS) min = Math.min(min, number(id));
        return String.valueOf(min + 1);
    }

    @Test
    public void numberPatternsWithSolutionAndOtherRowsForward() {
        app = AppDriver.launchAndTap("III", "Patterns", "Number Patterns");
        assertEquals(GenerateNumberPatterns.class, app.top().getClass());
        assertTrue(app.text("txtQuestion").contains("_"));
        app.tap("Concepts");
        assertEquals(ShowSolution.class, app.top().getClass());
        // The solution screen must show no "Save" text.
        assertFalse("ShowSolution has no saveResult", app.screenTexts().contains("Save"));
        String answer = app.text("txtCorrectAnswer").replace("Correct Answer : ", "");
        app.tap("Close");
        assertEquals(patternAnswer(), answer);
        String right = option(OPTIONS, answer, true);
        app.click(right);
        assertEquals("1", app.text("btnRight"));
        assertEquals(colourRes(R.color.green2), colour(right));
        app.tap("Next");
        assertEquals(colourRes(R.color.color8), colour(right));
        String wrong = option(OPTIONS, patternAnswer(), false);
        app.click(wrong);
        assertEquals("1", app.text("btnWrong"));
        assertEquals(colourRes(R.color.red), colour(wrong));
        app.back();

        app.tap("Picture Patterns");
        assertEquals(com.evlelor.edutechmiles.db.GetMathQuestionFromDb.class, app.top().getClass());
        assertEquals("Picture Patterns", app.top().getIntent().getStringExtra("activitySelected"));
        // After Picture Patterns opens GetMathQuestionFromDb, no entry of app.stack may hold a
        // GenerateNumberPatterns.
        for (int i = 0; i < app.stack.size(); i++) {
            assertFalse(app.stack.get(i).get() instanceof GenerateNumberPatterns);
        }
    }

    @Test
    public void numberPatternsTestEndsAfterTenInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("II", "Patterns", "Test", "Number Patterns");
        assertFalse(app.byId("btnNextQuestion").isShown());
        for (int q = 0; q < 10; q++) {
            assertNull(app.dialog());
            assertEquals(String.valueOf(q), app.text("btnRight"));
            // Even questions are answered right and odd ones wrong, which gives 5 and 5.
            app.click(option(OPTIONS, patternAnswer(), q % 2 == 0));
        }
        assertResultDialog(10, 5, 5);
        assertEquals("", detailRow(0)[1]);
        assertTrue(detailRow(1)[0].startsWith("Q2. "));
        assertFalse(detailRow(1)[1].isEmpty());
    }

    @Test
    public void numberPatternsSolutionOfAGrowingStepShowsItsStepsAndWholeSeries() {
        app = AppDriver.launchAndTap("III", "Patterns", "Number Patterns");
        GenerateNumberPatterns patterns = (GenerateNumberPatterns) app.top();
        // Taps Next up to 200 times until the description contains "Solution is"; if that never
        // happens, the assertions below fail.
        for (int n = 0; n < 200 && !patterns.description.contains("Solution is"); n++) app.tap("Next");
        // Rebuilds the plain series from the question's HTML by turning " ,&nbsp;&nbsp;" into a
        // space and filling the "__" blank with the answer.
        String series = patterns.questionStr.replace(" ,&nbsp;&nbsp;", " ").replace("__", String.valueOf(patterns.answer));
        app.tap("Concepts");
        String solution = app.text("txtAnswerDetails");
        assertTrue(solution, solution.startsWith("Difference between 2 digit "));
        assertTrue(solution, solution.contains("Solution is = " + series));
    }

    @Test
    public void numberPatternsTestTimerStopsWhenTheScreenCloses() throws Exception {
        app = AppDriver.launchAndTap("II", "Patterns", "Test", "Number Patterns");
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    // GuessTheNoActivity and GuessTheAlphabet

    private static final String[] SHOWN = {"btn1", "btn2", "btn3", "btn4"};

    @Test
    public void nurCountingTestEndsAfterFiveInResultDialogAndDetail() {
        app = AppDriver.launchAndTap("NUR", "Counting", "Test", "Counting (1 - 20)");
        assertEquals(GuessTheNoActivity.class, app.top().getClass());
        assertEquals("5", app.text("btnWrong"));
        String first = null;
        String missedAnswer = null;
        for (int q = 0; q < 5; q++) {
            assertNull(app.dialog());
            if (q == 0) first = app.text("btn1");
            // btn1..btn4 show four numbers in a row, so the missing one is btn4 + 1. The third
            // question (q = 2) is the only wrong answer, and its right value is kept for the
            // detail check.
            if (q == 2) missedAnswer = String.valueOf(number("btn4") + 1);
            app.click(option(OPTIONS, String.valueOf(number("btn4") + 1), q != 2));
        }
        assertResultDialog(5, 4, 1);
        assertEquals("Missing Number", app.text("txtTitle"));
        int s = Integer.parseInt(first);
        // The detail question lists all five numbers including the missing one; a first number of
        // 7 gives "Q1) 7,8,9,10,11".
        assertEquals("Q1) " + s + "," + (s + 1) + "," + (s + 2) + "," + (s + 3) + "," + (s + 4), detailRow(0)[0]);
        assertEquals("a wrong tap shows the right answer", missedAnswer, detailRow(2)[1]);
    }

    @Test
    public void countingTestTimerStopsWhenTheScreenCloses() throws Exception {
        app = AppDriver.launchAndTap("NUR", "Counting", "Test", "Counting (1 - 20)");
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    @Test
    public void countingTestsDrawInTheirRowRange() {
        app = AppDriver.launchAndTap("NUR", "Counting", "Test", "Counting (1 - 20)");
        // NUR's row counts within 1..10; each Next is a new sequence with four different options
        for (int n = 0; n < 60; n++) {
            assertTrue(number("btn1") >= 1 && number("btn4") + 1 <= 10);
            java.util.Set<String> options = new java.util.HashSet<>();
            for (String id : OPTIONS) options.add(app.text(id));
            // A set of the four texts has size 4 only when no two options match.
            assertEquals(4, options.size());
            assertTrue(options.contains(String.valueOf(number("btn4") + 1)));
            app.tap("Next");
        }
        app.back();
        app.back();
        app.back();
        // KG's rows each have their own question count, given in r[3] and shown at the start in
        // btnWrong.
        app.tap("KG");
        app.tap("Counting");
        app.tap("Test");
        String[][] rows = {{"Counting (1-50)", "1", "50", "10"}, {"Counting (50-100)", "50", "100", "10"},
                {"Counting (1-100)", "1", "100", "20"}};
        for (String[] r : rows) {
            app.tap(r[0]);
            int total = Integer.parseInt(r[3]);
            assertEquals(r[3], app.text("btnWrong"));
            for (int q = 0; q < total; q++) {
                // Checks that each shown number is one more than the one before it.
                for (int i = 1; i < 4; i++) assertEquals(number(SHOWN[i - 1]) + 1, number(SHOWN[i]));
                assertTrue(r[0], number("btn1") >= Integer.parseInt(r[1]) && number("btn4") + 1 <= Integer.parseInt(r[2]));
                app.click(option(OPTIONS, String.valueOf(number("btn4") + 1), true));
            }
            assertResultDialog(total, total, 0);
            app.back();
        }
    }

    @Test
    public void nurLettersTestEndsAfterTenInResultDialogAndDetail() throws InterruptedException {
        app = AppDriver.launchAndTap("NUR", "English", "Alphabets", "Test", "Find missing small letter");
        assertEquals(GuessTheAlphabet.class, app.top().getClass());
        assertEquals("10", app.text("btnWrong"));
        String missedAnswer = null;
        for (int q = 0; q < 10; q++) {
            assertNull(app.dialog());
            char last = app.text("btn4").charAt(0);
            assertTrue(Character.isLowerCase(last));
            // btn1 is three letters before btn4, so the four letters run in order and the missing
            // one is last + 1; btn4 'f' gives btn1 'c' and the answer 'g'.
            assertEquals(last - 3, app.text("btn1").charAt(0));
            if (q == 9) missedAnswer = String.valueOf((char) (last + 1));
            // The first six answers are right and the last four wrong; the tenth question's right
            // letter is kept for the detail row.
            app.click(option(OPTIONS, String.valueOf((char) (last + 1)), q < 6));
        }
        assertResultDialog(10, 6, 4);
        assertTrue(detailRow(0)[0].matches("Q1\\) [a-z],[a-z],[a-z],[a-z],[a-z]"));
        assertEquals("a wrong tap shows the right answer", missedAnswer, detailRow(9)[1]);
        app.back();
        app.tap("Find missing capital letter");
        // The capital-letter row is only checked for an uppercase last letter and for its answer
        // among the options before its timer is checked.
        char last = app.text("btn4").charAt(0);
        assertTrue(Character.isUpperCase(last));
        option(OPTIONS, String.valueOf((char) (last + 1)), true);
        assertFalse("a timer still ticks", app.clockTicksAfterLeaving());
    }

    // MathDynamicQuestionActivity (nothing in the app opens it)

    @Test
    public void mathDynamicDrawsInItsRangeAndCountsAnswers() {
        app = AppDriver.launchAndTap();
        int[][] ranges = {{1, 9}, {10, 99}, {100, 999}};
        for (int topic = 0; topic < 3; topic++) {
            // Topic ids 0, 1 and 2 select the ranges 1..9, 10..99 and 100..999 listed above.
            app.open("MathDynamicQuestionActivity", "topicId=" + topic + "L");
            app.tap("Next");
            assertOnScreen("first", "second", "result");
            for (int q = 0; q < 10; q++) {
                int a = number("first"), b = number("second");
                assertTrue(a >= b && b >= ranges[topic][0] && a <= ranges[topic][1]);
                assertEquals("?", app.text("result"));
                // The first question is answered wrong (q != 0), so btnWrong stays at 1 and
                // btnRight equals q after each click.
                app.click(option(OPTIONS, String.valueOf(a + b), q != 0));
                assertEquals("the right answers", String.valueOf(q), app.text("btnRight"));
                assertEquals("1", app.text("btnWrong"));
            }
            app.back();
        }
    }

    @Test
    public void mathDynamicTakesAnAnswerRightAfterOpening() {
        app = AppDriver.launchAndTap();
        app.open("MathDynamicQuestionActivity", "topicId=0L");
        app.click("ansBtn1");
        // A click made right after opening, without Next, must count as exactly one right or wrong
        // answer.
        assertEquals(1, number("btnRight") + number("btnWrong"));
    }

    @Test
    public void mathDynamicShowsTheAnswerOnOneOptionOnly() {
        app = AppDriver.launchAndTap();
        app.open("MathDynamicQuestionActivity", "topicId=0L");
        for (int q = 0; q < 100; q++) {
            String sum = String.valueOf(number("first") + number("second"));
            int showing = 0;
            for (String id : OPTIONS) showing += app.text(id).equals(sum) ? 1 : 0;
            // Over 100 questions the sum must appear on exactly one option, never on none and
            // never on two.
            assertEquals(sum, 1, showing);
            app.tap("Next");
        }
    }
}
