/*
 * Holds a response made of a success flag and a list of ResultBean entries. Each entry is a flat
 * record of one follow, with long times, int codes and several fields typed as Object. Both
 * classes implement Serializable, so for the whole bean to serialize, the list and every Object
 * field must hold serializable values at run time. Setters store references as given, and getters
 * return them unchanged.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the one derived from this class's structure changes
 * whenever a field changes, and previously serialized data then becomes unreadable.
 */
public class FollowUpRecordBean implements Serializable {

    private boolean success;
    /**
     * Stays null until set. Callers should tell a null list apart from an empty one before
     * iterating, because the for-each loop throws NullPointerException on null.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One follow record. Its int and long fields read as 0 until set, so a 0 in followStatus,
     * followType, followWay, theme, status or duration cannot be told apart from an unset value.
     */
    public static class ResultBean implements Serializable {

        private String attachment;
        /**
         * carIntent, colorIntent, relateId, nextTheme, reservationTime and comment are typed
         * Object. Callers must check the runtime type with instanceof before casting, since a
         * wrong cast throws ClassCastException.
         */
        private Object carIntent;
        private String level;
        private String clientId;
        private Object colorIntent;
        private String content;
        /**
         * createAt is a long here, while FgCustomerBean's LeadClientFollowsBean keeps createAt as
         * a String, so the two cannot be copied across directly.
         */
        private long createAt;
        private int followStatus;
        private int followType;
        private int followWay;
        private long inviteTime;
        private int theme;
        /**
         * leadUniqueId is a long here but a String in FgCustomerBean's LeadClientWithUserDtoBean.
         * Converting with Long.parseLong throws NumberFormatException on non-numeric text, and an
         * unset value here reads as 0.
         */
        private long leadUniqueId;
        private int status;
        private int duration;
        private long nextTime;
        private String defeatType;
        private String defeatReason;
        /**
         * verifyStatus and verify are separate String fields, and each setter only changes its own
         * field.
         */
        private String verifyStatus;
        private String verify;
        private Object relateId;
        private Object nextTheme;
        private Object reservationTime;
        private Object comment;
        /**
         * Holds the caller's list reference. For this bean to be serialized, the runtime list must
         * itself be serializable; the String elements already are.
         */
        private List<String> tag;

        public String getVerify() {
            return verify;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getLeadUniqueId() {
            return leadUniqueId;
        }

        public void setLeadUniqueId(long leadUniqueId) {
            this.leadUniqueId = leadUniqueId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public long getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(long inviteTime) {
            this.inviteTime = inviteTime;
        }

        public int getTheme() {
            return theme;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public Object getCarIntent() {
            return carIntent;
        }

        public void setCarIntent(Object carIntent) {
            this.carIntent = carIntent;
        }

        public Object getColorIntent() {
            return colorIntent;
        }

        public void setColorIntent(Object colorIntent) {
            this.colorIntent = colorIntent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getFollowType() {
            return followType;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public int getFollowWay() {
            return followWay;
        }

        public void setFollowWay(int followWay) {
            this.followWay = followWay;
        }

        public String getDefeatType() {
            return defeatType;
        }

        public void setDefeatType(String defeatType) {
            this.defeatType = defeatType;
        }

        public String getDefeatReason() {
            return defeatReason;
        }

        public void setDefeatReason(String defeatReason) {
            this.defeatReason = defeatReason;
        }

        public long getNextTime() {
            return nextTime;
        }

        public void setNextTime(long nextTime) {
            this.nextTime = nextTime;
        }

        public Object getNextTheme() {
            return nextTheme;
        }

        public void setNextTheme(Object nextTheme) {
            this.nextTheme = nextTheme;
        }

        public Object getRelateId() {
            return relateId;
        }

        public void setRelateId(Object relateId) {
            this.relateId = relateId;
        }

        public Object getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(Object reservationTime) {
            this.reservationTime = reservationTime;
        }

        public List<String> getTag() {
            return tag;
        }

        /**
         * Stores the list without copying, so later changes to the caller's list are visible
         * through getTag.
         */
        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}
