/*
 * Holds one customer response as a tree of mutable value objects: a success flag, then a
 * ResultBean that groups one lead's details, a list of follow entries and an untyped list of
 * calculation records. Every class in the tree implements Serializable, so the whole graph can go
 * through Java object serialization, but only if the lists placed in it at run time hold
 * serializable elements. Nothing is checked or copied: each setter stores the value or reference
 * it is given, and each getter returns it unchanged, so callers share list instances with the
 * bean.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field in this class or in its nested classes changes that value, and
 * instances serialized before the change then fail to deserialize with InvalidClassException.
 */
public class FgCustomerBean implements Serializable {

    /**
     * A primitive boolean starts as false, so an instance that was never filled reads as
     * unsuccessful; an absent flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * Stays null until setResult is called, so a chain such as getResult().getLeadClientFollows()
     * needs a null check on the first step.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored ResultBean itself rather than a copy, so changes made through it are seen
     * by every holder of this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be created without an outer FgCustomerBean. It must implement
     * Serializable itself, because serializing the outer bean would otherwise throw
     * NotSerializableException when it reaches the result field.
     */
    public static class ResultBean implements Serializable {

        private LeadClientWithUserDtoBean leadClientWithUserDto;
        /**
         * Only the declared type is fixed here. Writing the bean out also needs the runtime List
         * implementation to be serializable, and the elements already are, since
         * LeadClientFollowsBean implements Serializable. The list may be null, empty or hold
         * duplicates, because nothing in this class checks it.
         */
        private List<LeadClientFollowsBean> leadClientFollows;
        /**
         * The wildcard hands each element back as Object, so callers must cast. Because the
         * element type is open, adding a single non-serializable element makes serialization of
         * the whole FgCustomerBean fail.
         */
        private List<?> carCalculationRecords;

        public LeadClientWithUserDtoBean getLeadClientWithUserDto() {
            return leadClientWithUserDto;
        }

        /**
         * Stores the given object as is, and null is accepted; a later getter call returns that
         * same instance.
         */
        public void setLeadClientWithUserDto(LeadClientWithUserDtoBean leadClientWithUserDto) {
            this.leadClientWithUserDto = leadClientWithUserDto;
        }

        public List<LeadClientFollowsBean> getLeadClientFollows() {
            return leadClientFollows;
        }

        /**
         * Keeps the caller's list reference, so later additions to or removals from that list show
         * up through getLeadClientFollows.
         */
        public void setLeadClientFollows(List<LeadClientFollowsBean> leadClientFollows) {
            this.leadClientFollows = leadClientFollows;
        }

        public List<?> getCarCalculationRecords() {
            return carCalculationRecords;
        }

        /**
         * Takes any List. If this bean is later serialized, the contents passed in here must be
         * serializable as well.
         */
        public void setCarCalculationRecords(List<?> carCalculationRecords) {
            this.carCalculationRecords = carCalculationRecords;
        }

        /**
         * Flat record of one lead and its client. Most fields are String, even ones that could
         * hold counts, such as familyMemberNum. Only level, mark, status and gender are int, and
         * those four read as 0 until they are set.
         */
        public static class LeadClientWithUserDtoBean implements Serializable {

            private String leadUniqueId;
            private String clientId;
            private String name;
            /**
             * cellphone1 is the only phone field in this class and is held as free text, so any
             * formatting in the value is kept exactly as it was set.
             */
            private String cellphone1;
            private String intentSeries;
            private String intentPower;
            private String carIntent;
            private String intentConfig;
            private String intentOutside;
            private String intentTrim;
            private String purchasePurpose;
            private String purchaseWay;
            private String competingType;
            private String clientSource;
            private String behavior;
            private String media;
            private String mediaDesc;
            private String extId;
            private String extDesc;
            private String terminal;
            private String infoChannel;
            private String careReason;
            private String workUnit;
            private String homeAddress;
            private String familyMemberNum;
            private String profession;
            private String interest;
            private String vehicleUsers;
            /**
             * level is an int here but a String in LeadClientFollowsBean below. Comparing a lead's
             * level with a follow entry's level therefore needs an explicit conversion, such as
             * Integer.parseInt, which throws NumberFormatException on non-numeric text.
             */
            private int level;
            private String description;
            /**
             * intentTime and inviteTime are kept as String in this class, while
             * LeadClientFollowsBean holds its own inviteTime as a long. The two values cannot be
             * assigned to each other without parsing or formatting.
             */
            private String intentTime;
            private String inviteTime;
            private int mark;
            private String cityName;
            /**
             * status is an int here while leadStatus below is a String; they are separate fields,
             * and setting one does not change the other.
             */
            private int status;
            private String dealerName;
            private String leadStatus;
            /**
             * Because gender is a primitive int, 0 is both the unset default and a possible real
             * value, and callers cannot distinguish the two.
             */
            private int gender;
            private String appClientSource;
            private String appClientSourceName;
            private String mediaOrTerminal;
            /**
             * isCarOwner is a String rather than a boolean; getIsCarOwner returns whatever text
             * was set, or null if none was.
             */
            private String isCarOwner;

