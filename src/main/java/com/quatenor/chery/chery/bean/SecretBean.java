/*
 * Holds a response with a success flag and a DataBean of four values: algorithm, random and iv as
 * Strings and publicKey as an untyped Object. The class only stores them; nothing in it reads or
 * uses them.
 */
package com.quatenor.chery.chery.bean;

import java.io.Serializable;

public class SecretBean implements Serializable {

    private boolean success;
    private DataBean result;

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

    public static class DataBean implements Serializable{

        /**
         * All four fields are null until set.
         */
        private String algorithm;
        private String random;
        private String iv;
        /**
         * Declared Object, so it accepts whatever type is supplied; check its type before casting.
         */
        private Object publicKey;

        public String getAlgorithm() {
            return algorithm;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getIv() {
            return iv;
        }

        public void setIv(String iv) {
            this.iv = iv;
        }

        public Object getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(Object publicKey) {
            this.publicKey = publicKey;
        }
    }
}
