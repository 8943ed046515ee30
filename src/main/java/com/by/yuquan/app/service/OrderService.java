package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The order menu's kinds and platforms, and the order lists.
 */
public class OrderService extends BaseService {

    private static OrderService instance;

    public static synchronized OrderService getInstance(Context context) {
        if (instance == null) {
            instance = new OrderService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** data: "menu" (type, text, url of each order kind) and "types" (id, name of each platform). */
    public void getOrderConfig(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_CONFIG, null, listener);
    }

    /**
     * kind 1 own, 2 team; status "all", "1", "0" or "2"; platform 0 for all; time a day
     * (yyyy-MM-dd) or empty. data: "total" and "list" (one page).
     */
    public void getOrderList(int kind, String status, int platform, String time, int page, int pageSize, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().ORDER_LIST, params("kind", String.valueOf(kind), "status", status,
                "platform", String.valueOf(platform), "time", time, "page", String.valueOf(page),
                "pagesize", String.valueOf(pageSize)), listener);
    }
}
