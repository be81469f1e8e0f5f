/*
 * Holds one insurance entry as a serializable data holder with plain getters and setters and no
 * logic. Identifiers use mixed types: id and code are Strings, carCalculationId is a long and
 * insuranceId an int, so values must fit those ranges when set.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

public class InsuranceBean implements Serializable{
    /**
     * id : 1
     * carCalculationId : 1
     * insuranceId : 1
     * code : "111"
     * name : "111"
     * insuranceMoney : 1
     * insuranceCompanyName : "infi"
     */
private String id;
    /**
     * A long defaults to 0 and an int to 0 when unset, so zero cannot be told apart from a missing
     * value for carCalculationId or insuranceId.
     */
    private long carCalculationId;
    private int insuranceId;
    private String code;
    private String name;
    /**
     * Held as a String although the sample above shows a number, so callers must parse it before
     * doing arithmetic.
     */
    private String insuranceMoney;
    private String insuranceCompanyName;
    private String packageAbstract;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCarCalculationId() {
        return carCalculationId;
    }

    public void setCarCalculationId(long carCalculationId) {
        this.carCalculationId = carCalculationId;
    }

    public int getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public void setInsuranceMoney(String insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getPackageAbstract() {
        return packageAbstract;
    }

    public void setPackageAbstract(String packageAbstract) {
        this.packageAbstract = packageAbstract;
    }

}
