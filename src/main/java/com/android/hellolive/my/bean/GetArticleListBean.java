package com.android.hellolive.my.bean;

import java.util.List;

/**
 * Reply of Search/GetArticleList: help articles, grouped by TypeID in the app.
 */
public class GetArticleListBean {

    public int code;
    public String message;
    public List<ResultBean> result;

    public static class ResultBean {

        public String TypeID;
        public String TypeName;
        public String Title;
        public String ArticleID;
    }
}
