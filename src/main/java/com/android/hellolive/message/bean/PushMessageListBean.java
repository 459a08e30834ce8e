/*
 * Parsed page of push notices for SystemMessageCallBack.Success. Each entry holds the notice text,
 * its creation time as a string and an extra payload.
 */
package com.android.hellolive.message.bean;

import java.util.List;

/**
 * Reply of Chat/PushMessageList: one page of notices. extra is a JSON object as text.
 */
public class PushMessageListBean {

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

        /**
         * Kept as a String: any reader must parse it itself, because this bean does not.
         */
        private String extra;
        private String content;
        /**
         * A plain string, not a date type; nothing here parses or orders it.
         */
        private String createtime;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
