/*
 * Offers phone and WeChat sign-in, each gated on the agreement checkbox, and links to the two
 * agreement pages. A phone sign-in first asks for the number in a dialog; both kinds end in login,
 * which calls LoginService with a type and a mobile string. The reply is handled on the handler
 * made in onCreateView. A reply with code "0" and a data map stores the token and the user JSON in
 * shared preferences and finishes the host activity; any other reply shows its message. The
 * handler must exist before login is called, which holds because it is created with the view.
 */
package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Phone and WeChat sign-in, allowed only with the agreement ticked. A sign-in stores TOKEN and
 * USERINFO and closes the page.
 */
public class MyLoginSelectFragment extends BaseFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;

    /**
     * Created in onCreateView on the UI thread, so it posts service replies back to that thread
     * where the views may be touched.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myloginselectfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        handler = new Handler();
        return mView;
    }

    @OnClick({R.id.rl_phone_login, R.id.rl_wx_login, R.id.cb_login_check, R.id.tv_login_check, R.id.tv_yhxy,
            R.id.tv_ysxy, R.id.ll_login_bottom, R.id.iv_close})
    public void onViewClicked(View view) {
        // cb_login_check has no case because the checkbox toggles itself; it is listed only so the
        // click is consumed.
        switch (view.getId()) {
            case R.id.rl_phone_login:
                // Each sign-in is refused with a toast until the agreement box is ticked; agreed()
                // is the single place that check lives.
                if (agreed()) {
                    askPhoneNumber();
                }
                break;
            case R.id.rl_wx_login:
                if (agreed()) {
                    // WeChat sign-in sends an empty mobile; only the phone path fills it.
                    login("wx", "");
                }
                break;
            case R.id.tv_login_check:
                // Tapping the label next to the box toggles it, so the text acts as part of the
                // checkbox.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy:
                // The agreement page receives its kind as a string extra: "2" from the
                // user-agreement link and "1" from the privacy link.
                openAgreement("2");
                break;
            case R.id.tv_ysxy:
                openAgreement("1");
                break;
            case R.id.ll_login_bottom:
                // Only reveals the other sign-in options; nothing here hides them again.
                other_login_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
        }
    }

    private boolean agreed() {
        if (!cbLoginCheck.isChecked()) {
            ToastUtils.showCenter(getContext(), "请先阅读并同意用户服务协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Starts AboutAgreementActivity with the given type, and that page chooses which text to show.
     */
    private void openAgreement(String type) {
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The EditText is made in code and handed to the dialog, and the positive button reads it when
     * tapped, so the number is taken only on confirm.
     */
    private void askPhoneNumber() {
        EditText mobile = new EditText(getContext());
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        mobile.setHint("请输入手机号");
        new AlertDialog.Builder(getContext())
                .setTitle("手机号登录")
                .setView(mobile)
                .setPositiveButton("登录", (dialog, which) -> {
                    String number = mobile.getText().toString().trim();
                    // A blank or all-space entry only toasts; the dialog still closes, as
                    // AlertDialog buttons dismiss by default, so the user must tap phone sign-in
                    // again.
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showCenter(getContext(), "请输入手机号");
                    } else {
                        login("mobile", number);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * OnLoadLifefulListener is given this fragment, so the reply is tied to the fragment's
     * lifecycle.
     */
    private void login(String type, String mobile) {
        LoginService.getInstance(getContext()).login(type, mobile, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    HashMap data = (HashMap) msg.get("data");
                    // The code is compared as text, so a string "0" and an integer 0 both pass; a
                    // good code with no data map still counts as a failure and shows the server's
                    // message.
                    if (!"0".equals(String.valueOf(msg.get("code"))) || data == null) {
                        ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
                        return;
                    }
                    // The token is stored before the user JSON and before finishing, so whatever
                    // page resumes next already finds both keys set.
                    SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(data.get("token")));
                    SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(data.get("user")));
                    getActivity().finish();
                });
            }

            @Override
            public void fail(HashMap msg) {
                // A transport failure always shows the same network toast; the server's own
                // message is not used on this path.
                handler.post(() -> ToastUtils.showCenter(getContext(), "登录失败，请检查网络"));
            }
        }, this));
    }
}
