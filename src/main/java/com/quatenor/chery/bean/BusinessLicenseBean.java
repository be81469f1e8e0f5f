/*
 * Wraps a business licence reply: a success flag and one ResultBean holding the enterprise's
 * registration, address, bank and tax details. Both classes are mutable beans with only getters
 * and setters, and nothing is computed or checked. Every value reads back as it was set, and unset
 * fields read as null or false. The outer object can be serialized whole only because its one
 * reference field, result, is itself Serializable.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

public class BusinessLicenseBean implements Serializable {

    /**
     * Null until setResult is called. No code here ties it to success, so a reader that needs the
     * details must check it for null whatever success says.
     */
    private ResultBean result;
    /**
     * Primitive, so an unset flag reads as false rather than null.
     */
    private boolean success;

    /**
     * Named isSuccess rather than getSuccess, as JavaBeans does for boolean properties, so bean
     * tools see a property called success.
     */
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
     * Static nested, so it can be created without an outer BusinessLicenseBean instance. It is
     * Serializable so that serializing the outer object does not fail with
     * NotSerializableException on this field.
     */
    public static class ResultBean implements Serializable{

        /**
         * The Object-typed fields here (times, ids, status, reason, url and the code field) take
         * whatever type is assigned, so callers must check or cast the runtime type, and a wrong
         * cast throws ClassCastException. For the whole object to serialize, whatever is stored in
         * them must itself be Serializable.
         */
        private Object createTime;
        private Object accountId;
        /**
         * entNameCh, entNameEn and entUsedName are three separate strings; none is filled from
         * another, so each must be set on its own.
         */
        private String entNameCh;
        private String entId;
        /**
         * entRegAddress sits beside the entRegAdd* fields further down. Nothing here derives one
         * from the other or keeps them in step.
         */
        private String entRegAddress;
        /**
         * entCountryId, entProvince, entCity and entDistrict are a location set separate from the
         * entRegAdd* fields and the entBank* fields, and each is stored as given.
         */
        private String entCountryId;
        private String entProvince;
        private String entCity;
        private String entDistrict;
        /**
         * The entBank* fields describe a bank by name, id, address and its own country, province,
         * city and district. They are plain strings with no lookup or validation.
         */
        private String entBankAddress;
        private String entTel;
        private String entBankName;
        private String entBankCountryId;
        private String entBankProvince;
        private String entBankCity;
        private String entBankDistrict;
        private String entBankId;
        private String entOwner;
        /**
         * entCapital is a string, so any number in it must be parsed by the caller, and a null or
         * non-numeric value would fail such parsing.
         */
        private String entCapital;
        private String entRegTime;
        private String entType;
        private String entIndustry;
        private String entOrg;
        private String entUsedName;
        private String entNameEn;
        private String entInsured;
        private String entPeople;
        private String entScope;
        /**
         * Validity start and end are kept as unparsed strings. Nothing checks their format or that
         * the start comes before the end.
         */
        private String entValidDateStart;
        private String entValidDateEnd;
        private String entRegAddCity;
        private String entRegAddDistrict;
        private String entRegAddFormat;
        private String entRegAddGps;
        private String entRegAddProvince;
        /**
         * entTaxRegId is a plain string, separate from entId and entOrg; nothing here compares or
         * derives them.
         */
        private String entTaxRegId;
        private Object entUniCreIdAgeCode;
        private Object id;
        private Object refuseReason;
        /**
         * status is an Object, so comparing it needs equals against a value of the same runtime
         * type. For example, a String "1" and an Integer 1 are not equal.
         */
        private Object status;
        private Object url;
        private Object updateTime;

        /**
         * Returns the raw Object with no conversion; the caller decides how to read it.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getAccountId() {
            return accountId;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public String getEntNameCh() {
            return entNameCh;
        }

        public void setEntNameCh(String entNameCh) {
            this.entNameCh = entNameCh;
        }

        public String getEntId() {
            return entId;
        }

        public void setEntId(String entId) {
            this.entId = entId;
        }

        public String getEntRegAddress() {
            return entRegAddress;
        }

        public void setEntRegAddress(String entRegAddress) {
            this.entRegAddress = entRegAddress;
        }

        public String getEntCountryId() {
            return entCountryId;
        }

        public void setEntCountryId(String entCountryId) {
            this.entCountryId = entCountryId;
        }

        public String getEntProvince() {
            return entProvince;
        }

        public void setEntProvince(String entProvince) {
            this.entProvince = entProvince;
        }

        public String getEntCity() {
            return entCity;
        }

        public void setEntCity(String entCity) {
            this.entCity = entCity;
        }

        public String getEntDistrict() {
            return entDistrict;
        }

        public void setEntDistrict(String entDistrict) {
            this.entDistrict = entDistrict;
        }

        public String getEntBankAddress() {
            return entBankAddress;
        }

        public void setEntBankAddress(String entBankAddress) {
            this.entBankAddress = entBankAddress;
        }

        public String getEntTel() {
            return entTel;
        }

        public void setEntTel(String entTel) {
            this.entTel = entTel;
        }

        public String getEntBankName() {
            return entBankName;
        }

        public void setEntBankName(String entBankName) {
            this.entBankName = entBankName;
        }

        public String getEntBankCountryId() {
            return entBankCountryId;
        }

        public void setEntBankCountryId(String entBankCountryId) {
            this.entBankCountryId = entBankCountryId;
        }

        public String getEntBankProvince() {
            return entBankProvince;
        }

        public void setEntBankProvince(String entBankProvince) {
            this.entBankProvince = entBankProvince;
        }

        public String getEntBankCity() {
            return entBankCity;
        }

        public void setEntBankCity(String entBankCity) {
            this.entBankCity = entBankCity;
        }

        public String getEntBankDistrict() {
            return entBankDistrict;
        }

        public void setEntBankDistrict(String entBankDistrict) {
            this.entBankDistrict = entBankDistrict;
        }

        public String getEntBankId() {
            return entBankId;
        }

        public void setEntBankId(String entBankId) {
            this.entBankId = entBankId;
        }

        public String getEntOwner() {
            return entOwner;
        }

        public void setEntOwner(String entOwner) {
            this.entOwner = entOwner;
        }

        public String getEntCapital() {
            return entCapital;
        }

        public void setEntCapital(String entCapital) {
            this.entCapital = entCapital;
        }

        public String getEntRegTime() {
            return entRegTime;
        }

        public void setEntRegTime(String entRegTime) {
            this.entRegTime = entRegTime;
        }

        public String getEntType() {
            return entType;
        }

        public void setEntType(String entType) {
            this.entType = entType;
        }

        public String getEntIndustry() {
            return entIndustry;
        }

        public void setEntIndustry(String entIndustry) {
            this.entIndustry = entIndustry;
        }

        public String getEntOrg() {
            return entOrg;
        }

        public void setEntOrg(String entOrg) {
            this.entOrg = entOrg;
        }

        public String getEntUsedName() {
            return entUsedName;
        }

        public void setEntUsedName(String entUsedName) {
            this.entUsedName = entUsedName;
        }

        public String getEntNameEn() {
            return entNameEn;
        }

        public void setEntNameEn(String entNameEn) {
            this.entNameEn = entNameEn;
        }

        public String getEntInsured() {
            return entInsured;
        }

        public void setEntInsured(String entInsured) {
            this.entInsured = entInsured;
        }

        public String getEntPeople() {
            return entPeople;
        }

        public void setEntPeople(String entPeople) {
            this.entPeople = entPeople;
        }

        public String getEntScope() {
            return entScope;
        }

        public void setEntScope(String entScope) {
            this.entScope = entScope;
        }

        /**
         * Returns the stored string as is, so an unset date reads as null, not as an empty string.
         */
        public String getEntValidDateStart() {
            return entValidDateStart;
        }

        public void setEntValidDateStart(String entValidDateStart) {
            this.entValidDateStart = entValidDateStart;
        }

        public String getEntValidDateEnd() {
            return entValidDateEnd;
        }

        public void setEntValidDateEnd(String entValidDateEnd) {
            this.entValidDateEnd = entValidDateEnd;
        }

        public String getEntRegAddCity() {
            return entRegAddCity;
        }

        public void setEntRegAddCity(String entRegAddCity) {
            this.entRegAddCity = entRegAddCity;
        }

        public String getEntRegAddDistrict() {
            return entRegAddDistrict;
        }

        public void setEntRegAddDistrict(String entRegAddDistrict) {
            this.entRegAddDistrict = entRegAddDistrict;
        }

        public String getEntRegAddFormat() {
            return entRegAddFormat;
        }

        public void setEntRegAddFormat(String entRegAddFormat) {
            this.entRegAddFormat = entRegAddFormat;
        }

        public String getEntRegAddGps() {
            return entRegAddGps;
        }

        public void setEntRegAddGps(String entRegAddGps) {
            this.entRegAddGps = entRegAddGps;
        }

        public String getEntRegAddProvince() {
            return entRegAddProvince;
        }

        public void setEntRegAddProvince(String entRegAddProvince) {
            this.entRegAddProvince = entRegAddProvince;
        }

        public String getEntTaxRegId() {
            return entTaxRegId;
        }

        public void setEntTaxRegId(String entTaxRegId) {
            this.entTaxRegId = entTaxRegId;
        }

        /**
         * Typed Object like id and status, so the value comes back uncast.
         */
        public Object getEntUniCreIdAgeCode() {
            return entUniCreIdAgeCode;
        }

        public void setEntUniCreIdAgeCode(Object entUniCreIdAgeCode) {
            this.entUniCreIdAgeCode = entUniCreIdAgeCode;
        }

        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * createTime is declared first but its accessors come last; this order has no effect on
         * behaviour.
         */
        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
