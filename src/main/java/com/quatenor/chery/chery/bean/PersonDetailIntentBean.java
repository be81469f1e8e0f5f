/*
 * Bundles a person's profile into one Serializable object: name, avatar, gender, phone,
 * organisation, post name and code, identity code, and province and city with their codes. It has
 * a setter for every field, so its state can change after creation. The other beans expose getters
 * only, apart from one setter in AddressBookGroupsBean.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes that value, and copies serialized earlier then fail to read.
 */
public class PersonDetailIntentBean implements Serializable {

    /**
     * The only int field: an unset brand type reads as 0, while every String field reads as null.
     */
    private int brandType;
    private String name;
    private String avatarUrl;
    private String gender;
    private String phone;
    private String organization;
    private String postName;
    private String postCode;
    private String identityCode;
    private String province;
    /**
     * Names and codes are separate, unlinked fields, so setting one leaves the other unchanged.
     */
    private String provinceCode;
    private String city;
    private String cityCode;

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
