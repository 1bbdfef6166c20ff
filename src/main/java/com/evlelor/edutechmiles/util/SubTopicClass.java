/*
 * Supplies fixed lists of sub-topic labels, with one public method per grade and subject area,
 * each returning a String array literal built fresh on every call. The class has no fields and
 * keeps no state, so methods can be called in any order on any instance. Changing a returned array
 * never affects a later call. Each array keeps the order written in the source, so a label's index
 * is its position in the list. Several methods return identical labels, for example the
 * fifth-class subtraction, division and multiplication methods, which all yield Word Problems
 * followed by Missing number.
 */
package com.evlelor.edutechmiles.util;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every method is an
 * instance method, so a caller needs an instance even though none of them reads instance state.
 */
public class SubTopicClass {
    /**
     * Three nursery counting ranges: the low ten, the high ten, then the combined span. The length
     * is 3, so valid indices run from 0 to 2.
     */
    public String[] getNurCountingSubTopics(){
        return new String[]{
                "Counting (1 - 10)",
                "Counting (10 - 20)",
                "Counting (1 - 20)"
        };
    }
    /**
     * Holds only the combined range in a one-element array, with the same text as index 2 of
     * getNurCountingSubTopics.
     */
    public String[] getNurTestCountingSubTopics(){
        return new String[]{
                "Counting (1 - 20)"
        };
    }
    /**
     * Four object-identification labels. Index 3, Count the objects, is plural, unlike the
     * kindergarten label Count the object, so the two differ under String.equals.
     */
    public String[] getNurIdentifyObjSubTopics(){
        return new String[]{
                "Find same object",
                "Find different objects",
                "Find odd one out",
                "Count the objects"
        };
    }
    /**
     * One-element list whose label text also appears as a topic in the nursery and first-class
     * math topic lists of TopicClass.
     */
    public String[] getMixedQuestionsSubTopics(){
        return new String[]{
                "Mixed Questions"
        };
    }
    /**
     * The trailing comma after the only label is legal in a Java array initializer and adds no
     * element, so the length stays 1.
     */
    public String[] getKgAdditionSubTopic(){
        return new String[]{
                "Addition (1 Digit)",
        };
    }
    /**
     * Matches the shape of the kindergarten addition list: one single-digit label, length 1.
     */
    public String[] getKgSubtractionSubTopic(){
        return new String[]{
                "Subtraction (1 Digit)"
        };
    }
    /**
     * Kindergarten ranges put no spaces around the dash, while the nursery labels write Counting
     * (1 - 10), so labels from the two sets never compare equal under String.equals.
     */
    public String[] getKgCountingSubTopics(){
        return new String[]{
                "Counting (1-50)",
                "Counting (50-100)",
                "Counting (1-100)"
        };
    }
    /**
     * Singular label, the same text as the Count the object topic in TopicClass.getKgMathTopics.
     */
    public String[] getKgCountObjectSubTopics(){
        return new String[]{
                "Count the object"
        };
    }
    public String[] getKgDodgingNoSubTopics(){
        return new String[]{
                "Dodging Number"
        };
    }
    /**
     * Five measurement words in a fixed order, with Long at index 0 and Heavy at index 4.
     */
    public String[] getKgMeasurementSubTopics(){
        return new String[]{
                "Long",
                "Short",
                "Tall",
                "Light",
                "Heavy"
        };
    }
    public String[] getKgTimeSubTopics(){
        return new String[]{
                "Time",
                "Clock"
        };
    }
    public String[] getKgMoneySubTopics(){
        return new String[]{
                "Coins",
                "Currency"
        };
    }
    /**
     * Three position labels, with the mixed set at index 0 ahead of the two paired directions.
     */
    public String[] getKgPositionSubTopics(){
        return new String[]{
                "Mixed Position",
                "Left and Right",
                "Above and Below"
        };
    }

