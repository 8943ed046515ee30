/*
 * Shows the customer-service page: service hours and a contact id fetched from MySelfService, plus
 * buttons that copy the id and open an external app. onCreateView only inflates and binds.
 * onViewCreated then builds the handler before initData starts the request, so the success
 * callback finds the handler set. The callback forwards the "data" map as message 0, and the
 * handler writes the hours and the id into the two text views. Both copy buttons share
 * copyAndGoWx, and the close and go-add buttons hide the rlPartA panel.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 联系客服页面
 */
public class CustomerServiceFragment extends BaseFragment {
    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;

    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    private Handler handler;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initData, since the request callback sends to this handler.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }

    @OnClick({R.id.fuzhi})
    public void fuzhi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        copyAndGoWx();
    }

    @OnClick({R.id.iv_closeWin})
    public void onIvCloseWinClicked() {
        // Has no ClickUtils guard, so closing acts on every tap.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_goAdd})
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Copies and launches first, then hides the panel; the panel is hidden even when opening
        // the other app fails, because copyAndGoWx catches that failure.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        // Copies whatever service_weixin shows at that moment, so a tap before the request
        // completes copies the layout's own text.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboard.setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText().toString()));

        try {
            // Targets the launcher activity of the com.tencent.mm package directly; if that app is
            // not installed, startActivity throws ActivityNotFoundException and a centred "failed
            // to open" toast is shown instead.
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task rather than on this app's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(getContext(), "打开微信失败");
        }
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only code 0 is handled; any other code changes nothing.
                switch (msg.what) {
                    case 0:
                        HashMap map = (HashMap) msg.obj;
                        // String.valueOf turns a missing key into the text "null", which then
                        // shows in the label instead of throwing. For example, openday "Mon-Fri"
                        // and opentime "9:00-18:00" give "服务时间：Mon-Fri 9:00-18:00".
                        String openday = String.valueOf(map.get("openday"));
                        String opentime = String.valueOf(map.get("opentime"));
                        String weixin = String.valueOf(map.get("wechat"));
                        service_time.setText("服务时间：" + openday + " " + opentime);
                        service_weixin.setText(weixin);
                        break;
                }
                return false;
            }
        });
    }


    private void initData() {
        //获取客服信息
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // A response without "data" sends nothing, leaving both labels with their layout
                // text.
                if (msg.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));

    }
}
