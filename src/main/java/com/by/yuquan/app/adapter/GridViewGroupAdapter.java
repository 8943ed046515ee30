/*
 * Adapter for a grid of tool tiles. Each cell shows a GridMode's image, loaded by Glide into
 * item_img, and its name, coloured by the item's colour string when one is given. Cells are reused
 * through convertView, and the icon's square size comes from w_h when a cell is first inflated.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.component.model.GridViewModel;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.DpPxUtils;

import java.util.ArrayList;

/**
 * Tiles of a tools grid: the icon by Glide, the name in its colour.
 */
public class GridViewGroupAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<GridViewModel.GridMode> list;
    /**
     * Square icon side in dp, default 40. It is turned into pixels only when a cell is inflated,
     * so a later change reaches newly inflated cells only.
     */
    private int w_h = 40;

    public GridViewGroupAdapter(Context context, ArrayList<GridViewModel.GridMode> list) {
        this.context = context;
        this.list = list;
    }

    /** Icon size in dp. */
    public void setW_h(int w_h) {
        this.w_h = w_h;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridviewgroup_item_layout, parent, false);
            // Sized once, on inflation: new layout params in every getView would ask for another
            // layout pass each time the grid lays out.
            int size = DpPxUtils.dip2px(context, w_h);
            convertView.findViewById(R.id.item_img).setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }
        GridViewModel.GridMode item = list.get(position);
        ImageView icon = convertView.findViewById(R.id.item_img);
        // Glide is given the view each time, so on a reused cell this request replaces the earlier
        // item's pending load.
        Glide.with(context).load(item.getImage()).into(icon);
        TextView name = convertView.findViewById(R.id.item_name);
        name.setText(item.getName());
        // An empty colour or the literal "null" (what String.valueOf gives for a missing value)
        // leaves the text colour as the view already has it, which on a reused cell is the earlier
        // item's colour.
        if (!TextUtils.isEmpty(item.getColor()) && !"null".equals(item.getColor())) {
            name.setTextColor(ColorUtil.formtColor(item.getColor()));
        }
        return convertView;
    }
}
