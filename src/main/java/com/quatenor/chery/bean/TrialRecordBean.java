/*
 * Holds a trial-calculation record as a tree of plain data holders: a success flag and a
 * ResultBean, which groups one lead-client profile, a list of follow-up entries and a list of car
 * calculation records. No class computes anything. Fields are private and reached through
 * getter/setter pairs that neither validate nor derive values. All nested classes are static and
 * implement Serializable, so the tree can be written with Java serialization only if each Object
 * or List field holds a serializable value. No serialVersionUID is declared, so Java computes one
 * from each class's structure, and adding, removing or retyping a field breaks reading of
 * instances serialized before the change.
 */
package com.quatenor.chery.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @usage 试算记录bean
 */
public class TrialRecordBean implements Serializable {

    /**
     * A primitive, so an instance whose flag was never set reads false, and a caller cannot tell
     * an unset flag from an explicit false.
     */
    private boolean success;
    /**
     * Null until setResult is called, so callers must check it before reaching the nested profile
     * and lists.
     */
    private ResultBean result;

    /**
     * Uses the is-prefix that JavaBeans introspection expects for a boolean, so tools that read
     * properties by accessor name see a property called success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored reference itself, not a copy, so edits made through the returned object
     * change this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it holds no hidden reference to an enclosing TrialRecordBean and can
     * be constructed and serialized on its own; with no constructor declared, it has the implicit
     * public no-argument one that reflection-based tools need.
     */
    public static class ResultBean implements Serializable {

        /**
         * Single client profile for the result; it stays null when absent, because no setter
         * substitutes a default.
         */
        private LeadClientWithUserDtoBean leadClientWithUserDto;
        /**
         * Follow-up entries. Null and an empty list are distinct states here, and nothing converts
         * one into the other.
         */
        private List<LeadClientFollowsBean> leadClientFollows;
        /**
         * Calculation records for the result. Like the follow-up list, it may be null, empty or
         * hold several entries, and this class imposes no ordering or uniqueness on them.
         */
        private List<CarCalculationRecordsBean> carCalculationRecords;

        public LeadClientWithUserDtoBean getLeadClientWithUserDto() {
            return leadClientWithUserDto;
        }

        public void setLeadClientWithUserDto(LeadClientWithUserDtoBean leadClientWithUserDto) {
            this.leadClientWithUserDto = leadClientWithUserDto;
        }

