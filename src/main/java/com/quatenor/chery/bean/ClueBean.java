/*
 * Carries one sales lead as plain fields: client and consultant identifiers, lead source and
 * status, intent, and several time values. Times appear in three forms, as text, as an int and as
 * a long. No method converts between these forms or derives one from another. Every accessor only
 * reads or writes its own field.
 */
package com.quatenor.chery.bean;

/**
 * Fields without an access modifier are package-private, so other classes in
 * com.quatenor.chery.bean can read and write them directly, bypassing the setters. Only
 * pastOverTime, totalOverTime, returnTime and ccId are private.
 */
public class ClueBean {

    /**
     * carIntent : 车辆意向
     * intentSeries : 意向车系
     * intentTime : 意向时间
     * leadSource : 线索来源描述
     * leadSourceTag : 线索来源
     * retrieveTime : 回收时间
     */

    String carIntent;
    String clientId;
    String consultantId;
    String consultantName;
    String createAt;
    String intentSeries;
    String level;
    /**
     * leadSource and leadSourceTag are set independently. Changing one does not update the other.
     */
    String leadSource;
    String intentTime;
    String leadSourceTag;
    String phoneNum;
    /**
     * This is a primitive int that defaults to 0. A lead whose retrieveTime was never set cannot
     * be told apart from one set to 0.
     */
    int retrieveTime;
    String updateAt;
    /**
     * pastOverTime and totalOverTime are text fields that are separate from pastTime and totalTime
     * further down. They are paired only by name. No code computes one from another or keeps them
     * in step.
     */
    private String pastOverTime;
    private String totalOverTime;
    /**
     * This is the only long field. It defaults to 0L, while createAt, updateAt and intentTime are
     * text, so comparing them requires the caller to convert one form into the other.
     */
    private long returnTime;

    private String ccId;

    public String getCcId() {
        return ccId;
    }

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public String getTotalOverTime() {
        return totalOverTime;
    }

    public void setTotalOverTime(String totalOverTime) {
        this.totalOverTime = totalOverTime;
    }

    public String getPastOverTime() {
        return pastOverTime;
    }

    public void setPastOverTime(String pastOverTime) {
        this.pastOverTime = pastOverTime;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getRetrieveTime() {
        return retrieveTime;
    }

    /**
     * Any int is accepted, including a negative one. No check is made against returnTime or the
     * text time fields.
     */
    public void setRetrieveTime(int retrieveTime) {
        this.retrieveTime = retrieveTime;
    }

    public String getLeadSourceTag() {
        return leadSourceTag;
    }

    public void setLeadSourceTag(String leadSourceTag) {
        this.leadSourceTag = leadSourceTag;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public String getIntentTime() {
        return intentTime;
    }

    public void setIntentTime(String intentTime) {
        this.intentTime = intentTime;
    }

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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
    public String getCarIntent() {
        return carIntent;
    }

    public void setCarIntent(String carIntent) {
        this.carIntent = carIntent;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }



    /**
     * These six fields come after most of the methods. Their position has no effect, because each
     * is still reached through its own getter and setter further down.
     */
    String totalTime;
    String pastTime;
    String leadUniqueId;
    String leadStatus;
            String clientName;
                String flushType;
                    public String getFlushType() {
        return flushType;
    }

        public void setFlushType(String flushType) {
        this.flushType = flushType;
    }
            public String getClientName() {
        return clientName;
    }

        public void setClientName(String clientName) {
        this.clientName = clientName;
    }
            public String getLeadStatus() {
        return leadStatus;
    }

        public void setLeadStatus(String leadStatus) {
        this.leadStatus = leadStatus;
    }
            public String getLeadUniqueId() {
        return leadUniqueId;
    }

        public void setLeadUniqueId(String leadUniqueId) {
        this.leadUniqueId = leadUniqueId;
    }
            public String getPastTime() {
        return pastTime;
    }
        /**
         * The updateAt accessors sit between getPastTime and setPastTime. The pairs are still
         * matched by name, so reordering these methods is harmless.
         */
        public String getUpdateAt() {
        return updateAt;
    }

        public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

        public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }
            /**
             * This returns the text stored by setTotalTime, or null if it was never set. It is not
             * derived from totalOverTime.
             */
            public String getTotalTime() {
        return totalTime;
    }

        public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }


}
