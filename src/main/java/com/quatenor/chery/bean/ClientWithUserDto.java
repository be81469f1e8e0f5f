/*
 * Holds one client's details as plain mutable text and one integer. The fields cover contact data,
 * car purchase intent, source and channel codes, and household details. Each field has exactly one
 * getter and one setter. No accessor validates, converts or derives anything, so whatever is
 * stored is returned unchanged, null included. There is no locking, so an instance shared between
 * threads needs outside coordination.
 */
package com.quatenor.chery.bean;

public class ClientWithUserDto {

    /**
     * homeAddress : 家庭住址
     * interest : 兴趣爱好
     * intentOutside : 外观颜色
     * intentSeries : 意向车系
     * level : 客户等级
     * workUnit : 工作单位
     */

    private String appClientSource;
    /**
     * This is kept apart from appClientSource. Setting either one leaves the other as it was, so
     * the caller must keep the two in agreement.
     */
    private String appClientSourceName;
    /**
     * This is plain text with no format or length check. Because it is not numeric, leading zeros
     * and a leading plus sign are kept as given.
     */
    private String cellphone1;
    private String clientSource;
    private String description;
    /**
     * This is a primitive int, so it can never be null and defaults to 0. A client whose gender
     * was never set reads back 0, the same as one set to 0 on purpose.
     */
    private int gender;
    private String homeAddress;
    private String interest;
    private String intentConfig;
    private String intentOutside;
    private String intentSeries;
    private String level;
    private String name;
    private String profession;
    private String purchaseWay;
    private String terminal;
    private String workUnit;

    /**
     * This is stored as text, not a number, so "3" and "three" are both accepted. Any caller that
     * needs arithmetic must parse it and handle a failed parse.
     */
    private String familyMemberNum;
    private String vehicleUsers;
    private String careReason;
    private String infoChannel;
    private String reason;
    private String type;
    /**
     * This is independent of the media and terminal fields. Setting it does not update them, and
     * setting them does not update it.
     */
    private String mediaOrTerminal;

    /**
     * The stored String reference is returned directly. Because String is immutable, a caller
     * cannot change this object's state through the returned value.
     */
    public String getMediaOrTerminal() {
        return mediaOrTerminal;
    }

    public void setMediaOrTerminal(String mediaOrTerminal) {
        this.mediaOrTerminal = mediaOrTerminal;
    }

    public String getAppClientSource() {
        return appClientSource;
    }

    public void setAppClientSource(String appClientSource) {
        this.appClientSource = appClientSource;
    }

    public String getAppClientSourceName() {
        return appClientSourceName;
    }

    public void setAppClientSourceName(String appClientSourceName) {
        this.appClientSourceName = appClientSourceName;
    }

    /**
     * This field is declared partway through the class, as are inviteTime, intentPower, behavior,
     * media, mediaDesc, carIntent, intentTrim, purchasePurpose and competingType. Java instance
     * fields are visible to every method wherever they are declared, so moving these declarations
     * changes nothing at run time.
     */
    private String intentTime;

   public String getIntentTime() {
        return intentTime;
    }

    public void setIntentTime(String intentTime) {
        this.intentTime = intentTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String inviteTime;

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public int getGender() {
        return gender;
    }

    /**
     * There is no range check, so any int, including a negative one, is stored as given.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    /**
     * This reads a field declared further down the class, next to behavior, media and mediaDesc.
     */
    public String getIntentPower() {
        return intentPower;
    }

    public void setIntentPower(String intentPower) {
        this.intentPower = intentPower;
    }

    public String getBehavior() {
        return behavior;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String getMediaDesc() {
        return mediaDesc;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    private String intentPower;
    private String behavior;
    private String media;
    private String mediaDesc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone1() {
        return cellphone1;
    }

    public void setCellphone1(String cellphone1) {
        this.cellphone1 = cellphone1;
    }


    /**
     * carIntent, intentSeries, intentConfig, intentTrim, intentPower and intentOutside are
     * separate strings. No code checks that they describe the same car, so each must be set on its
     * own.
     */
    public String getCarIntent() {
        return carIntent;
    }

    public void setCarIntent(String carIntent) {
        this.carIntent = carIntent;
    }

    private String carIntent;

    public String getIntentConfig() {
        return intentConfig;
    }

    public void setIntentConfig(String intentConfig) {
        this.intentConfig = intentConfig;
    }

    public String getIntentOutside() {
        return intentOutside;
    }

    public void setIntentOutside(String intentOutside) {
        this.intentOutside = intentOutside;
    }

    public String getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(String purchaseWay) {
        this.purchaseWay = purchaseWay;
    }

    public String getIntentTrim() {
        return intentTrim;
    }

    public void setIntentTrim(String intentTrim) {
        this.intentTrim = intentTrim;
    }

    private String intentTrim;

    public String getPurchasePurpose() {
        return purchasePurpose;
    }

    public void setPurchasePurpose(String purchasePurpose) {
        this.purchasePurpose = purchasePurpose;
    }

    public String getCompetingType() {
        return competingType;
    }

    public void setCompetingType(String competingType) {
        this.competingType = competingType;
    }

    private String purchasePurpose;
    private String competingType;

    public String getClientSource() {
        return clientSource;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public String getInfoChannel() {
        return infoChannel;
    }

    public void setInfoChannel(String infoChannel) {
        this.infoChannel = infoChannel;
    }

    public String getCareReason() {
        return careReason;
    }

    public void setCareReason(String careReason) {
        this.careReason = careReason;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getFamilyMemberNum() {
        return familyMemberNum;
    }

    public void setFamilyMemberNum(String familyMemberNum) {
        this.familyMemberNum = familyMemberNum;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getVehicleUsers() {
        return vehicleUsers;
    }

    public void setVehicleUsers(String vehicleUsers) {
        this.vehicleUsers = vehicleUsers;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
