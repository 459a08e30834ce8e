/*
 * Holds one list of transaction rows under code and message. Every row keeps its figures as
 * strings, so the class does no arithmetic and simply returns what was set.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Pay/GetTransaction: one page of wallet transactions.
 */
public class MyWalletDetailsBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Operator is "+" or "-" and is shown before Amount.
     */
    public static class ResultBean {

        private String TypeName;
        /**
         * The sign is stored apart from Amount, so joining them gives the signed text, for example
         * "-" then "12.00" gives "-12.00".
         */
        private String Operator;
        private String Amount;
        private String CreateTime;
        /**
         * RealBalance is also text. It is taken as given for each row and is not recomputed from
         * the amounts of earlier rows.
         */
        private String RealBalance;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRealBalance() {
            return RealBalance;
        }

        public void setRealBalance(String RealBalance) {
            this.RealBalance = RealBalance;
        }
    }
}