    /**
     * Six first-class number labels: two neighbour questions, then the smallest and greatest, then
     * pairwise comparisons. Index 4 ends with a space, so it is not equal to the same words
     * without it under String.equals.
     */
    public String[] getFirstClassFunWithNumbersSubTopic(){
        return new String[]{
                "What comes next",
                "What comes Before",
                "Find smallest Number",
                "Find greatest number",
                "Find smaller number ",
                "Find larger number"
        };
    }
    /**
     * Six addition labels: three column forms at indices 0 to 2, then three row forms at 3 to 5.
     * Index 2 carries a trailing space.
     */
    public String[] getFirstClassAdditionSubTopic(){
        return new String[]{
          "Addition (1 Digit)",
          "Addition (2 Digit)",
          "Mixed add (1 & 2 Digit) ",
          "Row Addition (1 Digit)",
          "Row Addition (1 & 2 Digit)",
          "Mixed Row add (1 & 2 Digit)"
        };
    }
    /**
     * Uses the same six-slot layout as getFirstClassAdditionSubTopic with sub in place of add, so
     * index n names the subtraction form that parallels addition index n. None of these labels
     * ends with a space.
     */
    public String[] getFirstClassSubtractionSubTopic(){
        return new String[]{
                "Subtraction (1 Digit)",
                "Subtraction (2 Digit)",
                "Mixed sub (1 & 2 Digit)",
                "Row Subtraction (1 Digit)",
                "Row Subtraction (1 & 2 Digit)",
                "Mixed Row sub (1 & 2 Digit)"
        };
    }

    /**
     * Three labels: one-digit, two-digit, then the row form at index 2.
     */
    public String[] getSecondClassMultiplicationSubTopic(){
        return new String[]{
                "Multiplication (1 Digit)",
                "Multiplication (2 Digit)",
                "Row Multiplication"
        };
    }



    /**
     * Tables from two to five, 5 - 2 + 1 = 4 labels. The first entry ends with a space, as does
     * the Two (2) entry in every tables list here that starts at two.
     */
    public String[] getFirstClassTablesSubTopic(){
        return new String[]{
                "Two (2) ",
                "Three (3)",
                "Four (4)",
                "Five (5)"
        };
    }
    /**
     * Places the four tables of getFirstClassTablesSubTopic between a leading and a trailing
     * dodging entry, giving 6 labels. Each table sits one index later here; for example, Three (3)
     * is index 1 there and index 2 here.
     */
    public String[] getFirstClassTestTablesSubTopic(){
        return new String[]{
                "Dodging Tables (1 - 5) ",
                "Two (2) ",
                "Three (3)",
                "Four (4)",
                "Five (5)",
                "Dodging Tables-2 (1 - 5)"
        };
    }
    /**
     * Two table-completion ranges that share the number five at their boundary.
     */
    public String[] getFirstClassTablesSubTopicTest(){
        return new String[]{
                "Complete the table (2 - 5)",
                "Complete the table (5 - 10)"
        };
    }
    /**
     * Five number-name ranges of ten numbers each that together cover 1 to 50 without gaps: 1 -
     * 10, 11 - 20, and so on up to 41 - 50.
     */
    public String[] getFirstClassNumberNamesSubTopic(){
        return new String[]{
                "Number Name (1 - 10)",
                "Number Name (11 - 20)",
                "Number Name (21 - 30)",
                "Number Name (31 - 40)",
                "Number Name (41 - 50)"
        };
    }
    /**
     * One label, with the same text as index 0 of the second- and third-class pattern lists.
     */
    public String[] getFirstClassPatternSubTopic(){
        return new String[]{
                "Picture Patterns"
        };
    }


    public String[] getSecondClassMoneySubTopic(){
        return new String[]{
                "Money"
        };
    }
    public String[] getSecondClassShapesSubTopic(){
        return new String[]{
                "Shapes"
        };
    }

