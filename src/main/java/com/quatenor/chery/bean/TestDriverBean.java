/*
 * Holds the result of a query for test-drive records as plain mutable data: an outer object with a
 * success flag and a list of nested records, each record a flat set of vehicle, dealer, advisor,
 * customer, route, timing and status values. No method validates, converts or computes anything;
 * each getter returns the field as last set and each setter overwrites it. Callers fill an
 * instance through the setters, or through a bean-property mapper that follows the get/set/is
 * naming, and then read the values back. The only order required is to set a value before reading
 * it.
 */
package com.quatenor.chery.bean;

import java.util.List;

/**
 * Top-level wrapper: success and result are independent, so nothing stops a true flag alongside a
 * null or empty list, and readers need to check both.
 */
public class TestDriverBean {

    /**
     * Defaults to false when never set, so a fresh instance reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until setResult is called; a missing list and an empty list are different states here.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * what this object holds.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Stores the given list without copying; later changes the caller makes to that list show
     * through getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One record per list entry; being static, it needs no TestDriverBean instance and can be
     * built on its own.
     */
    public static class ResultBean {

        /**
         * Primitive long, so an unset id reads as 0 and can't be told apart from a real id of 0.
         */
        private long id;
        /**
         * String fields in this class stay null until set, unlike the primitive fields, which
         * start at 0 or false.
         */
        private String testVehicleVin;
        /**
         * Type and series each come as an int id, a String code and a display String (vehicleType,
         * vehicleSeries); nothing here checks that the three agree.
         */
        private int testVehicleTypeId;
        private String testVehicleTypeCode;
        private int testVehicleSeriesId;
        private String testVehicleSeriesCode;
        private String vehicleType;
        private String vehicleSeries;
        private String vehicleLicense;
        private String vehicleUrl;
        private String customerName;
        /**
         * Fields typed Object accept any value with no conversion, so a reader has to test the
         * runtime type, for instance with instanceof, before using one as a number or text.
         */
        private Object provinceId;
        private Object province;
        private Object cityId;
        private Object city;
        /**
         * The dealer id is text while the advisor id and customer id are long, so comparing ids
         * across these needs a conversion done outside this class.
         */
        private String dealerId;
        private String dealerCode;
        private String dealerName;
        private String dealerAddress;
        private String dealerTel;
        private long saleAdvisorId;
        private String saleAdvisorName;
        private String saleAdvisorTel;
        /**
         * leadId is an Object while potentialCustomerId is a long; the two ids don't share a type,
         * and only the Object one can be null.
         */
        private Object leadId;
        private long potentialCustomerId;
        private Object level;
        private Object accountId;
        private Object name;
        private Object cityName;
        private Object cityCode;
        private Object driverName;
        /**
         * Phone numbers are kept as text, which preserves leading zeros and symbols that a numeric
         * type would lose.
         */
        private String phoneNumber;
        /**
         * The three URL fields hold strings only; nothing here fetches or checks them.
         */
        private String idCardUrl;
        private String driverLicenseUrl;
        private String guaranteeUrl;
        /**
         * Long primitive: a record with no route reads 0 here, whereas the detail id below is an
         * Object and reads null.
         */
        private long reservationRouteId;
        private Object testDriveRecordDetailId;
        private String testDriveReservationRoute;
        /**
         * Route start and end are separate strings next to the combined reservation route and the
         * actual route; this class does not keep them consistent.
         */
        private String reservationRouteStart;
        private String reservationRouteEnd;
        private String testDriveRoute;
        /**
         * All times are stored as strings with no parsing, so any ordering such as start before
         * finish or reservation before start is not enforced here.
         */
        private String startTime;
        private String finishTime;
        private String reservationStartTime;
        private String reservationFinishTime;
        private String reservationTime;
        /**
         * Status is free text; any value a caller sets is kept as is.
         */
        private String testDriveStatus;
        /**
         * Assessment and return-visit data are untyped Objects, so a nested structure arrives here
         * as whatever the filler supplied.
         */
        private Object assessEntityDto;
        private Object testDriveReturnVisitId;
        private Object testDriveReturnVisit;
        /**
         * The boolean fields carry an "is" prefix, so their accessors become isIsVisiting and
         * setIsVisiting; JavaBeans introspection then reports the property as isVisiting.
         */
        private boolean isVisiting;
        private Object testDrivePlace;
        private Object testDrivePlaceDescription;
        private Object testDriveDeposit;
        /**
         * Defaults to false when never set, so an absent value reads the same as an explicit
         * false.
         */
        private boolean isOnlineReservation;

        /**
         * Plain getter, like every accessor below: returns the field with no side effect and no
         * default substitution.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTestVehicleVin() {
            return testVehicleVin;
        }

        public void setTestVehicleVin(String testVehicleVin) {
            this.testVehicleVin = testVehicleVin;
        }

        /**
         * Returns 0 if never set, since the field is a primitive int.
         */
        public int getTestVehicleTypeId() {
            return testVehicleTypeId;
        }

        public void setTestVehicleTypeId(int testVehicleTypeId) {
            this.testVehicleTypeId = testVehicleTypeId;
        }

        public String getTestVehicleTypeCode() {
            return testVehicleTypeCode;
        }

        public void setTestVehicleTypeCode(String testVehicleTypeCode) {
            this.testVehicleTypeCode = testVehicleTypeCode;
        }

        public int getTestVehicleSeriesId() {
            return testVehicleSeriesId;
        }

        public void setTestVehicleSeriesId(int testVehicleSeriesId) {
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

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        /**
         * Returns whatever object was set, or null; no cast is applied.
         */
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

        /**
         * Returns 0 for a record with no advisor set.
         */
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

        /**
         * Returns 0 when no customer id was set.
         */
        public long getPotentialCustomerId() {
            return potentialCustomerId;
        }

        public void setPotentialCustomerId(long potentialCustomerId) {
            this.potentialCustomerId = potentialCustomerId;
        }

        public Object getLevel() {
            return level;
        }

        public void setLevel(Object level) {
            this.level = level;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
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

        /**
         * Returns the stored string unchanged; an empty string and null are both passed through.
         */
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

        /**
         * Returns 0 when no reservation route was set.
         */
        public long getReservationRouteId() {
            return reservationRouteId;
        }

        public void setReservationRouteId(long reservationRouteId) {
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

        public String getTestDriveRoute() {
            return testDriveRoute;
        }

        public void setTestDriveRoute(String testDriveRoute) {
            this.testDriveRoute = testDriveRoute;
        }

        /**
         * Returns the raw time string; callers parse it themselves.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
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

        /**
         * Returns the status exactly as stored, with case and spacing untouched.
         */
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
         * The doubled prefix comes from the field name isVisiting combined with the boolean "is"
         * getter convention.
         */
        public boolean isIsVisiting() {
            return isVisiting;
        }

        /**
         * Setter paired with isIsVisiting; renaming only one of the two would stop a property
         * mapper from treating them as a single read-write property.
         */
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

        /**
         * Same doubled-prefix naming as isIsVisiting, derived from the field isOnlineReservation.
         */
        public boolean isIsOnlineReservation() {
            return isOnlineReservation;
        }

        /**
         * Overwrites the flag; there is no unset state to return to, only false.
         */
        public void setIsOnlineReservation(boolean isOnlineReservation) {
            this.isOnlineReservation = isOnlineReservation;
        }
    }
}
