/*
 * Holds the result of reading the front side of an identity card, with no logic of its own. The
 * outer class pairs a success flag with one nested ResultBean. ResultBean carries eighteen String
 * fields: name, sex, nation, ID number, address, birth data, two separate
 * country/province/city/district groups and an account id. Every setter stores its argument
 * unchanged, including null, and every getter returns the stored value, so any checking or
 * formatting is left to the code that fills or reads these objects.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;

/**
 * 身份证正面
 */

public class IdCardForntBean implements Serializable{

    /**
     * Defaults to false until setSuccess is called, so an object that was never filled reads as a
     * failure.
     */
    private boolean success;
    /**
     * Stays null unless setResult is called, so readers should check it before calling any
     * ResultBean getter, even when success is true, since nothing here ties the two fields
     * together.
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
     * Static nested class, so it can be created without an IdCardForntBean instance; it is also
     * Serializable, which the outer class needs for its result field to serialize.
     */
    public static class ResultBean implements Serializable{

        /**
         * personChBirth and personBirth are independent fields; setting one does not update the
         * other.
         */
        private String personChBirth;
        private String personBirth;
        private String personName;
        private String personSex;
        private String personNation;
        private String personId;
        private String personSign;
        private String personAddress;
        /**
         * Birth location is split into country id, province, city and district, kept apart from
         * the living-location group below and from the free-text personAddress.
         */
        private String personBirthCountryId;
        private String personBirthProvince;
        private String personBirthCity;
        private String personBirthDistrict;
        /**
         * The living-location fields mirror the four birth-location fields but are set separately,
         * so the two groups may differ or be left null.
         */
        private String personLivingCountryId;
        private String personLivingProvince;
        private String personLivingCity;
        private String personLivingDistrict;
        private String accountId;
        private String personAnimal;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonSex() {
            return personSex;
        }

        public void setPersonSex(String personSex) {
            this.personSex = personSex;
        }

        public String getPersonNation() {
            return personNation;
        }

        public void setPersonNation(String personNation) {
            this.personNation = personNation;
        }

        public String getPersonId() {
            return personId;
        }

        /**
         * Stores the identity number as given; no format, length or checksum check happens here.
         */
        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getPersonBirth() {
            return personBirth;
        }

        public void setPersonBirth(String personBirth) {
            this.personBirth = personBirth;
        }

        public String getPersonChBirth() {
            return personChBirth;
        }

        public void setPersonChBirth(String personChBirth) {
            this.personChBirth = personChBirth;
        }

        public String getPersonSign() {
            return personSign;
        }

        public void setPersonSign(String personSign) {
            this.personSign = personSign;
        }

        public String getPersonAnimal() {
            return personAnimal;
        }

        public void setPersonAnimal(String personAnimal) {
            this.personAnimal = personAnimal;
        }

        public String getPersonBirthCountryId() {
            return personBirthCountryId;
        }

        public void setPersonBirthCountryId(String personBirthCountryId) {
            this.personBirthCountryId = personBirthCountryId;
        }

        public String getPersonBirthProvince() {
            return personBirthProvince;
        }

        public void setPersonBirthProvince(String personBirthProvince) {
            this.personBirthProvince = personBirthProvince;
        }

        public String getPersonBirthCity() {
            return personBirthCity;
        }

        public void setPersonBirthCity(String personBirthCity) {
            this.personBirthCity = personBirthCity;
        }

        public String getPersonBirthDistrict() {
            return personBirthDistrict;
        }

        public void setPersonBirthDistrict(String personBirthDistrict) {
            this.personBirthDistrict = personBirthDistrict;
        }

        public String getPersonAddress() {
            return personAddress;
        }

        public void setPersonAddress(String personAddress) {
            this.personAddress = personAddress;
        }

        public String getPersonLivingCountryId() {
            return personLivingCountryId;
        }

        public void setPersonLivingCountryId(String personLivingCountryId) {
            this.personLivingCountryId = personLivingCountryId;
        }

        public String getPersonLivingProvince() {
            return personLivingProvince;
        }

        public void setPersonLivingProvince(String personLivingProvince) {
            this.personLivingProvince = personLivingProvince;
        }

        public String getPersonLivingCity() {
            return personLivingCity;
        }

        public void setPersonLivingCity(String personLivingCity) {
            this.personLivingCity = personLivingCity;
        }

        public String getPersonLivingDistrict() {
            return personLivingDistrict;
        }

        public void setPersonLivingDistrict(String personLivingDistrict) {
            this.personLivingDistrict = personLivingDistrict;
        }

    }
}
