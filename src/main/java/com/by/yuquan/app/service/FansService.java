package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** The user's fans: counts with the sort bar's options, the paged list, the referrer. */
public class FansService extends BaseService {

    public static final int PAGE_SIZE = 10;

    private static FansService instance;

    public static synchronized FansService getInstance(Context context) {
        if (instance == null) {
            instance = new FansService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data: all, direct, indirect, avatar (the user's), sorts and levels ({name, value} each). */
    public void getFansInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_INFO, null, listener);
    }

    /**
     * data: one page of fans. type 0 all, 1 direct, 2 indirect; sort 1/2 earnings down/up, 3/4
     * orders down/up, 5/6 newest/oldest, 0 the default order; level and keyword empty for any.
     */
    public void getFansList(int page, int type, String sort, String level, String keyword, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_LIST, params("page", String.valueOf(page), "pagesize", String.valueOf(PAGE_SIZE),
                "type", String.valueOf(type), "sort", sort, "level", level, "keyword", keyword), listener);
    }

    /** data: nickname, mobile, invite_code, wx_number of the user's referrer. */
    public void getReferrer(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().FANS_REFERRER, null, listener);
    }
}