        /**
         * Returns the live list, so adding or removing entries through the returned list changes
         * the bean directly.
         */
        public List<LeadClientFollowsBean> getLeadClientFollows() {
            return leadClientFollows;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show through here; for Java serialization the list implementation and its elements must
         * both be serializable.
         */
        public void setLeadClientFollows(List<LeadClientFollowsBean> leadClientFollows) {
            this.leadClientFollows = leadClientFollows;
        }

        public List<CarCalculationRecordsBean> getCarCalculationRecords() {
            return carCalculationRecords;
        }

        /**
         * Follows the same rule as setLeadClientFollows: the reference is shared and no null check
         * is made.
         */
        public void setCarCalculationRecords(List<CarCalculationRecordsBean> carCalculationRecords) {
            this.carCalculationRecords = carCalculationRecords;
        }

        /**
         * Profile of the lead client, made of string descriptors, int codes and Object slots. The
         * int fields are primitives that read 0 when never set, while the Object fields read null,
         * so callers cannot handle the two kinds the same way.
         */
        public static class LeadClientWithUserDtoBean implements Serializable {

            private String clientId;
            /**
             * Typed Object, so any value or null is accepted. Readers must test the runtime type
             * with instanceof before casting, and Java serialization of this bean throws
             * NotSerializableException if the value held is not serializable.
             */
            private Object leadUniqueId;
            private String name;
            /**
             * Stored as a String with no format check, so leading zeros or separators survive as
             * given.
             */
            private String cellphone1;
            private String intentSeries;
            private String intentPower;
            private String carIntent;
            private String intentConfig;
            private String intentOutside;
            private String intentTrim;
            /**
             * Held as an int here but as a String in UpdateClientWithUserDto, so copying between
             * the two needs conversion: Integer.parseInt("2") gives 2, and String.valueOf(2) gives
             * "2". A value of 0 may mean either code 0 or a field that was never set.
             */
            private int purchasePurpose;
            /**
             * Has the same int-versus-String split as purchasePurpose, with the same ambiguity for
             * 0.
             */
            private int purchaseWay;
            private String competingType;
            private String clientSource;
            private String behavior;
            private String media;
            /**
             * mediaDesc is Object here but String in UpdateClientWithUserDto, so a caller copying
             * it across must check and convert the type itself.
             */
            private Object mediaDesc;
            private String extId;
            private Object extDesc;
            private String terminal;
            private Object infoChannel;
            private Object careReason;
            private Object workUnit;
            private Object homeAddress;
            /**
             * familyMemberNum is typed Object rather than a number, so no range is enforced. It
             * may hold null, text or a numeric wrapper, and readers must check which before use.
             */
            private Object familyMemberNum;
            private Object profession;
            private Object interest;
            private Object vehicleUsers;
            /**
             * level is an int here but a String in UpdateClientWithUserDto, and a stored 0 reads
             * the same as unset.
             */
            private int level;
            private Object description;
            /**
             * inviteTime is Object here, a long in LeadClientFollowsBean and a String in
             * UpdateClientWithUserDto. The same name carries three types, so no value can move
             * between them without conversion.
             */
            private Object inviteTime;
            /**
             * mark is a primitive int, so a reader sees its default of 0 if it was never set.
             */
            private int mark;
            private Object cityName;
            /**
             * status, like the other int fields, has no range check, so any int, including a
             * negative one, is stored.
             */
            private int status;

            public String getClientId() {
                return clientId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public Object getLeadUniqueId() {
                return leadUniqueId;
            }

            public void setLeadUniqueId(Object leadUniqueId) {
                this.leadUniqueId = leadUniqueId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCellphone1() {
                return cellphone1;
            }

            public void setCellphone1(String cellphone1) {
                this.cellphone1 = cellphone1;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public void setIntentSeries(String intentSeries) {
                this.intentSeries = intentSeries;
            }

            public String getIntentPower() {
                return intentPower;
            }

            public void setIntentPower(String intentPower) {
                this.intentPower = intentPower;
            }

            public String getCarIntent() {
                return carIntent;
            }

            public void setCarIntent(String carIntent) {
                this.carIntent = carIntent;
            }

            public String getIntentConfig() {
                return intentConfig;
            }

            public void setIntentConfig(String intentConfig) {
                this.intentConfig = intentConfig;
            }

            public String getIntentOutside() {
                return intentOutside;
            }

            public void setIntentOutside(String intentOutside) {
                this.intentOutside = intentOutside;
            }

            public String getIntentTrim() {
                return intentTrim;
            }

            public void setIntentTrim(String intentTrim) {
                this.intentTrim = intentTrim;
            }

            public int getPurchasePurpose() {
                return purchasePurpose;
            }

            public void setPurchasePurpose(int purchasePurpose) {
                this.purchasePurpose = purchasePurpose;
            }

            public int getPurchaseWay() {
                return purchaseWay;
            }

            public void setPurchaseWay(int purchaseWay) {
                this.purchaseWay = purchaseWay;
            }

            public String getCompetingType() {
                return competingType;
            }

            public void setCompetingType(String competingType) {
                this.competingType = competingType;
            }

            public String getClientSource() {
                return clientSource;
            }

            public void setClientSource(String clientSource) {
                this.clientSource = clientSource;
            }

            public String getBehavior() {
                return behavior;
            }

            public void setBehavior(String behavior) {
                this.behavior = behavior;
            }

            public String getMedia() {
                return media;
            }

            public void setMedia(String media) {
                this.media = media;
            }

            public Object getMediaDesc() {
                return mediaDesc;
            }

            public void setMediaDesc(Object mediaDesc) {
                this.mediaDesc = mediaDesc;
            }

            public String getExtId() {
                return extId;
            }

            public void setExtId(String extId) {
                this.extId = extId;
            }

            public Object getExtDesc() {
                return extDesc;
            }

            public void setExtDesc(Object extDesc) {
                this.extDesc = extDesc;
            }

            public String getTerminal() {
                return terminal;
            }

            public void setTerminal(String terminal) {
                this.terminal = terminal;
            }

            public Object getInfoChannel() {
                return infoChannel;
            }

            public void setInfoChannel(Object infoChannel) {
                this.infoChannel = infoChannel;
            }

            public Object getCareReason() {
                return careReason;
            }

            public void setCareReason(Object careReason) {
                this.careReason = careReason;
            }

            public Object getWorkUnit() {
                return workUnit;
            }

            public void setWorkUnit(Object workUnit) {
                this.workUnit = workUnit;
            }

            public Object getHomeAddress() {
                return homeAddress;
            }

            public void setHomeAddress(Object homeAddress) {
                this.homeAddress = homeAddress;
            }

            public Object getFamilyMemberNum() {
                return familyMemberNum;
            }

            public void setFamilyMemberNum(Object familyMemberNum) {
                this.familyMemberNum = familyMemberNum;
            }

            public Object getProfession() {
                return profession;
            }

            public void setProfession(Object profession) {
                this.profession = profession;
            }

            public Object getInterest() {
                return interest;
            }

            public void setInterest(Object interest) {
                this.interest = interest;
            }

            public Object getVehicleUsers() {
                return vehicleUsers;
            }

            public void setVehicleUsers(Object vehicleUsers) {
                this.vehicleUsers = vehicleUsers;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public Object getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(Object inviteTime) {
                this.inviteTime = inviteTime;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public Object getCityName() {
                return cityName;
            }

            public void setCityName(Object cityName) {
                this.cityName = cityName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One follow-up entry, made of an int theme, free-text content and three long values. All
         * of its fields are primitives or String, so it serializes without depending on runtime
         * types, unlike the profile's Object fields.
         */
        public static class LeadClientFollowsBean implements Serializable {

            private int theme;
            private String content;
            /**
             * A long primitive, so absence reads as 0 rather than null. No unit or conversion is
             * applied when the value is set or read.
             */
            private long inviteTime;
            /**
             * nextTime is not checked against inviteTime for order, so any pair of longs is
             * accepted.
             */
            private long nextTime;
            /**
             * updateAt has the same name and type as CarCalculationRecordsBean.updateAt, but the
             * two are separate fields and nothing here keeps them in step.
             */
            private long updateAt;

            public int getTheme() {
                return theme;
            }

            public void setTheme(int theme) {
                this.theme = theme;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(long inviteTime) {
                this.inviteTime = inviteTime;
            }

            public long getNextTime() {
                return nextTime;
            }

            public void setNextTime(long nextTime) {
                this.nextTime = nextTime;
            }

            public long getUpdateAt() {
                return updateAt;
            }

            public void setUpdateAt(long updateAt) {
                this.updateAt = updateAt;
            }
        }

        /**
         * One calculation record, made of identifiers, car-choice strings, amounts as double, long
         * time and id fields, and Object slots for fees, finance data and insurances. No method
         * derives one amount from another, and each setter stores only its own value.
         */
        public static class CarCalculationRecordsBean implements Serializable {

            /**
             * Two identifiers coexist. id is an int, limited to 2147483647, while carCalculationId
             * is a String with no format check.
             */
            private int id;
            private String carCalculationId;
            private int purchaseType;
            /**
             * Typed Object, so any value or null is stored; unlike the numeric fields, its only
             * default is null.
             */
            private Object exhibitionId;
            /**
             * LeadClientWithUserDtoBean also has a clientId field, and nothing here checks that a
             * record's value matches the profile's.
             */
            private String clientId;
            private String carIntent;
            private String carConfig;
            /**
             * totalAmount is stored, not computed. Setting the price, tax, insurance or fee fields
             * never updates it, so a caller who changes a part must also set the total if the two
             * are to agree.
             */
            private double totalAmount;
            private double vehicleCleanPrice;
            private double cost;
            private double comInsure;
            /**
             * downPayment and downPaymentRate are independent fields, so changing one does not
             * recompute the other or monthPayment.
             */
            private double downPayment;
            private double monthPayment;
            private double moreCost;
            private double downPaymentRate;
            /**
             * repaymentAge is a double, so fractional values such as 1.5 are stored as given, with
             * no whole-number or range check.
             */
            private double repaymentAge;
            private double purchaseTax;
            private double onSignExp;
            private double vvulpt;
            private double clivia;
            /**
             * createAt and updateAt are long primitives, and nothing checks that updateAt is not
             * earlier than createAt; both read 0 when unset.
             */
            private long createAt;
            private long updateAt;
            private String carSeries;
            private String carOutside;
            private String carTrim;
            private String carPower;
            /**
             * status is an int with no range check, and its default of 0 when unset cannot be told
             * apart from a stored 0.
             */
            private int status;
            private String dealerName;
            /**
             * dealerId and consultantId are long, while the names beside them are Strings, and
             * nothing keeps an id consistent with its name.
             */
            private long dealerId;
            private Object leadUniqueId;
            private long consultantId;
            private String consultantName;
            /**
             * Unlike the double amount fields, boutiqueFee, otherFee and the finance and insurance
             * slots are Object, so they can be null and need a type check before any arithmetic.
             */
            private Object boutiqueFee;
            private Object otherFee;
            /**
             * subsidy is an int, so it holds whole values only, unlike the double amounts around
             * it.
             */
            private int subsidy;
            private Object financeId;
            private Object financeName;
            private Object interestRate;
            /**
             * insurances is a single Object slot. If it holds a collection, the elements must also
             * be serializable for this record to serialize.
             */
            private Object insurances;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCarCalculationId() {
                return carCalculationId;
            }

            public void setCarCalculationId(String carCalculationId) {
                this.carCalculationId = carCalculationId;
            }

            public int getPurchaseType() {
                return purchaseType;
            }

            public void setPurchaseType(int purchaseType) {
                this.purchaseType = purchaseType;
            }

            public Object getExhibitionId() {
                return exhibitionId;
            }

            public void setExhibitionId(Object exhibitionId) {
                this.exhibitionId = exhibitionId;
            }

            public String getClientId() {
                return clientId;
            }

            public void setClientId(String clientId) {
                this.clientId = clientId;
            }

            public String getCarIntent() {
                return carIntent;
            }

            public void setCarIntent(String carIntent) {
                this.carIntent = carIntent;
            }

            public String getCarConfig() {
                return carConfig;
            }

            public void setCarConfig(String carConfig) {
                this.carConfig = carConfig;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getVehicleCleanPrice() {
                return vehicleCleanPrice;
            }

            public void setVehicleCleanPrice(double vehicleCleanPrice) {
                this.vehicleCleanPrice = vehicleCleanPrice;
            }

            public double getCost() {
                return cost;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public double getComInsure() {
                return comInsure;
            }

            public void setComInsure(double comInsure) {
                this.comInsure = comInsure;
            }

            public double getDownPayment() {
                return downPayment;
            }

            public void setDownPayment(double downPayment) {
                this.downPayment = downPayment;
            }

            public double getMonthPayment() {
                return monthPayment;
            }

            public void setMonthPayment(double monthPayment) {
                this.monthPayment = monthPayment;
            }

            public double getMoreCost() {
                return moreCost;
            }

            public void setMoreCost(double moreCost) {
                this.moreCost = moreCost;
            }

            public double getDownPaymentRate() {
                return downPaymentRate;
            }

            public void setDownPaymentRate(int downPaymentRate) {
                this.downPaymentRate = downPaymentRate;
            }

            public double getRepaymentAge() {
                return repaymentAge;
            }

            public void setRepaymentAge(double repaymentAge) {
                this.repaymentAge = repaymentAge;
            }

            public double getPurchaseTax() {
                return purchaseTax;
            }

            public void setPurchaseTax(double purchaseTax) {
                this.purchaseTax = purchaseTax;
            }

            public double getOnSignExp() {
                return onSignExp;
            }

            public void setOnSignExp(double onSignExp) {
                this.onSignExp = onSignExp;
            }

            public double getVvulpt() {
                return vvulpt;
            }

            public void setVvulpt(double vvulpt) {
                this.vvulpt = vvulpt;
            }

            public double getClivia() {
                return clivia;
            }

            public void setClivia(double clivia) {
                this.clivia = clivia;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public long getUpdateAt() {
                return updateAt;
            }

            public void setUpdateAt(long updateAt) {
                this.updateAt = updateAt;
            }

            public String getCarSeries() {
                return carSeries;
            }

            public void setCarSeries(String carSeries) {
                this.carSeries = carSeries;
            }

            public String getCarOutside() {
                return carOutside;
            }

            public void setCarOutside(String carOutside) {
                this.carOutside = carOutside;
            }

            public String getCarTrim() {
                return carTrim;
            }

            public void setCarTrim(String carTrim) {
                this.carTrim = carTrim;
            }

            public String getCarPower() {
                return carPower;
            }

            public void setCarPower(String carPower) {
                this.carPower = carPower;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDealerName() {
                return dealerName;
            }

            public void setDealerName(String dealerName) {
                this.dealerName = dealerName;
            }

            public long getDealerId() {
                return dealerId;
            }

            public void setDealerId(long dealerId) {
                this.dealerId = dealerId;
            }

            public Object getLeadUniqueId() {
                return leadUniqueId;
            }

            public void setLeadUniqueId(Object leadUniqueId) {
                this.leadUniqueId = leadUniqueId;
            }

            public long getConsultantId() {
                return consultantId;
            }

            public void setConsultantId(long consultantId) {
                this.consultantId = consultantId;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public void setConsultantName(String consultantName) {
                this.consultantName = consultantName;
            }

            public Object getBoutiqueFee() {
                return boutiqueFee;
            }

            public void setBoutiqueFee(Object boutiqueFee) {
                this.boutiqueFee = boutiqueFee;
            }

            public Object getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(Object otherFee) {
                this.otherFee = otherFee;
            }

            public int getSubsidy() {
                return subsidy;
            }

            public void setSubsidy(int subsidy) {
                this.subsidy = subsidy;
            }

            public Object getFinanceId() {
                return financeId;
            }

            public void setFinanceId(Object financeId) {
                this.financeId = financeId;
            }

            public Object getFinanceName() {
                return financeName;
            }

            public void setFinanceName(Object financeName) {
                this.financeName = financeName;
            }

            public Object getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(Object interestRate) {
                this.interestRate = interestRate;
            }

            public Object getInsurances() {
                return insurances;
            }

            public void setInsurances(Object insurances) {
                this.insurances = insurances;
            }
        }
    }
}
