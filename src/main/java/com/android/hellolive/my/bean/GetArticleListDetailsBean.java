/*
 * Carries one article under code and message. The article sits in result as four strings with no
 * list, so a missing article shows up as a null result rather than an empty one.
 */
package com.android.hellolive.my.bean;

/**
 * Reply of Search/GetArticleDetail: one help article (HTML content).
 */
public class GetArticleListDetailsBean {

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

    public static class ResultBean {

        private String TypeName;
        /**
         * PublishTime is kept as text and is never parsed here.
         */
        private String PublishTime;
        private String Title;
        /**
         * Content holds markup as a plain string and is returned unchanged, so any rendering or
         * escaping is left to whoever displays it.
         */
        private String Content;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
