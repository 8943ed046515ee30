/*
 * Profile title bar that shows either a logged-out state or the user's name, avatar, invite code,
 * level and title tags, and routes taps to login, settings, clipboard or the equity page. initData
 * fetches user info through LoginService and posts the result to a Handler. It stores the JSON
 * under USERINFO, together with the derived keys INVITE_CODE, LV, LV_LOGO and PAY_PASSWORD, and
 * then calls initView, which reads those preferences back to fill the views. SharedPreferences is
 * therefore the state shared between the fetch, the visibility check and the click handlers. A
 * USERINFO value that is missing or does not parse is treated everywhere as not logged in.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.WarpLinearLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyselfTitleBarV3 extends BaseVewLinearlayout {

    private Context mContext;
    private Handler handler;

    /**
     * Builds the view, binds its fields and attaches the prompt click listener; the binding must
     * come first, because the listener line reads a bound field.
     */
    public MyselfTitleBarV3(final Context context) {
        super(context);
        mContext = context;
        View view = View.inflate(context,
                R.layout.myself_title_v3, this);
        this.setTag("myselftitlebarv3");
        ButterKnife.bind(this, view);
        // A no-argument Handler attaches to the looper of the thread that builds the view. The UI
        // updates in initData's success callback therefore run there, whatever thread LoginService
        // calls back on.
        handler = new Handler();


        bingdingweixin_tishi_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while the prompt's alpha is 0.8 or lower, for example at 0.5,
                // so it only opens settings when nearly opaque.
                if(bingdingweixin_tishi_layout.getAlpha()>0.8){
                    Intent intentD = new Intent(context, SettingMainActivity.class);
                    context.startActivity(intentD);
                }
            }
        });
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Re-checks stored user info every time the window becomes visible, so a login or logout
        // made on another screen shows up on return.
        if (visibility == View.VISIBLE) {
            // With no stored info the default is the empty string, for which Gson returns null.
            // data.get then throws inside the try, the empty catch swallows it, and the data ==
            // null branch below shows the logged-out state.
            String mUserInfo = String.valueOf(SharedPreferencesUtils.get(mContext, "USERINFO", ""));
            HashMap data = null;
            try {
                data = new Gson().fromJson(mUserInfo, HashMap.class);
                String wx_number = String.valueOf(data.get("wx_number"));
                // String.valueOf turns a missing key into the text "null", which is why that
                // string is tested alongside emptiness.
                if (!TextUtils.isEmpty(wx_number) && !"null".equals(wx_number))
                    bingdingweixin_tishi_layout.setVisibility(View.GONE);
                else
                    bingdingweixin_tishi_layout.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
            // Logged-out state: default avatar, invite code, level and tags hidden, name replaced
            // by the login prompt.
            if (data == null) {
                //未登录
                userLogo.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
                yqmLayout.setVisibility(View.GONE);
                llLevel.setVisibility(View.GONE);
                tab_line.setVisibility(View.GONE);
                tvName.setText("点击登录");
                bingdingweixin_tishi_layout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Adds nothing beyond the superclass behaviour.
        super.onVisibilityChanged(changedView, visibility);
    }


    /**
     * 初始化数据
     */
    public void initData() {

        Log.i("USERS", "=========initData===");
        HashMap mHashMap = AppApplication.USER_CONFIG;

        String token = String.valueOf(SharedPreferencesUtils.get(mContext,"TOKEN","" ));

        // The upgrade entry is shown straight away only with no stored token and IS_APP_STORE
        // equal to 0; a later successful fetch may hide it again.
        if(TextUtils.isEmpty(token)&&AppApplication.IS_APP_STORE==0) {
            rlUpgrade.setVisibility(View.VISIBLE);
        }

        LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String code = String.valueOf(msg.get("code"));
                        // Only a response whose code prints as "0" updates anything; other codes,
                        // null data or an empty map leave the views untouched.
                        if ("0".equals(code)) {
                            Log.i("USERS", "==========success=======");
                            HashMap data = (HashMap) msg.get("data");
                            if (data != null) {
                                if (data.size() > 0) {
                                    //保存用户信息
                                    SharedPreferencesUtils.put(mContext, "USERINFO", new Gson().toJson(data));
                                    String payPassoword = String.valueOf(data.get("pay_password"));
                                    String invite_code = String.valueOf(data.get("invite_code"));
                                    String isTopLevel = String.valueOf(data.get("isTopLevel"));
                                    String lv = String.valueOf(data.get("lv"));
                                    String dc_gold_note = String.valueOf(data.get("dc_gold_note"));
                                    String dc_score = String.valueOf(data.get("dc_score"));
                                    String dc_score_undetermined = String.valueOf(data.get("dc_score_undetermined"));
                                    String lvTitle = String.valueOf(data.get("lvTitle"));
                                    String areaLvTitle = String.valueOf(data.get("areaLvTitle"));
                                    String shopLvTitle = String.valueOf(data.get("shopLvTitle"));
                                    String user_area = String.valueOf(data.get("user-area"));
                                    String areaLvLogo = String.valueOf(data.get("areaLvLogo"));

                                    // Missing or "null" values are stored as "0" for the pay
                                    // password and as the empty string for the other three keys.
                                    SharedPreferencesUtils.put(mContext, "PAY_PASSWORD", TextUtils.isEmpty(payPassoword) || "null".equals(payPassoword) ? "0" : payPassoword);
                                    SharedPreferencesUtils.put(mContext, "INVITE_CODE", TextUtils.isEmpty(invite_code) || "null".equals(invite_code) ? "" : invite_code);
                                    SharedPreferencesUtils.put(mContext, "LV", TextUtils.isEmpty(lv) || "null".equals(lv) ? "" : lv);
                                    SharedPreferencesUtils.put(mContext, "LV_LOGO", TextUtils.isEmpty(areaLvLogo) || "null".equals(areaLvLogo) ? "" : areaLvLogo);
                                    // INVISIBLE, not GONE, hides the entry while keeping its
                                    // space. This applies when isTopLevel prints as "1" or the
                                    // build is an app-store one.
                                    if ("1".equals(isTopLevel) || 1 == AppApplication.IS_APP_STORE){
                                        rlUpgrade.setVisibility(View.INVISIBLE);
                                    }else {
                                        rlUpgrade.setVisibility(View.VISIBLE);
                                    }

                                    initView();
                                    // Old tags are cleared first, so repeated initData calls do
                                    // not stack duplicates. Up to three tags follow, one for each
                                    // non-empty title.
                                    tab_line.removeAllViews();
                                    if (!TextUtils.isEmpty(lvTitle) && !"null".equals(lvTitle)) {
                                        addHotContent(lvTitle);
                                    }
                                    if (!TextUtils.isEmpty(areaLvTitle) && !"null".equals(areaLvTitle)) {
                                        addHotContent(areaLvTitle);
                                    }
                                    if (!TextUtils.isEmpty(shopLvTitle) && !"null".equals(shopLvTitle)) {
                                        addHotContent(shopLvTitle);
                                    }

                                    // 判断用户注册时是否选择地址
                                    if ("0".equals(user_area)) {
                                        LinkedTreeMap mLinkedTreeMap = new LinkedTreeMap();
                                        mLinkedTreeMap.put("url", Url.getInstance().getBASEURL() + "/dist/#/mall/newaddress");
                                        mLinkedTreeMap.put("label", "选择区域");
                                        mLinkedTreeMap.put("type", "12");
                                        ActivityManager.getInstance().startActivity(MyselfTitleBarV3.this.getContext(), mLinkedTreeMap);
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // Failure only logs; the views keep whatever state they had.
                Log.i("USERS", "==========fail=======");
            }
        });
    }

    /**
     * Adds one title tag to tab_line. Each TextView is wrapped in a LinearLayout whose raw-pixel
     * padding (10 left, 3 bottom) spaces the tags apart. Any exception is logged, and the tag is
     * skipped.
     */
    private void addHotContent(String desc) {
        try {
            LinearLayout mLinearLayout = new LinearLayout(getContext());
            mLinearLayout.setPadding(10, 0, 0, 3);
            TextView mTextView = new TextView(getContext());
            mTextView.setText(desc);
            mTextView.setTextSize(11);
            // 20dp of height and 8dp/4dp of padding are converted to pixels for the current screen
            // density.
            mTextView.setHeight(ScreenTools.instance(getContext()).dip2px(20));
            mTextView.setTextColor(Color.parseColor("#FFEFCD"));
            mTextView.setBackgroundResource(R.drawable.shape_bg_yuan_10_tran30);
            int Px8 = ScreenTools.instance(getContext()).dip2px(8);
            int Px4 = ScreenTools.instance(getContext()).dip2px(4);
            mTextView.setPadding(Px8, Px4, Px8, Px4);
            mLinearLayout.addView(mTextView);
            tab_line.addView(mLinearLayout);
        } catch (Exception e) {
            Log.e("HotRecommendfragment", "========Error===========", e);
        }
    }


    @BindView(R.id.user_logo)
    RoundImageView userLogo;

    @BindView(R.id.rl_upgrade)
    RelativeLayout rlUpgrade;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_user_yqm)
    TextView tvUserYqm;
    @BindView(R.id.iv_leve_img)
    ImageView ivLeveImg;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.ll_usrifo)
    LinearLayout llUsrifo;
    @BindView(R.id.yqm_layout)
    RelativeLayout yqmLayout;


    @BindView(R.id.bingdingweixin_tishi_layout)
    LinearLayout bingdingweixin_tishi_layout;

    @BindView(R.id.login_layout)
    LinearLayout loginLayout;

    @BindView(R.id.tab_line)
    WarpLinearLayout tab_line;

    @BindView(R.id.yaoqingma_layout)
    LinearLayout yaoqingmaLayout;

    /**
     * 判断是否有新消息
     *
     * @param list
     * @return
     */
    private boolean getIsHaveNewMessage(List<HashMap> list) {
        // Returns true at the first entry whose total is above 0; a null or empty list gives
        // false. Each total must print as a plain integer, because parseInt throws on text such as
        // "null" or "2.0".
        boolean isHaveNewMessage = false;

        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                int total = Integer.parseInt(String.valueOf(list.get(i).get("total")));
                if (total > 0) {
                    isHaveNewMessage = true;
                    break;
                }
            }
        }

        return isHaveNewMessage;
    }


    @Override
    public void updateView(LinkedTreeMap obj) throws Exception {

    }

    /**
     * Fills the views from preferences only. It relies on initData having just saved USERINFO and
     * INVITE_CODE, and LV too.
     */
    private void initView() {
        String mUserInfo = String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO","" ));
        String mInnviteCode = String.valueOf(SharedPreferencesUtils.get(mContext,"INVITE_CODE","" ));
        String mLV = String.valueOf(SharedPreferencesUtils.get(mContext,"LV","" ));
        String mLVlogo = String.valueOf(SharedPreferencesUtils.get(mContext,"LV_LOGO","" ));


        HashMap data = null;
        try {
            data = new Gson().fromJson(mUserInfo, HashMap.class);
        } catch (Exception e) {

        }
        // Without parseable info the user-specific parts are hidden and the method stops before
        // the avatar, the name or the EventBus post.
        if (data == null) {
            yqmLayout.setVisibility(View.GONE);
            llLevel.setVisibility(View.GONE);
            tab_line.setVisibility(View.GONE);
            bingdingweixin_tishi_layout.setVisibility(View.GONE);
            return;
        }
        tab_line.setVisibility(View.VISIBLE);

        String wx_number = String.valueOf(data.get("wx_number"));
        if(!TextUtils.isEmpty(wx_number)&&!"null".equals(wx_number))
            bingdingweixin_tishi_layout.setVisibility(View.GONE);
        else
            bingdingweixin_tishi_layout.setVisibility(View.VISIBLE);
        //按配置显示邀请码并隐藏等级
        if(AppApplication.isLevelYqmShow) {
            yqmLayout.setVisibility(View.VISIBLE);
            llLevel.setVisibility(View.GONE);
        }

        String avatar = String.valueOf(data.get("avatar"));
        // Rounded-corner options with a 30dp radius, converted to pixels.
        RequestOptions requestOptions=
                RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
        if(!TextUtils.isEmpty(avatar)) {
            try {
                GlideUrl glideUrl = new GlideUrl(avatar, new LazyHeaders.Builder().build());
                userLogo.setTag(glideUrl);
                // The image is requested at 200x200 pixels, and the default logo appears if the
                // load fails or the model is null.
                Glide.with(getContext()).load(glideUrl).apply(requestOptions).override(200, 200).error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default).into(userLogo);
            } catch (Exception e) {

            }
        }

        String nickname = String.valueOf(data.get("nickname"));
        // Falls back from nickname to mobile to a fixed placeholder. For example, no nickname and
        // mobile "138..." shows the mobile; if both are missing, the placeholder is shown.
        if(TextUtils.isEmpty(nickname) || "null".equals(nickname)) {
            String mobileStr = String.valueOf(data.get("mobile"));
            nickname = TextUtils.isEmpty(mobileStr) || "null".equals(mobileStr) ? "暂无昵称" : mobileStr;
        }
        tvName.setText(nickname);
        tvUserYqm.setText(mInnviteCode);
        tvLevel.setText(mLV);
        // Broadcasts a Message with what = 72 on the default EventBus once the views are filled;
        // the subscribers are elsewhere.
        Message message = new Message();
        message.what = 72;
        EventBus.getDefault().post(message);
    }


    /**
     * Opens login when USERINFO is missing or unparseable, and settings otherwise.
     */
    public void settingClick() {
        //设置页面
        String mUserInfo = String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO","" ));
        HashMap mInfoM = null;
        try {
            mInfoM = new Gson().fromJson(mUserInfo, HashMap.class);
        } catch (Exception e) {

        }
        if (mInfoM == null) {
            Intent loginIntent = new Intent(mContext, MyLoginSelectActivity.class);
            mContext.startActivity(loginIntent);
            return;
        }
        Intent mIntent = new Intent(mContext, SettingMainActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * Copies the invite code text currently displayed, which is empty until initView has run.
     * mContext must be an Activity, or the cast throws ClassCastException.
     */
    public void onFuzhiClick() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) ((Activity) mContext).getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", tvUserYqm.getText().toString());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showCenter(getContext(), "复制成功");
    }

    @OnClick({R.id.ll_usrifo, R.id.btn_join, R.id.fuzhi})
    public void onViewClicked(View view) {
        // The header tap only acts when logged out; a parse failure is swallowed, so nothing
        // opens.
        switch (view.getId()) {
            case R.id.ll_usrifo:
                //未登录时跳转登录页
                String mUserInfo = String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO","" ));
                try {
                    HashMap data = new Gson().fromJson(mUserInfo, HashMap.class);
                    if (data == null) {
                        Intent loginIntent = new Intent(mContext, MyLoginSelectActivity.class);
                        mContext.startActivity(loginIntent);
                    }
                } catch (Exception e) {

                }
                break;

            case R.id.fuzhi:
                onFuzhiClick();
                break;

            case R.id.btn_join:
                Intent mIntent = new Intent();
                String mToken = String.valueOf(SharedPreferencesUtils.get(mContext,"TOKEN","" ));
                // This branch tests the stored TOKEN, not USERINFO, to choose between the login
                // page and the equity intent.
                if(TextUtils.isEmpty(mToken))
                    mIntent.setClass(mContext, MyLoginSelectActivity.class);
                else
                    mIntent = EquityUtils.getEquityIntent((Activity) mContext);
                mContext.startActivity(mIntent);
                break;
        }
    }
}
