/*
 * Launch screen that asks LoginService for the app config, copies parts of the reply's data into
 * AppApplication's static fields, and then adds the profile fragment. A failed request only shows
 * a toast and leaves the container empty. Both results are posted to a Handler created in onCreate
 * on the main thread, so the static fields and the fragment transaction are handled on that
 * thread.
 */
package com.by.yuquan.app;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.MyselftFragment1;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/**
 * The launcher: loads the app config from the server, then shows the profile page.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        Handler handler = new Handler();
        // The listener is handed this activity as its Lifeful, and BaseActivity.isAlive turns
        // false once the page is finishing or destroyed.
        LoginService.getInstance(this).getAppConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    HashMap data = (HashMap) msg.get("data");
                    if (data != null) {
                        Gson gson = new Gson();
                        AppApplication.USER_CONFIG = (HashMap) data.get("USER_CONFIG");
                        // The value's string form must be a plain integer; a missing key gives
                        // "null", and parseInt then throws inside the posted runnable.
                        AppApplication.IS_APP_STORE = Integer.parseInt(String.valueOf(data.get("IS_APP_STORE")));
                        AppApplication.NODATA_TEXT = String.valueOf(data.get("NODATA_TEXT"));
                        // Converting to JSON and back turns whatever map type the reply holds into
                        // the LinkedTreeMap type that MYSELFTCONFIG has.
                        AppApplication.MYSELFTCONFIG = gson.fromJson(gson.toJson(data.get("MYSELFTCONFIG")), LinkedTreeMap.class);
                    }
                    // The fragment is added even when data is null, so the profile page then sees
                    // whatever config was set before; commitAllowingStateLoss lets the add go
                    // through when the reply arrives after the activity has saved its state.
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MyselftFragment1()).commitAllowingStateLoss();
                });
            }

            @Override
            public void fail(HashMap msg) {
                handler.post(() -> Toast.makeText(MainActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show());
            }
        }, this));
    }
}
