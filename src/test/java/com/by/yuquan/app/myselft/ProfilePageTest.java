/*
 * Robolectric tests drive the profile tab of MainActivity against the fake server in
 * TestApp.server, whose JSON data a test edits before launching so the page reads the changed user
 * or config. launch() builds MainActivity and waits for the group view to hold three children.
 * Tests then read every text in the window through AppStart.texts and take the next Intent from
 * the activity's shadow to see where a tap leads. Several tests chain pages: the Intent one page
 * starts is passed to Robolectric.buildActivity, so the details, withdrawal and message pages run
 * with exactly the extras the previous page sent.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.AppStart;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.component.model.GridViewModel;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {

    /**
     * The Robolectric application context, used for sign-in, the clipboard and shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The null check short-circuits, so the cast and getChildCount never run on a missing view
        // while the page is still building.
        TestApp.waitFor(() -> activity.findViewById(R.id.group) != null && ((android.view.ViewGroup) activity.findViewById(R.id.group)).getChildCount() == 3);
        return activity;
    }

    private static String texts(Activity activity) {
        // Gathers the text under the activity's decor view, so contains() matches any text shown
        // in that window.
        return AppStart.texts(activity.getWindow().getDecorView());
    }

    private Intent next(Activity activity) {
        // The shadow hands out started intents one at a time and returns null once none are left,
        // so each click is followed by exactly one call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private JsonObject config() {
        // Returns the live server object, so edits made here reach any page launched afterwards.
        return TestApp.server.data().getAsJsonObject("config");
    }

    @Test
    public void loggedOutHeaderAsksToLogIn() {
        // No sign-in, so the header is built in its logged-out state.
        Activity activity = launch();
        TestApp.waitFor(() -> texts(activity).contains("点击登录"));
        assertEquals(View.GONE, activity.findViewById(R.id.yqm_layout).getVisibility());

        // All three entry points must lead to the login choice while nobody is signed in.
        TestApp.click(activity.findViewById(R.id.ll_usrifo));
        assertEquals(MyLoginSelectActivity.class.getName(), next(activity).getComponent().getClassName());
        TestApp.click(activity.findViewById(R.id.btn_join));
        assertEquals(MyLoginSelectActivity.class.getName(), next(activity).getComponent().getClassName());
        TestApp.click(activity.findViewById(R.id.ll_myselft_setting));
        assertEquals(MyLoginSelectActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void loggedInHeaderShowsTheUserAndCopiesTheInviteCode() {
        // Signing in before launch lets the page read the stored session as it builds.
        TestApp.signIn(app);
        Activity activity = launch();
        TestApp.waitFor(() -> texts(activity).contains("YQ8866"));
        assertTrue(texts(activity).contains("城市合伙人"));

        TestApp.click(activity.findViewById(R.id.fuzhi));
        // The copy button puts the invite code shown in the header into the system clipboard.
        assertEquals("YQ8866", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        TestApp.click(activity.findViewById(R.id.btn_join));
        // Once signed in, the join button opens a web page with a url extra ending in /mall/equity
        // instead of the login page.
        assertTrue(next(activity).getStringExtra("url").endsWith("/mall/equity"));
        TestApp.click(activity.findViewById(R.id.ll_myselft_setting));
        assertEquals(SettingMainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void nicknameFallsBackToMobileAndAreaZeroOpensTheAreaPage() {
        // Both fields are changed before signIn, so the user record the app receives already
        // carries the empty nickname and area "0".
        TestApp.server.data().getAsJsonObject("user").addProperty("nickname", "");
        TestApp.server.data().getAsJsonObject("user").addProperty("user-area", "0");
        TestApp.signIn(app);
        Activity activity = launch();
        // The mobile number stands in for the empty nickname.
        TestApp.waitFor(() -> texts(activity).contains("13800138000"));
        // The area page can be started after the header is drawn, so this polls, and the null
        // check covers polls where nothing has been started yet.
        TestApp.waitFor(() -> {
            Intent intent = next(activity);
            return intent != null && intent.getStringExtra("url").endsWith("/mall/newaddress");
        });
    }

    @Test
    public void missingNicknameAndTitleShowNoNull() {
        // Removing the keys covers absent fields, as opposed to the empty-string case above.
        TestApp.server.data().getAsJsonObject("user").remove("nickname");
        TestApp.server.data().getAsJsonObject("user").remove("shopLvTitle");
        TestApp.signIn(app);
        Activity activity = launch();
        TestApp.waitFor(() -> texts(activity).contains("13800138000"));
        assertTrue(texts(activity).contains("城市合伙人"));
        // No missing field may appear on screen as the literal text "null".
        assertFalse(texts(activity).contains("null"));
    }

    @Test
    public void earningsPanelFollowsTheMoneyAndOrderSwitches() {
        TestApp.signIn(app);
        Activity shown = launch();
        TextView orders = shown.findViewById(R.id.all_order_num);
        // getText returns a CharSequence, so contentEquals compares the order count by content.
        TestApp.waitFor(() -> texts(shown).contains("9.80") && texts(shown).contains("300") && "4".contentEquals(orders.getText()));

        // Setting both switches to "0" in the live config affects only the second launch; the
        // first page has already been built.
        config().getAsJsonObject("USER_CONFIG").addProperty("IS_MONEY", "0");
        config().getAsJsonObject("USER_CONFIG").addProperty("IS_ORDER", "0");
        Activity hidden = launch();
        // Waits on text that is still shown, so the visibility checks run only after this page has
        // loaded.
        TestApp.waitFor(() -> texts(hidden).contains("27.70"));
        assertEquals(View.GONE, hidden.findViewById(R.id.balance_content_layout).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.order_content_layout).getVisibility());
    }

    /** The panel sums what the earnings details count per platform; a withdrawal lowers the balance. */
    @Test
    public void panelAndBalanceFollowTheOrdersAndWithdrawals() {
        TestApp.signIn(app);
        // Seeds an order before launch so that today's figure reads 3.00 next to a balance of
        // 12.80.
        TestApp.orderToday(3, 1, "3.00");
        Activity page = launch();
        TestApp.waitFor(() -> "3.00".equals(TestApp.text(page, R.id.one_numer)) && "12.80".equals(TestApp.text(page, R.id.balance_tv)));

        TestApp.click(page.findViewById(R.id.lookDetails));
        // The details page is built from the Intent that lookDetails started.
        Activity details = Robolectric.buildActivity(ProfitMainActivity1.class, next(page)).setup().get();
        TestApp.waitFor(() -> "3.00".equals(TestApp.text(details, R.id.pdd_sum_price)));
        // The panel total must equal the sum of the three platform figures; for example 1.00 +
        // 2.00 + 3.00 gives "6.00", because BigDecimal addition keeps the larger scale and
        // toPlainString avoids exponent form.
        assertEquals(new BigDecimal(TestApp.text(details, R.id.tb_sum_price)).add(new BigDecimal(TestApp.text(details, R.id.jd_sum_price)))
                .add(new BigDecimal("3.00")).toPlainString(), TestApp.text(page, R.id.tv_ljygsy));

        // Puts an alipay value on the server user before the withdraw button is tapped.
        TestApp.server.data().getAsJsonObject("user").addProperty("alipay", "pay@example.com");
        TestApp.click(details.findViewById(R.id.tixianBtn));
        Activity cash = Robolectric.buildActivity(FragmentHostActivity.class, next(details)).setup().get();
        // The amount available to withdraw starts at the same 12.80 as the profile balance.
        TestApp.waitFor(() -> "12.80".equals(TestApp.text(cash, R.id.ketixian)));
        ((EditText) cash.findViewById(R.id.tixian_edt)).setText("5");
        TestApp.click(cash.findViewById(R.id.submit));
        // Withdrawing 5 from 12.80 leaves 7.80.
        TestApp.waitFor(() -> "7.80".equals(TestApp.text(cash, R.id.ketixian)));
        Activity again = launch();
        // A fresh profile page must show the lowered balance, which proves it was refetched.
        TestApp.waitFor(() -> "7.80".equals(TestApp.text(again, R.id.balance_tv)));
    }

    @Test
    public void areaTileShowsAndOpensItsPage() {
        Activity activity = launch();
        GridView grid = activity.findViewById(R.id.myselft_tools_gridview);
        // Position 9 is the last of the grid's ten tiles.
        assertEquals("区域申请", ((GridViewModel.GridMode) grid.getAdapter().getItem(9)).getName());
        // The view argument may be null; position and id are both 9.
        grid.performItemClick(null, 9, 9);
        assertEquals(TestApp.base + "/dist/#/mall/applyArea", next(activity).getStringExtra("url"));
    }

    @Test
    public void toolsGridOpensTheItemsPage() {
        Activity activity = launch();
        GridView grid = activity.findViewById(R.id.myselft_tools_gridview);
        // Ten tiles in total, which places the area tile above at the end.
        assertEquals(10, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent intent = next(activity);
        assertEquals(FragmentHostActivity.class.getName(), intent.getComponent().getClassName());
        // The first tile hosts a fragment whose class name, passed as an extra, ends with
        // MyFansListFragment_v3.
        assertTrue(intent.getStringExtra(FragmentHostActivity.FRAGMENT).endsWith("MyFansListFragment_v3"));
    }

    @Test
    public void messageDotShowsUntilEveryKindIsRead() {
        TestApp.signIn(app);
        Activity page = launch();
        // Right after sign-in the dot shows because unread messages exist.
        TestApp.waitFor(() -> page.findViewById(R.id.iv_have_message).getVisibility() == View.VISIBLE);

        TestApp.click(page.findViewById(R.id.rl_myselft_message));
        Activity messages = Robolectric.buildActivity(MyMsgActivity.class, next(page)).setup().get();
        TestApp.waitFor(() -> texts(messages).contains("收益消息"));
        android.view.ViewGroup list = messages.findViewById(R.id.msg_list);
        // Clicks every row so that each message kind is marked read.
        for (int i = 0; i < list.getChildCount(); i++) {
            TestApp.click(list.getChildAt(i));
        }
        // The stored read counter for key sys_msg_key1 reaches 2 after the clicks.
        assertEquals(2, SharedPreferencesUtils.get(app, "sys_msg_key1", 0));

        // MESSAGE_TYPE is static and survives between pages, so clearing it makes the wait below
        // pass only after the new page has loaded it again.
        AppApplication.MESSAGE_TYPE = null;
        Activity again = launch();
        TestApp.waitFor(() -> AppApplication.MESSAGE_TYPE != null);
        // The dot is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_have_message).getVisibility());
        // The session outlives the relaunch, so the header does not fall back to asking for a
        // login.
        assertFalse(texts(again).contains("点击登录"));
    }
}
