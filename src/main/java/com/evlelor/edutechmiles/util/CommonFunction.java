package com.evlelor.edutechmiles.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evlelor.edutechmiles.SmallestAndGreatest_del;

import java.util.List;
import java.util.Random;

/**
 * Helpers shared by the screens: the login preferences and random numbers.
 */
public class CommonFunction {

    public static void savePreferencesForLogin(Context context, String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    // Gives "" when nothing is saved under the key.
    public static String getLoginPreferences(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString(key, "");
    }

    // Both ends are inclusive: randInt(1, 4) returns 1, 2, 3 or 4.
    public static int randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    public static int randInt2(int min, int max) {
        return randInt(min, max);
    }

    /**
     * count consecutive numbers from a random start between min and max, shuffled. As in
     * SmallestAndGreatest_del, the last numbers may pass max.
     */
    public List<Integer> displayUiNumber(int min, int max, int count) {
        SmallestAndGreatest_del numberLine = new SmallestAndGreatest_del();
        int startNumber = numberLine.randInt2(min, max);
        List<Integer> elementList = numberLine.createArrayList(startNumber, startNumber + count - 1);
        return numberLine.shuffleList(elementList);
    }
}
