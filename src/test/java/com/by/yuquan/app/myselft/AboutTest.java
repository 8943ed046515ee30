package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the page of the profile page's tools-grid item whose link names the class. */
    private Activity openTool(String page) {
        JsonObject grid = TestApp.server.data().getAsJsonObject("config").getAsJsonObject("MYSELFTCONFIG")
                .getAsJsonArray("components").get(2).getAsJsonObject().getAsJsonObject("items");
        for (Map.Entry<String, JsonElement> item : grid.entrySet()) {
            JsonObject link = item.getValue().getAsJsonObject().getAsJsonObject("link");
            if (page.equals(link.get("url").getAsString())) {
                LinkedTreeMap map = new LinkedTreeMap();
                for (Map.Entry<String, JsonElement> field : link.entrySet()) {
                    map.put(field.getKey(), field.getValue().getAsString());
                }
                ActivityManager.getInstance().startActivity(app, map);
                return Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            }
        }
        throw new AssertionError("no link to " + page);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheNewVersionAndOffersItsDownload() {
        Activity about = openTool("myselft.AboutFragment");
        assertEquals("1.0.0", text(about, R.id.version));
        TestApp.waitFor(() -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));

        TestApp.click(about.findViewById(R.id.rl_version));
        assertEquals("App版本：1.0.0\n接口版本：v1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());

        TestApp.click(about.findViewById(R.id.updateApp));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("1.2.0"));
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(TestApp.base + "/download/yuquan-1.2.0.apk", shadowOf(about).getNextStartedActivity().getStringExtra("url"));

        TestApp.click(about.findViewById(R.id.jiaoyixieyi));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("3", agreement.getStringExtra("type"));
    }

    @Test
    public void aboutSaysNoUpdateWhenTheServerHasThisVersion() {
        TestApp.server.data().getAsJsonObject("app_version").addProperty("version", "1.0.0");
        Activity about = openTool("myselft.AboutFragment");
        TestApp.waitFor(() -> "暂无更新".equals(text(about, R.id.isupdate_app_txt)));
    }

    @Test
    public void eachAgreementTypeShowsItsTitleAndText() {
        String[][] pages = {{"1", "隐私政策"}, {"2", "用户服务协议"}, {"3", "平台服务协议和交易规则"}, {"4", "礼包规则"}};
        for (String[] page : pages) {
            Activity shown = Robolectric.buildActivity(AboutAgreementActivity.class,
                    new Intent(app, AboutAgreementActivity.class).putExtra("type", page[0])).setup().get();
            assertEquals(page[1], text(shown, R.id.titleBar_title));
            TestApp.waitFor(() -> text(shown, R.id.tv_content).startsWith(page[1]));
        }
    }

    @Test
    public void anEmptyAgreementTextShowsTheToast() {
        TestApp.server.data().getAsJsonObject("agreements").addProperty("agreement", "");
        Activity shown = Robolectric.buildActivity(AboutAgreementActivity.class,
                new Intent(app, AboutAgreementActivity.class).putExtra("type", "2")).setup().get();
        TestApp.waitFor(() -> "后台未配置,请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(shown, R.id.tv_content));
    }

    @Test
    public void customerServiceShowsTheContactAndCopiesIt() {
        Activity service = openTool("myselft.CustomerServiceFragment");
        TestApp.waitFor(() -> "yuquan_kefu".equals(text(service, R.id.service_weixin)));
        assertEquals("服务时间：周一至周五 9:00-18:00", text(service, R.id.service_time));

        shadowOf(app).checkActivities(true); // WeChat is not installed here
        TestApp.click(service.findViewById(R.id.fuzhi));
        assertEquals("yuquan_kefu", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("打开微信失败", ShadowToast.getTextOfLatestToast());

        TestApp.click(service.findViewById(R.id.btn_goAdd));
        assertEquals(View.GONE, service.findViewById(R.id.rl_partA).getVisibility());
        service.findViewById(R.id.rl_partA).setVisibility(View.VISIBLE);
        TestApp.click(service.findViewById(R.id.iv_closeWin));
        assertEquals(View.GONE, service.findViewById(R.id.rl_partA).getVisibility());
    }
}
