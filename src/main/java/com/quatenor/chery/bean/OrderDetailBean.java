/*
 * Holds the detail of one order as a serializable data holder with no logic of its own. The outer
 * class pairs a success flag with a ResultBean. ResultBean carries order identity and status,
 * vehicle, payment amounts, refund times, buyer, organization and owner data, the cancellation
 * fields ending in After, a list of AttributeMapBean reasons and a nested ExtraMapBean. Setters
 * store values unchanged and getters return them, so null, empty or inconsistent values pass
 * straight through to readers. Java serialization of the whole graph works only if every object
 * actually stored in it, including the two Object fields and the list elements, is itself
 * serializable.
 */
package com.quatenor.chery.bean;

import com.quatenor.chery.adapter.AttributeMapBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单详情
 */

public class OrderDetailBean implements Serializable{

    /**
     * False by default, so a bean that was never populated reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until setResult is called; readers must check it before reading any order detail.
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
     * Static nested and Serializable, so it can be built and serialized without an outer instance
     * and does not block serialization of OrderDetailBean.
     */
    public static class ResultBean implements Serializable {
        /**
         * amountPaid : 已付金额
         * amountNotPaid : 剩余需付金额
         * attributeMap : 解约原因列表
         * purchaserName : 客户姓名
         * orderItemId : 商品id
         * orgName : 机构名称
         * orgContactMobile : 机构联系人电话
         * orgContactName : 机构联系人姓名
         * orgTaxNo : 机构税号
         * ownerName : 车主姓名
         * ownerId : 车主身份证
         * ownerMobile : 车主电话
         * expectedCar : 意向车型
         * level : 客户等级
         * idAfter, statusAfter, feeAfter, createdAtAfter, typeAfter : 解约后展示字段
         */

        private String id;
        /**
         * An int status defaults to 0, so an unset status is indistinguishable from a status of 0;
         * statusAfter below is a separate String and is not derived from this field.
         */
        private int status;
        private String purchaserId;
        private String purchaserMobile;
        /**
         * createdAt is a String, so any ordering or date math needs parsing by the caller; it is
         * unrelated to createdAtAfter.
         */
        private String createdAt;
        private String carSeries;
        private String carModel;
        /**
         * Amounts are binary doubles, so for example 0.1 plus 0.2 gives 0.30000000000000004, not
         * 0.3; nothing here checks that amountPaid and amountNotPaid add up to any total.
         */
        private double depositFee;
        private String paymentType;
        private double amountPaid;
        private double amountNotPaid;
        private String salesAdvisorName;
        private String depositType;
        /**
         * financeItemId and insuranceItemId are Strings set independently of the finance and
         * insurance objects, so an id may be present while the object is null, or the reverse.
         */
        private String financeItemId;
        private String insuranceItemId;
        /**
         * Typed as Object, so readers must cast to whatever type the filler stored; a wrong cast
         * throws ClassCastException where it is read, and serialization needs the stored object to
         * be Serializable.
         */
        private Object insurance;
        private Object finance;
        /**
         * Null until set; holds the point and binding fields of ExtraMapBean.
         */
        private ExtraMapBean extraMap;
        /**
         * Time fields use mixed types: prePayTime and the refund times are Strings, while
         * deliveryFinishTime is a long that reads 0 when never set.
         */
        private String prePayTime;
        private long deliveryFinishTime;
        /**
         * cause holds a single String while attributeMap below holds a list; the two are set
         * independently and nothing keeps them in step.
         */
        private String cause;
        private String refundAppTime;
        private String refundConTime;
        private String refundFinTime;
        private String confirmInfo;
        /**
         * Kept as Strings rather than booleans, so callers compare the text themselves; both are
         * independent of whether insurance or finance is non-null.
         */
        private String hasFinance;
        private String hasInsurance;
        /**
         * Buyer, organization and owner fields are separate Strings; nothing fills owner data from
         * purchaser data, so readers showing an owner must handle null even when the purchaser
         * fields are set.
         */
        private String purchaserName;
        private String orderItemId;
        private String orgName;
        private String orgContactMobile;
        private String orgContactName;
        private String orgTaxNo;
        private String ownerName;
        private String ownerId;
        private String ownerMobile;
        private String expectedCar;
        private String level;
        /**
         * The After fields are plain Strings set separately from the fields above; nothing copies
         * or converts between them, so feeAfter, for example, is text while depositFee is a
         * double.
         */
        private String idAfter;
        private String statusAfter;
        private String feeAfter;
        private String createdAtAfter;
        private String typeAfter;
        /**
         * The getter returns this same list reference and the setter keeps the one passed in, so
         * edits made through either are shared; it is null until set.
         */
        private List<AttributeMapBean> attributeMap;//解约原因
        /**
         * 开票信息0：不需要，1：需要，2：开过了
         */
        private int invoiceType;

        public String getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public List<AttributeMapBean> getAttributeMap() {
            return attributeMap;
        }

        public void setAttributeMap(List<AttributeMapBean> attributeMap) {
            this.attributeMap = attributeMap;
        }

        public String getHasFinance() {
            return hasFinance;
        }

        public void setHasFinance(String hasFinance) {
            this.hasFinance = hasFinance;
        }

        public String getHasInsurance() {
            return hasInsurance;
        }

