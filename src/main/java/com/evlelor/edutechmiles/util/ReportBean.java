/*
 * Holds one report row as plain String fields, set through setters with no checks or conversion.
 * testNo and totalQuestion have setters but no getters, so what is written to them cannot be read
 * back through this class. Every field stays null until its setter runs.
 */
package com.evlelor.edutechmiles.util;

/**
 * One weekly report row, as ReportFragment reads it from the server.
 */
public class ReportBean {

    /**
     * Kept as the server's text, not parsed into a date.
     */
    private String date;
    private String testNo;
    /**
     * test1 to test3 are kept as text; any arithmetic on them needs parsing first.
     */
    private String test1;
    private String test2;
    private String test3;
    private String totalQuestion;
    private String classId;
    private String subject;
    /**
     * Like the test fields, perc1 to perc3 are text and must be parsed before any calculation.
     */
    private String perc1;
    private String perc2;
    private String perc3;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public String getTest1() {
        return test1;
    }

    public void setTest1(String test1) {
        this.test1 = test1;
    }

    public String getTest2() {
        return test2;
    }

    public void setTest2(String test2) {
        this.test2 = test2;
    }

    public String getTest3() {
        return test3;
    }

    public void setTest3(String test3) {
        this.test3 = test3;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPerc1() {
        return perc1;
    }

    public void setPerc1(String perc1) {
        this.perc1 = perc1;
    }

    public String getPerc2() {
        return perc2;
    }

    public void setPerc2(String perc2) {
        this.perc2 = perc2;
    }

    public String getPerc3() {
        return perc3;
    }

    public void setPerc3(String perc3) {
        this.perc3 = perc3;
    }
}
