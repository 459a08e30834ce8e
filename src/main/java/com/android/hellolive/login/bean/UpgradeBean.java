/*
 * Holds the version check reply. FistCallBack.UpgradeSuccess receives only the inner ResultBean,
 * which carries two integer flags, an explanation text and a download URL; the outer code and
 * message describe the request itself.
 */
package com.android.hellolive.login.bean;

/**
 * Reply of Login/Upgrade. IsUpgrade 1 offers the update; IsForced 0 lets the user skip it.
 */
public class UpgradeBean {

    private int code;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * If the reply leaves out a flag, the int stays 0: a missing IsUpgrade means no update is
     * offered, and a missing IsForced lets the user skip.
     */
    public static class ResultBean {

        private int IsUpgrade;
        private String Explain;
        private String Url;
        /**
         * Only meaningful when IsUpgrade offers an update.
         */
        private int IsForced;

        public int getIsUpgrade() {
            return IsUpgrade;
        }

        public void setIsUpgrade(int IsUpgrade) {
            this.IsUpgrade = IsUpgrade;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getIsForced() {
            return IsForced;
        }

        public void setIsForced(int IsForced) {
            this.IsForced = IsForced;
        }
    }
}
