/*
 * Checks, over repeated runs, that each of Pattern's series generators keeps its arithmetic rule,
 * and that SmallestAndGreatest_del's number line gives six consecutive values. terms() turns a
 * generated string into integers, with null for the one hidden term, and the checks compare
 * differences or ratios between neighbouring terms.
 */
package com.evlelor.edutechmiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlelor.edutechmiles.util.Pattern;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 21: the plain helpers offered to callers (CustomListForTopic is in EarlyLearningTest). */
public class HelpersTest {

    /** The terms of a series; a missing term ("?") is null. */
    private static List<Integer> terms(String series) {
        List<Integer> out = new ArrayList<>();
        // Splits on runs of whitespace after trimming, so "2 4  ? 8" gives [2, 4, null, 8]; any
        // token that is neither "?" nor an integer makes Integer.valueOf throw and fails the test.
        for (String t : series.trim().split("\\s+")) out.add(t.equals("?") ? null : Integer.valueOf(t));
        return out;
    }

    @Test
    public void patternSeriesKeepTheirSteps() {
        Pattern p = new Pattern();
        // Repeated so that several generated series are checked, in case the output differs from
        // call to call.
        for (int run = 0; run < 20; run++) {
            List<Integer> equal = terms(p.createEqualDiffPattern());
            assertEquals(8, equal.size());
            // Every step must equal the first: in 3 7 11 15 ... each step is 4. A "?" here would
            // unbox null and throw, so the equal-step series also must not hide a term.
            for (int i = 2; i < 8; i++) assertEquals(equal.get(1) - equal.get(0), equal.get(i) - equal.get(i - 1));

            List<Integer> growing = terms(p.createIncrementalDiffPattern());
            assertEquals(8, growing.size());
            assertTrue(Collections.frequency(growing, null) <= 1);
            Integer growth = null;
            for (int i = 2; i < 8; i++) {
                Integer a = growing.get(i - 2), b = growing.get(i - 1), c = growing.get(i);
                // A window that touches the hidden term is skipped, and the growth is taken from
                // the first complete window.
                if (a == null || b == null || c == null) continue;
                // The step grows by a fixed amount: in 1 2 4 7 11 the steps are 1, 2, 3, 4, so
                // growth is 1 in every window.
                if (growth == null) growth = (c - b) - (b - a);
                assertEquals(growth.intValue(), (c - b) - (b - a));
            }

            List<Integer> twoSeries = terms(p.createRand2DigitPattern());
            assertEquals(8, twoSeries.size());
            // Even and odd positions each form their own equal-step series: in 10 50 12 45 14 40
            // ... the even terms rise by 2 and the odd terms fall by 5.
            for (int i = 4; i < 8; i++) {
                assertEquals(twoSeries.get(i - 2) - twoSeries.get(i - 4), twoSeries.get(i) - twoSeries.get(i - 2));
            }
        }
    }

    @Test
    public void growingAndMultipliedSeriesHideOneTerm() {
        Pattern p = new Pattern();
        for (int run = 0; run < 200; run++) {
            assertEquals(1, Collections.frequency(terms(p.createIncrementalDiffPattern()), null));
            // Counted on the raw tokens rather than through terms(), because the multiplied series
            // can hold values too big for Integer.valueOf.
            assertEquals(1, Collections.frequency(Arrays.asList(p.createMulDiffPattern().trim().split("\\s+")), "?"));
        }
    }

    @Test
    public void multipliedSeriesKeepsItsFactorWithoutOverflow() {
        for (int run = 0; run < 200; run++) {
            String[] terms = new Pattern().createMulDiffPattern().trim().split("\\s+");
            assertEquals(8, terms.length);
            for (int i = 1; i < 8; i++) {
                // A pair next to the hidden term is skipped, so the ratio across the gap is not
                // checked.
                if (terms[i].equals("?") || terms[i - 1].equals("?")) continue;
                long before = Long.parseLong(terms[i - 1]), term = Long.parseLong(terms[i]);
                // Each term must be a positive multiple of the one before it, at most ten times
                // it: 3 then 12 passes (12 % 3 == 0, and 4 <= 10). A term that wrapped past the
                // long range would fail the positive check.
                assertTrue(terms[i], term > 0 && term % before == 0 && term / before <= 10);
            }
        }
    }

    @Test
    public void numberLineIsSixShuffledNeighboursFromAStartInRange() {
        for (int run = 0; run < 20; run++) {
            // Copied into an ArrayList before sorting, so the returned collection itself is not
            // reordered.
            List<Integer> shown = new ArrayList<>(new SmallestAndGreatest_del().displayUiNumber(1, 10));
            Collections.sort(shown);
            assertEquals(6, shown.size());
            // Only the smallest value is range-checked; a start of 10 gives 10..15, and that
            // passes.
            assertTrue(shown.get(0) >= 1 && shown.get(0) <= 10);
            for (int i = 1; i < 6; i++) assertEquals(shown.get(i - 1) + 1, (int) shown.get(i));
        }
    }
}
