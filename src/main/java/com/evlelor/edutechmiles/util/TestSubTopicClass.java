/*
 * Supplies fixed label lists for test sections. Each method builds a new String array on every
 * call, and the class keeps no state.
 */
package com.evlelor.edutechmiles.util;

public class TestSubTopicClass {
    public String[] getNurComparingNumTestSubTopics(){
        return new String[]{
                "Find few",
                "Find more",
                "Compare fewer",
                "Compare more",
                "Mixed question"
        };
    }
    public String[] getNurEngAlphabetsTestSubTopics(){
        return new String[]{
                "Find missing small letter",
                "Find missing capital letter"
        };
    }
    /**
     * Three numbered labels, from Test 1 to Test 3.
     */
    public String[] getWeeklyTestSubTopics(){
        return new String[]{
                "Test 1",
                "Test 2",
                "Test 3"
        };
    }

}
