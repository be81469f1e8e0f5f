/*
 * Carries an enterprise registration record response: a success flag and a nested DataBean.
 * DataBean holds ids and names. It holds registered and bank addresses split into country,
 * province, city and district, plus the bank account and legal representative. It also holds
 * capital, business scope, validity dates, tax and credit codes, review status and timestamps.
 * Almost every field is a String, so dates, capital and codes arrive unparsed and any checking or
 * formatting falls to the caller. Both classes are Serializable, and DataBean has one getter and
 * setter per field with no logic in them.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class LicenseBean implements Serializable {

    private boolean success;
    /**
     * Null until setResult is called.
     */
    private DataBean result;

    /**
     * Defaults to false when never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    /**
     * Serializable like the outer class, so a populated response can be serialized as a whole.
     */
    public static class DataBean implements Serializable {

        /**
         * id is an int, narrower than the long accountId; it holds only values up to
         * Integer.MAX_VALUE.
         */
        private int id;
        /**
         * Defaults to 0 when never set.
         */
        private long accountId;
        private String entNameCh; //原注册名
        private String entId;   //统一码
        private String entRegAddress;   //地址
        private String entCountryId;    //156
        private String entProvince;     //地址省份
        private String entCity;         //地址城市
        private String entDistrict;     //地址区域
        private String entBankAddress;  //银行地址
        private String entTel;          //电话
        private String entBankName;     //银行名
        private String entBankCountryId; //baCountry 156转中文
        private String entBankProvince;  //baProvince 地址省份
        private String entBankCity;     //baCity 地址城市
        private String entBankDistrict; //baDistrict 地址县
        private String entBankId;       //baNo 银行卡号
        private String entOwner;        //法人代表人
        private String entCapital;      //注册储备
        private String entRegTime;      //注册日期
        /**
         * entType and entIndustry are free text; no set of allowed values is checked here.
         */
        private String entType;
        private String entIndustry;
        private String entOrg;          //组织形式
        /**
         * entUsedName and entNameEn are kept beside entNameCh as separate values; no getter falls
         * back from one name to another.
         */
        private String entUsedName;
        private String entNameEn;
        /**
         * entInsured and entPeople are Strings even if they hold numbers, so null, empty and
         * numeric text are all possible.
         */
        private String entInsured;
        private String entPeople;
        private String entScope;        //经营范围
        private String entValidDateStart;   //营业日期
        /**
         * Stored apart from entValidDateStart with no check that the end comes after the start.
         */
        private String entValidDateEnd;
        private String entRegAddCity;   //营业执照地址
        /**
         * The entRegAdd* group is a second address breakdown, kept apart from entProvince, entCity
         * and entDistrict; nothing here keeps the two in step.
         */
        private String entRegAddDistrict;
        /**
         * entRegAddFormat and entRegAddGps are plain text with no parsing.
         */
        private String entRegAddFormat;
        private String entRegAddGps;
        private String entRegAddProvince;
        private String entTaxRegId;     //税务登记号
        private String entUniCreIdAgeCode; //社会统一信用代码
        /**
         * Declared Object, so it accepts whatever type is supplied; check its type before casting.
         */
        private Object refuseReason;    //拒绝原因
        /**
         * A String, so compare it with equals rather than ==.
         */
        private String status;          //审核状态
        private String url;             //图片地址
        /**
         * Both timestamps are long and stay 0 when never set.
         */
        private long updateTime;
        private long createTime;

        /**
         * Returns the int id as stored.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored long, 0 if never set.
         */
        public long getAccountId() {
            return accountId;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        /**
         * Returns the stored reference, which may be null; the same holds for every String getter
         * below.
         */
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

        public String getEntUniCreIdAgeCode() {
            return entUniCreIdAgeCode;
        }

        public void setEntUniCreIdAgeCode(String entUniCreIdAgeCode) {
            this.entUniCreIdAgeCode = entUniCreIdAgeCode;
        }

        /**
         * Returns the stored Object unchanged, possibly null.
         */
        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        /**
         * Raw status text; no mapping to a meaning happens in this class.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns 0 if the value was never set.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns 0 if the value was never set.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
