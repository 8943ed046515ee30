/*
 * Builds the "About us" screen: it shows the app version, checks for an update on creation, and
 * opens AboutAgreementActivity for three agreement pages. onCreateView binds views, runs initView,
 * builds the handler, then passes it to UpdateAppUtil.updateApp(false, handler). The handler turns
 * reply code 0 into "new version found" and 201 into "no update" on isupdate_app_txt. The update
 * row later reads that label back to decide whether to start an update, so the label also holds
 * the update state.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;

    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;

    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            // The handler must be assigned before the updateApp call below receives the field.
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //检测版本更新
        UpdateAppUtil.getInstance(getContext()).updateApp(false, handler);
        return mView;
    }

    //更新版本提示
    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }
                } catch (Exception e) {

                }
                // Returning false lets the Handler go on to its own handleMessage, which a plain
                // Handler leaves empty.
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        //绑定事件
        rl_version.setOnClickListener(v -> {
            // The "<br/>" puts the two versions on separate lines; Html.fromHtml turns it into a
            // line break before the dialog receives the text as a String.
            String slogon = "App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion();
            CommomDialog commomDialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml(slogon)), (v1, ishow) -> {
            }).setTitle("");
            commomDialog.isShowCancel(View.GONE);
            commomDialog.show();
        });

    }

    @OnClick({R.id.yinsizhengce})
    public void yinsizhengce() {
        // Continues only when ClickUtils.isFastClick returns true; the same guard opens each click
        // handler in this class.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // Passed as a String because AboutAgreementActivity reads it with getStringExtra and then
        // parses it; "1" selects the privacy policy.
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick({R.id.updateApp})
    public void updateApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }

        // Starts the update only after the startup check has set the label to the "new version
        // found" text; with "no update" or any other label the tap does nothing.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))) {
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }

    @OnClick({R.id.userxieyi})
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // "2" selects the user service agreement, which that activity fetches from its own
        // endpoint.
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @OnClick({R.id.jiaoyixieyi})
    public void jiaoyixieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // "3" selects the platform service and trading-rules page, whose text comes from the
        // "service" field of the secret response.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

}
