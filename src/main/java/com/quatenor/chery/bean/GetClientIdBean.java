/*
 * Holds a response with a success flag and a single ResultBean describing one client lead:
 * identifiers, phone numbers, consultant, manager, holder and dealer references, intent fields and
 * timestamps. Many fields are typed Object rather than String or a number, so they accept any
 * value, and callers must check types before using them. Primitive fields read as 0 until set.
 * Both classes implement Serializable and declare no serialVersionUID.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

/**
 * The default serial version is derived from the class structure. Retyping a field here, for
 * example turning one of the Object fields into a String, makes instances serialized earlier
 * unreadable.
 */
public class GetClientIdBean implements Serializable {

    /**
     * A primitive boolean starts as false, so an unfilled response reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until setResult is called; getters on the result need a null check first.
     */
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
     * Nested and static so it can be built on its own. It implements Serializable because the
     * outer bean's serialization walks into it, and every Object field it holds must also be
     * serializable at run time.
     */
    public static class ResultBean implements Serializable {

        /**
         * id and contactId are int, so they hold at most 2,147,483,647, while consultantId,
         * managerId and holderId use long. Narrowing a larger long into id with a cast wraps
         * around: (int) 3000000000L gives -1294967296.
         */
        private int id;
        private String clientId;
        /**
         * Named uniqueLeadId and typed String, while FollowUpRecordBean.ResultBean uses
         * leadUniqueId as a long. Values moved between them need both the different accessor and a
         * conversion.
         */
        private String uniqueLeadId;
        private int contactId;
        private String name;
        private int status;
        private String cellphone1;
        /**
         * cellphone2 is typed Object while cellphone1 is a String, so reading it as text needs an
         * instanceof check or String.valueOf. String.valueOf returns the text "null" when the
         * field is null.
         */
        private Object cellphone2;
        private String carAttention;
        private String carIntent;
        private String colorIntent;
        private String competingType;
        /**
         * level is an int here, the same as in LeadClientWithUserDtoBean but unlike the String
         * level in the follow beans.
         */
        private int level;
        /**
         * These three ids are long, and each reads as 0 when unset, so 0 cannot be told apart from
         * a real id of 0.
         */
        private long consultantId;
        private String consultantName;
        private long managerId;
        private String managerName;
        private long holderId;
        /**
         * dealerId is a String, unlike the numeric consultant, manager and holder ids above it.
         */
        private String dealerId;
        private String dealerCode;
        private String dealerName;
        private String intentConfig;
        private String intentOutside;
        /**
         * purchasePurpose, purchaseWay, infoChannel, careReason and vehicleUsers are Object here
         * but String in LeadClientWithUserDtoBean. Copying them across needs a cast or conversion,
         * and calling toString on a null value throws NullPointerException.
         */
        private Object purchasePurpose;
        private Object purchaseWay;
        private Object infoChannel;
        private Object careReason;
        private Object vehicleUsers;
        private String intentTrim;
        private String clientSource;
        private String behavior;
        private String media;
        /**
         * mediaDesc and extDesc are Object, while the media and extId values they sit beside are
         * Strings.
         */
        private Object mediaDesc;
        private String extId;
        private Object extDesc;
        private String terminal;
        private Object srcExtDesc;
        /**
         * mark is a primitive int, so an unset value reads as 0.
         */
        private int mark;
        private Object description;
        private Object extDescription;
        /**
         * inviteTime, inviteComplete and nextFollowTime are Object, while createdAt and updateAt
         * below are long. The time values therefore come back in two different forms, and the
         * Object ones need a type check first.
         */
        private Object inviteTime;
        private Object inviteComplete;
        private Object nextFollowTime;
        /**
         * isDelete is Object rather than boolean, so testing it needs an instanceof check before
         * any cast to Boolean or Number.
         */
        private Object isDelete;
        /**
         * Spelled createdAt here, while the follow beans use createAt. As a long it reads as 0
         * when never set.
         */
        private long createdAt;
        private long updateAt;
        private Object intentTime;
        /**
         * isCarOwner is Object here and String in LeadClientWithUserDtoBean, so copying it across
         * needs a conversion.
         */
        private Object isCarOwner;
        private Object carUserInfo;
        /**
         * intentSeries and intentPower are Strings here, as in LeadClientWithUserDtoBean, so they
         * copy across directly.
         */
        private String intentSeries;
        private String intentPower;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getUniqueLeadId() {
            return uniqueLeadId;
        }

