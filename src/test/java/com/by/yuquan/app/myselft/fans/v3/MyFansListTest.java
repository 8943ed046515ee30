/*
 * Robolectric tests for the v3 fans list follow item N1's link from the profile config, host the
 * fragment and check the rows that result from filters, searches, sort columns and sort popups.
 * open() keeps the list fragment and its child sort-bar fragment in fields. names() forces a
 * measure and layout of the RecyclerView so that its rows exist, then reads each row's nickname.
 * tap() runs the main looper before clicking, and tapUntil() polls until the leading rows match,
 * so each check follows the server's reply.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.service.FansService;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFansListTest {

    /**
     * Set by open(), which every test calls first.
     */
    private MyFansListFragment_v3 list;
    private SearchFansViewFragment sortBar;

    /** Opens the fans list from its link in the profile page's tools grid, as a tap there does. */
    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.signIn(app);
        // Gson turns item N1's link object into the LinkedTreeMap that
        // ActivityManager.startActivity takes.
        LinkedTreeMap link = new Gson().fromJson(TestApp.server.data().getAsJsonObject("config")
                .getAsJsonObject("MYSELFTCONFIG").getAsJsonArray("components").get(2).getAsJsonObject()
                .getAsJsonObject("items").getAsJsonObject("N1").get("link"), LinkedTreeMap.class);
        ActivityManager.getInstance().startActivity(app, link);
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The list lives in the host's fragment_container, and the sort bar is a child fragment
        // inside the list.
        list = (MyFansListFragment_v3) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        sortBar = (SearchFansViewFragment) list.getChildFragmentManager().findFragmentById(R.id.recentcontactsfragment_layout);
        // Waits for both the first rows and the level options, so the popup tests have levels to
        // show.
        TestApp.waitFor(() -> !names().isEmpty() && sortBar.sortLevels.size() > 0);
    }

    /** The nicknames the list shows, top to bottom. */
    private List<String> names() {
        RecyclerView rv = list.fans_listview;
        // A fixed 480 by 2000 layout makes the RecyclerView create its rows; only rows within that
        // height are counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.fans_item_name)).getText().toString());
        }
        // A hidden list counts as showing no names, which covers the no-data state.
        return rv.getVisibility() == View.VISIBLE ? names : new ArrayList<>();
    }

    /** Taps a view once the last tap is handled (taps are debounced until the main loop runs). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps a view and waits until the list's first rows are the given ones. */
    private void tapUntil(View view, String... first) {
        tap(view);
        // The size check comes first because subList would throw when fewer rows than expected are
        // shown.
        TestApp.waitFor(() -> names().size() >= first.length && names().subList(0, first.length).equals(Arrays.asList(first)));
    }

    @Test
    public void listShowsServerFansCountsPagesAndReferrer() {
        open();
        assertEquals("小鱼儿", names().get(0));
        // The first load holds exactly one page of FansService.PAGE_SIZE rows.
        assertEquals(FansService.PAGE_SIZE, names().size());
        // All, direct and indirect counts: 10 + 4 = 14.
        assertEquals(Arrays.asList("14", "10", "4"), Arrays.asList(list.myfans_all.getText().toString(),
                list.myfans_zhitui.getText().toString(), list.myfans_jiantui.getText().toString()));
        RecyclerView rv = list.fans_listview;
        // A 600 px height lets the scroll reach the end of the list and load the next page;
        // names() lays it out at 2000 again, so all 14 fans then show.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 600);
        rv.scrollBy(0, 10000);
        TestApp.waitFor(() -> names().size() == 14);
        // The referrer dialog names the signed-in user's referrer.
        tap(list.getView().findViewById(R.id.look_myreferrer_layout));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("鱼泉推荐官"));
    }

    @Test
    public void filtersAndSearchNarrowTheList() {
        open();
        // The indirect filter shows the four fans that the indirect count promises.
        tapUntil(list.getView().findViewById(R.id.jiantui_fans_layout), "燕南天", "慕容九", "轩辕三光", "胡药师");
        assertEquals(4, names().size());
        // An empty search is refused with a toast.
        list.search_value_edt.setText("");
        tap(list.getView().findViewById(R.id.seach_fans_btn));
        assertEquals("请输入粉丝昵称或手机号", ShadowToast.getTextOfLatestToast());
        // This name is absent under the indirect filter, so the no-data layout shows; switching to
        // the direct filter keeps the search term and finds that one fan.
        list.search_value_edt.setText("苏樱");
        tap(list.getView().findViewById(R.id.seach_fans_btn));
        TestApp.waitFor(() -> list.nodataLayout.getVisibility() == View.VISIBLE);
        tapUntil(list.getView().findViewById(R.id.zhishu_fans_layout), "苏樱");
        assertEquals(1, names().size());
        tapUntil(list.getView().findViewById(R.id.all_fan), "小鱼儿", "花无缺");
        // A phone-number search also finds a fan, here after the all-fans filter.
        list.search_value_edt.setText("13900001107");
        tapUntil(list.getView().findViewById(R.id.seach_fans_btn), "轩辕三光");
        assertEquals(1, names().size());
    }

    @Test
    public void toggleColumnsAlternateDirection() {
        open();
        // A second tap on the same column reverses the order, and switching columns starts from
        // that column's first direction.
        tapUntil(sortBar.search_result_zongzhuan_layout, "白开心", "张菁");
        tapUntil(sortBar.search_result_zongzhuan_layout, "小鱼儿", "慕容九");
        tapUntil(sortBar.search_result_ddsl_layout, "黑蜘蛛", "铁心兰");
        tapUntil(sortBar.search_result_ddsl_layout, "小鱼儿", "张菁");
        // Returning to a column after another starts again from its first direction.
        tapUntil(sortBar.search_result_zongzhuan_layout, "白开心");
    }

    @Test
    public void popupsOfferOptionsAndApplyTheChoice() {
        open();
        Application app = RuntimeEnvironment.getApplication();
        tap(sortBar.search_result_zh_layout);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Each row reads "text:checked"; the first option is checked by default.
        assertEquals(Arrays.asList("综合排序:true", "最新加入:false", "最早加入:false"), rows(popup));
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        // Choosing the third option re-sorts the list and closes the popup.
        TestApp.waitFor(() -> names().get(0).equals("江玉燕"));
        assertFalse(popup.isShowing());
        // a later tap opens it again, with the choice checked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(sortBar.search_result_zh_layout);
        assertEquals(Arrays.asList("综合排序:false", "最新加入:false", "最早加入:true"), rows(popup));
        // a tap outside closes it and lands on the column: that tap does not open it again
        popup.dismiss();
        // This tap follows the dismiss straight away, so it must not reopen the popup.
        tap(sortBar.search_result_zh_layout);
        assertFalse(popup.isShowing());

        // Again waits out the delay before opening the level popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(sortBar.search_result_yhdj_layout);
        PopupWindow levels = shadowOf(app).getLatestPopupWindow();
        // The all-levels option comes first and is checked.
        assertEquals("全部等级:true", rows(levels).get(0));
        ((ViewGroup) ((ViewGroup) levels.getContentView()).getChildAt(0)).getChildAt(3).performClick();
        // Choosing the fourth level row leaves exactly two fans.
        TestApp.waitFor(() -> names().equals(Arrays.asList("铁心兰", "黑蜘蛛")));
    }

    private static List<String> rows(PopupWindow popup) {
        // The first child of the popup content holds the rows, and each row must be a
        // CheckedTextView for the cast to hold.
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) rows.getChildAt(i);
            texts.add(row.getText() + ":" + row.isChecked());
        }
        return texts;
    }
}
