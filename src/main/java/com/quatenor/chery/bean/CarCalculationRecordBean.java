/*
 * Stores one car purchase calculation record: price, tax, insurance items, down payment, loan term
 * and monthly payment, plus relation and display fields. Every value, money amounts included, is a
 * String held as given, with a getter and setter each and no arithmetic, so no total is checked
 * against its parts. Fields are package-private, so same-package code can also read and write them
 * directly, bypassing the setters.
 */
package com.quatenor.chery.bean;

/**
 * Unlike BankInfoBean and BusinessLicenseBean, it does not implement Serializable. It therefore
 * cannot be passed where a Serializable value is required, such as Intent.putExtra(String,
 * Serializable).
 */
public class CarCalculationRecordBean {

    /**
     * totalAmount is not computed from the cost, tax and insurance fields; whatever string was set
     * is returned. A caller that parses it with Double.parseDouble gets NumberFormatException on
     * non-numeric text and NullPointerException when it is unset.
     */
    String totalAmount;
    String comInsure;
    /**
     * createAt is a string with no parsing, so its time format is whatever was set.
     */
    String createAt;
    String relateType;
    /**
     * isShow is a String, not a boolean, so a flag test must compare text, and an unset value
     * reads as null.
     */
    String isShow;

    /**
     * tpl, vvulpt, clivia and onSignExp are stored and returned unchanged, and no method here
     * reads or combines them.
     */
    String tpl;
    String relateId;
    /**
     * purchaseType and relateType are free strings, and no set of allowed values is enforced.
     */
    String purchaseType;
    String onSignExp;
    /**
     * downPaymentRate, downPayment, repaymentAge and monthPayment are independent strings, so
     * changing the rate does not update the payment. A caller that edits one must set the others
     * itself.
     */
    String downPaymentRate;
    String vvulpt;
    String moreCost;
    String monthPayment;
    String repaymentAge;
    String clivia;
    String cost;
    String purchaseTax;
    String vehicleCleanPrice;
    /**
     * Each insurance line is its own string, and neither comInsure nor the items from here to
     * carBodyScratch are summed into any field.
     */
    String damageInsure;
    String carIntent;
    String downPayment;
    String noLiabilityInsure;
    String theftInsure;
    String glassCrushInsure;
    String burnInsure;
    String nonDeductibleSpecialInsure;
    String carPersonLiabilityInsure;
    String carBodyScratch;

    public String getDamageInsure() {
        return damageInsure;
    }

    public void setDamageInsure(String damageInsure) {
        this.damageInsure = damageInsure;
    }

    public String getTheftInsure() {
        return theftInsure;
    }

    public void setTheftInsure(String theftInsure) {
        this.theftInsure = theftInsure;
    }

    public String getGlassCrushInsure() {
        return glassCrushInsure;
    }

    public void setGlassCrushInsure(String glassCrushInsure) {
        this.glassCrushInsure = glassCrushInsure;
    }

    public String getBurnInsure() {
        return burnInsure;
    }

    public void setBurnInsure(String burnInsure) {
        this.burnInsure = burnInsure;
    }

    public String getNonDeductibleSpecialInsure() {
        return nonDeductibleSpecialInsure;
    }

    public void setNonDeductibleSpecialInsure(String nonDeductibleSpecialInsure) {
        this.nonDeductibleSpecialInsure = nonDeductibleSpecialInsure;
    }

    public String getNoLiabilityInsure() {
        return noLiabilityInsure;
    }

    public void setNoLiabilityInsure(String noLiabilityInsure) {
        this.noLiabilityInsure = noLiabilityInsure;
    }

    public String getCarPersonLiabilityInsure() {
        return carPersonLiabilityInsure;
    }

    public void setCarPersonLiabilityInsure(String carPersonLiabilityInsure) {
        this.carPersonLiabilityInsure = carPersonLiabilityInsure;
    }

    public String getCarBodyScratch() {
        return carBodyScratch;
    }

    public void setCarBodyScratch(String carBodyScratch) {
        this.carBodyScratch = carBodyScratch;
    }

    public String getCarConfig() {
        return carConfig;
    }

    public void setCarConfig(String carConfig) {
        this.carConfig = carConfig;
    }

    /**
     * carConfig is declared after its accessors. Java lets methods use a field declared later in
     * the class, so this order has no effect.
     */
    String carConfig;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getRelateType() {
        return relateType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public String getCarIntent() {
        return carIntent;
    }

    public void setCarIntent(String carIntent) {
        this.carIntent = carIntent;
    }

    public String getComInsure() {
        return comInsure;
    }

    public void setComInsure(String comInsure) {
        this.comInsure = comInsure;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVehicleCleanPrice() {
        return vehicleCleanPrice;
    }

    public void setVehicleCleanPrice(String vehicleCleanPrice) {
        this.vehicleCleanPrice = vehicleCleanPrice;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }


    public String getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(String monthPayment) {
        this.monthPayment = monthPayment;
    }

    public String getMoreCost() {
        return moreCost;
    }

    public void setMoreCost(String moreCost) {
        this.moreCost = moreCost;
    }


    public String getDownPaymentRate() {
        return downPaymentRate;
    }

    public void setDownPaymentRate(String downPaymentRate) {
        this.downPaymentRate = downPaymentRate;
    }


    public String getRepaymentAge() {
        return repaymentAge;
    }

    public void setRepaymentAge(String repaymentAge) {
        this.repaymentAge = repaymentAge;
    }


    public String getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(String purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public String getOnSignExp() {
        return onSignExp;
    }

    public void setOnSignExp(String onSignExp) {
        this.onSignExp = onSignExp;
    }

    public String getVvulpt() {
        return vvulpt;
    }

    public void setVvulpt(String vvulpt) {
        this.vvulpt = vvulpt;
    }

    public String getClivia() {
        return clivia;
    }

    public void setClivia(String clivia) {
        this.clivia = clivia;
    }

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

}
