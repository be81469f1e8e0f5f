/*
 * Holds a success flag and a list of vehicle entries, each entry a ResultBean carrying vehicle,
 * series, type, dealer, licence and status values with paired getters and setters. Nothing is
 * validated or derived: each setter stores what it is given and each getter returns it unchanged.
 * Both the outer class and ResultBean implement Serializable, so a whole instance, list included,
 * can be written with Java serialization as long as the list and the Object-typed fields hold
 * serializable values at that time.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

public class GetDriveCarBean implements Serializable {

    /**
     * Primitive boolean, so an instance on which setSuccess was never called reads false, and an
     * unset flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * Stays null until setResult is called, so readers must check for null as well as for an empty
     * list before iterating.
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

    /**
     * Keeps the caller's list reference itself rather than a copy, so later changes the caller
     * makes to that list show through getResult, and the reverse.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested type, so entries can be created without an outer GetDriveCarBean; it
     * implements Serializable itself because serializing the outer object reaches every entry in
     * the list.
     */
    public static class ResultBean implements Serializable {

        /**
         * Primitive int, so an id that was never set reads as 0, the same as an id of 0.
         */
        private int id;
        private String testVehiclePno18;
        private String testVehicleVin;
        private String testVehicleSeriesId;
        private String vehicleSeries;
        private String testVehicleSeriesCode;
        private String dealerId;
        private String dealerCode;
        private String dealerName;
        private String dealerAddress;
        private String dealerTel;
        /**
         * Typed Object rather than String, unlike the other name fields here, so any value type
         * can be stored and callers must check the runtime type before casting.
         */
        private Object saleAdvisorName;
        /**
         * Also Object-typed, while the same-named field in GetDriveStatusBean.ResultBean is a
         * long, so moving a value between the two types needs a conversion.
         */
        private Object saleAdvisorId;
        private String testVehicleTypeId;
        private String testVehicleType;
        private String testVehicleTypeCode;
        private String vehicleLicense;
        /**
         * Kept as free text; no set of allowed status values is enforced here.
         */
        private String testDriveStatus;
        private String testVehicleUrl;
        private String carModels;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTestVehiclePno18() {
            return testVehiclePno18;
        }

        public void setTestVehiclePno18(String testVehiclePno18) {
            this.testVehiclePno18 = testVehiclePno18;
        }

        public String getTestVehicleVin() {
            return testVehicleVin;
        }

        public void setTestVehicleVin(String testVehicleVin) {
            this.testVehicleVin = testVehicleVin;
        }

        public String getTestVehicleSeriesId() {
            return testVehicleSeriesId;
        }

        public void setTestVehicleSeriesId(String testVehicleSeriesId) {
            this.testVehicleSeriesId = testVehicleSeriesId;
        }

        public String getVehicleSeries() {
            return vehicleSeries;
        }

        public void setVehicleSeries(String vehicleSeries) {
            this.vehicleSeries = vehicleSeries;
        }

        public String getTestVehicleSeriesCode() {
            return testVehicleSeriesCode;
        }

        public void setTestVehicleSeriesCode(String testVehicleSeriesCode) {
            this.testVehicleSeriesCode = testVehicleSeriesCode;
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

        public String getDealerAddress() {
            return dealerAddress;
        }

        public void setDealerAddress(String dealerAddress) {
            this.dealerAddress = dealerAddress;
        }

        public String getDealerTel() {
            return dealerTel;
        }

        public void setDealerTel(String dealerTel) {
            this.dealerTel = dealerTel;
        }

        public Object getSaleAdvisorName() {
            return saleAdvisorName;
        }

        public void setSaleAdvisorName(Object saleAdvisorName) {
            this.saleAdvisorName = saleAdvisorName;
        }

        public Object getSaleAdvisorId() {
            return saleAdvisorId;
        }

        public void setSaleAdvisorId(Object saleAdvisorId) {
            this.saleAdvisorId = saleAdvisorId;
        }

        public String getTestVehicleTypeId() {
            return testVehicleTypeId;
        }

        public void setTestVehicleTypeId(String testVehicleTypeId) {
            this.testVehicleTypeId = testVehicleTypeId;
        }

        public String getTestVehicleType() {
            return testVehicleType;
        }

        public void setTestVehicleType(String testVehicleType) {
            this.testVehicleType = testVehicleType;
        }

        public String getTestVehicleTypeCode() {
            return testVehicleTypeCode;
        }

        public void setTestVehicleTypeCode(String testVehicleTypeCode) {
            this.testVehicleTypeCode = testVehicleTypeCode;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getTestDriveStatus() {
            return testDriveStatus;
        }

        public void setTestDriveStatus(String testDriveStatus) {
            this.testDriveStatus = testDriveStatus;
        }

        public String getTestVehicleUrl() {
            return testVehicleUrl;
        }

        public void setTestVehicleUrl(String testVehicleUrl) {
            this.testVehicleUrl = testVehicleUrl;
        }

        public String getCarModels() {
            return carModels;
        }

        public void setCarModels(String carModels) {
            this.carModels = carModels;
        }
    }
}
