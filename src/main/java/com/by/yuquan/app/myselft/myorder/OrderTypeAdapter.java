/*
 * Binds each platform map to a row: the name, and a red or grey text colour depending on
 * ischecked. A tap passes the row's position, its id parsed as an int and the name view to the
 * listener. Moving the highlight means changing ischecked in the data and rebinding, because the
 * adapter never changes it itself.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The platforms of the team orders' filter (id, name); the one marked "ischecked" 1 is
 * highlighted. A tap tells the listener.
 */
public class OrderTypeAdapter extends CommonAdapter<HashMap> {

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int platformId, TextView name);
    }

    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        super(context, R.layout.ordertype_item_layout, data);
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @Override
    protected void convert(ViewHolder holder, HashMap type, int position) {
        TextView name = holder.getView(R.id.ordertype_name);
        name.setText(String.valueOf(type.get("name")));
        // Compared as text, so both "1" and an integer 1 count; any other value, or a missing key,
        // is unchecked.
        boolean checked = "1".equals(String.valueOf(type.get("ischecked")));
        name.setTextColor(ColorUtil.formtColor(checked ? "#FFFF5847" : "#FF333333"));
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (lister != null) {
                lister.onItemsClick(position, Integer.parseInt(String.valueOf(type.get("id"))), name);
            }
        });
    }
}
