/*
 * Plain public fields without accessors. Each level reaches the next only through its list field,
 * so a lookup goes province, then city, then county. Any list that was never set stays null.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Shipping/RegionList: provinces, each with its cities and their counties.
 */
public class AddresListBean {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String name;
        public List<CityBean> city;
    }

    public static class CityBean {

        public int id;
        public String name;
        public List<CountyBean> county;
    }

    public static class CountyBean {

        public int id;
        public String name;
    }
}
