package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Earnings figures and withdrawals.
 */
public class ProfitService extends BaseService {

    private static ProfitService instance;

    public static synchronized ProfitService getInstance(Context context) {
        if (instance == null) {
            instance = new ProfitService();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** The earnings figures of one platform (1 tb, 2 jd, 3 pdd) with the balance. */
    public void getProfit(int platform, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().PROFIT_INFO, params("platform", String.valueOf(platform)), listener);
    }

    /** Balance, withdrawable and pending amounts, the payout account and the rules. */
    public void getExtractInfo(OnLoadListener<HashMap> listener) {
        post(Url.getInstance().EXTRACT_INFO, null, listener);
    }

    /** Asks for a withdrawal of the amount ("12.50") to the bound account. */
    public void extract(String amount, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().EXTRACT, params("amount", amount), listener);
    }

    /** Binds the Alipay account that withdrawals go to. */
    public void bindAlipay(String alipay, OnLoadListener<HashMap> listener) {
        post(Url.getInstance().EXTRACT_ACCOUNT, params("alipay", alipay), listener);
    }
}
