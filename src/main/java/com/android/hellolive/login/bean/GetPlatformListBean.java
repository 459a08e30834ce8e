/*
 * Wraps the media platform list reply: a status code, a message and a list of entries. Each entry
 * holds a platform name, a logo, an account number, an integer type and an integer check flag.
 * Entries are mutable, and RegistereTwoCallBack and TalentCallBack both receive the list
 * unchanged.
 */
package com.android.hellolive.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Account/GetPlatformList: the media platforms.
 */
public class GetPlatformListBean {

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
     * Serializable: the list travels between the registration screens as an Intent extra.
     * ischeck is the selection made in the app; account_no is also filled in by the user.
     */
    public static class ResultBean implements Serializable {

        /**
         * Public and without accessors, unlike the other fields, and false for each new entry. All
         * fields are primitives or Strings, so default Java serialization covers the whole entry;
         * adding a field of a non-serializable type would break passing the list as an extra.
         */
        public boolean ischeck;
        private String platform_name;
        private String logo;
        private String account_no;
        private int platform_type;
        /**
         * Integer flag from the reply, separate from the boolean ischeck above; nothing in this
         * class keeps the two in step.
         */
        private int is_check;

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public int getPlatform_type() {
            return platform_type;
        }

        public void setPlatform_type(int platform_type) {
            this.platform_type = platform_type;
        }

        public int getIs_check() {
            return is_check;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }
    }
}
