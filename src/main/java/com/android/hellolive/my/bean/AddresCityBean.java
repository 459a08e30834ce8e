package com.android.hellolive.my.bean;

/**
 * One row of the province/city/county picker.
 */
public class AddresCityBean {

    public int id;
    public String name;
}
