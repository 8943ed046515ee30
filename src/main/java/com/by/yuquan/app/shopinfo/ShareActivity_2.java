/*
 * onCreate reads the item, fills in the text views, and marks every picture as chosen. The chosen
 * set is shared by the per-picture check boxes, the choose-all box, the count text and
 * savePictures. The share text is rebuilt each time from which optional lines are visible, so the
 * check boxes control what gets shared or copied. Subclasses swap the layout through layoutId and
 * reach the item through good.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.Url;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Shares an item (extra "good"): its pictures to choose (quanxuan_box chooses all), the share text
 * with the lines the four check boxes switch (earnings, download link, code, recommendation),
 * copying the code or the whole text, the share targets through the system share sheet, and
 * saving the chosen pictures to the app's files/pictures folder.
 */
public class ShareActivity_2 extends BaseActivity {

    /** The views the binding sets. */
    RecyclerView listView;
    TextView title, tv_before_price, tv_after_price, tishi, coupon_money_txt, zaisheng_left_txt, zaisheng_txt,
            downloadpath_left_txt, downloadpath_txt, lingquan_txt, tuijian_txt, selectImg_txt;
    RelativeLayout top_coupon_money_layout;
    Button cope_tkl;
    LinearLayout show_path_box_layout, zaisheng_layout, downloadpath_layout, tishi_layout, tuijian_layout,
            quanxuan_layout, tkl_checkbox_layout, show_tjwa_box_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;

    /**
     * Protected so that subclasses can read the item's fields, such as id.
     */
    protected HashMap good;
    private List<String> pictures;
    /**
     * A LinkedHashSet keeps pictures in the order they were chosen and holds each URL only once.
     */
    private final LinkedHashSet<String> chosen = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so that a subclass's layout is the one whose
        // views get bound.
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        // The extra "good" and its "pics" list must be present; otherwise the next two lines
        // throw.
        good = (HashMap) getIntent().getSerializableExtra("good");
        pictures = (List<String>) good.get("pics");
        chosen.addAll(pictures);
        title.setText(String.valueOf(good.get("title")));
        // A missing key prints as "null" in these texts.
        tv_before_price.setText("原价 ¥" + good.get("zk_final_price"));
        tv_after_price.setText("券后价 ¥" + good.get("coupon_price"));
        coupon_money_txt.setText(good.get("coupon_money") + "元券");
        zaisheng_txt.setText("¥" + good.get("commission_money"));
        downloadpath_txt.setText(downloadPath());
        lingquan_txt.setText("复制" + good.get("tkl") + "打开App领券购买");
        tuijian_txt.setText(String.valueOf(good.get("desc")));
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new CommonAdapter<String>(this, R.layout.share_picture_item, pictures) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                Glide.with(ShareActivity_2.this).load(url).into((ImageView) holder.getView(R.id.picture_img));
                CheckBox box = holder.getView(R.id.picture_box);
                // The old listener is removed first, so setting the box for a recycled row does
                // not add or remove the URL of the row it showed before.
                box.setOnCheckedChangeListener(null);
                box.setChecked(chosen.contains(url));
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        chosen.add(url);
                    } else {
                        chosen.remove(url);
                    }
                    showChosen();
                });
            }
        });
        // This is a click listener, not a check listener, so setChecked in showChosen does not
        // fire it. By the time it runs, the click has already flipped isChecked.
        quanxuan_box.setOnClickListener(v -> {
            chosen.clear();
            if (quanxuan_box.isChecked()) {
                chosen.addAll(pictures);
            }
            // Redraws the rows so that each picture's box matches the new set.
            listView.getAdapter().notifyDataSetChanged();
            showChosen();
        });
        showChosen();
    }

    protected int layoutId() {
        return R.layout.share_activity_layout;
    }

    private String downloadPath() {
        return Url.getInstance().BASE_HTML_URL + "/download";
    }

    private void showChosen() {
        selectImg_txt.setText("已选" + chosen.size() + "张");
        // Example: with 3 of 5 chosen, the text reads 已选3张 and the all box is off; with 5 of 5 it
        // is ticked.
        quanxuan_box.setChecked(chosen.size() == pictures.size());
    }

    /** The share text: title and prices, then each line whose box is ticked. */
    String shareText() {
        StringBuilder text = new StringBuilder().append(good.get("title"))
                .append("\n【原价】¥").append(good.get("zk_final_price"))
                .append("\n【券后价】¥").append(good.get("coupon_price"));
        // Lines are included by visibility, which the four boxes set in onCheckBoxCheckedChanged.
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            text.append("\n【再省】¥").append(good.get("commission_money"));
        }
        if (downloadpath_layout.getVisibility() == View.VISIBLE) {
            text.append("\n【下载】").append(downloadPath());
        }
        // lingquan_txt already holds the tkl with its wording, so its text is appended as it is.
        if (lingquan_txt.getVisibility() == View.VISIBLE) {
            text.append("\n").append(lingquan_txt.getText());
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text.append("\n【推荐】").append(good.get("desc"));
        }
        return text.toString();
    }

    /** Each box shows or hides its line of the share text. */
    public void onCheckBoxCheckedChanged(CompoundButton box, boolean checked) {
        // GONE also frees the row's space, and the share text then leaves that line out.
        int visibility = checked ? View.VISIBLE : View.GONE;
        switch (box.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                lingquan_txt.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    private void copy(String text, String toast) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.showCenter(this, toast);
    }

    public void cope_tkl() {
        copy(String.valueOf(good.get("tkl")), "口令已复制");
    }

    public void onFuzhiClick() {
        copy(shareText(), "文案已复制");
    }

    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                savePictures();
                break;
            case R.id.down_copy_wenan_layout:
                // The save runs on its own thread, so the text is copied before the pictures
                // finish downloading.
                savePictures();
                onFuzhiClick();
                break;
            default:
                // 朋友圈, 微信, QQ, QQ空间: the system share sheet with the text.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText());
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(send, "分享到"));
                break;
        }
    }

    /** Saves the chosen pictures to files/pictures on a background thread; a toast tells how many. */
    private void savePictures() {
        // With nothing chosen, no thread starts and no folder is made.
        if (chosen.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        // A snapshot, so later ticks on the UI thread do not change the list the thread walks.
        List<String> urls = new ArrayList<>(chosen);
        File folder = new File(getFilesDir(), "pictures");
        folder.mkdirs();
        new Thread(() -> {
            int saved = 0;
            for (String url : urls) {
                // Each file is named after the URL's last path segment, so two URLs that end the
                // same write to the same file.
                File file = new File(folder, Uri.parse(url).getLastPathSegment());
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    saved++;
                } catch (Exception e) {
                    // A failed download deletes its partial file and is not counted.
                    file.delete();
                }
            }
            int count = saved;
            // The toast must be shown on the UI thread, and count is the final copy of saved that
            // the lambda needs.
            runOnUiThread(() -> ToastUtils.showCenter(this, "已保存" + count + "张图片"));
        }).start();
    }
}
