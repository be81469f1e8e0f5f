/*
 * Holds a success flag and one ResultBean with the inputs and results of a car purchase
 * calculation: ids, purchase type, chosen series, exterior, trim and power, money amounts such as
 * the total, down payment and monthly payment, tax and fees, dealer and consultant, a finance
 * option and a list of InsuranceBean entries. Every amount is a stored double with a getter and a
 * setter. Nothing here sums the fees, derives the monthly payment from the rate, or checks that
 * totalAmount agrees with its parts, so any such consistency depends on whoever sets the values.
 * Both levels are Serializable, so the insurance list and the Object fields must hold serializable
 * values when the object is serialized.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

public class GetTrialDetailBean implements Serializable {

    /**
     * Primitive boolean, so an unset flag reads as false.
     */
    private boolean success;
    /**
     * Null until setResult is called, so callers must check for null before reading any amount.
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
     * Static nested and Serializable, because serializing the outer bean reaches it and it can
     * also be created on its own.
     */
    public static class ResultBean implements Serializable{

        private int id;
        private long carCalculationId;
        /**
         * Plain int code; no set of allowed values is checked here, and an unset value reads as 0.
         */
        private int purchaseType;
        private Object exhibitionId;
        private Object clientId;
        private String carIntent;
        private String carConfig;
        /**
         * A double, as are all the amounts below, so values are binary floating point: 0.1 is not
         * held exactly, and adding fields can pick up small errors, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalAmount;
        private double vehicleCleanPrice;
        private double cost;
        private double comInsure;
        private double downPayment;
        private double monthPayment;
        private double moreCost;
        /**
         * Stored as given; nothing here fixes whether it is a fraction or a percentage, or checks
         * it against downPayment and totalAmount.
         */
        private double downPaymentRate;
        /**
         * Plain int with no range check; it reads as 0 when unset.
         */
        private int repaymentAge;
        private double purchaseTax;
        private double onSignExp;
        private double vvulpt;
        private double clivia;
        /**
         * A long, like updateAt; this class fixes no unit or time zone for it, and an unset value
         * reads as 0.
         */
        private long createAt;
        private long updateAt;
        private String carSeries;
        private String carOutside;
        private String carTrim;
        private String carPower;
        /**
         * Plain int status with no allowed set enforced; 0 is both the default and a possible real
         * value.
         */
        private int status;
        private String dealerName;
        /**
         * A long here, while dealerId in GetDriveCarBean and GetDriveStatusBean is a String, so
         * comparing dealers across these types needs a conversion.
         */
        private long dealerId;
        private Object leadUniqueId;
        private long consultantId;
        private String consultantName;
        private double boutiqueFee;
        private double otherFee;
        private double subsidy;
        private String financeId;
        private String financeName;
        /**
         * A double with the same floating-point limits as the amounts; no calculation in this
         * class reads it.
         */
        private double interestRate;
        /**
         * Null until setInsurances is called, and the setter keeps the caller's list reference
         * itself, so changes made through either reference are shared.
         */
        private List<InsuranceBean> insurances;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCarCalculationId() {
            return carCalculationId;
        }

        public void setCarCalculationId(long carCalculationId) {
            this.carCalculationId = carCalculationId;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        public Object getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(Object exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public Object getClientId() {
            return clientId;
        }

        public void setClientId(Object clientId) {
            this.clientId = clientId;
        }

        public String getCarIntent() {
            return carIntent;
        }

        public void setCarIntent(String carIntent) {
            this.carIntent = carIntent;
        }

        public String getCarConfig() {
            return carConfig;
        }

        public void setCarConfig(String carConfig) {
            this.carConfig = carConfig;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getVehicleCleanPrice() {
            return vehicleCleanPrice;
        }

        public void setVehicleCleanPrice(double vehicleCleanPrice) {
            this.vehicleCleanPrice = vehicleCleanPrice;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public double getComInsure() {
            return comInsure;
        }

        public void setComInsure(double comInsure) {
            this.comInsure = comInsure;
        }

        public double getDownPayment() {
            return downPayment;
        }

        public void setDownPayment(double downPayment) {
            this.downPayment = downPayment;
        }

        public double getMonthPayment() {
            return monthPayment;
        }

        public void setMonthPayment(double monthPayment) {
            this.monthPayment = monthPayment;
        }

        public double getMoreCost() {
            return moreCost;
        }

        public void setMoreCost(double moreCost) {
            this.moreCost = moreCost;
        }

        public double getDownPaymentRate() {
            return downPaymentRate;
        }

        public void setDownPaymentRate(double downPaymentRate) {
            this.downPaymentRate = downPaymentRate;
        }

        public int getRepaymentAge() {
            return repaymentAge;
        }

        public void setRepaymentAge(int repaymentAge) {
            this.repaymentAge = repaymentAge;
        }

        public double getPurchaseTax() {
            return purchaseTax;
        }

        public void setPurchaseTax(double purchaseTax) {
            this.purchaseTax = purchaseTax;
        }

        public double getOnSignExp() {
            return onSignExp;
        }

        public void setOnSignExp(double onSignExp) {
            this.onSignExp = onSignExp;
        }

        public double getVvulpt() {
            return vvulpt;
        }

        public void setVvulpt(double vvulpt) {
            this.vvulpt = vvulpt;
        }

        public double getClivia() {
            return clivia;
        }

        public void setClivia(double clivia) {
            this.clivia = clivia;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(long updateAt) {
            this.updateAt = updateAt;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public String getCarOutside() {
            return carOutside;
        }

        public void setCarOutside(String carOutside) {
            this.carOutside = carOutside;
        }

        public String getCarTrim() {
            return carTrim;
        }

        public void setCarTrim(String carTrim) {
            this.carTrim = carTrim;
        }

        public String getCarPower() {
            return carPower;
        }

        public void setCarPower(String carPower) {
            this.carPower = carPower;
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

        public long getDealerId() {
            return dealerId;
        }

        public void setDealerId(long dealerId) {
            this.dealerId = dealerId;
        }

        public Object getLeadUniqueId() {
            return leadUniqueId;
        }

        public void setLeadUniqueId(Object leadUniqueId) {
            this.leadUniqueId = leadUniqueId;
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

        public double getBoutiqueFee() {
            return boutiqueFee;
        }

        public void setBoutiqueFee(double boutiqueFee) {
            this.boutiqueFee = boutiqueFee;
        }

        public double getOtherFee() {
            return otherFee;
        }

        public void setOtherFee(double otherFee) {
            this.otherFee = otherFee;
        }

        public double getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(double subsidy) {
            this.subsidy = subsidy;
        }

        public String getFinanceId() {
            return financeId;
        }

        public void setFinanceId(String financeId) {
            this.financeId = financeId;
        }

        public String getFinanceName() {
            return financeName;
        }

        public void setFinanceName(String financeName) {
            this.financeName = financeName;
        }

        public double getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(double interestRate) {
            this.interestRate = interestRate;
        }

        public List<InsuranceBean> getInsurances() {
            return insurances;
        }

        public void setInsurances(List<InsuranceBean> insurances) {
            this.insurances = insurances;
        }
    }
}
