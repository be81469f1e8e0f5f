/*
 * Three client strings with no accessors, so the class itself neither sets nor reads them.
 */
package com.quatenor.chery.bean;

/**
 * 邀约到店记录中的客户基本信息
 */
public class ClientBaseInfoDtosBean {

    private String clientId;
    private String clientName;
    private String cellphone;
}
