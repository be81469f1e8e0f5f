/*
 * Carries a two-level result: a success flag and one ResultBean, which holds a total count, an
 * empty flag and a list of DataBean records. Each DataBean is a flat set of fields with plain
 * getters and setters. No method computes, validates or cross-checks anything, so every value is
 * whatever the last setter stored, or the Java default (false, 0 or null) if no setter was called.
 * All three types are static nested classes that implement Serializable. A whole graph can
 * therefore be serialized as one unit only if the list and every Object-typed value placed in it
 * are serializable too.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM computes one from each
 * class's shape. Adding, removing or retyping a field changes it, and previously serialized
 * instances then fail to deserialize with InvalidClassException.
 */
public class RelatedBean implements Serializable {

    /**
     * Defaults to false when never set, so an unset flag reads the same as an explicit false.
     */
    private boolean success;
    /**
     * Null until setResult is called, and independent of success, so a true flag does not
     * guarantee a non-null result.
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
     * Static, so instances need no enclosing RelatedBean and keep no reference to one; it must
     * stay Serializable for a RelatedBean that holds it to serialize.
     */
    public static class ResultBean implements Serializable {

        /**
         * Stored independently of data: nothing ties total to data.size(). For example, total may
         * be 50 while data holds 10 entries, so callers should not index data by total.
         */
        private int total;
        /**
         * Set separately rather than derived, so it can be false while data is null or empty, or
         * true while data has entries.
         */
        private boolean empty;
        /**
         * The declared type List is not itself Serializable; the concrete list stored here, and
         * each DataBean in it, must be serializable for serialization to succeed.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Plain field read: unlike Collection.isEmpty, it never inspects the list.
         */
        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        /**
         * Returns the stored reference, not a copy, so changes made through it are seen by this
         * bean; the value is null if setData was never called.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record of the data list, static and Serializable for the same reasons as ResultBean;
         * every field is independent and unchecked.
         */
        public static class DataBean implements Serializable {

            /**
             * The int fields here cannot hold values above 2147483647, whereas the long id fields
             * can.
             */
            private int id;
            private String clientId;
            /**
             * Stored as long here, while RelatedInfoBean.ResultBean keeps leadUniqueId as Object,
             * so copying between the two needs an explicit conversion.
             */
            private long uniqueLeadId;
            private int contactId;
            private String name;
            /**
             * Defaults to 0, so an unset status cannot be told apart from an explicit 0; no
             * meaning is attached to particular values here.
             */
            private int status;
            private String cellphone1;
            /**
             * cellphone1 is a String but this is Object, so reading it as text needs an instanceof
             * check or a cast first.
             */
            private Object cellphone2;
            private String carAttention;
            private String carIntent;
            private String colorIntent;
            private String competingType;
            /**
             * A String here but an int in RelatedInfoBean.ResultBean, so moving a value between
             * them needs conversion. For example, Integer.parseInt("3") gives 3, and it throws
             * NumberFormatException on text that is not a number.
             */
            private String level;
            /**
             * These long ids default to 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private long consultantId;
            private String consultantName;
            private long managerId;
            private String managerName;
            private long holderId;
            private String dealerId;
            private String dealerCode;
            private String dealerName;
            /**
             * Object-typed fields like this one accept any value, including null. Reading them
             * needs a cast, and whatever they hold must be serializable for the bean to serialize.
             */
            private Object intentConfig;
            private Object intentOutside;
            private Object purchasePurpose;
            private Object purchaseWay;
            private Object infoChannel;
            private Object careReason;
            private Object vehicleUsers;
            private Object intentTrim;
            private String clientSource;
            private String behavior;
            private Object media;
            private Object mediaDesc;
            /**
             * A String here but an int in RelatedInfoBean.ResultBean, so the same value needs
             * conversion between the two beans.
             */
            private String extId;
            private Object extDesc;
            private Object terminal;
            private Object srcExtDesc;
            private int mark;
            private String description;
            private Object extDescription;
            private Object inviteTime;
            /**
             * Primitive, so false is both the default and an explicit value; inviteTime is a
             * separate Object field and can be null whatever this flag says.
             */
            private boolean inviteComplete;
            private Object nextFollowTime;
            /**
             * Object rather than boolean, so it can be null, a Boolean or any other type; callers
             * must test the runtime type before treating it as a flag.
             */
            private Object isDelete;
            /**
             * Both values are raw longs with no unit applied, and nothing orders or checks
             * createdAt against updateAt.
             */
            private long createdAt;
            private long updateAt;
            private Object intentTime;
            private Object isCarOwner;
            private Object carUserInfo;
            private String intentSeries;
            private Object intentPower;
            private int gender;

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

            public long getUniqueLeadId() {
                return uniqueLeadId;
            }

            public void setUniqueLeadId(long uniqueLeadId) {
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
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

            public Object getIntentTrim() {
                return intentTrim;
            }

            public void setIntentTrim(Object intentTrim) {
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

            public Object getTerminal() {
                return terminal;
            }

            public void setTerminal(Object terminal) {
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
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

            public boolean isInviteComplete() {
                return inviteComplete;
            }

            public void setInviteComplete(boolean inviteComplete) {
                this.inviteComplete = inviteComplete;
            }

            public Object getNextFollowTime() {
                return nextFollowTime;
            }

            public void setNextFollowTime(Object nextFollowTime) {
                this.nextFollowTime = nextFollowTime;
            }

            /**
             * The field is Object, and the is-prefix getter form applies only to boolean, so
             * JavaBeans introspection reports this getter as a property named isDelete.
             */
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

            /**
             * Returns whatever was stored, possibly null; casting it to an expected type throws
             * ClassCastException if the runtime type differs.
             */
            public Object getIntentPower() {
                return intentPower;
            }

            public void setIntentPower(Object intentPower) {
                this.intentPower = intentPower;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }
        }
    }
}