    /**
     * Tables from two to ten, one label per number, so the length is 10 - 2 + 1 = 9.
     */
    public String[] getSecondClassTablesSubTopic(){
        return new String[]{
                "Two (2) ",
                "Three (3)",
                "Four (4)",
                "Five (5)",
                "Six (6)",
                "Seven (7)",
                "Eight (8)",
                "Nine (9)",
                "Ten (10)"
        };
    }
    /**
     * Adds one leading dodging entry before the nine tables of getSecondClassTablesSubTopic, for
     * 10 labels. Unlike the first- and third-class test lists, it has no trailing dodging entry,
     * so Ten (10) is last at index 9.
     */
    public String[] getSecondClassTestTablesSubTopic(){
        return new String[]{
                "Dodging Tables (2 - 10) ",
                "Two (2) ",
                "Three (3)",
                "Four (4)",
                "Five (5)",
                "Six (6)",
                "Seven (7)",
                "Eight (8)",
                "Nine (9)",
                "Ten (10)"
        };
    }
    /**
     * Six labels with the same column-then-row layout as the first-class addition list, shifted up
     * to two and three digits.
     */
    public String[] getSecondClassAdditionSubTopic(){
        return new String[]{
                "Addition (2 Digit)",
                "Addition (3 Digit)",
                "Mixed add (2 & 3 Digit)",
                "Row Addition (2 Digit)",
                "Row Addition (2 & 3 Digit)",
                "Mixed row add (2 & 3 Digit)"
        };
    }
    /**
     * Picture, number, then mixed patterns. This is the same content in the same order as
     * getThirdClassPatternSubTopic, though each method returns its own array.
     */
    public String[] getSecondClassPatternSubTopic(){
        return new String[]{
                "Picture Patterns",
                "Number Patterns",
                "Mixed"
        };
    }
    /**
     * Carries no grade in its name, unlike its neighbours. Its one label equals the Hidden
     * Messages entry in TopicClass.getSecondClassMathTopics.
     */
    public String[] getHiddenMessages(){
        return new String[]{
                "Hidden Messages"
        };
    }
    /**
     * Six labels that follow the second-class addition layout index by index, with sub in place of
     * add.
     */
    public String[] getSecondClassSubtractionSubTopic(){
        return new String[]{
                "Subtraction (2 Digit)",
                "Subtraction (3 Digit)",
                "Mixed sub (2 & 3 Digit)",
                "Row Subtraction (2 Digit)",
                "Row Subtraction (2 & 3 Digit)",
                "Mixed Row sub (2 & 3 Digit)"
        };
    }
    /**
     * Three division labels. The trailing comma after the last one adds no fourth element, so the
     * length is 3.
     */
    public String[] getSecondClassDivisionSubTopic(){
        return new String[]{
                "Division (1 Digit)",
                "Division (2 Digit)",
                "Mixed div (1 & 2 Digit)",
        };
    }
    /**
     * Two labels: Sequence at index 0, Missing number at index 1.
     */
    public String[] getFirstClassArrangeTheNumberSubTopic(){
        return new String[]{
                "Sequence",
                "Missing number"
        };
    }

    /**
     * Holds the two ordering directions, ascending first.
     */
    public String[] getFirstClassLesserNumberSubTopic(){
        return new String[]{
                "Ascending order",
                "Descending order"
        };
    }

    /**
     * Three labels: three-digit, four-digit, then the mixed form.
     */
    public String[] getThirdClassMultiplicationSubTopic(){
        return new String[]{
                "Multiplication (3 Digit)",
                "Multiplication (4 Digit)",
                "Mixed Mul (3 & 4 Digit)"
        };
    }
    /**
     * The mixed label omits the operation word and reads Mixed (3 & 4 Digit), while the matching
     * subtraction list writes Mixed sub.
     */
    public String[] getThirdClassAdditionSubTopic(){
        return new String[]{
                "Addition (3 Digit)",
                "Addition (4 Digit)",
                "Mixed (3 & 4 Digit)"
        };
    }
    /**
     * Four labels: two level-3 operations, then Word Problem and Reasoning.
     */
    public String[] getThirdNumOperationSubTopics(){
        return new String[]{
                "Addition (Level 3)",
                "Subtraction (Level 3)",
                "Word Problem",
                "Reasoning"
        };
    }

