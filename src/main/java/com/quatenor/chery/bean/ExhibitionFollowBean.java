package com.quatenor.chery.bean;

public class ExhibitionFollowBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String inviteTime;

        public String getId() {
            return id;
        }

        public String getInviteTime() {
            return inviteTime;
        }
    }
}
