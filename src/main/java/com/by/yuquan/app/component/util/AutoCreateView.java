/*
 * Turns a parsed page config into views. createView walks the components list, create maps each
 * type name to a new component, and each component fills itself from its own map before it is
 * appended to group, in list order. The config's title_bg is then applied to bg when it is a
 * colour and, when set, posted for other listeners.
 */
package com.by.yuquan.app.component.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.by.yuquan.app.component.BaseVewLinearlayout;
import com.by.yuquan.app.component.GridViewGroup;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.component.MyselfTitleBarV3;
import com.google.gson.internal.LinkedTreeMap;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Builds a configured page: each component the config names is created, filled by its
 * updateView (the grid showing its area tile as its entry's applyArea says) and added to the
 * group; the page's title background goes out as EventBus what=76.
 */
public class AutoCreateView {

    private final Context context;
    private final LinearLayout group;
    private final ImageView bg;
    /**
     * Used only to label failures in the log.
     */
    private int frompage;

    public AutoCreateView(Context context, LinearLayout group, ImageView bg) {
        this.context = context;
        this.group = group;
        this.bg = bg;
    }

    /** The page being built (1: the profile page). */
    public void setFrompage(int frompage) {
        this.frompage = frompage;
    }

    public void createView(LinkedTreeMap config) {
        Object components = config.get("components");
        // A missing or non-list components value builds nothing, but title_bg is still handled.
        if (components instanceof List) {
            for (Object item : (List) components) {
                LinkedTreeMap map = (LinkedTreeMap) item;
                // A missing type becomes the text "null" and, like any unknown type, gets no view
                // and is skipped.
                BaseVewLinearlayout view = create(String.valueOf(map.get("type")));
                if (view == null) {
                    continue;
                }
                // applyArea is set before updateView so it is in place while the grid fills
                // itself; a missing key becomes "null".
                if (view instanceof GridViewGroup) {
                    ((GridViewGroup) view).applyArea = String.valueOf(map.get("applyArea"));
                }
                try {
                    view.updateView(map);
                    // Added only after updateView succeeds; a component that throws is logged and
                    // left out while the rest still build.
                    group.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                } catch (Exception e) {
                    Log.e("AutoCreateView", "page " + frompage + ": component " + map.get("type") + " not built", e);
                }
            }
        }
        // A missing title_bg counts as empty, so neither the background nor the event is produced.
        String titleBg = config.get("title_bg") == null ? "" : String.valueOf(config.get("title_bg"));
        if (!TextUtils.isEmpty(titleBg)) {
            // A value not starting with http is read as a colour; both gradient ends get it, which
            // gives a solid fill.
            if (!titleBg.startsWith("http") && bg != null) {
                bg.setBackground(CreateGradientDrawable(new int[]{com.by.yuquan.base.ColorUtil.formtColor(titleBg), com.by.yuquan.base.ColorUtil.formtColor(titleBg)}));
            }
            // Posted for URLs and colours alike, with the raw text as obj.
            Message message = new Message();
            message.what = 76;
            message.obj = titleBg;
            EventBus.getDefault().post(message);
        }
    }

    private BaseVewLinearlayout create(String type) {
        // Type names must match exactly, case included.
        switch (type) {
            case "MyselfTitleBarV3":
                return new MyselfTitleBarV3(context);
            case "MySelftProfitViewV3":
                return new MySelftProfitViewV3(context);
            case "GridViewGroup":
                return new GridViewGroup(context);
            default:
                return null;
        }
    }

    public static GradientDrawable CreateGradientDrawable(int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
    }
}