    public String[] getThirdClassSubtractionSubTopic(){
        return new String[]{
                "Subtraction (3 Digit)",
                "Subtraction (4 Digit)",
                "Mixed sub (3 & 4 Digit)"
        };
    }
    /**
     * Tables from five to fifteen, so the length is 15 - 5 + 1 = 11.
     */
    public String[] getThirdClassTablesSubTopic(){
        return new String[]{
                "Five (5)",
                "Six (6)",
                "Seven (7)",
                "Eight (8)",
                "Nine (9)",
                "Ten (10)",
                "Eleven (11)",
                "Twelve (12)",
                "Thirteen (13)",
                "Fourteen (14)",
                "Fifteen (15)"
        };
    }
    /**
     * Places the eleven tables of getThirdClassTablesSubTopic between a leading dodging entry and
     * a trailing Dodging Tables-2 entry, 13 labels in all. Five (5) moves from index 0 there to
     * index 1 here.
     */
    public String[] getThirdClassTestTablesSubTopic(){
        return new String[]{
                "Dodging Tables (5 - 15) ",
                "Five (5)",
                "Six (6)",
                "Seven (7)",
                "Eight (8)",
                "Nine (9)",
                "Ten (10)",
                "Eleven (11)",
                "Twelve (12)",
                "Thirteen (13)",
                "Fourteen (14)",
                "Fifteen (15)",
                "Dodging Tables-2 (5 - 15)"
        };
    }
    public String[] getThirdClassDivisionSubTopic(){
        return new String[]{
                "Division"
        };
    }
    public String[] getThirdClassGiveAndTakeSubTopic(){
        return new String[]{
                "Give and Take"
        };
    }

    /**
     * Same three labels, in the same order, as getSecondClassPatternSubTopic.
     */
    public String[] getThirdClassPatternSubTopic(){
        return new String[]{
                "Picture Patterns",
                "Number Patterns",
                "Mixed"
        };
    }
    public String[] getThirdClassAreaAndBoundarySubTopic(){
        return new String[]{
                "Area and its Boundary"
        };
    }
    public String[] getThirdClassFractionSubTopic(){
        return new String[]{
                "Fraction"
        };
    }
    public String[] getThirdClassMeasurementSubTopic(){
        return new String[]{
                "Measurement"
        };
    }
    /**
     * Six conversion labels in pairs, each unit pair listed both ways. Indices 0 and 1 cover
     * kilograms and grams, 2 and 3 litres and millilitres, 4 and 5 centimetres and millimetres.
     */
    public String[] getThirdClassConversionSubTopic(){
        return new String[]{
                "Kilograms to Grams",
                "Grams to Kilograms",
                "Litres to Millilitres",
                "Millilitres to Litres",
                "Centimetres to Millimetres",
                "Millimetres to Centimetres"
        };
    }
    /**
     * Returns the same single label as getFifthClassSubTopic through getTwelfthClassSubTopic and
     * as TopicClass.comingSoon, each in a separately built array.
     */
    public String[] comingSoon(){
        return new String[]{
                "Launching Soon"
        };
    }
    /**
     * Tables from eleven to twenty, 10 labels, none of which ends with a space.
     */
    public String[] getForthClassTablesSubTopic(){
        return new String[]{
                "Eleven (11)",
                "Twelve (12)",
                "Thirteen (13)",
                "Fourteen (14)",
                "Fifteen (15)",
                "Sixteen (16)",
                "Seventeen (17)",
                "Eighteen (18)",
                "Nineteen (19)",
                "Twenty (20)"
        };
    }
    /**
     * Twelve labels: a leading dodging entry, the ten tables of getForthClassTablesSubTopic, then
     * a trailing entry whose range text reads (10 - 20).
     */
    public String[] getForthClassTestTablesSubTopic(){
        return new String[]{
                "Dodging Tables (11 - 20) ",
                "Eleven (11)",
                "Twelve (12)",
                "Thirteen (13)",
                "Fourteen (14)",
                "Fifteen (15)",
                "Sixteen (16)",
                "Seventeen (17)",
                "Eighteen (18)",
                "Nineteen (19)",
                "Twenty (20)",
                "Dodging Tables-2 (10 - 20)"
        };
    }

