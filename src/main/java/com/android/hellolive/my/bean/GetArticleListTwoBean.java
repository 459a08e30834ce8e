package com.android.hellolive.my.bean;

import java.util.List;

/**
 * One group of help articles of the same type, built in the app.
 */
public class GetArticleListTwoBean {

    public String TypeID;
    public String TypeName;
    public List<GetArticleListBean.ResultBean> mlist;
}
