/*
 * Data holder for one consultant's order and delivery figures. It holds an id and name, two order
 * counts, two delivery values and two rates, each a plain string accessor pair. Unlike the other
 * beans it has no toString, so logging it prints only the default class-and-hash form.
 */
package com.quatenor.chery.managerbean;

/**
 * [经理下订单的Bean]
 *
 */

public class ManagerOrderFormBean {

    private String consultantId;
    private String consultantName;
    /**
     * The counts are strings, so they must be parsed before any sum or comparison.
     */
    private String newOrderNum;
    private String backOrderNum;
    /**
     * Stored independently of the counts and never recalculated, so orderRate and deliveryRate
     * hold exactly what the caller supplied.
     */
    private String orderRate;
    private String newDeliveryCar;
    private String deliveryRate;

    public String getConsultantId() {
        return consultantId;
    }

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getNewOrderNum() {
        return newOrderNum;
    }

    public void setNewOrderNum(String newOrderNum) {
        this.newOrderNum = newOrderNum;
    }

    public String getBackOrderNum() {
        return backOrderNum;
    }

    public void setBackOrderNum(String backOrderNum) {
        this.backOrderNum = backOrderNum;
    }

    public String getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(String orderRate) {
        this.orderRate = orderRate;
    }

    public String getNewDeliveryCar() {
        return newDeliveryCar;
    }

    public void setNewDeliveryCar(String newDeliveryCar) {
        this.newDeliveryCar = newDeliveryCar;
    }

    public String getDeliveryRate() {
        return deliveryRate;
    }

    public void setDeliveryRate(String deliveryRate) {
        this.deliveryRate = deliveryRate;
    }
}
