/*
 * Holds a list of lenders, each with an id, a name and five annual rates for terms from 12 to 60
 * months, all read-only.
 */
package com.quatenor.chery.bean;

import java.util.List;

public class GetFinancingInstitutionBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String name;
        /**
         * Divide by 10000 to get a fraction: 450 gives 0.045 a year, or 0.00375 a month after
         * dividing by 12. The same conversion applies to all five rates.
         */
        private double interestRateOne; // 年利率，单位 0.01%（450 即 4.50%），12 期
        private double interestRateTwo; // 24 期
        private double interestRateThree; // 36 期
        private double interestRateFour; // 48 期
        private double interestRateFive; // 60 期

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getInterestRateOne() {
            return interestRateOne;
        }

        public double getInterestRateTwo() {
            return interestRateTwo;
        }

        public double getInterestRateThree() {
            return interestRateThree;
        }

        public double getInterestRateFour() {
            return interestRateFour;
        }

        public double getInterestRateFive() {
            return interestRateFive;
        }
    }
}
