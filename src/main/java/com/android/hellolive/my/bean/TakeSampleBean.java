/*
 * Wraps a list of sample requests under code and message. Each request carries an image, a name, a
 * numeric status, a display time and an audit message.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Product/GetSampleList: sample requests. Status 0 pending, 1 approved, 2 rejected (see AuditMsg).
 */
public class TakeSampleBean {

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

    public static class ResultBean {

        private String ImgUrl;
        private String Name;
        /**
         * Status is a primitive int, so an unset status reads 0, the same as pending. A value
         * outside 0 to 2 is stored as given, with no check.
         */
        private int Status;
        private String ShowTime;
        /**
         * Read AuditMsg together with Status. The class keeps both exactly as set and does not
         * clear the message when the status changes.
         */
        private String AuditMsg;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getShowTime() {
            return ShowTime;
        }

        public void setShowTime(String ShowTime) {
            this.ShowTime = ShowTime;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }
    }
}
