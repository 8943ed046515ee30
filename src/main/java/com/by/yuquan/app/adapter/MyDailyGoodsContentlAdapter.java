package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.service.MateridlService;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of a daily material list: the material's text, pictures, time and share count, and a share
 * button opening the system share sheet. shareBack, when the page shows again after a share,
 * counts that share on the server and shows the new count.
 */
public class MyDailyGoodsContentlAdapter extends CommonAdapter<HashMap<String, Object>> {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The material whose share sheet was opened, until shareBack. */
    private HashMap<String, Object> sharing;

    public MyDailyGoodsContentlAdapter(Activity activity, int layoutId, ArrayList<HashMap<String, Object>> data) {
        super(activity, layoutId, data);
        this.activity = activity;
    }

    public ArrayList<HashMap<String, Object>> getData() {
        return (ArrayList<HashMap<String, Object>>) mDatas;
    }

    /** Appends the materials; the caller tells the list what changed. */
    public void addData(List<HashMap<String, Object>> list) {
        mDatas.addAll(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(ViewHolder holder, HashMap<String, Object> item, int position) {
        holder.setText(R.id.material_content, String.valueOf(item.get("content")));
        holder.setText(R.id.material_time, String.valueOf(item.get("time")));
        holder.setText(R.id.material_share, "分享 " + item.get("share_num"));
        MyNineGridLayout images = holder.getView(R.id.material_images);
        images.setUrlList((List<String>) item.get("images"));
        holder.getView(R.id.material_share).setOnClickListener(v -> share(item));
    }

    private void share(HashMap<String, Object> item) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, String.valueOf(item.get("content")));
        sharing = item;
        activity.startActivity(Intent.createChooser(send, null));
    }

    /** After a share: the server counts it, and the row shows the new count. */
    public void shareBack() {
        final HashMap<String, Object> item = sharing;
        if (item == null) {
            return;
        }
        sharing = null;
        MateridlService.getInstance(activity).shareMaterial(String.valueOf(item.get("id")), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap reply) {
                if (reply.get("data") instanceof HashMap) {
                    Object count = ((HashMap) reply.get("data")).get("share_num");
                    handler.post(() -> {
                        item.put("share_num", count);
                        int position = mDatas.indexOf(item);
                        if (position >= 0) {
                            notifyItemChanged(position);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap reply) {
            }
        });
    }
}
