/*
 * Returns fixed topic labels for grades and subjects, with one method per list, each building a
 * new String array literal on every call. The class keeps no state, so its methods may be called
 * in any order, and changing a returned array leaves later calls unaffected. Many labels here
 * share exact text with sub-topic labels in SubTopicClass, such as Hidden Messages and LCM and
 * FCF.
 */
package com.evlelor.edutechmiles.util;

public class TopicClass {


    /**
     * Two nursery topics, with Counting at index 0.
     */
    public String[] getNurMathTopics(){
        return new String[]{
                "Counting",
                "Mixed Questions"
        };
    }
    /**
     * Eight kindergarten math topics. Index 1 has the same text as the single label of
     * SubTopicClass.getKgCountObjectSubTopics.
     */
    public String[] getKgMathTopics(){
        return new String[]{
                "Counting",
                "Count the object",
                "Addition",
                "Subtraction",
                "Position",
                "Money",
                "Time - clock",
                "Measurement"
        };
    }

    /**
     * Nine labels, with Mixed Questions last at index 8. Number names here has a lower-case n,
     * unlike the first-class English list.
     */
    public String[] getFirstClassMathTopics(){

        return new String[]{
                "Fun with numbers",
                "Addition",
                "Subtraction",
                "Number names",
                "Patterns",
                "Tables",
                "Sequence and missing numbers",
                "Arrange the numbers",
                "Mixed Questions"
        };

    }

    /**
     * Eleven labels ending with Weekly test paper. That entry is also the last one in each of the
     * third- to seventh-class lists.
     */
    public String[] getSecondClassMathTopics(){


        return new String[]{
                "Addition",
                "Subtraction",
                "Multiplication",
                "Division",
                "Add and subtraction terms",
                "Tables",
                "Patterns",
                "Shapes",
                "Money",
                "Hidden Messages",
                "Weekly test paper"
        };
    }

    /**
     * Eleven labels, with Conversion at index 6 between Tables and Patterns.
     */
    public String[] getThirdClassMathTopics(){
        return new String[]{
                "Addition",
                "Subtraction",
                "Multiplication",
                "Division",
                "Numbers and Operations",
                "Tables",
                "Conversion",
                "Patterns",
                "Fraction",
                "Measurement",
                "Weekly test paper"
        };
    }
    /**
     * Eleven labels. Unlike the second- and third-class lists, this one starts with
     * Multiplication, not Addition.
     */
    public String[] getForthClassMathTopics(){
        return new String[]{
                "Multiplication",
                "Division",
                "Numbers and Operations",
                "Mental Arithmetic",
                "Fractional Numbers",
                "Money",
                "Measurement",
                "Time",
                "Tables",
                "Patterns",
                "Weekly test paper"
        };
    }
   
    /**
     * Ten labels. Index 2 has the same text as the single label of
     * SubTopicClass.getFiveHcfLcmSubTopics.
     */
    public String[] getFiveClassMathTopics(){
        return new String[]{
                "Number Operation",
                "Number System",
                "LCM and FCF",
                "Fractions",
                "Decimal Numbers",
                "Measurement",
                "Patterns",
                "Money",
                "Arrange the number",
                "Weekly test paper"
        };
    }
   
    /**
     * Eleven labels. Index 2 reads Basic Geometry, which differs from the Basic Geometrical label
     * in SubTopicClass.getSixBasicGeoSubTopics.
     */
    public String[] getSixthClassMathTopics(){
        return new String[]{
                "Whole Numbers",
                "Playing with numbers",
                "Basic Geometry",
                "Shapes",
                "Decimals",
                "Algebra",
                "Ratio and Proportion",
                "Mensuration",
                "Integers",
                "Fractions",
                "Weekly test paper"
        };
    }


    /**
     * Six labels. Index 2 joins fractions and decimals into one entry.
     */
    public String[] getSeventhClassMathTopics(){
        return new String[]{
                "Integers",
                "Rational Numbers",
                "Fractions and Decimals",
                "Measurement",
                "Exponents and Powers",
                "Weekly test paper"
        };
    }

    /**
     * The eighth- to tenth-class lists each hold only Launching Soon, the same text comingSoon
     * returns.
     */
    public String[] getEightClassMathTopics(){
        return new String[]{
                "Launching Soon"
        };
    }

    public String[] getNinthClassMathTopics(){
        return new String[]{
                "Launching Soon"
        };
    }

    public String[] getTenthClassMathTopics(){
        return new String[]{
                "Launching Soon"
        };
    }


    /**
     * The eleventh- and twelfth-class lists each hold the numbered label 1. Math rather than
     * Launching Soon.
     */
    public String[] getEleventhClassMathTopics(){
        return new String[]{
                "1. Math"
        };
    }

    public String[] getTwelfthClassMathTopics(){
        return new String[]{
                "1. Math"
        };
    }
    public String[] getNurEnglishTopics(){
        return new String[]{
                "Alphabets"
        };
    }

    /**
     * Returns one Launching Soon label, the same text as SubTopicClass.comingSoon.
     */
    public String[] comingSoon(){
        return new String[]{
                "Launching Soon"
        };
    }

    // KG
    public String[] getKgEnglishTopics(){
        return new String[]{
                "Alphabets",
                "Vegetables",
                "Fruits",
                "Shapes",
                "Animals",
                "Birds",
                "Insects",
                "Mammal"
        };
    }

    /**
     * Five numbered labels: Fun with numbers, Addition, Subtraction, Number Names and Tables, with
     * prefixes 1. to 5. These are first-class math subjects, and getFirstClassMathTopics writes
     * Number names with a lower-case n and has no prefixes.
     */
    public String[] getFirstClassEnglishTopics(){
        return new String[]{
                "1. Fun with numbers",
                "2. Addition",
                "3. Subtraction",
                "4. Number Names",
                "5. Tables"

        };
    }
    /**
     * Two English topic labels, with fun with alphabets at index 0.
     */
    public String[] getSecondClassEnglishTopics(){
        return new String[]{
                "Fun with alphabets",
                "Arrange the alphabets"
        };
    }
}
