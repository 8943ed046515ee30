/*
 * Robolectric tests that drive MyOrderMainActivity in its two modes: the menu opened from the
 * server's config link, and the list mode (extra "notmenu") with a tab per order status, a day
 * filter, nested team-order tabs and a platform filter. Each test launches from the plain Activity
 * built in setUp, and that activity's shadow records the intents started from it. The helpers read
 * the fragment view behind a ViewPager page and lay its RecyclerView out at a fixed size so rows
 * get bound. They then poll with TestApp.waitFor until the shown titles match, and repeat the
 * check as an assertEquals so a timeout reports the actual list.
 */
package com.by.yuquan.app.myselft.myorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppStart;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.by.yuquan.app.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Launch origin for each test; getNextStartedActivity on its shadow yields the intent that
     * ActivityManager or the test started.
     */
    private Activity from;

    @Before
    public void setUp() {
        // ORDER_TYPES is static, so it is cleared before each test; the size of 3 asserted later
        // then comes only from the activity built in that test.
        MyOrderMainActivity.ORDER_TYPES = null;
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The config link opens the menu with the server's order kinds; taoke opens the lists, bbc its page. */
    @Test
    public void menuFromConfigLink() {
        // The link is taken from the items of the third component in the server's MYSELFTCONFIG
        // config, under key N2.
        JsonObject items = TestApp.server.data().getAsJsonObject("config").getAsJsonObject("MYSELFTCONFIG")
                .getAsJsonArray("components").get(2).getAsJsonObject().getAsJsonObject("items");
        // Gson turns the link JSON into a LinkedTreeMap, the form ActivityManager.startActivity
        // takes, as in ProfitTest's hand-built link.
        ActivityManager.getInstance().startActivity(from, new Gson().fromJson(items.getAsJsonObject("N2").get("link"), LinkedTreeMap.class));
        // The intent ActivityManager started is reused to build the activity, so the extras the
        // link set reach it.
        MyOrderMainActivity activity = Robolectric.buildActivity(MyOrderMainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The menu rows appear only after the server's reply, so the test polls instead of
        // asserting at once.
        TestApp.waitFor(() -> activity.findViewById(R.id.taoke_layout) != null);
        assertEquals(Arrays.asList("淘客订单", "商城订单", "线下订单"), Arrays.asList(text(activity, R.id.taokeName), text(activity, R.id.shangchengName), text(activity, R.id.otoName)));
        // The server lists three order kinds, so the fourth row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.xingyongka_layout).getVisibility());
        assertEquals(3, MyOrderMainActivity.ORDER_TYPES.size());

        TestApp.click(activity.findViewById(R.id.taoke_layout));
        Intent taoke = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderMainActivity.class.getName(), taoke.getComponent().getClassName());
        // Taoke reopens the same activity with notmenu true, which is list mode.
        assertTrue(taoke.getBooleanExtra("notmenu", false));
        TestApp.click(activity.findViewById(R.id.shangcheng_layout));
        Intent bbc = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), bbc.getComponent().getClassName());
        assertEquals(TestApp.base + "/dist/#/mall/shopOrder", bbc.getStringExtra("url"));
    }

    /** notmenu: a tab per status of my orders; a picked day narrows the current tab. */
    @Test
    public void myOrdersByStatusAndDay() {
        // Tabs are 全部, 已结算, 已付款, 已失效, 团队订单; index 1 is the settled tab checked below.
        MyOrderMainActivity activity = openLists();
        ViewPager pager = activity.findViewById(R.id.myorder_top_viewpager);
        assertEquals("全部\n已结算\n已付款\n已失效\n团队订单\n", AppStart.texts(activity.findViewById(R.id.myorder_top_tablayout)));
        assertTitles(pager, 0, "纯棉短袖T恤男夏季", "无线蓝牙耳机", "抽纸整箱家用", "保温杯大容量");
        pager.setCurrentItem(1);
        assertTitles(pager, 1, "纯棉短袖T恤男夏季", "保温杯大容量");

        TestApp.click(activity.findViewById(R.id.timeSearch_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.selectDate_layout).getVisibility());
        // The server dates each order as now minus its days_ago, so a day counted back from today
        // matches the same order on any run.
        LocalDate day = LocalDate.now().minusDays(40);
        pick(activity.findViewById(R.id.selectDate), day);
        // Picking a day closes the picker.
        assertEquals(View.GONE, activity.findViewById(R.id.selectDate_layout).getVisibility());
        assertTitles(pager, 1, "保温杯大容量");
        // Moving the day by one leaves the settled tab empty, so its no-data view must show.
        pick(activity.findViewById(R.id.selectDate), day.plusDays(1));
        assertNoOrders(pager, 1);
    }

    /** Team orders: four status tabs (one with no orders); a platform choice reloads them all. */
    @Test
    public void teamOrdersByPlatform() {
        MyOrderMainActivity activity = openLists();
        ((ViewPager) activity.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(4);
        TestApp.waitFor(() -> activity.findViewById(R.id.myteamorder_viewpager) != null);
        ViewPager team = activity.findViewById(R.id.myteamorder_viewpager);
        assertEquals("全部\n已结算\n已付款\n已失效\n", AppStart.texts(activity.findViewById(R.id.myteamorder_tablayout)));
        assertTitles(team, 0, "儿童运动鞋", "电动牙刷");
        team.setCurrentItem(3);
        // The 已失效 team tab is the one with no orders.
        assertNoOrders(team, 3);
        // Back to tab 0, so the platform reload below is checked on the 全部 list.
        team.setCurrentItem(0);

        ViewGroup platforms = openPlatforms(activity);
        assertEquals("天猫\n京东\n拼多多\n", AppStart.texts(platforms));
        // Index 1 is 京东, per the texts asserted just above.
        TextView jd = (TextView) platforms.getChildAt(1);
        jd.performClick();
        // The chosen entry takes this text colour.
        assertEquals(0xFFFF5847, jd.getCurrentTextColor());
        // Choosing the second platform sets the shared static to "2".
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        assertTitles(team, 0, "电动牙刷");
        team.setCurrentItem(2);
        assertNoOrders(team, 2);
    }

    /** Back on the team tab from 全部, the team lists still show the platform chosen and take another. */
    @Test
    public void teamOrdersKeepPlatformAcrossTabs() {
        MyOrderMainActivity activity = openLists();
        ViewPager pager = activity.findViewById(R.id.myorder_top_viewpager);
        pager.setCurrentItem(4);
        openPlatforms(activity).getChildAt(1).performClick();
        assertTitles(activity.findViewById(R.id.myteamorder_viewpager), 0, "电动牙刷");
        pager.setCurrentItem(0);
        // Leaving for tab 0 and coming back can rebuild the team page, so its pager is looked up
        // again rather than reused.
        pager.setCurrentItem(4);
        ViewPager team = activity.findViewById(R.id.myteamorder_viewpager);
        assertTitles(team, 0, "电动牙刷");
        team.setCurrentItem(2);
        assertNoOrders(team, 2);
        // 天猫 is index 0; choosing it on the 已付款 tab brings 儿童运动鞋 into that list.
        openPlatforms(activity).getChildAt(0).performClick();
        assertTitles(team, 2, "儿童运动鞋");
    }

    private MyOrderMainActivity openLists() {
        // The order lists need a signed-in user; the activity is opened straight in list mode,
        // without going through the menu.
        TestApp.signIn(from);
        return Robolectric.buildActivity(MyOrderMainActivity.class, new Intent(from, MyOrderMainActivity.class).putExtra("notmenu", true)).setup().get();
    }

    /** Taps the platform filter; returns the platforms listed in the popup it opens. */
    private static ViewGroup openPlatforms(MyOrderMainActivity activity) {
        TestApp.click(activity.findViewById(R.id.shaixuan_layout));
        // The filter opens a PopupWindow; its content is never laid out in a window here, so the
        // helper lays it out before it is read.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(popup);
        return popup.findViewById(R.id.oredtype_listview);
    }

    private static void assertTitles(ViewPager pager, int position, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            // waitFor throws AssertionError on timeout; the catch asserts once more so the failure
            // shows expected against actual titles.
            TestApp.waitFor(() -> want.equals(titles(pager, position)));
        } catch (AssertionError e) {
            assertEquals(want, titles(pager, position));
        }
    }

    /** The page's no-data view shows (set only once the server's reply is in). */
    private static void assertNoOrders(ViewPager pager, int position) {
        // An empty list is also what shows before the reply arrives, so the wait is on the no-data
        // view, not on the titles.
        TestApp.waitFor(() -> page(pager, position) != null && page(pager, position).findViewById(R.id.order_nodata).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), titles(pager, position));
    }

    private static View page(ViewPager pager, int position) {
        // Gives the view of the fragment that getItem returns for that position; it is null until
        // that fragment has made its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The order titles the pager's page at that position shows. */
    private static List<String> titles(ViewPager pager, int position) {
        List<String> titles = new ArrayList<>();
        if (page(pager, position) == null) {
            // A page not yet created counts as no titles, which waitFor keeps polling.
            return titles;
        }
        RecyclerView list = page(pager, position).findViewById(R.id.order_list);
        // Without a layout pass the RecyclerView binds no rows and getChildCount is 0.
        layout(list);
        // Only rows that fit in the measured height (at most 4000 px) are children and so are
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.order_title)).getText().toString());
        }
        return titles;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is kept at least 1 px, so a view that measured 0 high still gets a non-empty
        // frame.
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /** A day picked in the calendar, as the widget reports it to its listener. */
    private static void pick(CalendarView calendar, LocalDate day) {
        // The listener sits in CalendarView's private delegate and is reached by reflection, then
        // called just as the widget calls it.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        // The listener takes 0-based months as Calendar does, so a day in March passes 2.
        listener.onSelectedDayChange(calendar, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }
}
