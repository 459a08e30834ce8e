package com.android.hellolive.find.bean;

import java.util.ArrayList;

/**
 * Reply of Search/ProductTag: product tags. result is an ArrayList because HSuccess takes one.
 */
public class ProductTagBean {

    private int code;
    private String message;
    private ArrayList<ResultBean> result;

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

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Ids -1 and -2 are the app's own "关注" and "附近" tabs. ischehck is the tab selected in the app.
     */
    public static class ResultBean {

        public boolean ischehck;
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
