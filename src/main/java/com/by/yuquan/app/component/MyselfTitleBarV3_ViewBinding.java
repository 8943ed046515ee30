/*
 * Wires the views of a MyselfTitleBarV3 to its fields by resource id. Clicks on the ll_usrifo,
 * btn_join and fuzhi views are routed to its onViewClicked, each through a
 * DebouncingOnClickListener so rapid repeat taps are collapsed. Construct it with the inflated
 * root view. unbind later nulls the target's fields and detaches the listeners, and it may run
 * only once.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.WarpLinearLayout;

public class MyselfTitleBarV3_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private MyselfTitleBarV3 target;

    /**
     * Clickable views kept here so unbind can remove their listeners; btn_join and fuzhi have no
     * matching field on the target.
     */
    private View viewUsrifo;
    private View viewJoin;
    private View viewFuzhi;

    @UiThread
    public MyselfTitleBarV3_ViewBinding(final MyselfTitleBarV3 target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type; the quoted text
        // names the field in that error.
        target.userLogo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'userLogo'", RoundImageView.class);
        target.rlUpgrade = Utils.findRequiredViewAsType(source, R.id.rl_upgrade, "field 'rlUpgrade'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserYqm = Utils.findRequiredViewAsType(source, R.id.tv_user_yqm, "field 'tvUserYqm'", TextView.class);
        target.ivLeveImg = Utils.findRequiredViewAsType(source, R.id.iv_leve_img, "field 'ivLeveImg'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
        // Looked up once and used twice: it is cast into the field and also given the click
        // listener.
        viewUsrifo = Utils.findRequiredView(source, R.id.ll_usrifo, "field 'llUsrifo' and method 'onViewClicked'");
        target.llUsrifo = Utils.castView(viewUsrifo, R.id.ll_usrifo, "field 'llUsrifo'", LinearLayout.class);
        viewUsrifo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, passing the tapped view, which
                // is the only thing that differs between them.
                target.onViewClicked(p0);
            }
        });
        target.yqmLayout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqmLayout'", RelativeLayout.class);
        target.bingdingweixin_tishi_layout = Utils.findRequiredViewAsType(source, R.id.bingdingweixin_tishi_layout, "field 'bingdingweixin_tishi_layout'", LinearLayout.class);
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
        target.tab_line = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'tab_line'", WarpLinearLayout.class);
        target.yaoqingmaLayout = Utils.findRequiredViewAsType(source, R.id.yaoqingma_layout, "field 'yaoqingmaLayout'", LinearLayout.class);
        viewJoin = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
        viewJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewFuzhi = Utils.findRequiredView(source, R.id.fuzhi, "method 'onViewClicked'");
        viewFuzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselfTitleBarV3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding stops holding the target.
        this.target = null;

        target.userLogo = null;
        target.rlUpgrade = null;
        target.tvName = null;
        target.tvUserYqm = null;
        target.ivLeveImg = null;
        target.tvLevel = null;
        target.llLevel = null;
        target.llUsrifo = null;
        target.yqmLayout = null;
        target.bingdingweixin_tishi_layout = null;
        target.loginLayout = null;
        target.tab_line = null;
        target.yaoqingmaLayout = null;

        // Listeners are removed so these views stop calling into the target after unbinding.
        viewUsrifo.setOnClickListener(null);
        viewUsrifo = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;
        viewFuzhi.setOnClickListener(null);
        viewFuzhi = null;
    }
}
