/*
 * Holds a success flag and a single ResultBean describing one test-drive record: vehicle, dealer,
 * sales advisor, customer, document image links, reserved route and times, and status flags.
 * Unlike GetDriveCarBean, the result is one object rather than a list, and some fields that are
 * Object-typed there have concrete types here, such as saleAdvisorId as a long and saleAdvisorName
 * as a String. Every member is a stored value with a getter and a setter; nothing is computed,
 * validated or cross-checked between fields. Both classes implement Serializable, so serializing
 * the outer object also serializes the nested result and whatever the Object-typed fields hold,
 * which must then be serializable.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

public class GetDriveStatusBean implements Serializable {

    /**
     * Primitive boolean defaulting to false, so an unset flag and an explicit false read the same.
     */
    private boolean success;
    /**
     * Null until setResult is called; there is no default result, so callers must null-check
     * before reading any nested field.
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
     * Static nested and Serializable in its own right, because it is reached when the outer bean
     * is serialized and can also be created or passed around on its own.
     */
    public static class ResultBean implements Serializable  {

        /**
         * A String here, while the id of GetDriveCarBean.ResultBean is an int, so matching records
         * across the two types needs a conversion.
         */
        private String id;
        private String testVehicleVin;
        private String testVehicleTypeId;
        private String testVehicleTypeCode;
        private String testVehicleSeriesId;
        private String testVehicleSeriesCode;
        private String vehicleType;
        private String vehicleSeries;
        private String vehicleLicense;
        private String vehicleUrl;
        /**
         * Typed Object, like the province, city and other Object fields below, so any value can be
         * stored and callers must check its runtime type before casting.
         */
        private Object customerName;
        private Object provinceId;
        private Object province;
        private Object cityId;
        private Object city;
        private String dealerId;
        private String dealerCode;
        private String dealerName;
        private String dealerAddress;
        private String dealerTel;
        /**
         * Primitive long, so an advisor id that was never set reads as 0, the same as a real id of
         * 0.
         */
        private long saleAdvisorId;
        private String saleAdvisorName;
        private String saleAdvisorTel;
        private Object leadId;
        /**
         * Primitive long with the same behaviour: an unset value reads as 0.
         */
        private long potentialCustomerId;
        /**
         * Primitive int defaulting to 0; no range is enforced by the setter.
         */
        private int level;
        private Object accountId;
        private String name;
        private Object cityName;
        private Object cityCode;
        private Object driverName;
        private String phoneNumber;
        /**
         * Kept as an unchecked string, like driverLicenseUrl and guaranteeUrl; the setter does not
         * check its format.
         */
        private String idCardUrl;
        private String driverLicenseUrl;
        private String guaranteeUrl;
        /**
         * Route id stored apart from the route text and its start and end strings; nothing here
         * keeps these four fields consistent with one another.
         */
        private String reservationRouteId;
        private Object testDriveRecordDetailId;
        private String testDriveReservationRoute;
        private String reservationRouteStart;
        private String reservationRouteEnd;
        private Object testDriveRoute;
        /**
         * Typed Object, while reservationStartTime and reservationFinishTime are Strings, so the
         * actual and reserved times need different handling when read.
         */
        private Object startTime;
        private Object finishTime;
        /**
         * Raw text with no parsing here and no check that it comes before reservationFinishTime.
         */
        private String reservationStartTime;
        private String reservationFinishTime;
        private String reservationTime;
        /**
         * Free text; no set of allowed status values is enforced.
         */
        private String testDriveStatus;
        /**
         * Object-typed, so whatever structure is placed here is kept as is, with no typed access
         * to its parts.
         */
        private Object assessEntityDto;
        private Object testDriveReturnVisitId;
        private Object testDriveReturnVisit;
        /**
         * Because the field name already starts with "is", its accessors are isIsVisiting and
         * setIsVisiting; under JavaBeans naming that pair forms a property called isVisiting, and
         * renaming either accessor changes the property name that tools relying on those rules
         * will see.
         */
        private boolean isVisiting;
        private Object testDrivePlace;
        private Object testDrivePlaceDescription;
        private Object testDriveDeposit;
        /**
         * Same naming pattern as isVisiting, giving isIsOnlineReservation and
         * setIsOnlineReservation; primitive, so an unset value reads as false.
         */
        private boolean isOnlineReservation;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTestVehicleVin() {
            return testVehicleVin;
        }

        public void setTestVehicleVin(String testVehicleVin) {
            this.testVehicleVin = testVehicleVin;
        }

        public String getTestVehicleTypeId() {
            return testVehicleTypeId;
        }

        public void setTestVehicleTypeId(String testVehicleTypeId) {
            this.testVehicleTypeId = testVehicleTypeId;
        }

        public String getTestVehicleTypeCode() {
            return testVehicleTypeCode;
        }

        public void setTestVehicleTypeCode(String testVehicleTypeCode) {
            this.testVehicleTypeCode = testVehicleTypeCode;
        }

        public String getTestVehicleSeriesId() {
            return testVehicleSeriesId;
        }

        public void setTestVehicleSeriesId(String testVehicleSeriesId) {
            this.testVehicleSeriesId = testVehicleSeriesId;
        }

        public String getTestVehicleSeriesCode() {
            return testVehicleSeriesCode;
        }

        public void setTestVehicleSeriesCode(String testVehicleSeriesCode) {
            this.testVehicleSeriesCode = testVehicleSeriesCode;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleSeries() {
            return vehicleSeries;
        }

        public void setVehicleSeries(String vehicleSeries) {
            this.vehicleSeries = vehicleSeries;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getVehicleUrl() {
            return vehicleUrl;
        }

        public void setVehicleUrl(String vehicleUrl) {
            this.vehicleUrl = vehicleUrl;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public Object getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Object provinceId) {
            this.provinceId = provinceId;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCityId() {
            return cityId;
        }

        public void setCityId(Object cityId) {
            this.cityId = cityId;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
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

        public long getSaleAdvisorId() {
            return saleAdvisorId;
        }

        public void setSaleAdvisorId(long saleAdvisorId) {
            this.saleAdvisorId = saleAdvisorId;
        }

        public String getSaleAdvisorName() {
            return saleAdvisorName;
        }

        public void setSaleAdvisorName(String saleAdvisorName) {
            this.saleAdvisorName = saleAdvisorName;
        }

        public String getSaleAdvisorTel() {
            return saleAdvisorTel;
        }

        public void setSaleAdvisorTel(String saleAdvisorTel) {
            this.saleAdvisorTel = saleAdvisorTel;
        }

        public Object getLeadId() {
            return leadId;
        }

        public void setLeadId(Object leadId) {
            this.leadId = leadId;
        }

        public long getPotentialCustomerId() {
            return potentialCustomerId;
        }

        public void setPotentialCustomerId(long potentialCustomerId) {
            this.potentialCustomerId = potentialCustomerId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getCityName() {
            return cityName;
        }

        public void setCityName(Object cityName) {
            this.cityName = cityName;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getIdCardUrl() {
            return idCardUrl;
        }

        public void setIdCardUrl(String idCardUrl) {
            this.idCardUrl = idCardUrl;
        }

        public String getDriverLicenseUrl() {
            return driverLicenseUrl;
        }

        public void setDriverLicenseUrl(String driverLicenseUrl) {
            this.driverLicenseUrl = driverLicenseUrl;
        }

        public String getGuaranteeUrl() {
            return guaranteeUrl;
        }

        public void setGuaranteeUrl(String guaranteeUrl) {
            this.guaranteeUrl = guaranteeUrl;
        }

        public String getReservationRouteId() {
            return reservationRouteId;
        }

        public void setReservationRouteId(String reservationRouteId) {
            this.reservationRouteId = reservationRouteId;
        }

        public Object getTestDriveRecordDetailId() {
            return testDriveRecordDetailId;
        }

        public void setTestDriveRecordDetailId(Object testDriveRecordDetailId) {
            this.testDriveRecordDetailId = testDriveRecordDetailId;
        }

        public String getTestDriveReservationRoute() {
            return testDriveReservationRoute;
        }

        public void setTestDriveReservationRoute(String testDriveReservationRoute) {
            this.testDriveReservationRoute = testDriveReservationRoute;
        }

        public String getReservationRouteStart() {
            return reservationRouteStart;
        }

        public void setReservationRouteStart(String reservationRouteStart) {
            this.reservationRouteStart = reservationRouteStart;
        }

        public String getReservationRouteEnd() {
            return reservationRouteEnd;
        }

        public void setReservationRouteEnd(String reservationRouteEnd) {
            this.reservationRouteEnd = reservationRouteEnd;
        }

        public Object getTestDriveRoute() {
            return testDriveRoute;
        }

        public void setTestDriveRoute(Object testDriveRoute) {
            this.testDriveRoute = testDriveRoute;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(Object finishTime) {
            this.finishTime = finishTime;
        }

        public String getReservationStartTime() {
            return reservationStartTime;
        }

        public void setReservationStartTime(String reservationStartTime) {
            this.reservationStartTime = reservationStartTime;
        }

        public String getReservationFinishTime() {
            return reservationFinishTime;
        }

        public void setReservationFinishTime(String reservationFinishTime) {
            this.reservationFinishTime = reservationFinishTime;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }

        public String getTestDriveStatus() {
            return testDriveStatus;
        }

        public void setTestDriveStatus(String testDriveStatus) {
            this.testDriveStatus = testDriveStatus;
        }

        public Object getAssessEntityDto() {
            return assessEntityDto;
        }

        public void setAssessEntityDto(Object assessEntityDto) {
            this.assessEntityDto = assessEntityDto;
        }

        public Object getTestDriveReturnVisitId() {
            return testDriveReturnVisitId;
        }

        public void setTestDriveReturnVisitId(Object testDriveReturnVisitId) {
            this.testDriveReturnVisitId = testDriveReturnVisitId;
        }

        public Object getTestDriveReturnVisit() {
            return testDriveReturnVisit;
        }

        public void setTestDriveReturnVisit(Object testDriveReturnVisit) {
            this.testDriveReturnVisit = testDriveReturnVisit;
        }

        /**
         * Returns the raw field; the doubled prefix comes from the field name, and the method adds
         * no logic.
         */
        public boolean isIsVisiting() {
            return isVisiting;
        }

        public void setIsVisiting(boolean isVisiting) {
            this.isVisiting = isVisiting;
        }

        public Object getTestDrivePlace() {
            return testDrivePlace;
        }

        public void setTestDrivePlace(Object testDrivePlace) {
            this.testDrivePlace = testDrivePlace;
        }

        public Object getTestDrivePlaceDescription() {
            return testDrivePlaceDescription;
        }

        public void setTestDrivePlaceDescription(Object testDrivePlaceDescription) {
            this.testDrivePlaceDescription = testDrivePlaceDescription;
        }

        public Object getTestDriveDeposit() {
            return testDriveDeposit;
        }

        public void setTestDriveDeposit(Object testDriveDeposit) {
            this.testDriveDeposit = testDriveDeposit;
        }

        public boolean isIsOnlineReservation() {
            return isOnlineReservation;
        }

        public void setIsOnlineReservation(boolean isOnlineReservation) {
            this.isOnlineReservation = isOnlineReservation;
        }
    }
}
