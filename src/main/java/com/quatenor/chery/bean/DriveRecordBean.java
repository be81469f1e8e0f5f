/*
 * Holds one test drive record as plain fields. These cover the driver, the dealer, the sales
 * advisor, the vehicle, and both the reserved and the actual times and routes. Each field has
 * exactly one getter and one setter, and no method checks or links any pair of values. Fields
 * without an access modifier can also be read and written directly from the same package.
 */
package com.quatenor.chery.bean;

public class DriveRecordBean {

    /**
     * None of these fields has an access modifier, so they are package-private. Other classes in
     * com.quatenor.chery.bean can change them directly without calling a setter, which means a
     * breakpoint or a check placed in a setter will not see every write.
     */
    String driverName;
    String phoneNumber;
    String vehicleType;
    String saleAdvisorName;
    String vehicleUrl;
    String vehicleLicense;
    String dealerName;
    String dealerAddress;
    /**
     * Start and finish times are free text. Nothing rejects a finish time earlier than the start,
     * or a value that is not a time at all.
     */
    String startTime;
    String finishTime;
    /**
     * testDriveReservationRoute, testDriveRoute and reservationRouteId are three independent
     * strings. Setting the route id does not fill either route field, and the reverse is also
     * true.
     */
    String testDriveReservationRoute;
    String testDriveRoute;
    String reservationRouteId;
    String testDriveStatus;
    /**
     * The reserved times and reservationTime are stored separately from startTime and finishTime.
     * Recording the actual drive leaves the reservation values unchanged.
     */
    String reservationStartTime;
    String reservationFinishTime;
    String reservationTime;
    /**
     * saleAdvisorId and saleAdvisorName are unrelated fields, and the same holds for dealerId and
     * dealerName. Updating an id never refreshes the matching name.
     */
    String saleAdvisorId;
    String potentialCustomerId;
    String accountId;
    String dealerId;
    String testVehicleVin;
    String driverHeadImg;
    /**
     * These URL fields are plain text and are not parsed or validated. An empty string, a relative
     * path or a malformed address is stored as given.
     */
    String idCardUrl;
    String driverLicenseUrl;
    String guaranteeUrl;
    String testDriveRecordDetailId;
    String testDriveAssessId;
    String testDriveReturnVisitId;
    String  testDriveSpecialistId;
    /**
     * This boolean defaults to false. Its accessors are isVisiting and setVisiting, so under
     * JavaBean naming the property is called "visiting", not "isVisiting". Renaming either
     * accessor changes that property name.
     */
    boolean isVisiting;
    /**
     * id and name are unqualified. Nothing in this class relates them to driverName, dealerName,
     * saleAdvisorName or any of the other ids.
     */
    String  id;
    String  name;
    /**
     * This boolean defaults to false. Its accessors give it the JavaBean property name
     * "onlineReservation".
     */
    boolean isOnlineReservation;

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    /**
     * vehicleSeries holds text and is independent of testVehicleSeriesId. In the same way,
     * vehicleType is independent of testVehicleTypeId. Setting an id does not fill in the matching
     * text.
     */
    String vehicleSeries;

    public String getTestVehicleSeriesId() {
        return testVehicleSeriesId;
    }

    public void setTestVehicleSeriesId(String testVehicleSeriesId) {
        this.testVehicleSeriesId = testVehicleSeriesId;
    }

    public String getTestVehicleTypeId() {
        return testVehicleTypeId;
    }

    public void setTestVehicleTypeId(String testVehicleTypeId) {
        this.testVehicleTypeId = testVehicleTypeId;
    }

    String  testVehicleSeriesId;
    String  testVehicleTypeId;


    public boolean isOnlineReservation() {
        return isOnlineReservation;
    }

    /**
     * The parameter name differs from the field name, so the assignment reaches the field without
     * needing "this."; if the parameter were renamed to isOnlineReservation, it would assign to
     * itself.
     */
    public void setOnlineReservation(boolean onlineReservation) {
        isOnlineReservation = onlineReservation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisiting() {
        return isVisiting;
    }

    /**
     * This works like setOnlineReservation. If the parameter were renamed to isVisiting, the field
     * would no longer change.
     */
    public void setVisiting(boolean visiting) {
        isVisiting = visiting;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getTestVehicleVin() {
        return testVehicleVin;
    }

    /**
     * The VIN is stored as given. Its length and characters are not checked.
     */
    public void setTestVehicleVin(String testVehicleVin) {
        this.testVehicleVin = testVehicleVin;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getSaleAdvisorId() {
        return saleAdvisorId;
    }

    public void setSaleAdvisorId(String saleAdvisorId) {
        this.saleAdvisorId = saleAdvisorId;
    }

    public String getPotentialCustomerId() {
        return potentialCustomerId;
    }

    public void setPotentialCustomerId(String potentialCustomerId) {
        this.potentialCustomerId = potentialCustomerId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getTestDriveSpecialistId() {
        return testDriveSpecialistId;
    }

    public void setTestDriveSpecialistId(String testDriveSpecialistId) {
        this.testDriveSpecialistId = testDriveSpecialistId;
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

    public String getTestDriveRecordDetailId() {
        return testDriveRecordDetailId;
    }

    public void setTestDriveRecordDetailId(String testDriveRecordDetailId) {
        this.testDriveRecordDetailId = testDriveRecordDetailId;
    }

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

    public String getTestDriveAssessId() {
        return testDriveAssessId;
    }

    public void setTestDriveAssessId(String testDriveAssessId) {
        this.testDriveAssessId = testDriveAssessId;
    }

    public String getReservationStartTime() {
        return reservationStartTime;
    }

    public void setReservationStartTime(String reservationStartTime) {
        this.reservationStartTime = reservationStartTime;
    }

    public String getTestDriveReturnVisitId() {
        return testDriveReturnVisitId;
    }

    public void setTestDriveReturnVisitId(String testDriveReturnVisitId) {
        this.testDriveReturnVisitId = testDriveReturnVisitId;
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

    public String getReservationRouteId() {
        return reservationRouteId;
    }

    public void setReservationRouteId(String reservationRouteId) {
        this.reservationRouteId = reservationRouteId;
    }

    public String getTestDriveStatus() {
        return testDriveStatus;
    }

    public void setTestDriveStatus(String testDriveStatus) {
        this.testDriveStatus = testDriveStatus;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getSaleAdvisorName() {
        return saleAdvisorName;
    }

    public void setSaleAdvisorName(String saleAdvisorName) {
        this.saleAdvisorName = saleAdvisorName;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public String getDriverHeadImg() {
        return driverHeadImg;
    }

    public void setDriverHeadImg(String driverHeadImg) {
        this.driverHeadImg = driverHeadImg;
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



    public String getTestDriveReservationRoute() {
        return testDriveReservationRoute;
    }

    public void setTestDriveReservationRoute(String testDriveReservationRoute) {
        this.testDriveReservationRoute = testDriveReservationRoute;
    }

    public String getTestDriveRoute() {
        return testDriveRoute;
    }

    public void setTestDriveRoute(String testDriveRoute) {
        this.testDriveRoute = testDriveRoute;
    }
}
