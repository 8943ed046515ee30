package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/** Goods: the search results of a platform, and the shop and comments of an item. */
public class GoodsService extends BaseService {

    private static GoodsService instance;

    public static synchronized GoodsService getInstance(Context context) {
        if (instance == null) {
            instance = new GoodsService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * One page of the goods of a platform (tb, tm, jd, pdd) whose title holds the keyword, sorted
     * by zh, yjbl, qhj or xl, order "asc" or "desc".
     */
    public void search(String keyword, String platform, String sort, String order, int page, int pagesize,
                       OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_SEARCH, params("keyword", keyword, "platform", platform, "sort", sort,
                "order", order, "page", String.valueOf(page), "pagesize", String.valueOf(pagesize)), listener);
    }

    /** The item's shop (name, icon, scores), its comment count and first comment. */
    public void getShopComments(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().GOODS_SHOP, params("id", id), listener);
    }
}
