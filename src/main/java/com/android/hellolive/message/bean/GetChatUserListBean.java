/*
 * Parsed reply listing chat users, where each entry links an IM id to a display name and an
 * avatar. MessageFragment keys its users map by rongcloud_id, skips entries whose id is empty, and
 * pushes the name and avatar into the IM user cache.
 */
package com.android.hellolive.message.bean;

import java.util.List;

/**
 * Reply of Chat/GetChatUserList: the chat users asked for, as shown in chats.
 */
public class GetChatUserListBean {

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
         * MessageFragment matches this key against each conversation's target id, so an entry
         * whose value is empty is ignored there.
         */
        private String rongcloud_id;
        private String name;
        /**
         * May be empty. MessageFragment then passes a null portrait and the row falls back to the
         * app logo.
         */
        private String head_img;

        public String getRongcloud_id() {
            return rongcloud_id;
        }

        public void setRongcloud_id(String rongcloud_id) {
            this.rongcloud_id = rongcloud_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
