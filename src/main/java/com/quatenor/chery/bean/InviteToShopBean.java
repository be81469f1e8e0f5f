/*
 * Groups a display time, a record count and a list of ClientBaseInfoDtosBean entries as
 * package-visible fields with public accessors.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class InviteToShopBean {

    String displayTime;
    String recordNum;//记录条数
    /**
     * The getter returns this exact list and the setter keeps the passed reference, so changes
     * made through either are shared; it is null until set.
     */
    List<ClientBaseInfoDtosBean> clientBaseInfoDtos;

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public List<ClientBaseInfoDtosBean> getClientBaseInfoDtos() {
        return clientBaseInfoDtos;
    }

    public void setClientBaseInfoDtos(List<ClientBaseInfoDtosBean> clientBaseInfoDtos) {
        this.clientBaseInfoDtos = clientBaseInfoDtos;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

}
