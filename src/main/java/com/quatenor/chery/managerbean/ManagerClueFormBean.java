/*
 * Plain data holder for one consultant's row of clue figures. It holds an id and name plus five
 * visit values, all stored as strings with a getter and setter each and a toString for logging.
 */
package com.quatenor.chery.managerbean;

/**
 * [线索信息Bean]
 *
 */

public class ManagerClueFormBean {

    /**
     * Keys the row to a consultant. Nothing here checks that it is set or unique, so two beans may
     * share an id.
     */
    private String consultantId;
    private String consultantName;
    /**
     * Each count is held as text rather than a number, so any sum or comparison needs parsing
     * first. A value that is not a number only fails at that point, not when it is set.
     */
    private String receiveClue;
    private String timelyVisit;
    private String waitVisit;
    private String delayVisit;
    /**
     * Kept as a separate string and never computed from the counts above, so it can disagree with
     * them if a caller sets one without the other.
     */
    private String visitRate;

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getReceiveClue() {
        return receiveClue;
    }

    public void setReceiveClue(String receiveClue) {
        this.receiveClue = receiveClue;
    }

    public String getTimelyVisit() {
        return timelyVisit;
    }

    public void setTimelyVisit(String timelyVisit) {
        this.timelyVisit = timelyVisit;
    }

    public String getWaitVisit() {
        return waitVisit;
    }

    public void setWaitVisit(String waitVisit) {
        this.waitVisit = waitVisit;
    }

    public String getDelayVisit() {
        return delayVisit;
    }

    public void setDelayVisit(String delayVisit) {
        this.delayVisit = delayVisit;
    }

    public String getVisitRate() {
        return visitRate;
    }

    public void setVisitRate(String visitRate) {
        this.visitRate = visitRate;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, so an unset field shows as visitRate='null' and
        // reads like a literal string.
        return "ManagerClueFormBean{" +
                "consultantId='" + consultantId + '\'' +
                ", consultantName='" + consultantName + '\'' +
                ", receiveClue='" + receiveClue + '\'' +
                ", timelyVisit='" + timelyVisit + '\'' +
                ", waitVisit='" + waitVisit + '\'' +
                ", delayVisit='" + delayVisit + '\'' +
                ", visitRate='" + visitRate + '\'' +
                '}';
    }
}
