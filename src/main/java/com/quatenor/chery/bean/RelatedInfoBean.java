/*
 * Wraps a success flag around a single ResultBean record, whose accessors each read or write one
 * field with no conversion, validation or cross-checking. Unset fields keep Java defaults: false,
 * 0 or null. Both classes implement Serializable, so serializing a RelatedInfoBean also serializes
 * its ResultBean and every Object-typed value stored in it, each of which must itself be
 * serializable. Several fields share names with RelatedBean.ResultBean.DataBean but not types, so
 * values copied between the two may need conversion.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set alters the computed one, and
 * previously serialized instances can no longer be read back.
 */
public class RelatedInfoBean implements Serializable {

    /**
     * False by default and independent of result, so a true flag does not imply a non-null result.
     */
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance; its Serializable marker is
     * needed for the outer object to serialize.
     */
    public static class ResultBean implements Serializable {

        private String clientId;
        /**
         * Typed Object, unlike the long uniqueLeadId in RelatedBean's DataBean, so it may be null
         * or any type and needs a runtime-type check before numeric use.
         */
        private Object leadUniqueId;
        private String name;
        private String cellphone1;
        private String intentSeries;
        private Object intentPower;
        private String carIntent;
        private Object intentConfig;
        private Object intentOutside;
        private Object intentTrim;
        private Object purchasePurpose;
        private Object purchaseWay;
        private String competingType;
        private String clientSource;
        private String behavior;
        private Object media;
        private Object mediaDesc;
        /**
         * An int here but a String in RelatedBean's DataBean. For example, String.valueOf(12)
         * gives "12" when copying this way, and Integer.parseInt is needed the other way.
         */
        private int extId;
        private Object extDesc;
        private Object terminal;
        private Object infoChannel;
        private Object careReason;
        /**
         * workUnit through interest are Object fields that RelatedBean's DataBean lacks; each is
         * null until set.
         */
        private Object workUnit;
        private Object homeAddress;
        private Object familyMemberNum;
        private Object profession;
        private Object interest;
        private Object vehicleUsers;
        /**
         * Defaults to 0, so an unset level reads as 0; RelatedBean's DataBean holds level as a
         * String.
         */
        private int level;
        private String description;
        private Object inviteTime;
        /**
         * mark and status default to 0, so 0 also stands for never set.
         */
        private int mark;
        private Object cityName;
        private int status;
        private String dealerName;
        /**
         * Held as Object, separately from the int status, and nothing here keeps the two
         * consistent.
         */
        private Object leadStatus;
        private int gender;
        private Object intentTime;
        private Object isCarOwner;
        private Object nextFollowTime;
        private Object type;
        private Object reason;
        private Object isThreeFollow;
        /**
         * A long, so it holds ids above the int range; it defaults to 0 when unset.
         */
        private long consultantId;
        private String consultantName;
        /**
         * Object rather than String, so callers must check its runtime type before using it as
         * text.
         */
        private Object consultantPhone;
        /**
         * Held as Object, so any value, including a nested structure, can be stored; it must be
         * serializable for this bean to serialize.
         */
        private Object testDriveRecordDto;
        private Object carCalculationRecord;
        /**
         * These two accessor pairs sit apart from the rest but behave the same way: a direct field
         * read and write.
         */
        public Object getCarCalculationRecord() {
            return carCalculationRecord;
        }

        public void setCarCalculationRecord(Object carCalculationRecord) {
            this.carCalculationRecord = carCalculationRecord;
        }

        public Object getTestDriveRecordDto() {
            return testDriveRecordDto;
        }

        public void setTestDriveRecordDto(Object testDriveRecordDto) {
            this.testDriveRecordDto = testDriveRecordDto;
        }




        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        /**
         * Returns the stored value as-is; casting it to Long throws ClassCastException if
         * something else was stored.
         */
        public Object getLeadUniqueId() {
            return leadUniqueId;
        }

