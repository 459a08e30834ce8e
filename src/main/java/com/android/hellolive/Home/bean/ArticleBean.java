/*
 * Holds the reply as plain fields: code and message at the top, and a nested ResultBean with the
 * title and content strings, each read and written through its own getter and setter.
 */
package com.android.hellolive.Home.bean;

/**
 * Reply of the Article request: one article (title and HTML content) chosen by type.
 */
public class ArticleBean {

    private int code;
    private String message;
    /**
     * Stays null until set, so getResult can return null and callers must check it before reading
     * title or content.
     */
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

    public static class ResultBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
