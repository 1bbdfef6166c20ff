/*
 * Generates number-sequence puzzles as space-separated strings: eight-term arithmetic,
 * growing-difference and geometric series, plus two interleaved arithmetic series. Two of the
 * variants replace one randomly chosen term with "?". Every random value comes from randInt.
 */
package com.evlelor.edutechmiles.util;

import java.util.Random;

public class Pattern 
{
	public String createEqualDiffPattern() {
		int patternDifference = randInt(1, 100);
		int patternStartFrom = randInt(1, 100);
		System.out.println(patternDifference);
		String serise = "";
		// The start value itself is never output, because the first term is start plus difference.
		// For example, start 5 with difference 3 gives "8 11 14 17 20 23 26 29 ".
		for (int i = 0; i < 8; i++) {
		int newNumber = patternStartFrom + patternDifference;
		patternStartFrom = newNumber;
		serise += newNumber + " ";
		}
		return serise;
		}

		public String createIncrementalDiffPattern() {
		int patternDifference = randInt(1, 100);
		int tmpDiff = patternDifference;
		int patternStartFrom = randInt(1, 100);
		int incDiff = randInt(1, 10);
		int missingNumber = randInt(0, 7);
		int answer = 0;
		System.out.println(patternDifference);
		String serise = "";
		for (int i = 0; i < 8; i++) {
		// The gap grows by incDiff at each step, and the first gap is already difference plus
		// incDiff. For example, start 10, difference 2 and incDiff 1 give 13, 17, 22 and so on.
		int newNumber = patternStartFrom + patternDifference + incDiff;
		patternDifference += incDiff;
		patternStartFrom = newNumber;
		if (missingNumber == i) {
		serise += " ? ";
		answer = newNumber;
		} else {
		serise += newNumber + " ";
		}
		}
		String solution = "Difference between 2 digit " + tmpDiff;
		solution = solution + "\nAdd " + incDiff + " between 2 difference " + tmpDiff + " + "
		+ incDiff + " = " + (tmpDiff + incDiff);
		solution = solution + "\nNext time add " + incDiff + " in  " + (tmpDiff + incDiff)
		+ " + " + incDiff + " = " + (tmpDiff + incDiff + incDiff);
		// The solution text, with the hidden term filled in, is only printed; the returned series
		// still contains "?".
		solution = solution + " \nSolution is = " + serise.replace("?", String.valueOf(answer));
		System.out.println(serise);
		System.out.println(solution);
		return serise;
		}
		
		
		public String createMulDiffPattern() {
		int patternDifference = randInt(1, 10);
		int tmpDiff = patternDifference;
		// long holds the terms because each step multiplies. With a factor of up to 10 over eight
		// steps, a term can reach 100 × 10^8, which is beyond the int range.
		long patternStartFrom = randInt(1, 100);
		int missingNumber = randInt(0,7);
		System.out.println(patternDifference);
		String serise = "";
		for (int i = 0; i < 8; i++) {
		long newNumber = patternStartFrom * patternDifference;
		patternStartFrom = newNumber;
		if(missingNumber == i)
		{
		serise += " ? ";
		}
		else
		{
		serise += newNumber + " ";
		}
		}
		String solution = "Multiply previous digit with " + tmpDiff;
		System.out.println(serise);
		System.out.println(solution);
		return serise;
		}

		public String createRand2DigitPattern() {
		int patternDiffOne = randInt(1, 100);
		int patternDiffTwo = randInt(1, 100);
		int patternStartOneFrom = randInt(1, 100);
		int patternStartTwoFrom = patternStartOneFrom;

		System.out.println(patternDiffOne);
		String serise = "";
		// Four passes that output two terms each give eight numbers alternating between two
		// series, and both series start from the same value.
		for (int i = 0; i < 4; i++) {
		int newNumOne = patternStartOneFrom + patternDiffOne;
		int newNumTwo = patternStartTwoFrom + patternDiffTwo;
		patternStartOneFrom = newNumOne;
		patternStartTwoFrom = newNumTwo;
		serise += newNumOne + " " + newNumTwo + " ";
		}
		System.out.println(serise);
		return serise;
		}

		public int randInt(int min, int max) {
		Random rand = new Random();
		// Both ends of the range are inclusive, so randInt(0, 7) yields 0 to 7, which covers all
		// eight term positions.
		int randomNum = rand.nextInt((max - min) + 1) + min;
		return randomNum;
		}
}
