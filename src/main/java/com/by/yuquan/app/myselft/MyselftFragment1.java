package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.WarpLinearLayout;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.DpPxUtils;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyselftFragment1 extends BaseFragment {


    @BindView(R.id.group)
    public LinearLayout group;
    @BindView(R.id.nsv_scrollview)
    public NestedScrollView nsvScrollview;
    @BindView(R.id.iv_have_message)
    ImageView ivHaveMessage;

    @BindView(R.id.iv_img_bg)
    public ImageView ivImgBg;

    @BindView(R.id.titlebar_def_13_bg)
    ImageView titlebar_def_13_bg;

    private MyselfTitleBarV3 myselfTitleBarV3;
    private ImageView user_logo;
    private TextView tv_name;
    private RoundImageView riv_title_img;
    private TextView tv_title_name;//吸顶的名称
    private ImageView iv_title_have_message;
    private FrameLayout ll_layout;
    private Handler handler;
    private String token;
    private LinearLayout bingdingweixin_tishi_layout;//微信提示布局。


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myselftfragment_layout1, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);


        ll_layout = view.findViewById(R.id.ll_layout);
        ImageUtils.setBigImgBackground(getContext(), ivImgBg, R.mipmap.myself_title_bg);
        ImageUtils.setBigImgBackground(getContext(), titlebar_def_13_bg, R.mipmap.myself_title_bg);
        if (AppApplication.MYSELFTCONFIG != null) {
            AutoCreateView autoRecyclerView = new AutoCreateView(getContext(), group, ivImgBg);
            autoRecyclerView.setFrompage(1);
            autoRecyclerView.createView(AppApplication.MYSELFTCONFIG);
        }

        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        user_logo = view.findViewById(R.id.user_logo);
        tv_name = view.findViewById(R.id.tv_name);
        WarpLinearLayout ll_level = view.findViewById(R.id.tab_line);
        RelativeLayout yqm_layout = view.findViewById(R.id.yqm_layout);
        riv_title_img = view.findViewById(R.id.riv_title_img);
        tv_title_name = view.findViewById(R.id.tv_title_name);
        iv_title_have_message = view.findViewById(R.id.iv_title_have_message);
        bingdingweixin_tishi_layout = view.findViewById(R.id.bingdingweixin_tishi_layout);
        myselfTitleBarV3 = view.findViewWithTag("myselftitlebarv3");


        if (ll_level != null) {
            ll_level.setPivotX(0);
            ll_level.setPivotY(0);
        }
        if (yqm_layout != null) {
            yqm_layout.setPivotX(0);
            yqm_layout.setPivotY(0);
        }
        if (bingdingweixin_tishi_layout != null) {
            bingdingweixin_tishi_layout.setPivotX(100);
            bingdingweixin_tishi_layout.setPivotY(0);
        }

        nsvScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                /**
                 *  缩小图片，设计效果。下拉图片大小不变，上拉图片缩小
                 *  x = 原来宽度-缩小的值。除以原来宽度得到比例值。用于缩放
                 */
                int logoOffset = scrollY * 19 / 25;
                int nameOffset = scrollY / 5;
                int topNameTop = DpPxUtils.dip2px(getContext(), 40);

                if (scrollY > topNameTop) {
                    ll_layout.setVisibility(View.VISIBLE);
                    scrollY = topNameTop;
                } else {
                    ll_layout.setVisibility(View.GONE);
                }

                float height = user_logo.getHeight();
                float yScale = (height - logoOffset) / height;
                user_logo.setScaleY(yScale);
                float width = user_logo.getWidth();
                user_logo.setScaleX(yScale);
                tv_name.setTextSize(20 * (height - nameOffset) / height);

                float xSxale = (width - logoOffset) / width;
                if (ll_level != null) {
                    ll_level.setScaleX(xSxale);
                    ll_level.setScaleY(yScale);
                    if (scrollY != 0) {
                        ll_level.setAlpha(ll_level.getY() / scrollY);
                        yqm_layout.setAlpha(ll_level.getY() / scrollY);
                        bingdingweixin_tishi_layout.setAlpha(ll_level.getY() / scrollY);
                    } else {
                        ll_level.setAlpha(1);
                        yqm_layout.setAlpha(1);
                        bingdingweixin_tishi_layout.setAlpha(1);
                    }
                    if (ll_level != null) {
                        yqm_layout.setScaleX(xSxale);
                        yqm_layout.setScaleY(yScale);
                    }
                    bingdingweixin_tishi_layout.setScaleX(xSxale);
                    bingdingweixin_tishi_layout.setScaleY(yScale);
                }
                if (!TextUtils.isEmpty(token)) {
                    if (scrollY == 0) {
                        AppApplication.isLevelYqmShow = true;
                        if (ll_level != null) {
                            ll_level.setVisibility(View.VISIBLE);
                            yqm_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppApplication.isLevelYqmShow = false;
                    }
                } else {
                    /**
                     * 登录与未登录时的逻辑区分
                     */
                    if (scrollY == 0) {
                        AppApplication.isLevelYqmShow = true;
                    } else {
                        AppApplication.isLevelYqmShow = false;
                    }
                }
            }
        });


        riv_title_img.setOnClickListener(v -> {
            String userName = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
            try {
                HashMap userHashMap = new Gson().fromJson(userName, HashMap.class);
                if (userHashMap == null) {
                    Intent intent = new Intent(getContext(), MyLoginSelectActivity.class);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
            }
        });
        tv_title_name.setOnClickListener(v -> {
            String userName = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
            try {
                HashMap userHashMap = new Gson().fromJson(userName, HashMap.class);
                if (userHashMap == null) {
                    Intent intent = new Intent(getContext(), MyLoginSelectActivity.class);
                    getActivity().startActivity(intent);
                }
            } catch (Exception e) {
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogoEvent(Message event) {
        switch (event.what) {
            case 72:
                tv_title_name.setText(String.valueOf(tv_name.getText()));
                GlideUrl imgUrls = (GlideUrl) user_logo.getTag();
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
                Glide.with(getContext()).load(imgUrls).apply(options)
                        .error(R.mipmap.userlogo_default)
                        .fallback(R.mipmap.userlogo_default)
                        .into(riv_title_img);

                break;
            case 76:
                String color = String.valueOf(event.obj);
                if (!TextUtils.isEmpty(color)) {
                    if (color.startsWith("http")) {
                        Glide.with(getContext()).load(color)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(true)
                                .fallback(R.mipmap.myself_title_bg)
                                .error(R.mipmap.myself_title_bg)
                                .into(titlebar_def_13_bg);
                    } else {
                        titlebar_def_13_bg.setBackground(AutoCreateView.CreateGradientDrawable(new int[]{ColorUtil.formtColor(color), ColorUtil.formtColor(color)}));
                    }
                }
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));

        String userName = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        Log.i("USERS", "=================" + userName);
        HashMap userHashMap = null;
        try {
            userHashMap = new Gson().fromJson(userName, HashMap.class);
        } catch (Exception e) {
        }
        if (userHashMap == null) {
            riv_title_img.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
            tv_title_name.setText("点击登录");
        }
        requestMessageNumData();
        if (myselfTitleBarV3 != null)
            myselfTitleBarV3.initData();
    }

    @OnClick({R.id.ll_myselft_setting, R.id.rl_myselft_message})
    public void onViewClicked(View view) {

        Intent intent;

        switch (view.getId()) {
            case R.id.ll_myselft_setting:
                settingClick();
                break;
            case R.id.rl_myselft_message:
                intent = new Intent();
                String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
                if (TextUtils.isEmpty(token)) {
                    intent.setClass(getContext(), MyLoginSelectActivity.class);
                } else {
                    intent.setClass(getContext(), MyMsgActivity.class);
                }
                getActivity().startActivity(intent);
                break;
        }
    }

    public void settingClick() {
        Intent intent;
        String userName = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        HashMap userHashMap = null;
        try {
            userHashMap = new Gson().fromJson(userName, HashMap.class);
        } catch (Exception e) {

        }
        if (userHashMap == null) {
            intent = new Intent(getContext(), MyLoginSelectActivity.class);
            getActivity().startActivity(intent);
        } else {
            intent = new Intent(getContext(), SettingMainActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 是否有新的消息
     */

    private void requestMessageNumData() {
        String token = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
        if (!TextUtils.isEmpty(token)) {
            MessageService.getInstance(getContext()).getMsgList(new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppApplication.MESSAGE_TYPE = (List<HashMap>) msg.get("data");
                                if (getIsHaveNewMessage(AppApplication.MESSAGE_TYPE)) {
                                    ivHaveMessage.setVisibility(View.VISIBLE);
                                    iv_title_have_message.setVisibility(View.VISIBLE);
                                    Message message = new Message();
                                    message.obj = 1;
                                    message.what = 87;
                                    EventBus.getDefault().post(message);
                                } else {
                                    ivHaveMessage.setVisibility(View.INVISIBLE);
                                    iv_title_have_message.setVisibility(View.INVISIBLE);
                                    Message message = new Message();
                                    message.obj = 2;
                                    message.what = 87;
                                    EventBus.getDefault().post(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }

                @Override
                public void fail(HashMap msg) {

                }
            }, this));
        }

    }


    /**
     * 获取是否有最新消息
     */

    private boolean getIsHaveNewMessage(List<HashMap> MESSAGE_TYPE) {
        if (MESSAGE_TYPE != null && MESSAGE_TYPE.size() > 0) {
            for (int i = 0; i < MESSAGE_TYPE.size(); i++) {
                HashMap hashMap = MESSAGE_TYPE.get(i);
                String type = String.valueOf(hashMap.get("type"));
                int total = Integer.valueOf(String.valueOf(SharedPreferencesUtils.get(getContext(), "sys_msg_key" + type, 0)));
                int all_total = Integer.parseInt(String.valueOf(hashMap.get("all_total")));
                int xiaoxishu = all_total - total;
                if (xiaoxishu > 0) return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