            /**
             * This accessor and the four after it cover the last fields declared above, so the
             * order of accessors does not follow the order of fields.
             */
            public String getMediaOrTerminal() {
                return mediaOrTerminal;
            }

            public void setMediaOrTerminal(String mediaOrTerminal) {
                this.mediaOrTerminal = mediaOrTerminal;
            }

            public String getAppClientSourceName() {
                return appClientSourceName;
            }

            public void setAppClientSourceName(String appClientSourceName) {
                this.appClientSourceName = appClientSourceName;
            }

            public String getAppClientSource() {
                return appClientSource;
            }

            public void setAppClientSource(String appClientSource) {
                this.appClientSource = appClientSource;
            }

            public String getIsCarOwner() {
                return isCarOwner;
            }

            public void setIsCarOwner(String isCarOwner) {
                this.isCarOwner = isCarOwner;
            }

            public String getClientId() {
                return clientId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public String getLeadUniqueId() {
                return leadUniqueId;
            }

            public void setLeadUniqueId(String leadUniqueId) {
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

            public String getIntentPower() {
                return intentPower;
            }

            public void setIntentPower(String intentPower) {
                this.intentPower = intentPower;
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

            public String getPurchaseWay() {
                return purchaseWay;
            }

            public void setPurchaseWay(String purchaseWay) {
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

            public String getMedia() {
                return media;
            }

            public void setMedia(String media) {
                this.media = media;
            }

            public String getMediaDesc() {
                return mediaDesc;
            }

            public void setMediaDesc(String mediaDesc) {
                this.mediaDesc = mediaDesc;
            }

            public String getExtId() {
                return extId;
            }

            public void setExtId(String extId) {
                this.extId = extId;
            }

            public String getExtDesc() {
                return extDesc;
            }

            public void setExtDesc(String extDesc) {
                this.extDesc = extDesc;
            }

            public String getTerminal() {
                return terminal;
            }

            public void setTerminal(String terminal) {
                this.terminal = terminal;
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

            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public String getVehicleUsers() {
                return vehicleUsers;
            }

            public void setVehicleUsers(String vehicleUsers) {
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

            public String getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(String inviteTime) {
                this.inviteTime = inviteTime;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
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

            public String getLeadStatus() {
                return leadStatus;
            }

            public void setLeadStatus(String leadStatus) {
                this.leadStatus = leadStatus;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getIntentTime() {
                return intentTime;
            }

            public void setIntentTime(String intentTime) {
                this.intentTime = intentTime;
            }
        }

        /**
         * One entry of ResultBean.leadClientFollows. It mixes long times (inviteTime, nextTime,
         * updateAt) with a String createAt, so ordering entries by creation time and by update
         * time needs different handling.
         */
        public static class LeadClientFollowsBean implements Serializable {

            /**
             * theme is a primitive int, so an entry that never had it set reads as theme 0.
             */
            private int theme;
            private String content;
            /**
             * The three long fields start at 0. A 0 read from any of them may mean the value was
             * never set, rather than a real zero.
             */
            private long inviteTime;
            private long nextTime;
            private long updateAt;
            private String attachment;
            private String followType;
            /**
             * level and followType are Strings in this class; FollowUpRecordBean.ResultBean holds
             * followType as an int, so values moved between the two need conversion.
             */
            private String level;
            /**
             * createAt is a String here even though updateAt two fields above is a long; no
             * conversion takes place inside this class.
             */
            private String createAt;

            public int getTheme() {
                return theme;
            }

            public void setTheme(int theme) {
                this.theme = theme;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(long inviteTime) {
                this.inviteTime = inviteTime;
            }

            public long getNextTime() {
                return nextTime;
            }

            public void setNextTime(long nextTime) {
                this.nextTime = nextTime;
            }

            public long getUpdateAt() {
                return updateAt;
            }

            public void setUpdateAt(long updateAt) {
                this.updateAt = updateAt;
            }

            public String getAttachment() {
                return attachment;
            }

            public void setAttachment(String attachment) {
                this.attachment = attachment;
            }

            public String getFollowType() {
                return followType;
            }

            public void setFollowType(String followType) {
                this.followType = followType;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }
        }
    }
}
