/*
 * Edits the user's wx_number. initView reads the cached USERINFO JSON from SharedPreferences and
 * prefills the edit field. submit sends the non-empty text through MySelfService.changeUserInfo,
 * and its success callback posts to a Handler. The Handler updates the cached JSON, records the
 * new number and finishes. The overridden finish always returns result code 2 with a wx_number
 * extra, which holds the new number only after a successful save and is empty otherwise.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {

    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    /**
     * Created in onCreate on the UI thread, so the success message is handled there, where views
     * may be touched.
     */
    private Handler handler;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;
    private JsonObject USERINFO;

    /**
     * Returned to the caller from finish; it stays empty unless a save succeeded.
     */
    private String backWeiXinNumber = "";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // Assigned after initView but before any submit click can arrive, so the success callback
        // finds it set.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                // USERINFO is null if the stored JSON was absent or could not be parsed. In that
                // case the cache is left alone, but the number is still returned.
                if (USERINFO != null) {
                    USERINFO.remove("wx_number");
                    USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                    SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                }
                // The returned and cached value is trimmed, while submit sends the text untrimmed.
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                // Returning false lets Handler.handleMessage run as well, which here is the
                // default no-op.
                return false;
            }
        });
    }

    private void initView() {
        String userStr = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userStr, JsonObject.class);
        } catch (Exception e) {
            // On a parse failure or a null result, initView stops early. Neither the title nor the
            // text watcher is then set up, and clearEdit keeps its layout visibility.
            return;
        }
        // Gson yields null for an empty stored value
        if (USERINFO == null) {
            return;
        }
        setTitleName("微信号");
        // JsonElement.toString keeps the JSON quotes, so a stored "abc" becomes abc after the
        // replace. A missing key gives the string null, which is skipped below.
        String wxNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wxNumber)) {
            weixNumber.setText(wxNumber);
        }
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field holds text.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.submit)
    public void submit() {
        String wx = weixNumber.getText().toString();
        // Only empty text is rejected; whitespace-only input is sent as is.
        if (TextUtils.isEmpty(wx)) {
            Toast.makeText(this, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the sixth argument carries data; the other five are empty strings.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", wx, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap bean) {
                handler.sendEmptyMessage(0);
            }

            // Failure shows nothing and keeps the screen open.
            @Override
            public void fail(HashMap bean) {


            }
        }, this));

    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // Set before super.finish so the result reaches the caller. The same code 2 is used
        // whether or not a save happened.
        setResult(2, intent);
        super.finish();
    }
}
