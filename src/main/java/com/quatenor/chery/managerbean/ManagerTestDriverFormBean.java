/*
 * Data holder for one sales advisor's test-drive figures. It holds an id and name, three counts
 * and a rate, all strings. Its identity fields are named saleAdvisorId and saleAdvisorName, not
 * consultantId as in the sibling beans, so code mapping the beans must use these names.
 */
package com.quatenor.chery.managerbean;

/**
 * [经理试驾信息Bean]
 *
 */

public class ManagerTestDriverFormBean {

    private String saleAdvisorId;
    private String saleAdvisorName;
    /**
     * The total is not derived from waitDriveCount and driveCount. Nothing keeps it equal to their
     * sum, so a caller must set all three.
     */
    private String totalRecordCount;
    private String waitDriveCount;
    private String driveCount;
    /**
     * Held as text and set directly, never computed from the counts here, so it can disagree with
     * them.
     */
    private String testDrivingRate;

    public String getSaleAdvisorId() {
        return saleAdvisorId;
    }

    public void setSaleAdvisorId(String saleAdvisorId) {
        this.saleAdvisorId = saleAdvisorId;
    }

    public String getSaleAdvisorName() {
        return saleAdvisorName;
    }

    public void setSaleAdvisorName(String saleAdvisorName) {
        this.saleAdvisorName = saleAdvisorName;
    }

    public String getTotalRecordCount() {
        return totalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        this.totalRecordCount = totalRecordCount;
    }

    public String getWaitDriveCount() {
        return waitDriveCount;
    }

    public void setWaitDriveCount(String waitDriveCount) {
        this.waitDriveCount = waitDriveCount;
    }

    public String getDriveCount() {
        return driveCount;
    }

    public void setDriveCount(String driveCount) {
        this.driveCount = driveCount;
    }

    public String getTestDrivingRate() {
        return testDrivingRate;
    }

    public void setTestDrivingRate(String testDrivingRate) {
        this.testDrivingRate = testDrivingRate;
    }

    @Override
    public String toString() {
        // Quotes each value, so an unset count logs as driveCount='null'.
        return "ManagerTestDriverFormBean{" +
                "saleAdvisorId='" + saleAdvisorId + '\'' +
                ", saleAdvisorName='" + saleAdvisorName + '\'' +
                ", totalRecordCount='" + totalRecordCount + '\'' +
                ", waitDriveCount='" + waitDriveCount + '\'' +
                ", driveCount='" + driveCount + '\'' +
                ", testDrivingRate='" + testDrivingRate + '\'' +
                '}';
    }
}
