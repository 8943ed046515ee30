/*
 * Shows a menu of order categories built from a list of maps given at construction. initView shows
 * the layout for each entry whose "type" is amoy, bbc or oto, stores the entry's "url" as that
 * layout's tag and shows its "text" as the label. A click on any of the four layouts reaches
 * onItemClickLister, which picks the screen to open and reads the url back from the tag.
 * ButterKnife fills the view fields in onCreateView, and initView runs afterwards from
 * onViewCreated so those fields are set when it uses them.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment{


    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;

    @BindView(R.id.otoName)
    public TextView otoName;//O2O名字
    @BindView(R.id.shangchengName)
    public TextView shangchengName;//商城名字
    @BindView(R.id.taokeName)
    public TextView taokeName;//淘客名字

    /**
     * Items are cast to HashMap in initView; with the no-argument constructor this list stays
     * empty and initView changes no view.
     */
    private ArrayList menuList = new ArrayList();


    public MyOrderMenuFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout,null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initView(){
        setTitleName("订单类型");

        for (int i=0;i<menuList.size();i++){
            // String.valueOf turns a missing key into the text "null", which matches none of the
            // types below, so that entry is skipped.
            String type = String.valueOf(((HashMap)menuList.get(i)).get("type")) ;
            String url = String.valueOf(((HashMap)menuList.get(i)).get("url")) ;
            String text = String.valueOf(((HashMap)menuList.get(i)).get("text")) ;
            //amoy自研淘客 bbc 商城  oto线下
            if ("amoy".equals(type)){
                // A later entry of the same type overwrites the tag and label, so the last one in
                // the list wins.
                taoke_layout.setVisibility(View.VISIBLE);
                  taoke_layout.setTag(url);
                  taokeName.setText(text);
            }else if ("bbc".equals(type)){
                shangcheng_layout.setVisibility(View.VISIBLE);
                  shangcheng_layout.setTag(url);
                  shangchengName.setText(text);

            }else if ("oto".equals(type)){
                oto_layout.setVisibility(View.VISIBLE);
                  oto_layout.setTag(url);
                  otoName.setText(text);

            }

        }
    }

    @OnClick({R.id.taoke_layout,R.id.shangcheng_layout,R.id.oto_layout,R.id.xingyongka_layout})
    public void onItemClickLister(View view){
        // The intent has no target until a case sets one; if isFastClick returns false,
        // startActivity below fails on the empty intent and the catch absorbs it.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.taoke_layout://淘客订单
                if (ClickUtils.isFastClick()){//防止点击过快
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    // This is the only case that opens a native screen, passing the boolean extra
                    // notmenu instead of a url.
                    intent.putExtra("notmenu",true);
                }
                break;
            case R.id.shangcheng_layout://商城订单
                if (ClickUtils.isFastClick()){//防止点击过快
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // The url is read back from the tag that initView stored for the bbc entry.
                    intent.putExtra("url",String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout://线下订单
                if (ClickUtils.isFastClick()){//防止点击过快
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url",String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout://信用卡
                if (ClickUtils.isFastClick()){//防止点击过快
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    // initView never sets this layout's tag, so the extra is whatever tag the
                    // layout already carries, or the text "null" if none.
                    intent.putExtra("url",String.valueOf(xingyongka_layout.getTag()));
                }
                break;
        }
        try {
            // Any failure to start the activity is ignored, including the empty-intent case from a
            // rejected click.
            getContext().startActivity(intent);
        }catch (Exception e){
        }
    }
}
