/*
 * Shows the signed-in user's earnings, order counts, balance and points on the profile screen, and
 * refreshes them from services each time its window becomes visible. The constructor inflates the
 * layout, binds views with ButterKnife, creates a Handler and reads the IS_MONEY flag once.
 * Service callbacks that change views post those updates through that Handler to the thread that
 * built the view. Each visibility change starts four independent refreshes whose results can
 * arrive in any order, each touching its own views. Click handlers open web pages or activities
 * through ActivityManager, most of them behind ClickUtils.isFastClick.
 */
package com.by.yuquan.app.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class MySelftProfitViewV3 extends BaseVewLinearlayout {

    @BindView(R.id.lookDetails)
    LinearLayout lookDetails;
    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;
    @BindView(R.id.one_numer)
    TextView one_numer;

    // 本月预估
    @BindView(R.id.two_numer)
    TextView two_numer;
    // 上月结算
    @BindView(R.id.three_numer)
    TextView three_numer;
    @BindView(R.id.one_txt)
    TextView one_txt;
    @BindView(R.id.two_txt)
    TextView two_txt;
    @BindView(R.id.three_txt)
    TextView three_txt;


    @BindView(R.id.order_content_layout)
    LinearLayout order_content_layout;

    @BindView(R.id.all_order_num)
    TextView all_order_num;

    @BindView(R.id.benyue_order_num)
    TextView benyue_order_num;

    @BindView(R.id.balance_tv)
    TextView balance_tv;

    @BindView(R.id.balance_des)
    TextView balance_des;

    @BindView(R.id.exchange_gold_tv)
    TextView exchange_gold_tv;

    @BindView(R.id.exchange_gold_des)
    TextView exchange_gold_des;

    @BindView(R.id.balance_content_layout)
    LinearLayout balance_content_layout;

    @BindView(R.id.dc_jf_line)
    LinearLayout dc_jf_line;

    @BindView(R.id.use_dcjf_line)
    LinearLayout use_dcjf_line;

    @BindView(R.id.no_use_dcjf_line)
    LinearLayout no_use_dcjf_line;

    @BindView(R.id.dc_jf)
    TextView dc_jf;

    @BindView(R.id.use_dcjf)
    TextView use_dcjf;

    @BindView(R.id.no_use_dcjf)
    TextView no_use_dcjf;

    /**
     * Constructor context, used to read and write SharedPreferences in setProfit.
     */
    private Context mContxt;
    /**
     * Bound to the Looper of the thread that ran the constructor. The service callbacks that
     * change views post through it, so those changes run on that thread.
     */
    private Handler handler;

    public MySelftProfitViewV3(Context context) {
        super(context);
        this.mContxt = context;
        View view = LayoutInflater.from(context).inflate(R.layout.myselft_profit_layout_v3, this);
        ButterKnife.bind(this, view);
        initView();
        // Order matters: handler must exist and is_money must be read before the view becomes
        // visible and onWindowVisibilityChanged starts requests that use them.
        getMoneyConfig();
    }

    /**
     * Read once at construction, so a later change to USER_CONFIG does not show or hide the
     * balance section for this view. It stays null when USER_CONFIG is null, which hides that
     * section.
     */
    private String is_money;

    private void getMoneyConfig() {
        if (AppApplication.USER_CONFIG != null) {
            is_money = (String) AppApplication.USER_CONFIG.get("IS_MONEY");
        }
    }

    private void initView() {
        handler = new Handler();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        // Runs on every return to visible, so all four requests repeat each time. setProfit and
        // getjiFenInfo both call getUserInfo, giving two user-info requests per refresh.
        if (visibility == View.VISIBLE) {
            setProfit();
            getOrders();
            setCreditInfo();
            getjiFenInfo();
        }
    }

    private void getjiFenInfo() {
        // Fetches user info for the three points rows; the success path does all its view work
        // inside a Runnable posted to handler.
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a response whose code reads "0" updates the points; any other code
                        // leaves the old text and old listeners in place.
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            Log.i("USERS", "==========success=======");
                            HashMap data = (HashMap) msg.get("data");
                            if (data != null && data.size() > 0) {
                                // String.valueOf turns a missing key into the text "null", which
                                // is not empty, so the "0" fallbacks below apply only when a value
                                // is an empty string.
                                String dc_gold_notes = String.valueOf(data.get("dc_gold_note"));
                                String dc_scores = String.valueOf(data.get("dc_score"));
                                String dc_score_undetermineds = String.valueOf(data.get("dc_score_undetermined"));

                                if (!TextUtils.isEmpty(dc_gold_notes)) {
                                    dc_jf.setText(dc_gold_notes);
                                } else {
                                    dc_jf.setText("0");
                                }
                                if (!TextUtils.isEmpty(dc_scores)) {
                                    use_dcjf.setText(dc_scores);
                                } else {
                                    use_dcjf.setText("0");
                                }
                                if (!TextUtils.isEmpty(dc_score_undetermineds)) {
                                    no_use_dcjf.setText(dc_score_undetermineds);
                                } else {
                                    no_use_dcjf.setText("0");
                                }

                                // The three row listeners are attached only after a successful
                                // response and are replaced on each refresh; before the first
                                // success, tapping these rows opens nothing.
                                dc_jf_line.setOnClickListener((view) -> {
                                    // Continues only when ClickUtils.isFastClick() returns true;
                                    // otherwise the tap is dropped.
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                                    // Each link map carries url, label and type "12" for
                                    // ActivityManager; the url is the configured base URL plus a
                                    // fixed route.
                                    linkedTreeMap.put("url", Url.getInstance().getBASEURL() + "/dist/#/mall/dcGoldNote");
                                    linkedTreeMap.put("label", "多彩金券");
                                    linkedTreeMap.put("type", "12");
                                    ActivityManager.getInstance().startActivity(getContext(), linkedTreeMap);
                                });
                                use_dcjf_line.setOnClickListener((view) -> {
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                                    linkedTreeMap.put("url", Url.getInstance().getBASEURL() + "/dist/#/mall/dcScore");
                                    linkedTreeMap.put("label", "多彩积分");
                                    linkedTreeMap.put("type", "12");
                                    ActivityManager.getInstance().startActivity(getContext(), linkedTreeMap);
                                });
                                no_use_dcjf_line.setOnClickListener((view) -> {
                                    if (!ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                                    linkedTreeMap.put("url", Url.getInstance().getBASEURL() + "/dist/#/mall/dcScoreUndetermined");
                                    linkedTreeMap.put("label", "未生效多彩积分");
                                    linkedTreeMap.put("type", "12");
                                    ActivityManager.getInstance().startActivity(getContext(), linkedTreeMap);
                                });

                            }

                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                Log.i("USERS", "==========fail=======");
            }
        });

    }

    private void setCreditInfo() {
        // An is_money of "1" shows the balance section and fetches credit info; any other value,
        // including null, hides it without a request.
        if ("1".equals(is_money)) {
            balance_content_layout.setVisibility(VISIBLE);
            LoginService.getInstance(getContext()).getUserCreditInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Entry 0 fills the balance pair and entry 1 the exchange pair.
                                // With a single entry, get(1) throws after the balance text is
                                // set, and the catch leaves the exchange text as it was.
                                ArrayList<HashMap> datas = (ArrayList<HashMap>) msg.get("data");
                                if (datas != null && datas.size() > 0) {
                                    HashMap balanceInfo = datas.get(0);
                                    String balance_num = String.valueOf(balanceInfo.get("value"));
                                    String balance_title = String.valueOf(balanceInfo.get("title"));
                                    balance_tv.setText(balance_num);
                                    balance_des.setText(balance_title);
                                    HashMap exchangeGoldInfo = datas.get(1);
                                    String exchange_gold_health = String.valueOf(exchangeGoldInfo.get("value"));
                                    String exchange_gold_title = String.valueOf(exchangeGoldInfo.get("title"));
                                    exchange_gold_tv.setText(exchange_gold_health);
                                    exchange_gold_des.setText(exchange_gold_title);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {
                    // A failed request hides the whole balance section.
                    balance_content_layout.setVisibility(GONE);
                }
            });
        } else {
            balance_content_layout.setVisibility(GONE);
        }
    }

    private void setOrderData(HashMap data) {
        // Called from the orders service callback, so the view changes are posted through handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Missing counts show as "null". The layout is made visible again so that an
                // earlier hideOrderLayout is undone.
                String monthtotal = String.valueOf(data.get("monthtotal"));
                String total = String.valueOf(data.get("total"));
                all_order_num.setText(total);
                benyue_order_num.setText(monthtotal);
                order_content_layout.setVisibility(VISIBLE);
            }
        });
    }

    private void hideOrderLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                order_content_layout.setVisibility(GONE);
            }
        });
    }

    private void getOrders() {
        if (AppApplication.USER_CONFIG != null) {
            // String.valueOf makes a missing IS_ORDER the text "null", which counts as enabled;
            // only "0" hides the order section.
            String is_order = String.valueOf(AppApplication.USER_CONFIG.get("IS_ORDER"));
            if ("0".equals(is_order)) {
                order_content_layout.setVisibility(GONE);
            } else {
                order_content_layout.setVisibility(VISIBLE);
                // An empty stored TOKEN shows zero counts and sends no request.
                String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
                if (TextUtils.isEmpty(token)) {
                    all_order_num.setText("0");
                    benyue_order_num.setText("0");
                } else {
                    MySelfService.getInstance(getContext()).getOrders(new OnLoadListener<HashMap>() {
                        @Override
                        public void success(HashMap msg) {
                            // Counts are shown only for code "0" with a data map; any other
                            // response, like the fail callback, hides the order section.
                            if (msg != null && "0".equals(String.valueOf(msg.get("code")))) {
                                HashMap data = (HashMap) msg.get("data");
                                if (data != null) {
                                    setOrderData(data);
                                } else {
                                    hideOrderLayout();
                                }
                            } else {
                                hideOrderLayout();
                            }
                        }

                        @Override
                        public void fail(HashMap msg) {
                            hideOrderLayout();
                        }
                    });
                }
            }
        } else {
            order_content_layout.setVisibility(GONE);
        }
    }

    /**
     * 设置收益数据
     */
    public void setProfit() {
        // An empty cached USERINFO is treated as signed out: all amounts show 0.00 and no request
        // is sent.
        String userInfos = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        if (TextUtils.isEmpty(userInfos)) {
            tvLjygsy.setText("0.00");
            one_numer.setText("0.00");
            two_numer.setText("0.00");
            three_numer.setText("0.00");
        } else {
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap data = (HashMap) msg.get("data");
                                if (data != null) {
                                    // The fresh data is written back to USERINFO as JSON, so later
                                    // refreshes still find a non-empty cache and keep requesting.
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(data));
                                    tvLjygsy.setText(String.valueOf(data.get("sum_payment")));
                                    one_numer.setText(String.valueOf(data.get("today_payment_share")));
                                    two_numer.setText(String.valueOf(data.get("thismonth_payment")));
                                    three_numer.setText(String.valueOf(data.get("last_month_Settlement")));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }

                // A failed request leaves the previously shown amounts on screen.
                @Override
                public void fail(HashMap msg) {

                }
            });
        }
    }

    @OnClick(R.id.balance_tv)
    public void onBalanceClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
        // Opens a fixed web page with type "12", the same type the points rows use.
        linkedTreeMap.put("url", "http://n.coupon-host.example/uqWeb/html/coupon_password/index.html");
        linkedTreeMap.put("label", "优惠券卡密");
        linkedTreeMap.put("type", "12");
        ActivityManager.getInstance().startActivity(getContext(), linkedTreeMap);
    }

    @OnClick(R.id.dc_jf)
    public void onIntegralClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
        // Unlike the other links here, this one has a relative path and no type, so
        // ActivityManager receives only url and label.
        linkedTreeMap.put("url", "/mall/myPoints");
        linkedTreeMap.put("label", "积分兑换");
        ActivityManager.getInstance().startActivity(getContext(), linkedTreeMap);
    }

    @OnClick(R.id.balance_content_layout)
    public void onHelfLayoutClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Shows an explanatory dialog whose single button only dismisses it.
        NoTransactionPwdDialog noTransactionPwdDialog = new NoTransactionPwdDialog(getContext(), R.style.common_dialog, "在平台累计赚取的佣金金额", "确定", new NoTransactionPwdDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });

        noTransactionPwdDialog.show();
    }

    @OnClick(R.id.lookDetails)
    public void onViewClicked() {
        // Every tap starts ProfitMainActivity1; unlike the other handlers, there is no isFastClick
        // check.
        getContext().startActivity(new Intent(getContext(), ProfitMainActivity1.class));
    }

}
