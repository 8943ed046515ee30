package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.OrderService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * My orders: the menu of order kinds from the server's order config, or, with the extra
 * "notmenu" (true), the order lists themselves.
 */
public class MyOrderMainActivity extends BaseActivity {

    /** The platforms to filter team orders by (id, name), from the order config. */
    public static ArrayList<HashMap> ORDER_TYPES;
    /** The platform last chosen in the team orders' filter. */
    public static String ORDER_TYPE_INTO = "";

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        if (savedInstanceState != null) {
            return;
        }
        // A boolean from the order menu, a string from a config link.
        Object notmenu = getIntent().getExtras() == null ? null : getIntent().getExtras().get("notmenu");
        if (Boolean.parseBoolean(String.valueOf(notmenu))) {
            show(new MyOrderMainFragment());
            return;
        }
        OrderService.getInstance(this).getOrderConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    HashMap data = (HashMap) msg.get("data");
                    if (data == null) {
                        ToastUtils.showCenter(MyOrderMainActivity.this, String.valueOf(msg.get("msg")));
                        return;
                    }
                    ORDER_TYPES = (ArrayList<HashMap>) data.get("types");
                    show(new MyOrderMenuFragment((ArrayList) data.get("menu")));
                });
            }

            @Override
            public void fail(HashMap msg) {
                handler.post(() -> ToastUtils.showCenter(MyOrderMainActivity.this, "网络连接失败"));
            }
        }, this));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
