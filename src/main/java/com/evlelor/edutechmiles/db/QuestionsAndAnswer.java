/*
 * Holds one question as plain String fields, each set and read through its own setter and getter,
 * with no logic or checks. Every field stays null until its setter is called, so readers must
 * allow for fields the server left out.
 */
package com.evlelor.edutechmiles.db;

import java.io.Serializable;

/**
 * One question with its options, answer and images, as the server sends it. Serializable so a
 * list of them can go to ShowDynamicTestResultDetail in a Bundle.
 */
public class QuestionsAndAnswer implements Serializable {

    /**
     * With no declared serialVersionUID, Java derives one from the class shape, so adding,
     * removing or renaming a field changes it and breaks reading instances serialized before that
     * change.
     */
    private String question;
    private String answer;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    /**
     * Kept as the server's text; nothing here interprets the value.
     */
    private String questiontype;
    /**
     * An image reference held as text, not image data.
     */
    private String questionImage;
    private String answerDescription;
    /**
     * Only two image options exist beside the four text options.
     */
    private String imageOption1;
    private String imageOption2;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public String getAnswerDescription() {
        return answerDescription;
    }

    public void setAnswerDescription(String answerDescription) {
        this.answerDescription = answerDescription;
    }

    public String getImageOption1() {
        return imageOption1;
    }

    public void setImageOption1(String imageOption1) {
        this.imageOption1 = imageOption1;
    }

    public String getImageOption2() {
        return imageOption2;
    }

    public void setImageOption2(String imageOption2) {
        this.imageOption2 = imageOption2;
    }
}
