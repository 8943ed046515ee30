/*
 * onResume loads the figures for the current platform. load sends the request, and show applies
 * the reply on the main thread. A non-zero code toasts the reply's msg and leaves the page as it
 * was; otherwise the platform field and the three marks switch, and fourteen text views are filled
 * from the keys at the same indexes. Tapping a platform calls load, so the choice takes effect
 * only when a good reply comes. Other handlers open the withdrawal page, the H5 detail page and a
 * dialog explaining a figure.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ProfitService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * Earnings details: the withdrawable balance, the withdrawn amount and, for the chosen platform
 * (tb, jd or pdd), its total, unsettled and period figures, as the server counts them. Reloaded
 * each time the page shows, so a withdrawal made from here is seen on return.
 */
public class ProfitMainActivity extends BaseActivity {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView credit3;
    TextView sum_price;
    TextView withdraw;
    TextView unliquidated;
    TextView tb_sum_price;
    TextView jd_sum_price;
    TextView pdd_sum_price;
    TextView last_month_Settlement;
    TextView thismonth_settlement;
    TextView last_month_payment;
    TextView today_payment;
    TextView today_payment_share;
    TextView yesterday_payment;
    TextView yesterday_share;
    LinearLayout tb_checked;
    LinearLayout jd_checked;
    LinearLayout pdd_checked;

    private final Handler handler = new Handler();
    /** 1 tb, 2 jd, 3 pdd. */
    private int platform = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profit_main_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("收益详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        load(platform);
    }

    /** Asks for a platform's figures; the platform and its mark change only when they come. */
    private void load(int platform) {
        ProfitService.getInstance(this).getProfit(platform, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // Both outcomes go through show, whose code check turns a failure into a toast.
                handler.post(() -> show(platform, msg));
            }

            @Override
            public void fail(HashMap msg) {
                handler.post(() -> show(platform, msg));
            }
        }, this));
    }

    private void show(int platform, HashMap msg) {
        // Replies that come when isAlive reports false are dropped, so no view work runs on a
        // finished page.
        if (!isAlive()) {
            return;
        }
        if (!"0".equals(String.valueOf(msg.get("code")))) {
            ToastUtils.showCenter(this, String.valueOf(msg.get("msg")));
            return;
        }
        // Only a good reply changes the platform, so the next onResume reloads whichever platform
        // was last shown.
        this.platform = platform;
        tb_checked.setVisibility(platform == 1 ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility(platform == 2 ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility(platform == 3 ? View.VISIBLE : View.INVISIBLE);
        HashMap data = (HashMap) msg.get("data");
        // views and keys are parallel: entry i of one must match entry i of the other, so credit3
        // shows "withdrawable". A missing key shows "null", since String.valueOf of a null object
        // gives that text.
        TextView[] views = {credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price,
                pdd_sum_price, today_payment, today_payment_share, yesterday_payment, yesterday_share,
                thismonth_settlement, last_month_Settlement, last_month_payment};
        String[] keys = {"withdrawable", "sum_price", "withdraw", "unliquidated", "tb_sum_price", "jd_sum_price",
                "pdd_sum_price", "today_payment", "today_payment_share", "yesterday_payment", "yesterday_share",
                "thismonth_settlement", "last_month_Settlement", "last_month_payment"};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(String.valueOf(data.get(keys[i])));
        }
    }

    public void onTbJdPddClick(View view) {
        int id = view.getId();
        // Any view other than the tb or jd layout counts as pdd (3).
        load(id == R.id.tb_layout ? 1 : id == R.id.jd_layout ? 2 : 3);
    }

    public void onTixianClick() {
        // The withdrawal page is opened through a link map with type, url and label keys rather
        // than an Intent.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("type", "1");
        link.put("url", "myselft.extract.jifenbao.ExtractCashFragment");
        link.put("label", "提现");
        ActivityManager.getInstance().startActivity(this, link);
    }

    public void onMingxiBtnClick() {
        // The page's label is whatever right_text shows at the time.
        ActivityManager.getInstance().startWebPage(this, Url.getInstance().getBASEURL() + "/dist/#/mall/profitDetail",
                right_text.getText().toString());
    }

    /** Each remind view carries its figure's explanation as its tag. */
    public void onRemindClick(View view) {
        // The callback only closes the dialog, whichever button is pressed.
        new NoTransactionPwdDialog(this, R.style.common_dialog, String.valueOf(view.getTag()), "我知道了",
                (dialog, confirm) -> dialog.dismiss()).show();
    }
}
