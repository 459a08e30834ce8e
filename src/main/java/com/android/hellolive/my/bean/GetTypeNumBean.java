/*
 * Carries a list of named counters under the numeric reply code and message. Each entry pairs a
 * string key with a label and a count, so a caller finds a given counter by scanning the list for
 * its key.
 */
package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Search/GetTypeNum: the counters of the "my" page.
 */
public class GetTypeNumBean {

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
     * code names the counter ("collect", "follow", "stock_pending", ...), unlike the numeric reply code.
     */
    public static class ResultBean {

        private String code;
        private String TypeName;
        /**
         * Count is a primitive int, so a counter whose value was never set reads 0, which looks
         * the same as a real zero.
         */
        private int Count;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
