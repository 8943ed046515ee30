package com.by.yuquan.app.shopinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The share page with the auto-send rows: the item joins the end (排队) or the head (插队) of the
 * stored send queue, and auto-send to moments is switched on or off; both kept in preferences.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {

    static final String QUEUE = "fadan_queue";
    static final String AUTO_PYQ = "auto_send_pyq";

    /** The views the binding sets. */
    LinearLayout share_layout, fadan_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;

    @Override
    protected int layoutId() {
        return R.layout.share_v3_layout;
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
                queue(false);
                break;
            case R.id.auto_send_chadui_layout:
                queue(true);
                break;
            case R.id.auto_send_pyq_layout:
                boolean on = !(Boolean) SharedPreferencesUtils.get(this, AUTO_PYQ, false);
                SharedPreferencesUtils.put(this, AUTO_PYQ, on);
                ToastUtils.showCenter(this, on ? "已开启自动发朋友圈" : "已关闭自动发朋友圈");
                break;
            default:
                super.shareLayoutClick(view);
                break;
        }
    }

    /** Puts the item at the head or the end of the send queue (once). */
    private void queue(boolean first) {
        String id = String.valueOf(good.get("id"));
        List<String> ids = new ArrayList<>();
        for (String queued : String.valueOf(SharedPreferencesUtils.get(this, QUEUE, "")).split(",")) {
            if (!queued.isEmpty() && !queued.equals(id)) {
                ids.add(queued);
            }
        }
        ids.add(first ? 0 : ids.size(), id);
        SharedPreferencesUtils.put(this, QUEUE, TextUtils.join(",", ids));
        ToastUtils.showCenter(this, "已加入发单队列，第" + (ids.indexOf(id) + 1) + "位");
    }
}
