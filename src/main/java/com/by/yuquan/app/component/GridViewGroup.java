/*
 * Shows a titled grid of navigation icons built from a configuration map. Each constructor
 * inflates gridviewgroup_layout into this view. updateView reads "title" and the "items" map and
 * turns each item into a GridViewModel.GridMode with link, text, image and color. It hands that
 * list to a GridViewGroupAdapter on a non-scrolling grid. A tap takes the GridMode at the tapped
 * position and passes its link map to ActivityManager to open the target.
 */
package com.by.yuquan.app.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.GridViewGroupAdapter;
import com.by.yuquan.app.base.NoSrollGridView;
import com.by.yuquan.app.component.model.GridViewModel;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

/**
 * 分类导航
 */

@SuppressLint("AppCompatCustomView")
public class GridViewGroup extends BaseVewLinearlayout implements View.OnClickListener {

    /**
     * Rebuilt on each updateView and read by the item click listener at tap time, so taps index
     * into the same list the current adapter shows.
     */
    private ArrayList<GridViewModel.GridMode> listDatas;

    /**
     * Must be set before updateView to have effect: unless it is "1", the item stored under one
     * fixed key is left out of the grid.
     */
    public String applyArea = "";

    public GridViewGroup(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    public GridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    public GridViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.gridviewgroup_layout, this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateView(LinkedTreeMap map) throws Exception {

        LinearLayout rootLayout = findViewById(R.id.gridViewgroup_layout_root_layout);
        TextView title = findViewById(R.id.title);
        NoSrollGridView gridView = findViewById(R.id.myselft_tools_gridview);

        // Embedded double quotes are removed from the title; a missing title shows as "null".
        title.setText(String.valueOf(map.get("title")).replace("\"", ""));
        // A non-map "items" value throws on this cast and a missing one throws in the loop below,
        // and either exception leaves updateView.
        LinkedTreeMap items = (LinkedTreeMap) map.get("items");
        listDatas = new ArrayList<>();
        // LinkedTreeMap iterates in insertion order, so the grid follows the order of items in the
        // source map.
        for (Object index : items.keySet()) {
            if ("N1656075172711".equals(index)&&(!"1".equals(applyArea))) {
                continue;
            }
            LinkedTreeMap gridItem = (LinkedTreeMap) items.get(index);

            GridViewModel.GridMode gridMode = new GridViewModel.GridMode();

            gridMode.setLink((LinkedTreeMap) gridItem.get("link"));
            // String.valueOf turns a missing text, img or color into the string "null" rather than
            // null.
            gridMode.setName(String.valueOf(gridItem.get("text")));
            gridMode.setImage(String.valueOf(gridItem.get("img")));
            gridMode.setColor(String.valueOf(gridItem.get("color")));

            listDatas.add(gridMode);
        }

        GridViewGroupAdapter adapter = new GridViewGroupAdapter(getContext(), listDatas);
        adapter.setW_h(30);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //item点击事件
                GridViewModel.GridMode gridMode = listDatas.get(position);

                // Positions line up with listDatas because the adapter was built from that list,
                // and skipped items never enter it, so they shift no index.
                ActivityManager.getInstance().startActivity(getContext(), gridMode.getLink());
            }
        });

    }

}
