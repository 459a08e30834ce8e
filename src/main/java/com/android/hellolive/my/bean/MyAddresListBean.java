/*
 * Holds the saved addresses under code and message. Each address stores the province, city and
 * county as int ids next to their names, plus contact fields and a default flag. ResultBean
 * travels between screens by Java serialization. Java derives its serial version from the class
 * shape, since none is declared here.
 */
package com.android.hellolive.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Shipping/AddressList: the saved addresses.
 */
public class MyAddresListBean {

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
     * Serializable: passed to the address edit screen as an Intent extra. is_default "1" marks the default address;
     * ischeck is the selection made in the app.
     */
    public static class ResultBean implements Serializable {

        /**
         * Starts false on each new address. It is neither private nor transient, so a selection
         * made before the bean is passed on is carried in the serialized copy.
         */
        public boolean ischeck;
        private String add_id;
        private String real_name;
        private String telphone;
        /**
         * The three region ids are primitive ints, so an unset id reads 0, while the matching
         * *_name strings read null.
         */
        private int provinceid;
        private int city;
        private int county;
        private String provinceid_name;
        private String city_name;
        private String county_name;
        private String address;
        /**
         * is_default is a string, so testing for the default must compare against "1" with equals
         * rather than ==.
         */
        private String is_default;

        public String getAdd_id() {
            return add_id;
        }

        public void setAdd_id(String add_id) {
            this.add_id = add_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCounty() {
            return county;
        }

        public void setCounty(int county) {
            this.county = county;
        }

        public String getProvinceid_name() {
            return provinceid_name;
        }

        public void setProvinceid_name(String provinceid_name) {
            this.provinceid_name = provinceid_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
