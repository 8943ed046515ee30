/*
 * Runs the withdrawal page. load() fetches the balance, withdrawable and pending amounts, the
 * bound Alipay account and the rule texts, and keeps withdrawable and alipay in fields. submit()
 * checks the entered amount against withdrawable before sending it. Every request goes through
 * reply(), which returns to the main thread, drops the reply once the view is gone, shows the
 * server message unless the code is "0", and otherwise runs the given action. A successful
 * withdrawal or account binding calls load() again, so the figures refresh.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ProfitService;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * Withdrawal: the balance, withdrawable and pending amounts and the Alipay account the money goes
 * to, from the server; an amount up to the withdrawable one is sent as a withdrawal.
 */
public class ExtractCashFragment extends BaseFragment {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView jifenbaoNum;
    TextView ketixian;
    TextView tixianzhong;
    ImageView zhifubao_logo;
    TextView zhifuName;
    TextView changedZhiFuType;
    TextView tixian_guize;
    TextView tishi_guize;
    TextView zhanghao;
    EditText tixian_edt;
    TextView jifenbaoNum_txt;
    TextView ketixian_txt;
    TextView tixianzhong_txt;

    /**
     * Made on the UI thread during fragment creation, so posts from service callbacks run there.
     */
    private final Handler handler = new Handler();
    /**
     * Text of the last loaded withdrawable amount; submit() parses it as the upper limit, and
     * "all" copies it into the input.
     */
    private String withdrawable = "0.00";
    /**
     * Empty means no account bound; it decides both the account label and whether tapping the
     * account row opens the editor.
     */
    private String alipay = "";

    /** What a successful reply's data does. */
    private interface OnData {
        void show(HashMap data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extract_cash_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        String label = getArguments() == null ? null : getArguments().getString("label");
        setTitleName(TextUtils.isEmpty(label) ? "提现" : label);
        // Loaded once per view; later refreshes come only from the success actions.
        load();
        return mView;
    }

    private void load() {
        ProfitService.getInstance(getContext()).getExtractInfo(reply(data -> {
            withdrawable = String.valueOf(data.get("withdrawable"));
            alipay = String.valueOf(data.get("alipay"));
            jifenbaoNum.setText(String.valueOf(data.get("balance")));
            ketixian.setText(withdrawable);
            tixianzhong.setText(String.valueOf(data.get("pending")));
            // With no account, a placeholder is shown and the button invites binding; otherwise
            // the account is shown and the button offers a change.
            zhanghao.setText(alipay.isEmpty() ? "未绑定" : alipay);
            changedZhiFuType.setText(alipay.isEmpty() ? "去绑定" : "更换");
            tixian_guize.setText(String.valueOf(data.get("rule")));
            tishi_guize.setText(String.valueOf(data.get("tip")));
        }));
    }

    /** A listener that hands the data of a code 0 reply to onData on the main thread, else toasts the message. */
    private OnLoadListener<HashMap> reply(OnData onData) {
        OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(() -> {
                    // A reply can arrive after the view is torn down; without this check the
                    // setText calls would hit unbound views.
                    if (!isAlive() || unbinder == null) {
                        return;
                    }
                    if ("0".equals(String.valueOf(msg.get("code")))) {
                        onData.show((HashMap) msg.get("data"));
                    } else {
                        ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // Failures take the same path, so a failure reply also toasts its message, or runs
                // the action if it carries code "0".
                success(msg);
            }
        };
        // Wrapped with this fragment so the service sees the listener tied to the fragment's
        // lifecycle.
        return new OnLoadLifefulListener<>(listener, this);
    }

    public void onAllClick() {
        tixian_edt.setText(withdrawable);
    }

    public void submit() {
        String text = tixian_edt.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        BigDecimal amount;
        try {
            // Text that is not a number becomes zero and is then refused by the sign check below,
            // so "abc" and "0" give the same toast.
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            ToastUtils.showCenter(getContext(), "请输入正确的金额");
            return;
        }
        // For example, 12.50 against a withdrawable 10.00 is refused, and 10.00 is allowed, since
        // only a strictly larger amount fails.
        if (amount.compareTo(new BigDecimal(withdrawable)) > 0) {
            ToastUtils.showCenter(getContext(), "超出可提现金额");
            return;
        }
        // toPlainString sends plain digits even when the input used an exponent, so "1E+2" goes
        // out as "100".
        ProfitService.getInstance(getContext()).extract(amount.toPlainString(), reply(data -> {
            ToastUtils.showCenter(getContext(), "提现申请已提交");
            // Clearing the input and reloading make the new withdrawable amount the limit for the
            // next submit.
            tixian_edt.setText("");
            load();
        }));
    }

    public void changedZhiFuType() {
        editAccount();
    }

    /**
     * The account row opens the editor only when nothing is bound; changing a bound account goes
     * through the change button.
     */
    public void zhifuLayoutClick() {
        if (alipay.isEmpty()) {
            editAccount();
        }
    }

    /** Asks for the Alipay account and binds it on the server. */
    private void editAccount() {
        EditText input = new EditText(getContext());
        input.setHint("支付宝账号");
        // Pre-filled with the current account, so a change edits the old one; the trimmed text is
        // sent as is, including an empty one.
        input.setText(alipay);
        new AlertDialog.Builder(getContext())
                .setTitle("绑定支付宝")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> ProfitService.getInstance(getContext())
                        .bindAlipay(input.getText().toString().trim(), reply(data -> load())))
                .show();
    }

    public void right_text_layout() {
        // Opens the withdrawal record page, titled with the text shown in the right-hand title
        // button.
        ActivityManager.getInstance().startWebPage(getContext(), Url.getInstance().getBASEURL() + "/dist/#/mall/withdrawRecord",
                right_text.getText().toString());
    }
}
