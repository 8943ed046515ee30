package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The daily materials (texts with pictures to share): their categories, the pages of one
 * category, and telling the server a material was shared.
 */
public class MateridlService extends BaseService {

    /** Materials asked for on each page. */
    public static final int PAGE_SIZE = 10;

    private static MateridlService instance;

    public static synchronized MateridlService getInstance(Context context) {
        if (instance == null) {
            instance = new MateridlService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The categories: a list of {cid, pid, name}. */
    public void getMaterialCategory(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MATERIAL_CATEGORY, null, listener);
    }

    /** One page (from 1) of the materials of category cid under pid. */
    public void getMaterialList(int page, String pid, String cid, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MATERIAL_LIST, params("page", String.valueOf(page),
                "pagesize", String.valueOf(PAGE_SIZE), "pid", pid, "cid", cid), listener);
    }

    /** Counts a share of the material; the reply's data is the material with its new share_num. */
    public void shareMaterial(String id, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().MATERIAL_SHARE, params("id", id), listener);
    }
}
