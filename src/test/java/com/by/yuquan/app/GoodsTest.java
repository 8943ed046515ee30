/*
 * Drives the goods search, detail and share screens under Robolectric against the stub server's
 * data, checking what each screen shows and which screen it starts. The helpers open the search
 * through a config link taken from the stub data, switch to a platform tab and wait for its result
 * list. Any step that waits on the server runs the main looper through TestApp.waitFor until a
 * condition holds. A screen the app starts is read from the shadow of the activity that started
 * it, then built from that same intent, so one test can walk from search to detail to share. The
 * clipboard, toasts and stored preferences are read back to check the copy and auto-send actions.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.classify.BrandMainListAdapter;
import com.by.yuquan.app.classify.SuperBrandHaoSubAdapter;
import com.by.yuquan.app.shopinfo.ShareActivityV3_2;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.by.yuquan.app.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /** Opens the search through its config link and submits the keyword. */
    private static FragmentHostActivity search(String keyword) {
        // The link is found under config, MYSELFTCONFIG, the third component's items, key N4, so
        // this path has to match the stub data's layout.
        JsonObject link = TestApp.server.data().getAsJsonObject("config").getAsJsonObject("MYSELFTCONFIG")
                .getAsJsonArray("components").get(2).getAsJsonObject().getAsJsonObject("items")
                .getAsJsonObject("N4").getAsJsonObject("link");
        // A plain activity serves only as the starting context, so that the intent ActivityManager
        // starts can be read back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson turns the link's JSON object into a LinkedTreeMap before ActivityManager receives
        // it.
        ActivityManager.getInstance().startActivity(from, new Gson().fromJson(link, LinkedTreeMap.class));
        // setup() takes the started screen through create, start and resume, using the intent that
        // was recorded.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) host.findViewById(R.id.search_edit)).setText(keyword);
        // A tap on search_quxiao_btn submits the keyword, and tap runs the looper once afterwards,
        // so a toast for an empty keyword is already shown when this returns.
        tap(host, R.id.search_quxiao_btn);
        return host;
    }

    /** The results list of the tab at this position, once loaded. */
    private static RecyclerView tab(FragmentHostActivity host, int position) {
        ((ViewPager) host.findViewById(R.id.tkq_viewpager)).setCurrentItem(position);
        // The host's first fragment holds the platform tabs, and each tab page is one of its child
        // fragments with its platform stored in its arguments.
        Fragment tabs = host.getSupportFragmentManager().getFragments().get(0);
        // Positions map to platforms by index: 0 tb, 1 tm, 2 jd, 3 pdd. Any other position throws.
        String platform = Arrays.asList("tb", "tm", "jd", "pdd").get(position);
        // Waits for a child fragment whose arguments name this platform to have a view, so that
        // the list below can be looked up inside it.
        TestApp.waitFor(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null
                && platform.equals(f.getArguments().getString("platform"))));
        // The wait above has already found a match, so get() does not fail here.
        Fragment page = tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> platform.equals(f.getArguments().getString("platform"))).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.search_result_listview);
        // Loading ends either with rows or with the no-data layout shown. An empty result never
        // adds rows, so waiting on rows alone would time out after 15 seconds.
        TestApp.waitFor(() -> list.getChildCount() > 0 || page.getView().findViewById(R.id.nomessage_layout).isShown());
        return list;
    }

    /**
     * Reads tv_price from each child the list has laid out, not from every adapter item, so only
     * the visible tiles count.
     */
    private static List<String> prices(RecyclerView list) {
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            prices.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_price)).getText().toString());
        }
        return prices;
    }

    /** Taps a column and waits until the list shows that order. */
    private static void sortBy(RecyclerView list, int column, String... order) {
        // page(list) climbs to the results page, where the sort column views sit beside the list.
        page(list).findViewById(column).performClick();
        // Waits for the exact order of the shown prices, for example 79.00, 119.00, 239.00 after
        // the first tap on the qhj column.
        TestApp.waitFor(() -> prices(list).equals(Arrays.asList(order)));
    }

    /** The results page that holds the view. */
    private static View page(View view) {
        // Climbs the parents until it reaches the view with id group. A view without such an
        // ancestor ends in an exception once the parent is no longer a View.
        return view.getId() == R.id.group ? view : page((View) view.getParent());
    }

    private static String clipboard(Context context) {
        // Reads the first item of the primary clip, so it throws if nothing has been copied yet.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // only once. If nothing was started, the intent is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is checked before the screen is built, so a wrong screen fails with the
        // expected name in the message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is always true makes waitFor idle the main looper exactly once, which
        // runs whatever the click posted.
        TestApp.waitFor(() -> true);
    }

    /**
     * HashMap is Serializable, so the item travels in the intent as the good extra.
     */
    private static <T extends Activity> T open(Class<T> type, HashMap good) {
        return Robolectric.buildActivity(type, new Intent().putExtra("good", good)).setup().get();
    }

    /** g8: a Tmall item without comments. */
    private static HashMap good8() {
        // g8 is the eighth entry, at index 7, of the stub's goods array.
        return new Gson().fromJson(TestApp.server.data().getAsJsonArray("goods").get(7), HashMap.class);
    }

    private static int resource(ImageView image) {
        // The shadow records the resource a drawable was created from, so the arrows are compared
        // by resource id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchSortDetailAndShare() {
        FragmentHostActivity host = search("夏季");
        RecyclerView rows = tab(host, 0);
        // The first page holds 6 items. Scrolling far down loads the next page, which adds one
        // item to make 7.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.goods_title)).getText().toString().contains("夏季"));
        rows.scrollBy(0, 5000);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 7);

        RecyclerView tiles = tab(host, 1);
        // Before any sort, the tm tab shows its three tiles in the order the server sent them.
        assertEquals(Arrays.asList("79.00", "239.00", "119.00"), prices(tiles));
        sortBy(tiles, R.id.search_result_qhj_layout, "79.00", "119.00", "239.00");
        // A second tap on the same column reverses the order.
        sortBy(tiles, R.id.search_result_qhj_layout, "239.00", "119.00", "79.00");

        tiles.getChildAt(0).findViewById(R.id.ll_main).performClick();
        ShopTaobaoInfoactivity detail = next(host, ShopTaobaoInfoactivity.class);
        assertEquals("夏季网面运动鞋", text(detail, R.id.goods_title));
        // The shop name arrives by a later request than the title, so the test waits for it.
        TestApp.waitFor(() -> text(detail, R.id.shopName).equals("运动家天猫旗舰店"));
        assertEquals("宝贝评价(1)", text(detail, R.id.totalCount));
        assertEquals("透气，跑步很舒服", text(detail, R.id.pinglun_content));

        detail.findViewById(R.id.share_btn).performClick();
        ShareActivityV3_2 share = next(detail, ShareActivityV3_2.class);
        tap(share, R.id.copy_wenan_button);
        // The copied text begins with the title, the original price, the price after the coupon
        // and the amount saved, each on its own line.
        assertTrue(clipboard(share).startsWith("夏季网面运动鞋\n【原价】¥299.00\n【券后价】¥239.00\n【再省】¥47.80"));
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
    }

    /** In list mode a tap on a row opens its item's detail screen, as its tile does. */
    @Test
    public void aRowOpensItsItem() {
        FragmentHostActivity host = search("夏季");
        RecyclerView rows = tab(host, 2);
        // search_result_chenged_layout switches the tiles to rows. The wait lasts until a child
        // with goods_title has been laid out.
        page(rows).findViewById(R.id.search_result_chenged_layout).performClick();
        TestApp.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.goods_title) != null);
        assertEquals("夏季电风扇落地扇", ((TextView) rows.getChildAt(0).findViewById(R.id.goods_title)).getText().toString());
        // The row itself is clicked here, where a tile is clicked on its ll_main.
        rows.getChildAt(0).performClick();
        ShopJingDongInfoactivity detail = next(host, ShopJingDongInfoactivity.class);
        assertEquals("夏季电风扇落地扇", text(detail, R.id.goods_title));
    }

    @Test
    public void emptyKeywordToastsAndNoResultShowsNoData() {
        // An empty keyword only shows a toast, so no tab is looked at.
        search("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A keyword the stub matches to nothing ends with the no-data layout shown.
        FragmentHostActivity host = search("没有这种商品");
        tab(host, 0);
        assertTrue(host.findViewById(R.id.nomessage_layout).isShown());
    }

    @Test
    public void sortColumnsToggleAndShowTheirArrows() {
        RecyclerView tiles = tab(search("夏季"), 1);
        View page = page(tiles);
        // The first tap on the yjbl column turns yongjin_2 orange and pointing down, and leaves
        // yongjin_1 and the zh arrow gray.
        sortBy(tiles, R.id.search_result_yjbl_layout, "119.00", "239.00", "79.00");
        assertEquals(R.mipmap.searchresultctrl_downorange, resource(page.findViewById(R.id.yongjin_2)));
        assertEquals(R.mipmap.searchresultctrl_upgray, resource(page.findViewById(R.id.yongjin_1)));
        assertEquals(R.mipmap.searchresultctrl_downgray, resource(page.findViewById(R.id.search_result_zh_img)));
        // A second tap flips the order and turns yongjin_1 orange and pointing up.
        sortBy(tiles, R.id.search_result_yjbl_layout, "79.00", "239.00", "119.00");
        assertEquals(R.mipmap.searchresultctrl_uporange, resource(page.findViewById(R.id.yongjin_1)));
        // Choosing the xl column turns the yjbl arrows gray again.
        sortBy(tiles, R.id.search_result_xl_layout, "239.00", "79.00", "119.00");
        assertEquals(R.mipmap.searchresultctrl_upgray, resource(page.findViewById(R.id.yongjin_1)));
        sortBy(tiles, R.id.search_result_zh_layout, "79.00", "239.00", "119.00");
        assertEquals(R.mipmap.searchresultctrl_downorange, resource(page.findViewById(R.id.search_result_zh_img)));
    }

    @Test
    public void typesPickLogoAndDetailScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The three arrays are paired by index. "none" stands for a type that matches no case, and
        // it gets the taobao logo and the taobao screen.
        String[] types = {"11", "12", "21", "31", "none"};
        int[] logos = {R.mipmap.taobao_icon, R.mipmap.tianmao_icon, R.mipmap.jidong_icon, R.mipmap.pinduoduo_icon, R.mipmap.taobao_icon};
        Class<?>[] screens = {ShopTaobaoInfoactivity.class, ShopTaobaoInfoactivity.class, ShopJingDongInfoactivity.class,
                ShopPddInfoactivity.class, ShopTaobaoInfoactivity.class};
        for (int i = 0; i < types.length; i++) {
            HashMap item = new HashMap();
            item.put("type", types[i]);
            List<HashMap> items = Arrays.asList(item);
            RecyclerView.Adapter rows = new BrandMainListAdapter(activity, items);
            RecyclerView.ViewHolder row = rows.onCreateViewHolder(parent, 0);
            rows.onBindViewHolder(row, 0);
            // The adapter sets the logo as the view's background, not as an image source.
            assertEquals(logos[i], shadowOf(row.itemView.findViewById(R.id.form_shop_logo).getBackground()).getCreatedFromResId());
            RecyclerView.Adapter tiles = new SuperBrandHaoSubAdapter(activity, items);
            RecyclerView.ViewHolder tile = tiles.onCreateViewHolder(parent, 0);
            tiles.onBindViewHolder(tile, 0);
            tile.itemView.findViewById(R.id.ll_main).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(activity.getApplication()).checkActivities(true); // an intent that names no screen throws
        HashMap unknown = new HashMap();
        unknown.put("type", "41");
        RecyclerView.Adapter tiles = new SuperBrandHaoSubAdapter(activity, Arrays.asList(unknown));
        RecyclerView.ViewHolder tile = tiles.onCreateViewHolder(parent, 0);
        tiles.onBindViewHolder(tile, 0);
        tile.itemView.findViewById(R.id.ll_main).performClick();
        // Type 41 starts no screen at all. Had the adapter started an intent that names no screen,
        // the check above would have thrown.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void itemWithoutCommentsAndJdDetail() {
        ShopTaobaoInfoactivity detail = open(ShopTaobaoInfoactivity.class, good8());
        // Once loading ends, the no-comments layout is shown.
        TestApp.waitFor(() -> detail.findViewById(R.id.ll_no_pl_detail).isShown());
        assertEquals("宝贝评价(0)", text(detail, R.id.totalCount));
        tap(detail, R.id.gotoShop);
        // The web screen gets the shop URL, built from the h5 address that TestApp stores as base
        // plus /dist/#.
        assertEquals(TestApp.base + "/dist/#/mall/shop?id=s3", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        // The jd detail layout has no shopName view at all.
        assertNull(open(ShopJingDongInfoactivity.class, good8()).findViewById(R.id.shopName));
    }

    @Test
    public void shareLinesTargetsAndAutoSend() {
        ShareActivityV3_2 share = open(ShareActivityV3_2.class, good8());
        ((CheckBox) share.findViewById(R.id.show_tkl_box)).setChecked(false);
        ((CheckBox) share.findViewById(R.id.show_shouyi_box)).setChecked(false);
        // With both boxes unchecked, the copy leaves out the code and the saving line and ends
        // with the recommendation line.
        tap(share, R.id.copy_wenan_button);
        assertFalse(clipboard(share).contains("M8hS2s") || clipboard(share).contains("【再省】"));
        assertTrue(clipboard(share).endsWith("【推荐】天然竹子，凉爽一夏"));
        // cope_tkl copies the code alone, wrapped in ￥ signs.
        tap(share, R.id.cope_tkl);
        assertEquals("￥M8hS2s￥", clipboard(share));
        // weinxin_layout starts a chooser whose EXTRA_INTENT is a send intent.
        tap(share, R.id.weinxin_layout);
        Intent sheet = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // After the quanxuan_box tap no image is selected, so the bc_layout tap is refused with a
        // toast.
        tap(share, R.id.quanxuan_box);
        assertEquals("已选0张", text(share, R.id.selectImg_txt));
        tap(share, R.id.bc_layout);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The two auto-send taps store the item's id in fadan_queue and set auto_send_pyq to true.
        tap(share, R.id.auto_send_paidui_layout);
        tap(share, R.id.auto_send_pyq_layout);
        assertEquals("g8", SharedPreferencesUtils.get(share, "fadan_queue", ""));
        assertEquals(true, SharedPreferencesUtils.get(share, "auto_send_pyq", false));
    }
}