        public void setUniqueLeadId(String uniqueLeadId) {
            this.uniqueLeadId = uniqueLeadId;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCellphone1() {
            return cellphone1;
        }

        public void setCellphone1(String cellphone1) {
            this.cellphone1 = cellphone1;
        }

        public Object getCellphone2() {
            return cellphone2;
        }

        public void setCellphone2(Object cellphone2) {
            this.cellphone2 = cellphone2;
        }

        public String getCarAttention() {
            return carAttention;
        }

        public void setCarAttention(String carAttention) {
            this.carAttention = carAttention;
        }

        public String getCarIntent() {
            return carIntent;
        }

        public void setCarIntent(String carIntent) {
            this.carIntent = carIntent;
        }

        public String getColorIntent() {
            return colorIntent;
        }

        public void setColorIntent(String colorIntent) {
            this.colorIntent = colorIntent;
        }

        public String getCompetingType() {
            return competingType;
        }

        public void setCompetingType(String competingType) {
            this.competingType = competingType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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

        public long getManagerId() {
            return managerId;
        }

        public void setManagerId(long managerId) {
            this.managerId = managerId;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public long getHolderId() {
            return holderId;
        }

        public void setHolderId(long holderId) {
            this.holderId = holderId;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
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

        public Object getVehicleUsers() {
            return vehicleUsers;
        }

        public void setVehicleUsers(Object vehicleUsers) {
            this.vehicleUsers = vehicleUsers;
        }

        public String getIntentTrim() {
            return intentTrim;
        }

        public void setIntentTrim(String intentTrim) {
            this.intentTrim = intentTrim;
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

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public Object getMediaDesc() {
            return mediaDesc;
        }

        public void setMediaDesc(Object mediaDesc) {
            this.mediaDesc = mediaDesc;
        }

        public String getExtId() {
            return extId;
        }

        public void setExtId(String extId) {
            this.extId = extId;
        }

        public Object getExtDesc() {
            return extDesc;
        }

        public void setExtDesc(Object extDesc) {
            this.extDesc = extDesc;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public Object getSrcExtDesc() {
            return srcExtDesc;
        }

        public void setSrcExtDesc(Object srcExtDesc) {
            this.srcExtDesc = srcExtDesc;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getExtDescription() {
            return extDescription;
        }

        public void setExtDescription(Object extDescription) {
            this.extDescription = extDescription;
        }

        public Object getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(Object inviteTime) {
            this.inviteTime = inviteTime;
        }

        public Object getInviteComplete() {
            return inviteComplete;
        }

        public void setInviteComplete(Object inviteComplete) {
            this.inviteComplete = inviteComplete;
        }

        public Object getNextFollowTime() {
            return nextFollowTime;
        }

        public void setNextFollowTime(Object nextFollowTime) {
            this.nextFollowTime = nextFollowTime;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public long getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(long updateAt) {
            this.updateAt = updateAt;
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

        /**
         * Accepts any Object, including null. Passing a non-serializable value here makes
         * serialization of the enclosing GetClientIdBean fail.
         */
        public void setIsCarOwner(Object isCarOwner) {
            this.isCarOwner = isCarOwner;
        }

        public Object getCarUserInfo() {
            return carUserInfo;
        }

        public void setCarUserInfo(Object carUserInfo) {
            this.carUserInfo = carUserInfo;
        }

        public String getIntentSeries() {
            return intentSeries;
        }

        public void setIntentSeries(String intentSeries) {
            this.intentSeries = intentSeries;
        }

        public String getIntentPower() {
            return intentPower;
        }

        /**
         * The last setter only stores the value. No field in this class is computed from another,
         * so each setter changes exactly one field.
         */
        public void setIntentPower(String intentPower) {
            this.intentPower = intentPower;
        }
    }
}