    /**
     * Six labels, each with a numeric prefix and a period. Elsewhere in this document that format
     * appears only in the eleventh- and twelfth-class math topics and the first-class English
     * topics of TopicClass.
     */
    public String[] getForthClassSubTopic(){
        return new String[]{
                "1. Addition",
                "2. Multiplication",
                "3. Patterns",
                "4. Division",
                "5. Fractions",
                "6. Length"
        };
    }
    /**
     * This method and the class methods after it through twelfth class each return only the
     * Launching Soon label, as a one-element array.
     */
    public String[] getFifthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getSixthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getSeventhClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getEighthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getNinthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getTenthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getEleventhClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }
    public String[] getTwelfthClassSubTopic(){
        return new String[]{
                "Launching Soon"
        };
    }

    /**
     * Small letters come first here, at index 0.
     */
    public String[] getNurEngAlphabetsSubTopics(){
        return new String[]{
                "Small letters",
                "Capital letters"
        };
    }

    /**
     * Four labels that alternate plain and with-picture forms, capitals first. This is the reverse
     * of the nursery list, which starts with small letters.
     */
    public String[] getKgAlphabetsSubTopics(){
        return new String[]{
                "Capital letters",
                "Capital letters with picture",
                "Small letters",
                "Small letters with picture"
        };
    }
    public String[] getKgNoNameSubTopics(){
        return new String[]{
                "Number Name"
        };
    }
    public String[] getKgWeekDaySubTopics(){
        return new String[]{
                "Week Days"
        };
    }
    public String[] getKgColorSubTopics(){
        return new String[]{
                "Colors"
        };
    }
    public String[] getKgBirdsSubTopics(){
        return new String[]{
                "Birds"
        };
    }
    public String[] getKgFruitsSubTopics(){
        return new String[]{
                "Fruits"
        };
    }
    public String[] getKgInsectsSubTopics(){
        return new String[]{
                "Insects"
        };
    }
    /**
     * Singular Mammal, the same text as the last entry of TopicClass.getKgEnglishTopics.
     */
    public String[] getKgMammalsSubTopics(){
        return new String[]{
                "Mammal"
        };
    }
    public String[] getKgVegetableSubTopics(){
        return new String[]{
                "Vegetables"
        };
    }
    public String[] getKgMonthNamesSubTopics(){
        return new String[]{
                "Month Name"
        };
    }
    /**
     * Same single label text as getSecondClassShapesSubTopic and getSixShapesSubTopics.
     */
    public String[] getKgShapesSubTopics(){
        return new String[]{
                "Shapes"
        };
    }
    public String[] getKgAnimalSubTopics(){
        return new String[]{
                "Animals"
        };
    }

    /**
     * The trailing comma after the second entry adds no element, so the length is 2.
     */
    public String[] getFourMultiplicationSubTopics(){
        return new String[]{
                "Multiplications (2 Digit)",
                "Multiplications (3 Digit)",
        };
    }
    /**
     * The trailing comma again leaves the length at 2: two-digit at index 0, three-digit at index
     * 1.
     */
    public String[] getFourDivideSubTopics(){
        return new String[]{
                "Divide (2 Digit)",
                "Divide (3 Digit)",
        };
    }
    public String[] getFourNumOperationSubTopics(){
        return new String[]{
                "Word Problem"
        };
    }
    public String[] getFourMentalArithmeticSubTopics(){
        return new String[]{
                "Add, subtract and multiples",
                "Complete multiplication facts"
        };
    }
    /**
     * Four fraction labels, with comparison first and then multiplication, addition and
     * subtraction.
     */
    public String[] getFourFractionalNumbersSubTopics(){
        return new String[]{
                "Comparing Fractions",
                "Fraction Multiplication",
                "Fraction Addition",
                "Fraction Subtraction"
        };
    }
    public String[] getFourMoneySubTopics(){
        return new String[]{
                "Converts Rupees to Paise",
                "Word Problems"
        };
    }
    /**
     * Six measurement labels. The trailing comma after Word problems adds nothing, so index 5 is
     * the last.
     */
    public String[] getFourMeasurementSubTopics(){
       return new String[]{
               "Perimeter",
               "Conversion",
               "Area",
               "Volume",
               "Weight",
               "Word problems",
        };
    }
    /**
     * Four labels with plain Time at index 0 and the calculation form last at index 3.
     */
    public String[] getFourTimeSubTopics(){
        return new String[]{
                "Time",
                "Calendar",
                "Word Problems",
                "Time Calculation"
        };
    }
    /**
     * Holds one element that is empty text, so the length is 1, not 0, and a loop over the result
     * runs once.
     */
    public String[] getFourDataHandlingSubTopics(){
        return new String[]{
                ""
        };
    }
    /**
     * Same three labels as getFivePatternsSubTopics, with number patterns first. The second- and
     * third-class lists put picture patterns first.
     */
    public String[] getFourPatternsSubTopics(){
        return new String[]{
                "Number Patterns",
                "Picture Patterns",
                "Mixed"
        };
    }
    
    // class 5
    public String[] getFiveNumberSystemSubTopics(){
        // Six number-system labels, with Roman Number at index 0 and Lesser and Greater at index
        // 5.
        return new String[]{
                "Roman Number",
                "Rounding Number",
                "Estimation",
                "Place Value",
                "Order of operation",
                "Lesser and Greater"
        };
    }
    /**
     * Same two labels, in the same order, as the fifth-class subtraction, division and
     * multiplication methods.
     */
    public String[] getFiveWordProblemSubTopics(){
        return new String[]{
               "Word Problems",
               "Missing number"
        };
    }
    /**
     * Splits word problems into two labels by operation pair: add and subtract first, multiply and
     * divide second.
     */
    public String[] getFiveNumOperSubTopics(){
        return new String[]{
                "Word Problems (Add & Sub)",
                "Word Problems (Mul & Div)"
        };
    }
    public String[] getFiveSubtractionSubTopics(){
        return new String[]{
                "Word Problems",
                "Missing number"
        };
    }
    public String[] getFiveDivisionSubTopics(){
        return new String[]{
                "Word Problems",
                "Missing number"
        };
    }
    /**
     * Index 1 repeats the text of index 0 in getFiveRatioPercentageSubTopics.
     */
    public String[] getFiveFractionSubTopics(){
        return new String[]{
                "Fractional Numbers",
                "Ratio and Percentage"
        };
    }
    public String[] getFiveMultiplicationSubTopics(){
        return new String[]{
                "Word Problems",
                "Missing number"
        };
    }
    public String[] getFiveDecimalSubTopics(){
        return new String[]{
                "Decimal Numbers"
        };
    }
    /**
     * Three labels, with the speed, distance and time entry last.
     */
    public String[] getFiveMeasurementSubTopics(){
        return new String[]{
                "Perimeter",
                "Area",
                "Speed Distance and Time"
        };
    }
    public String[] getFivePatternsSubTopics(){
        return new String[]{
                "Number Patterns",
                "Picture Patterns",
                "Mixed"
        };
    }
    public String[] getFiveGeometrySubTopics(){
        return new String[]{
                "Lines and Angles"
        };
    }
    /**
     * Groups Money and Time in one two-element list.
     */
    public String[] getFiveMoneySubTopics(){
        return new String[]{
                "Money",
                "Time"
        };
    }
    /**
     * The label text equals the LCM and FCF entry in TopicClass.getFiveClassMathTopics.
     */
    public String[] getFiveHcfLcmSubTopics(){
        return new String[]{
                "LCM and FCF"
        };
    }
    public String[] getFiveArrNumSubTopics(){
        return new String[]{
                "Arrange the number"
        };
    }
    /**
     * Five labels: ratio and percentage first, then simplifying, then three fraction operations.
     */
    public String[] getFiveRatioPercentageSubTopics(){
        return new String[]{
                "Ratio and Percentage",
                "Simplify Numbers",
                "Adding Fraction",
                "Multiplication Fraction",
                "Subtraction Fraction"
        };
    }
   
    public String[] getSixWholeNumbersSubTopics(){
        return new String[]{
                "Whole Numbers"
        };
    }
    public String[] getSixPlayNumbersSubTopics(){
        return new String[]{
                "Playing with numbers"
        };
    }
    public String[] getSixShapesSubTopics(){
        return new String[]{
                "Shapes"
        };
    }
    public String[] getSixDecimalsSubTopics(){
        return new String[]{
                "Decimals"
        };
    }
    public String[] getSixAlgebraSubTopics(){
        return new String[]{
                "Algebra"
        };
    }
    public String[] getSixRatioProportionSubTopics(){
        return new String[]{
                "Ratio and Proportion"
        };
    }
    public String[] getSixMensurationSubTopics(){
        return new String[]{
                "Mensuration"
        };
    }
    public String[] getSixIntegersSubTopics(){
        return new String[]{
                "Integers"
        };
    }
    /**
     * Reads Basic Geometrical, while TopicClass.getSixthClassMathTopics lists Basic Geometry, so
     * the two are not equal under String.equals.
     */
    public String[] getSixBasicGeoSubTopics(){
        return new String[]{
                "Basic Geometrical"
        };
    }
    public String[] getSixFractionsSubTopics(){
        return new String[]{
                "Fractions"
        };
    }

    public String[] getSevenIntegersSubTopics(){
        return new String[]{
                "Integers"
        };
    }
    public String[] getSevenRationalNumbersSubTopics(){
        return new String[]{
                "Rational Numbers"
        };
    }
    /**
     * Holds Fractions and Decimals as separate labels, whereas the seventh-class topic list joins
     * them into one entry.
     */
    public String[] getSevenFractionsSubTopics(){
        return new String[]{
                "Fractions",
                "Decimals"
        };
    }
    public String[] getSevenMeasurementSubTopics(){
        return new String[]{
                "Measurement"
        };
    }
    public String[] getSevenExponentsPowersSubTopics(){
        return new String[]{
                "Exponents and Powers"
        };
    }


    
    /**
     * Three English labels: the concepts entry first, then the vowel and consonant fill-ins.
     */
    public String[] getSecondEngGrammerSubTopics(){
        return new String[]{
                "Concepts",
                "Fill with vowels",
                "Fill with consonants"
        };
    }
    /**
     * One label for alphabetical ordering.
     */
    public String[] getSecondEngArrangAlparSubTopics(){
        return new String[]{
                "Alphabetical order"
        };
    }
    public String[] getSecondEngGrammerConceptsSubTopics(){
        return new String[]{
                "Vowels and Consonants"
        };
    }
   /**
    * A single label whose text equals index 4 of TopicClass.getSecondClassMathTopics.
    */
   public String[] getSecondAddTermsSubTopics(){
        return new String[]{
                "Add and subtraction terms"
        };
   }

}
