package com.evlelor.edutechmiles;

import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SmallestAndGreatest_del {
	ImageView resultImg;
	List<Integer> elementList;
	List<Integer> unsortedElementList;
	List<Integer> randomDisplayList;
	Button button1;
	Button btnAns1;
	Button btnAns2;
	Button btnAns3;
	Button btnNext;
	MediaPlayer mp;
	Button btn5;
	Button btnAns4;
	Button btnAns5;
	Button btnAns6;
	MediaPlayer mpSuccess;
	MediaPlayer mpFail;
	int diplayNoInRandomTab1;
	int diplayNoInRandomTab2;
	int right = 0;
	int wrong = 0;
	int SET_SIZE_REQUIRED = 6;
	int min = 1;
	int max = 100;
	int answer;
	int countRightClick = 0;
	String optionSelected;
	ArrayList<Integer> arrList = new ArrayList<Integer>();
	int rightAns = 0;
	int wrongAns = 0;
	String activitySelected;
	String activityLevel = "";
	int totalCount = 0;

	// to dispaly the number line
	public List displayUiNumber(int min, int max) {

		// Returns six consecutive numbers from a random start, shuffled. With min 1 and max 100, a
		// start of 98 gives 98 to 103, so values can pass max by up to 5.
		int startNumber = randInt2(min, max);
		elementList = createArrayList(startNumber, startNumber + 5);
		elementList = shuffleList(elementList);
		return elementList;
	}

	// create an array for the array list
	public ArrayList<Integer> createArrayList(int firstNumber, int maxNumber) {
		// Both ends are inclusive; the list is empty when firstNumber exceeds maxNumber.
		ArrayList<Integer> elementList = new ArrayList<Integer>(); // creates
																	// an empty
																	// Integer
																	// Array
																	// List
		// add every number from firstNumber to maxNumber to the list
		for (int i = firstNumber; i <= maxNumber; i++) {
			elementList.add(i);
		}
		return elementList;
	}

	// shuffle the given list
	public List<Integer> shuffleList(List<Integer> tempList) {
		// create an array from the tempList
		Integer[] tempArray = tempList.toArray(new Integer[tempList.size()]);
		Random rnd = new Random();
		// Each position from the end swaps with a random one at or before it, so every order is
		// equally likely. The input list is left unchanged.
		for (int i = tempArray.length - 1; i > 0; i--) {
			// swap two values in temp_list
			int index = rnd.nextInt(i + 1);
			int a = tempArray[index];
			tempArray[index] = tempArray[i];
			tempArray[i] = a;
		}

		// now convert the tempArray to List() Arrays.asList return a fixed
		// lenth list backed by the array not a regular List()
		return Arrays.asList(tempArray);
	}

	/**
	 * Example: min 1 and max 100 give nextInt(100) + 1, a value from 1 to 100. If max is below min
	 * the bound is not positive and nextInt throws.
	 */
	public int randInt2(int min, int max) {
		// NOTE: Usually this should be a field rather than a method
		// variable so that it is not re-seeded every call.
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}
}
