/*
 * Holds the editable fields of a lead client in one flat mutable object, with getter/setter pairs
 * that neither validate nor convert. Every field except gender is a String, so numeric-looking
 * values such as purchasePurpose, purchaseWay, familyMemberNum and level arrive as text, unlike
 * their int or Object counterparts in TrialRecordBean's profile. The class does not implement
 * Serializable, so passing it to Java serialization throws NotSerializableException.
 */
package com.quatenor.chery.bean;

public class UpdateClientWithUserDto {
    /**
     * clientId, name and cellphone1, like the other fields without a modifier, are
     * package-private. Classes in com.quatenor.chery.bean can therefore read or write them
     * directly and bypass the setters.
     */
    String clientId;
    String name;
    String cellphone1;

    private String type;
    //多平台渠道来源
    private String appClientSource;
    /**
     * appClientSourceName is paired with appClientSource, but the two are set separately and
     * nothing here checks that a name matches its source value.
     */
    private String appClientSourceName;
    /**
     * intentTime is free text, and no date format is parsed or checked.
     */
    private String intentTime;
    //行为
    private String behavior;
    //媒体说明
    private String mediaDesc;
    /**
     * reason is stored as given, so null and empty text are both accepted.
     */
    private String reason;
    //预约时间
    private String inviteTime;
    //性别
    private int gender;
    //终端或媒体
    private String mediaOrTerminal;

    /**
     * intentPower and intentSeries are private, while the intent fields below are package-private,
     * so only the latter can be changed without the setters.
     */
    private String intentPower;
    private String intentSeries;
    String carIntent;
    String intentConfig;
    String intentOutside;
    String intentTrim;
    /**
     * Held as a String here but as an int in TrialRecordBean's profile. Converting with
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such as
     * "a".
     */
    String purchasePurpose;
    String purchaseWay;
    String competingType;
    String clientSource;
    String infoChannel;
    String careReason;
    String workUnit;
    String homeAddress;
    /**
     * familyMemberNum is text with no range or digit check, so "-1" and "two" are both stored.
     */
    String familyMemberNum;
    String profession;
    String interest;
    String vehicleUsers;
    /**
     * level is a String here and an int in the trial profile, so "3" and 3 must be converted
     * explicitly when moving between them.
     */
    String level;
    String description;

    /**
     * Holds in one field what TrialRecordBean's profile keeps as separate media and terminal
     * Strings, and nothing here splits or joins them.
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

    public String getIntentTime() {
        return intentTime;
    }

    public void setIntentTime(String intentTime) {
        this.intentTime = intentTime;
    }

    /**
     * type is a free String, and this class enforces no set of allowed values.
     */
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

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    /**
     * gender is the only primitive field, so unlike the others it cannot be null and reads 0 when
     * never set.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntentPower() {
        return intentPower;
    }

    public void setIntentPower(String intentPower) {
        this.intentPower = intentPower;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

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

    public String getCarIntent() {
        return carIntent;
    }

    public void setCarIntent(String carIntent) {
        this.carIntent = carIntent;
    }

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
