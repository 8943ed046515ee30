/*
 * Robolectric tests of the earnings pages against the test server. They cover the details
 * activity, the per-platform switch, the withdrawal flow from ProfitMainActivity into a
 * FragmentHostActivity, and the amount checks. Each test signs in first. waitText polls for a
 * figure that arrives with a server reply, then asserts it once more for a readable failure. From
 * the server's orders, withdrawable is 5.90 + 8.90 settled − 5.00 withdrawn = 9.80, and the 12.90
 * tb order is paid but unsettled.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.component.MySelftProfitViewV3;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.by.yuquan.app.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Earnings details and withdrawal on the stub server (own orders: tb 5.90 settled yesterday, 12.90 paid; jd 8.90 settled; pdd invalid; 5.00 withdrawn). */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest {

    @Before
    public void signIn() {
        // Signs in through the application context, so the activities each test builds share the
        // session.
        TestApp.signIn(RuntimeEnvironment.application);
    }

    private static void waitText(Activity activity, int id, String expected) {
        try {
            // On timeout waitFor throws AssertionError, caught here to assert again with the
            // actual text.
            TestApp.waitFor(() -> expected.equals(text(activity, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(activity, id));
        }
    }

    @Test
    public void lookDetailsOpensTheDetails() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // In a window, as on the profile page, so that ButterKnife's debouncer is reset after the tap.
        page.setContentView(new MySelftProfitViewV3(page));
        // The tap on the profile block opens the details screen, ProfitMainActivity1.
        TestApp.click(page.findViewById(R.id.lookDetails));
        assertEquals(ProfitMainActivity1.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheServersFiguresForEachPlatform() {
        Activity details = Robolectric.buildActivity(ProfitMainActivity1.class).setup().get();
        // tb is the first platform shown: 5.90 settled + 12.90 paid = 18.80.
        waitText(details, R.id.sum_price, "18.80");
        assertEquals("9.80 5.00 12.90 18.80 8.90 0.00 1 5.90", text(details, R.id.credit3) + " " + text(details, R.id.withdraw)
                + " " + text(details, R.id.unliquidated) + " " + text(details, R.id.tb_sum_price) + " " + text(details, R.id.jd_sum_price)
                + " " + text(details, R.id.pdd_sum_price) + " " + text(details, R.id.yesterday_payment) + " " + text(details, R.id.yesterday_share));

        TestApp.click(details.findViewById(R.id.jd_layout));
        // jd has one settled 8.90 order, so nothing is unsettled and nothing was paid yesterday.
        waitText(details, R.id.sum_price, "8.90");
        assertEquals("0.00 0", text(details, R.id.unliquidated) + " " + text(details, R.id.yesterday_payment));
        assertEquals(View.VISIBLE, details.findViewById(R.id.jd_checked).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tb_checked).getVisibility());

        TestApp.click(details.findViewById(R.id.pdd_layout));
        // pdd's only order is invalid, so its total is 0.00.
        waitText(details, R.id.sum_price, "0.00");

        TestApp.click(details.findViewById(R.id.remind4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The hint text is stored as the tag of the remind4 view, and the dialog shows that tag.
        assertEquals(details.findViewById(R.id.remind4).getTag(), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    /** A switch whose request fails (the session has expired) keeps the mark on the figures shown. */
    @Test
    public void aFailedPlatformSwitchKeepsTheMark() {
        Activity details = Robolectric.buildActivity(ProfitMainActivity1.class).setup().get();
        waitText(details, R.id.sum_price, "18.80");
        // A new token on the server makes the app's token stale, so the next request is refused
        // with 请先登录.
        TestApp.server.signIn("another-token");
        TestApp.click(details.findViewById(R.id.jd_layout));
        TestApp.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tb_checked).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.jd_checked).getVisibility());
        // The failed switch leaves tb's figures on screen.
        assertEquals("18.80", text(details, R.id.sum_price));
    }

    @Test
    public void aWithdrawalLowersTheWithdrawableAmount() {
        Activity details = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // The withdraw button opens the withdrawal page inside a FragmentHostActivity, built from
        // that intent.
        TestApp.click(details.findViewById(R.id.tixianBtn));
        Intent intent = shadowOf(details).getNextStartedActivity();
        Activity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        waitText(host, R.id.ketixian, "9.80");

        TestApp.click(host.findViewById(R.id.changedZhiFuType));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("pay@example.com");
        TestApp.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitText(host, R.id.zhanghao, "pay@example.com");

        ((EditText) host.findViewById(R.id.tixian_edt)).setText("3");
        TestApp.click(host.findViewById(R.id.submit));
        // 9.80 − 3.00 = 6.80 can still be withdrawn, and 3.00 now shows as being withdrawn.
        waitText(host, R.id.ketixian, "6.80");
        assertEquals("9.80 3.00", text(host, R.id.jifenbaoNum) + " " + text(host, R.id.tixianzhong));
        // Index 1 because index 0 holds the earlier 5.00 withdrawal.
        assertEquals("3.00", TestApp.server.data().getAsJsonArray("withdrawals").get(1).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void emptyNonNumberAndTooLargeAmountsAreRefused() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The link is built by hand, with type "1" and the fragment's class path, to open the
        // withdrawal page directly.
        LinkedTreeMap link = new LinkedTreeMap();
        link.put("type", "1");
        link.put("url", "myselft.extract.jifenbao.ExtractCashFragment");
        ActivityManager.getInstance().startActivity(page, link);
        Activity host = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        waitText(host, R.id.ketixian, "9.80");
        EditText amount = host.findViewById(R.id.tixian_edt);

        // The cases are an empty amount, one that is not a number, and 9.81, one cent above the
        // 9.80 that can be withdrawn.
        String[][] cases = {{"", "请输入提现金额"}, {"abc", "请输入正确的金额"}, {"9.81", "超出可提现金额"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            TestApp.click(host.findViewById(R.id.submit));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Withdraw-all fills in the whole withdrawable amount.
        TestApp.click(host.findViewById(R.id.tiquAll_layout));
        assertEquals("9.80", amount.getText().toString());
        // Only the earlier withdrawal is recorded, so no refused amount reached the server.
        assertEquals(1, TestApp.server.data().getAsJsonArray("withdrawals").size());
    }
}
