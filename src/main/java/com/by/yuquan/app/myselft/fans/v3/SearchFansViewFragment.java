/*
 * Shows a row of sort controls and reports each sort choice to one listener as a pair of a type
 * and a value. Two of the controls flip direction on each tap and swap their arrow icons. The
 * other two open popups built from lists handed in through setSortAll and setSortLevels. Those
 * setters need an attached fragment with its view already bound, and until they run, tapping the
 * matching control does nothing. Without a listener from setOnsortClickLister, taps still update
 * the icons but are reported nowhere.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {
	@BindView(R.id.search_result_zh_img)
	ImageView search_result_zh_img; // 综合
	@BindView(R.id.yongjin_1)
	ImageView yongjin_1; // 佣金比例
	@BindView(R.id.yongjin_2)
	ImageView yongjin_2; // 佣金比例
	@BindView(R.id.xiaoliang_1)
	ImageView xiaoliang_1; // 订单数量
	@BindView(R.id.xiaoliang_2)
	ImageView xiaoliang_2; // 订单数量
	@BindView(R.id.yhdj_1)
	ImageView yhdj_1; // 用户等级

	@BindView(R.id.search_result_zh_text)
	TextView search_result_zh_text; // 综合
	@BindView(R.id.search_result_yjbl_txt)
	TextView search_result_yjbl_txt; // 佣金比例
	@BindView(R.id.search_result_ddsl_txt)
	TextView search_result_ddsl_txt; // 订单数量
	@BindView(R.id.search_result_yhdj_txt)
	TextView search_result_yhdj_txt; // 用户等级
	@BindView(R.id.search_result_zh_layout)
	LinearLayout search_result_zh_layout;
	@BindView(R.id.sort_layout)
	LinearLayout sort_layout;
	private AutoPopupCheckboxView zonghe_MiddlePopup; // 综合排序
	@BindView(R.id.search_result_zongzhuan_layout)
	LinearLayout search_result_zongzhuan_layout; // 总转赚
	@BindView(R.id.search_result_ddsl_layout)
	LinearLayout search_result_ddsl_layout; // 带单数量
	@BindView(R.id.search_result_yhdj_layout)
	LinearLayout search_result_yhdj_layout; // 用户等级
	LinkedList<SortModel> sortAll = new LinkedList<>();
	private AutoPopupCheckboxView dengji_MiddlePopup; // 等级
	LinkedList<SortModel> sortLevels = new LinkedList<>();
	private OnsortClickLister onsortClickLister;
	/**
	 * Type codes sent to the listener are 1 for an entry picked in the zonghe popup, 2 for the
	 * zongzhuan toggle, 3 for the ddsl toggle and 4 for an entry picked in the dengji popup.
	 */
	@OnClick({R.id.search_result_zh_layout, R.id.search_result_zongzhuan_layout, R.id.search_result_ddsl_layout,
			R.id.search_result_yhdj_layout})
	public void onSortClick(View v) {
		switch (v.getId()) {
			case R.id.search_result_zh_layout:
				// The popup opens only if it was built, is not already showing and its isSwitch
				// check passes. The arrow turns orange-down here, and the dismiss listener turns
				// it back to orange-up.
				if(zonghe_MiddlePopup != null && !zonghe_MiddlePopup.isShowing() && zonghe_MiddlePopup.isSwitch()) {
					search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					zonghe_MiddlePopup.show(sort_layout);
				}
				break;
			case R.id.search_result_zongzhuan_layout:
				// The view tag records the last direction, and any tag other than "1", including
				// none, takes the else branch. The first tap therefore sends (2,1) and tags "1",
				// the next sends (2,2) and tags "0", and later taps keep alternating.
				if ("1".equals(search_result_zongzhuan_layout.getTag())) {
					search_result_zongzhuan_layout.setTag("0");
					yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
					yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
					if(onsortClickLister != null) {
						onsortClickLister.onclick(2,2);
					}
				} else {
					yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
					yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					search_result_zongzhuan_layout.setTag("1");
					if(onsortClickLister != null) {
						onsortClickLister.onclick(2,1);
					}
				}
				// Choosing this sort reds its label and greys the ddsl label and arrows. The ddsl
				// tag is left as it was, so going back to ddsl resumes that control's own
				// alternation.
				search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
				search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
				xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
				xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
				break;
			case R.id.search_result_ddsl_layout:
				// Same alternation with other values: no tag or "0" sends (3,3), and tag "1" sends
				// (3,4).
				if ("1".equals(search_result_ddsl_layout.getTag())) {
					search_result_ddsl_layout.setTag("0");
					xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
					xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
					if(onsortClickLister != null) {
						onsortClickLister.onclick(3,4);
					}
				} else {
					search_result_ddsl_layout.setTag("1");
					xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
					xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					if(onsortClickLister != null) {
						onsortClickLister.onclick(3,3);
					}
				}
				yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
				yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
				search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
				search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
				break;
			case R.id.search_result_yhdj_layout:
				// Opening the level popup also turns its label red, but the dismiss listener
				// resets only the arrow, so the label stays red afterwards.
				if(dengji_MiddlePopup != null && !dengji_MiddlePopup.isShowing() && dengji_MiddlePopup.isSwitch()) {
					search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
					yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
					dengji_MiddlePopup.show(sort_layout);
				}
				break;
		}
	}
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent means the root's layout_ attributes are not applied against
		// the container. Binding right after inflation fills the @BindView fields that onSortClick
		// and the popup callbacks rely on.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
		unbinder = ButterKnife.bind(this, mView);
		return mView;
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Each call builds a new popup sized from the current display metrics and replaces any earlier
	 * one. getActivity() must be non-null, so the fragment has to be attached.
	 */
	public void setSortAll(LinkedList<SortModel> sortAll) {
		this.sortAll = sortAll;
		DisplayMetrics d = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);// 获取手机的宽
		zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), d.widthPixels,
				d.heightPixels, sortAll);
		zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
			}
		});

		zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
			@Override
			public void click(int position) {
				// The listener gets type 1 and the picked position before the popup is dismissed,
				// so it runs while the popup is still showing.
				if(onsortClickLister != null) {
					onsortClickLister.onclick(1,position);
				}
				zonghe_MiddlePopup.dismiss();
			}
		});
	}

	public void setSortLevels(LinkedList<SortModel> sortLevels) {
		this.sortLevels = sortLevels;
		DisplayMetrics d = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);// 获取手机的宽
		dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), d.widthPixels,
				d.heightPixels, sortLevels);
		dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
			}
		});

		dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
			@Override
			public void click(int position) {
				// The order here is the reverse of setSortAll: the popup is dismissed before the
				// listener gets type 4.
				dengji_MiddlePopup.dismiss();
				if(onsortClickLister != null) {
					onsortClickLister.onclick(4,position);
				}
			}
		});
	}

	/**
	 * type is 1 to 4, as set by its callers; position is the value the popup passed, or 1 to 4 for
	 * the two toggles.
	 */
	public interface OnsortClickLister {
		void onclick(int type, int position);
	}

	public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
		this.onsortClickLister = onsortClickLister;
	}
}