        public void setLeadUniqueId(Object leadUniqueId) {
            this.leadUniqueId = leadUniqueId;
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

        public String getIntentSeries() {
            return intentSeries;
        }

        public void setIntentSeries(String intentSeries) {
            this.intentSeries = intentSeries;
        }

        public Object getIntentPower() {
            return intentPower;
        }

        public void setIntentPower(Object intentPower) {
            this.intentPower = intentPower;
        }

        public String getCarIntent() {
            return carIntent;
        }

        public void setCarIntent(String carIntent) {
            this.carIntent = carIntent;
        }

        public Object getIntentConfig() {
            return intentConfig;
        }

        public void setIntentConfig(Object intentConfig) {
            this.intentConfig = intentConfig;
        }

        public Object getIntentOutside() {
            return intentOutside;
        }

        public void setIntentOutside(Object intentOutside) {
            this.intentOutside = intentOutside;
        }

        public Object getIntentTrim() {
            return intentTrim;
        }

        public void setIntentTrim(Object intentTrim) {
            this.intentTrim = intentTrim;
        }

        public Object getPurchasePurpose() {
            return purchasePurpose;
        }

        public void setPurchasePurpose(Object purchasePurpose) {
            this.purchasePurpose = purchasePurpose;
        }

        public Object getPurchaseWay() {
            return purchaseWay;
        }

        public void setPurchaseWay(Object purchaseWay) {
            this.purchaseWay = purchaseWay;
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

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public Object getMedia() {
            return media;
        }

        public void setMedia(Object media) {
            this.media = media;
        }

        public Object getMediaDesc() {
            return mediaDesc;
        }

        public void setMediaDesc(Object mediaDesc) {
            this.mediaDesc = mediaDesc;
        }

        public int getExtId() {
            return extId;
        }

        public void setExtId(int extId) {
            this.extId = extId;
        }

        public Object getExtDesc() {
            return extDesc;
        }

        public void setExtDesc(Object extDesc) {
            this.extDesc = extDesc;
        }

        public Object getTerminal() {
            return terminal;
        }

        public void setTerminal(Object terminal) {
            this.terminal = terminal;
        }

        public Object getInfoChannel() {
            return infoChannel;
        }

        public void setInfoChannel(Object infoChannel) {
            this.infoChannel = infoChannel;
        }

        public Object getCareReason() {
            return careReason;
        }

        public void setCareReason(Object careReason) {
            this.careReason = careReason;
        }

        public Object getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(Object workUnit) {
            this.workUnit = workUnit;
        }

        public Object getHomeAddress() {
            return homeAddress;
        }

        public void setHomeAddress(Object homeAddress) {
            this.homeAddress = homeAddress;
        }

        public Object getFamilyMemberNum() {
            return familyMemberNum;
        }

        public void setFamilyMemberNum(Object familyMemberNum) {
            this.familyMemberNum = familyMemberNum;
        }

        public Object getProfession() {
            return profession;
        }

        public void setProfession(Object profession) {
            this.profession = profession;
        }

        public Object getInterest() {
            return interest;
        }

        public void setInterest(Object interest) {
            this.interest = interest;
        }

        public Object getVehicleUsers() {
            return vehicleUsers;
        }

        public void setVehicleUsers(Object vehicleUsers) {
            this.vehicleUsers = vehicleUsers;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(Object inviteTime) {
            this.inviteTime = inviteTime;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public Object getLeadStatus() {
            return leadStatus;
        }

        public void setLeadStatus(Object leadStatus) {
            this.leadStatus = leadStatus;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public Object getIntentTime() {
            return intentTime;
        }

        public void setIntentTime(Object intentTime) {
            this.intentTime = intentTime;
        }

        public Object getIsCarOwner() {
            return isCarOwner;
        }

        public void setIsCarOwner(Object isCarOwner) {
            this.isCarOwner = isCarOwner;
        }

        public Object getNextFollowTime() {
            return nextFollowTime;
        }

        public void setNextFollowTime(Object nextFollowTime) {
            this.nextFollowTime = nextFollowTime;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        /**
         * The field is Object, so the is-prefix getter form does not apply, and JavaBeans
         * introspection reports a property named isThreeFollow.
         */
        public Object getIsThreeFollow() {
            return isThreeFollow;
        }

        public void setIsThreeFollow(Object isThreeFollow) {
            this.isThreeFollow = isThreeFollow;
        }

        public long getConsultantId() {
            return consultantId;
        }

        public void setConsultantId(long consultantId) {
            this.consultantId = consultantId;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public Object getConsultantPhone() {
            return consultantPhone;
        }

        /**
         * Stores any value without checking; a later serialization of this bean fails if the value
         * is not serializable.
         */
        public void setConsultantPhone(Object consultantPhone) {
            this.consultantPhone = consultantPhone;
        }
    }
}
