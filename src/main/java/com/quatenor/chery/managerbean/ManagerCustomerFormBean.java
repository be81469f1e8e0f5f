/*
 * Data holder for one consultant's showroom traffic figures. It holds an id and name plus five
 * counts, all kept as strings, with plain accessors and a toString that lists every field.
 */
package com.quatenor.chery.managerbean;

/**
 * [经理展厅客流Bean]
 *
 */

public class ManagerCustomerFormBean {

    private String consultantId;
    private String consultantName;
    /**
     * The total is stored as given and is not derived from the four counts that follow. Nothing
     * keeps it equal to their sum, so the bean can carry mismatched figures.
     */
    private String totalNum;
    private String exhibitionNum;
    /**
     * The counts are strings, so the caller must parse them before any arithmetic, for example "3"
     * + "4" concatenates to "34" instead of adding to 7.
     */
    private String oemNum;
    private String dealerNum;
    private String oneselfNum;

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

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getExhibitionNum() {
        return exhibitionNum;
    }

    public void setExhibitionNum(String exhibitionNum) {
        this.exhibitionNum = exhibitionNum;
    }

    public String getOemNum() {
        return oemNum;
    }

    public void setOemNum(String oemNum) {
        this.oemNum = oemNum;
    }

    public String getDealerNum() {
        return dealerNum;
    }

    public void setDealerNum(String dealerNum) {
        this.dealerNum = dealerNum;
    }

    public String getOneselfNum() {
        return oneselfNum;
    }

    public void setOneselfNum(String oneselfNum) {
        this.oneselfNum = oneselfNum;
    }

    @Override
    public String toString() {
        // Quotes each value, so a missing count appears as oemNum='null' rather than zero.
        return "ManagerCustomerFormBean{" +
                "consultantId='" + consultantId + '\'' +
                ", consultantName='" + consultantName + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", exhibitionNum='" + exhibitionNum + '\'' +
                ", oemNum='" + oemNum + '\'' +
                ", dealerNum='" + dealerNum + '\'' +
                ", oneselfNum='" + oneselfNum + '\'' +
                '}';
    }
}
