/*
 * Connects a MySelftProfitViewV3 to the views in its layout, filling its view fields and wiring
 * four click targets to its handler methods. The constructor does all lookups and listener setup
 * at once, and unbind later undoes both. unbind must run only after construction, and only once,
 * because a second call finds target already null and throws.
 */
package com.by.yuquan.app.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MySelftProfitViewV3_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind. A null value marks the bindings as cleared.
     */
    private MySelftProfitViewV3 target;

    /**
     * Kept only so unbind can detach the listeners. The balance, exchange-gold and helf_layout
     * views have no field on the target, so this binding is the only place they are referenced.
     */
    private View lookDetailsView;
    private View balanceLlView;
    private View exchangeGoldLlView;
    private View helfLayoutView;

    @UiThread
    public MySelftProfitViewV3_ViewBinding(MySelftProfitViewV3 target) {
        // Uses the target itself as the root view, so every id is searched inside the target's own
        // view tree.
        this(target, target);
    }

    @UiThread
    public MySelftProfitViewV3_ViewBinding(final MySelftProfitViewV3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string is what the
        // error message shows. It names both a field and a method because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.lookDetails, "field 'lookDetails' and method 'onViewClicked'");
        // castView fails with the field description if the view found under lookDetails is not a
        // LinearLayout.
        target.lookDetails = (LinearLayout)Utils.castView(view, R.id.lookDetails, "field 'lookDetails'", LinearLayout.class);
        lookDetailsView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before its
        // re-enable, posted to the main thread, has run. That state is shared by all such
        // listeners, so a quick tap on another bound view is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each call below looks up and casts in one step, so the layout must contain every one of
        // these ids with the matching widget type, or construction fails.
        target.tvLjygsy = Utils.findRequiredViewAsType(source, R.id.tv_ljygsy, "field 'tvLjygsy'", TextView.class);
        target.one_txt = Utils.findRequiredViewAsType(source, R.id.one_txt, "field 'one_txt'", TextView.class);
        target.one_numer = Utils.findRequiredViewAsType(source, R.id.one_numer, "field 'one_numer'", TextView.class);
        target.two_txt = Utils.findRequiredViewAsType(source, R.id.two_txt, "field 'two_txt'", TextView.class);
        target.two_numer = Utils.findRequiredViewAsType(source, R.id.two_numer, "field 'two_numer'", TextView.class);
        target.three_txt = Utils.findRequiredViewAsType(source, R.id.three_txt, "field 'three_txt'", TextView.class);
        target.three_numer = Utils.findRequiredViewAsType(source, R.id.three_numer, "field 'three_numer'", TextView.class);
        target.order_content_layout = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'order_content_layout'", LinearLayout.class);
        target.benyue_order_num = Utils.findRequiredViewAsType(source, R.id.benyue_order_num, "field 'benyue_order_num'", TextView.class);
        target.all_order_num = Utils.findRequiredViewAsType(source, R.id.all_order_num, "field 'all_order_num'", TextView.class);
        target.balance_content_layout = Utils.findRequiredViewAsType(source, R.id.balance_content_layout, "field 'balance_content_layout'", LinearLayout.class);
        target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
        target.balance_des = Utils.findRequiredViewAsType(source, R.id.balance_des, "field 'balance_des'", TextView.class);
        target.exchange_gold_tv = Utils.findRequiredViewAsType(source, R.id.exchange_gold_tv, "field 'exchange_gold_tv'", TextView.class);
        target.exchange_gold_des = Utils.findRequiredViewAsType(source, R.id.exchange_gold_des, "field 'exchange_gold_des'", TextView.class);
        target.dc_jf = Utils.findRequiredViewAsType(source, R.id.dc_jf, "field 'dc_jf'", TextView.class);
        target.use_dcjf = Utils.findRequiredViewAsType(source, R.id.use_dcjf, "field 'use_dcjf'", TextView.class);
        target.no_use_dcjf = Utils.findRequiredViewAsType(source, R.id.no_use_dcjf, "field 'no_use_dcjf'", TextView.class);
        target.dc_jf_line = Utils.findRequiredViewAsType(source, R.id.dc_jf_line, "field 'dc_jf_line'", LinearLayout.class);
        target.use_dcjf_line = Utils.findRequiredViewAsType(source, R.id.use_dcjf_line, "field 'use_dcjf_line'", LinearLayout.class);
        target.no_use_dcjf_line = Utils.findRequiredViewAsType(source, R.id.no_use_dcjf_line, "field 'no_use_dcjf_line'", LinearLayout.class);
        // This view and the next two are looked up only to receive clicks; nothing is assigned on
        // the target for them.
        view = Utils.findRequiredView(source, R.id.balance_ll, "method 'onBalanceClick'");
        balanceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBalanceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.exchange_gold_ll, "method 'onIntegralClick'");
        exchangeGoldLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIntegralClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.helf_layout, "method 'onHelfLayoutClick'");
        helfLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelfLayoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and clears the field first, so a repeated unbind hits the
        // exception instead of running twice.
        MySelftProfitViewV3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lookDetails = null;
        target.tvLjygsy = null;
        target.one_txt = null;
        target.one_numer = null;
        target.two_txt = null;
        target.two_numer = null;
        target.three_txt = null;
        target.three_numer = null;
        target.order_content_layout = null;
        target.benyue_order_num = null;
        target.all_order_num = null;
        target.balance_content_layout = null;
        target.balance_tv = null;
        target.balance_des = null;
        target.exchange_gold_tv = null;
        target.exchange_gold_des = null;
        target.dc_jf = null;
        target.use_dcjf = null;
        target.no_use_dcjf = null;
        target.dc_jf_line = null;
        target.use_dcjf_line = null;
        target.no_use_dcjf_line = null;

        // Detaching the listeners stops later clicks from reaching a target whose view fields are
        // now null.
        lookDetailsView.setOnClickListener(null);
        lookDetailsView = null;
        balanceLlView.setOnClickListener(null);
        balanceLlView = null;
        exchangeGoldLlView.setOnClickListener(null);
        exchangeGoldLlView = null;
        helfLayoutView.setOnClickListener(null);
        helfLayoutView = null;
    }
}
