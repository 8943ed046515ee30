/*
 * Shows one of four policy or rule texts as HTML, chosen by a "type" string extra. onCreate parses
 * the extra into type, initView sets the matching title, and dealData picks one of three
 * MySelfService requests: type 2 fetches the user agreement, type 4 the gift rules, and every
 * other value the secret data. Each success callback posts to a main-thread Handler, which pulls
 * the text out of the response map and either fills tvContent through Html.fromHtml or shows a
 * centred toast when the text is missing. Failure callbacks do nothing, so the content view stays
 * as the layout left it.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 关于我们 协议与规则展示页
 * */
public class AboutAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Defaults to 1 and keeps that value when the extra cannot be parsed, so the page then shows
     * the privacy-policy title and the secret text.
     */
    private int type = 1;
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        try {
            // String.valueOf turns a missing extra into "null", which makes Integer.valueOf throw;
            // the empty catch then keeps type at 1. For example, an extra of "3" gives type 3,
            // while no extra gives type 1.
            type = Integer.valueOf(String.valueOf(intent.getStringExtra("type")));
        } catch (Exception e) {

        }
        initView();
        dealData();
    }

    private void initView() {
        // Values outside 1 to 4 leave the title unset, but dealData still requests the secret data
        // for them.
        switch (type) {
            case 1:
                setTitleName("隐私政策");
                break;
            case 2:
                setTitleName("用户服务协议");
                break;
            case 3:
                setTitleName("平台服务协议和交易规则");
                break;
            case 4:
                setTitleName("礼包规则");
                break;
        }
    }

    private void dealData() {
        // Created here on the main thread, so the no-argument constructor ties it to the main
        // looper and the Runnables posted below update views there; it must exist before any
        // request callback posts to it.
        handler = new Handler();
        if (2 == type) {
            requestAgreementData();
        } else if (type == 4) {
            requestGiftReule();
        } else {
            requestSecretData();
        }
    }


    /**
     * Serves type 1, type 3 and any value other than 2 or 4 from one response: data.secret for
     * type 1 and data.service for the rest.
     */
    private void requestSecretData() {
        MySelfService.getInstance(this).getSecret(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            String c_data = "";
                            if (1 == type) {
                                c_data = String.valueOf(data.get("secret"));
                            } else {
                                c_data = String.valueOf(data.get("service"));
                            }
                            // String.valueOf maps a missing key to the text "null", so both an
                            // empty string and an absent value count as not configured and bring
                            // up the "not configured in the backend, contact the administrator"
                            // toast.
                            if (TextUtils.isEmpty(c_data) || "null".equals(c_data)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(c_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * This response carries the HTML directly as the "data" value, not nested in a further map.
     */
    private void requestAgreementData() {
        //用户服务协议
        MySelfService.getInstance(this).getAgreement(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String c_data = String.valueOf(msg.get("data"));
                            if (TextUtils.isEmpty(c_data) || "null".equals(c_data)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(c_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    private void requestGiftReule() {
        //礼包规则
        MySelfService.getInstance(this).getGiftRule(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Walks data, then "pack-rule", then "PACK_RULE"; if a level is
                            // missing, the next get throws NullPointerException, which the catch
                            // below logs.
                            HashMap map = (HashMap) msg.get("data");
                            map = (HashMap) map.get("pack-rule");
                            String c_data = String.valueOf(map.get("PACK_RULE"));
                            if (TextUtils.isEmpty(c_data) || "null".equals(c_data)) {
                                Toast toast = Toast.makeText(AboutAgreementActivity.this, "后台未配置,请联系管理员", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                tvContent.setText(Html.fromHtml(c_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }


    /**
     * Empty, so the activity reacts to no clicks of its own.
     */
    @Override
    public void onClick(View view) {

    }
}
