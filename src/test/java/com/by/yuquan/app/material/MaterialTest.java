/*
 * Tests the material page, MaterialFragment1, opened through the N3 link of the profile page's
 * tools grid, together with its pager of MyDailyGoodsContentFragment lists that the stub server
 * fills. list() waits until the fragment for one category has its first page or its no-data view,
 * and no loading row remains. text() joins the texts of the visible views into one string, with
 * "|" after each TextView, and the assertions match against that string. Some tests replace the
 * stub's /api/material/list route, either to fail or to hold the reply until the test releases it.
 */
package com.by.yuquan.app.material;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaterialTest {

    /**
     * The controller is kept so that a test can pause, resume or destroy the hosting activity.
     */
    private ActivityController<FragmentHostActivity> host;

    /** Opens the page through its link in the profile page's tools grid, as a tap on it does. */
    private MaterialFragment1 open() {
        JsonObject config = TestApp.server.data().getAsJsonObject("config");
        // TestApp.onCreate resets NODATA_TEXT to null, so it is set from the config before the
        // page opens.
        AppApplication.NODATA_TEXT = config.get("NODATA_TEXT").getAsString(); // as the launcher keeps it
        JsonObject link = config.getAsJsonObject("MYSELFTCONFIG").getAsJsonArray("components").get(2)
                .getAsJsonObject().getAsJsonObject("items").getAsJsonObject("N3").getAsJsonObject("link");
        Application app = RuntimeEnvironment.getApplication();
        // The page is started from the application context, so the intent is read back from the
        // application's shadow.
        ActivityManager.getInstance().startActivity(app, new Gson().fromJson(link, LinkedTreeMap.class));
        host = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return (MaterialFragment1) host.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The list page of category cid, once its first page has come. */
    private MyDailyGoodsContentFragment list(MaterialFragment1 page, String cid) {
        // A one-element array lets the lambda below hand its result back to this method.
        MyDailyGoodsContentFragment[] found = new MyDailyGoodsContentFragment[1];
        TestApp.waitFor(() -> {
            Fragment daily = page.getChildFragmentManager().findFragmentById(R.id.material_container);
            for (Fragment f : daily.getChildFragmentManager().getFragments()) {
                // The cast assumes that every child fragment of the daily fragment is a list
                // fragment.
                MyDailyGoodsContentFragment list = (MyDailyGoodsContentFragment) f;
                // A list counts once its view exists and it either shows the no-data view or has
                // some text.
                if (cid.equals(list.getCid()) && list.dailgoods_content_list != null
                        && (list.nomessage_layout.getVisibility() == View.VISIBLE || !text(list.dailgoods_content_list).isEmpty())) {
                    found[0] = list;
                }
            }
            // It must also have no loading row left.
            return found[0] != null && !text(found[0].dailgoods_content_list).contains("正在加载");
        });
        return found[0];
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            // A TextView adds "|" even when it is empty and is read whatever its visibility. Only
            // groups that are not visible are skipped.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends a single-pointer event at x 100, with the same down time and event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void showsTheCategoriesAndTheFirstPage() {
        MaterialFragment1 page = open();
        RecyclerView rows = list(page, "1").dailgoods_content_list;
        assertTrue(text(page.getView()).contains("每日爆款|宣传素材|新品预告|"));
        // The first row shows the title, the time and a share count of 0.
        assertTrue(text(rows).startsWith("1. 今日爆款：无线蓝牙耳机，券后价更低，手慢无！|2026-10-30 09:00|分享 0|"));
        assertEquals(1, ((ViewGroup) rows.getChildAt(0).findViewById(R.id.material_images)).getChildCount());
    }

    @Test
    public void pagesToTheEndThenRefreshReplacesWithTheFirstPage() {
        MyDailyGoodsContentFragment list = list(open(), "1");
        RecyclerView rows = list.dailgoods_content_list;
        // Pages of 10, 10 and 3, then an empty page ends paging with the no-more row.
        TestApp.waitFor(() -> {
            // Each round scrolls down by 400 px until the no-more row appears.
            rows.scrollBy(0, 400);
            return text(rows).contains("没有更多了");
        });
        // 23 items plus the no-more row.
        assertEquals(23 + 1, rows.getAdapter().getItemCount());
        assertTrue(text(rows).contains("23. "));
        assertEquals(View.VISIBLE, list.floatingactionbutton.getVisibility());

        // The button scrolls back to the top, and the pull below only starts once the list cannot
        // scroll up.
        list.floatingactionbutton.performClick();
        TestApp.waitFor(() -> !rows.canScrollVertically(-1));
        View swipe = list.getView().findViewById(R.id.swiperefreshlayout);
        TextView header = swipe.findViewById(R.id.refresh_textview);
        assertEquals("下拉刷新", header.getText().toString());
        // A press at y 10 and moves to 60 and then 400 pull far enough that the header asks to be
        // released.
        touch(swipe, MotionEvent.ACTION_DOWN, 10);
        touch(swipe, MotionEvent.ACTION_MOVE, 60);
        touch(swipe, MotionEvent.ACTION_MOVE, 400);
        assertEquals("松开刷新", header.getText().toString());
        touch(swipe, MotionEvent.ACTION_UP, 400);
        assertEquals("正在刷新", header.getText().toString());
        // The refresh replaces the 24 items with the first page of 10.
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(text(rows).startsWith("1. "));
    }

    @Test
    public void anEmptyCategoryShowsTheNoDataView() {
        MaterialFragment1 page = open();
        android.support.v4.view.ViewPager pager = page.getView().findViewById(R.id.dailygoods_pager);
        TestApp.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3); // the categories have come
        // The third category, cid 3, has no items in the stub data.
        pager.setCurrentItem(2);
        MyDailyGoodsContentFragment list = list(page, "3");
        assertEquals(View.VISIBLE, list.nomessage_layout.getVisibility());
        assertEquals("这里空空如也~", list.nomessage_txt.getText().toString());
        assertEquals(View.GONE, list.dailgoods_content_list.getVisibility());
    }

    @Test
    public void aFirstPageFailureShowsOnTheMaterialPage() {
        TestApp.server.route("/api/material/list", request -> {
            throw new IllegalStateException("server down"); // the connection drops: a network error
        });
        MaterialFragment1 page = open();
        View failed = page.getView().findViewById(R.id.material_load_failed);
        // A failure on the first page shows on the material page itself, not inside a list.
        TestApp.waitFor(() -> failed.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aShareOpensTheShareSheetAndIsCountedOnReturn() {
        RecyclerView rows = list(open(), "1").dailgoods_content_list;
        rows.getChildAt(0).findViewById(R.id.material_share).performClick();
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("1. 今日爆款"));

        // Pausing and resuming the host stands for coming back from the share sheet. After that
        // the row shows a share count of 1.
        host.pause().resume();
        TestApp.waitFor(() -> text(rows).startsWith("1. 今日爆款：无线蓝牙耳机，券后价更低，手慢无！|2026-10-30 09:00|分享 1|"));
    }

    @Test
    public void aPageThatComesAsThePageClosesIsDropped() throws Exception {
        // asked marks that the request has reached the server, and answer releases the server's
        // reply.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        TestApp.server.route("/api/material/list", request -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new JsonArray();
        });
        MaterialFragment1 page = open();
        TestApp.waitFor(() -> asked.getCount() == 0);
        Fragment daily = page.getChildFragmentManager().findFragmentById(R.id.material_container);
        MyDailyGoodsContentFragment list = (MyDailyGoodsContentFragment) daily.getChildFragmentManager().getFragments().get(0);
        answer.countDown();
        // Message 0 on the list's handler is the reply, queued on the main looper.
        while (!list.handler.hasMessages(0)) {
            Thread.sleep(10); // the reply waits on the main thread, not yet shown
        }
        // The page is destroyed while the reply is still queued. Idling then delivers it, and the
        // test passes if nothing throws.
        host.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
