/*
 * Fetches the message kinds once on create, keeps them in the app-wide MESSAGE_TYPE list and draws
 * one row per kind. Each row's badge is all_total minus the count stored when that kind was last
 * opened. showKinds runs when a good reply arrives and again on every resume, so returning from a
 * kind's web page redraws its badge as cleared. Replies are handled on the main thread through a
 * Handler, and only code "0" replaces the list.
 */
package com.by.yuquan.app.myselft.mymessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

/**
 * The message kinds with their unread counts. Opening a kind shows its messages and marks it read:
 * sys_msg_key&lt;type&gt; stores the kind's all_total, which the profile page's new-message dot reads.
 */
public class MyMsgActivity extends BaseActivity {

    private LinearLayout msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mymsgactivity_layout);
        setTitleName("消息中心");
        msgList = findViewById(R.id.msg_list);
        // Created in onCreate, so it posts to the main thread; the service callback may run
        // elsewhere, so all view work goes through it.
        Handler handler = new Handler();
        MessageService.getInstance(this).getMsgList(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    // The code is compared as text, so a numeric or a string "0" both match; any
                    // other code, or a failure, leaves the earlier list in place.
                    if ("0".equals(String.valueOf(msg.get("code")))) {
                        AppApplication.MESSAGE_TYPE = (List<HashMap>) msg.get("data");
                        showKinds();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs before the first reply: with MESSAGE_TYPE still null nothing is drawn,
        // but a list kept from an earlier visit shows at once.
        showKinds();
    }

    private void showKinds() {
        // Cleared first so that repeated calls do not stack duplicate rows.
        msgList.removeAllViews();
        if (AppApplication.MESSAGE_TYPE == null) {
            return;
        }
        for (HashMap kind : AppApplication.MESSAGE_TYPE) {
            String type = String.valueOf(kind.get("type"));
            String title = String.valueOf(kind.get("title"));
            int allTotal = Integer.parseInt(String.valueOf(kind.get("all_total")));
            int read = (Integer) SharedPreferencesUtils.get(this, "sys_msg_key" + type, 0);
            View row = LayoutInflater.from(this).inflate(R.layout.mymsg_item_layout, msgList, false);
            ((TextView) row.findViewById(R.id.msg_title)).setText(title);
            TextView count = row.findViewById(R.id.msg_count);
            // With all_total 12 and 9 stored the badge reads "3"; when the stored count is equal
            // or larger the badge is hidden.
            count.setText(String.valueOf(allTotal - read));
            count.setVisibility(allTotal > read ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> {
                // Stores the total as it was when the row was drawn, so messages that arrive later
                // still count as unread next time.
                SharedPreferencesUtils.put(this, "sys_msg_key" + type, allTotal);
                ActivityManager.getInstance().startWebPage(this, Url.getInstance().getBASEURL() + "/dist/#/mall/message?type=" + type, title);
            });
            msgList.addView(row);
        }
    }
}