        public void setHasInsurance(String hasInsurance) {
            this.hasInsurance = hasInsurance;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getRefundAppTime() {
            return refundAppTime;
        }

        public void setRefundAppTime(String refundAppTime) {
            this.refundAppTime = refundAppTime;
        }

        public String getRefundConTime() {
            return refundConTime;
        }

        public void setRefundConTime(String refundConTime) {
            this.refundConTime = refundConTime;
        }

        public String getRefundFinTime() {
            return refundFinTime;
        }

        public void setRefundFinTime(String refundFinTime) {
            this.refundFinTime = refundFinTime;
        }

        public String getConfirmInfo() {
            return confirmInfo;
        }

        public void setConfirmInfo(String confirmInfo) {
            this.confirmInfo = confirmInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPurchaserId() {
            return purchaserId;
        }

        public void setPurchaserId(String purchaserId) {
            this.purchaserId = purchaserId;
        }

        public String getPurchaserMobile() {
            return purchaserMobile;
        }

        public void setPurchaserMobile(String purchaserMobile) {
            this.purchaserMobile = purchaserMobile;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }

        public ExtraMapBean getExtraMap() {
            return extraMap;
        }

        public void setExtraMap(ExtraMapBean extraMap) {
            this.extraMap = extraMap;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public double getDepositFee() {
            return depositFee;
        }

        /**
         * Stores the deposit as given; negative values or NaN are not rejected.
         */
        public void setDepositFee(double depositFee) {
            this.depositFee = depositFee;
        }

        public double getAmountNotPaid() {
            return amountNotPaid;
        }

        public void setAmountNotPaid(double amountNotPaid) {
            this.amountNotPaid = amountNotPaid;
        }

        public double getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(double amountPaid) {
            this.amountPaid = amountPaid;
        }

        public String getSalesAdvisorName() {
            return salesAdvisorName;
        }

        public void setSalesAdvisorName(String salesAdvisorName) {
            this.salesAdvisorName = salesAdvisorName;
        }

        public String getDepositType() {
            return depositType;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public String getFinanceItemId() {
            return financeItemId;
        }

        public void setFinanceItemId(String financeItemId) {
            this.financeItemId = financeItemId;
        }

        public String getInsuranceItemId() {
            return insuranceItemId;
        }

        public void setInsuranceItemId(String insuranceItemId) {
            this.insuranceItemId = insuranceItemId;
        }

        public Object getInsurance() {
            return insurance;
        }

        public void setInsurance(Object insurance) {
            this.insurance = insurance;
        }

        public Object getFinance() {
            return finance;
        }

        public void setFinance(Object finance) {
            this.finance = finance;
        }

        public String getPrePayTime() {
            return prePayTime;
        }

        public void setPrePayTime(String prePayTime) {
            this.prePayTime = prePayTime;
        }

        /**
         * Returns 0 when the time was never set, since a long field cannot be null.
         */
        public long getDeliveryFinishTime() {
            return deliveryFinishTime;
        }

        public void setDeliveryFinishTime(long deliveryFinishTime) {
            this.deliveryFinishTime = deliveryFinishTime;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgContactMobile() {
            return orgContactMobile;
        }

        public void setOrgContactMobile(String orgContactMobile) {
            this.orgContactMobile = orgContactMobile;
        }

        public String getOrgContactName() {
            return orgContactName;
        }

        public void setOrgContactName(String orgContactName) {
            this.orgContactName = orgContactName;
        }

        public String getOrgTaxNo() {
            return orgTaxNo;
        }

        public void setOrgTaxNo(String orgTaxNo) {
            this.orgTaxNo = orgTaxNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getOwnerMobile() {
            return ownerMobile;
        }

        public void setOwnerMobile(String ownerMobile) {
            this.ownerMobile = ownerMobile;
        }

        public String getExpectedCar() {
            return expectedCar;
        }

        public void setExpectedCar(String expectedCar) {
            this.expectedCar = expectedCar;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIdAfter() {
            return idAfter;
        }

        public void setIdAfter(String idAfter) {
            this.idAfter = idAfter;
        }

        public String getStatusAfter() {
            return statusAfter;
        }

        public void setStatusAfter(String statusAfter) {
            this.statusAfter = statusAfter;
        }

        public String getFeeAfter() {
            return feeAfter;
        }

        public void setFeeAfter(String feeAfter) {
            this.feeAfter = feeAfter;
        }

        public String getCreatedAtAfter() {
            return createdAtAfter;
        }

        public void setCreatedAtAfter(String createdAtAfter) {
            this.createdAtAfter = createdAtAfter;
        }

        public String getTypeAfter() {
            return typeAfter;
        }

        public void setTypeAfter(String typeAfter) {
            this.typeAfter = typeAfter;
        }

        /**
         * Static nested and Serializable, so the extraMap field can be serialized with its parent.
         * All five fields are Strings, so point values such as the 200 in the sample are text and
         * must be parsed before arithmetic.
         */
        public static class ExtraMapBean implements Serializable {
            /**
             * actualPoint :
             * point : 200
             * bindVin : null
             * pnCode : null
             * bindPoId : null
             */

            private String actualPoint;
            private String point;
            /**
             * bindVin, pnCode and bindPoId are null until set, matching the null shown in the
             * sample above.
             */
            private String bindVin;
            private String pnCode;
            private String bindPoId;

            public String getBindVin() {
                return bindVin;
            }

            public void setBindVin(String bindVin) {
                this.bindVin = bindVin;
            }

            public String getPnCode() {
                return pnCode;
            }

            public void setPnCode(String pnCode) {
                this.pnCode = pnCode;
            }

            public String getBindPoId() {
                return bindPoId;
            }

            public void setBindPoId(String bindPoId) {
                this.bindPoId = bindPoId;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getActualPoint() {
                return actualPoint;
            }

            public void setActualPoint(String actualPoint) {
                this.actualPoint = actualPoint;
            }
        }
    }
}
