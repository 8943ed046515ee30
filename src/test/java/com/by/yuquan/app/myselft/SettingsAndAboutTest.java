/*
 * Robolectric tests cover the settings, server-choice, about, agreement and customer-service pages
 * and an older profile page, all run against TestApp.server. openSettings signs in, taps the
 * settings row on MainActivity and builds SettingMainActivity from the Intent that tap started.
 * openTool finds a tools-grid link in the config by its url, starts it through ActivityManager and
 * hosts the resulting FragmentHostActivity. edit types into the AlertDialog that a row opens and
 * presses its positive button. Many checks read the activities' public view fields directly.
 */
package com.by.yuquan.app.myselft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.FragmentHostActivity;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static com.by.yuquan.app.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest {

    /**
     * The application itself, not only a context, because openTool reads the activities started
     * from it through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static JsonObject data(String key) {
        // Returns the live server object, so edits made here take effect on the next request.
        return TestApp.server.data().getAsJsonObject(key);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume; a null intent is allowed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs in; settings from the profile page. */
    private SettingMainActivity openSettings() {
        TestApp.signIn(app);
        Activity main = start(MainActivity.class, null);
        TestApp.waitFor(() -> main.findViewById(R.id.ll_myselft_setting) != null);
        TestApp.click(main.findViewById(R.id.ll_myselft_setting));
        SettingMainActivity settings = start(SettingMainActivity.class, shadowOf(main).getNextStartedActivity());
        // The user id 10001 appears only once the settings page has loaded the user, so tests
        // begin from filled fields.
        TestApp.waitFor(() -> "10001".equals(settings.userid.getText().toString()));
        return settings;
    }

    /** Opens the page that the profile page's tools-grid link names. */
    private Activity openTool(String page) {
        // The third component of the profile config holds the tools-grid items, keyed by name.
        JsonObject items = data("config").getAsJsonObject("MYSELFTCONFIG").getAsJsonArray("components").get(2).getAsJsonObject().getAsJsonObject("items");
        for (JsonElement item : items.asMap().values()) {
            LinkedTreeMap link = new LinkedTreeMap();
            // Copies each link field as a string into the LinkedTreeMap type that
            // ActivityManager.startActivity takes.
            item.getAsJsonObject().getAsJsonObject("link").asMap().forEach((k, v) -> link.put(k, v.getAsString()));
            if (page.equals(link.get("url"))) {
                // It is started from the application context, so the Intent is read back from the
                // application's shadow rather than an activity's.
                ActivityManager.getInstance().startActivity(app, link);
                return start(FragmentHostActivity.class, shadowOf(app).getNextStartedActivity());
            }
        }
        // Fails with the page name when no item links to it.
        throw new AssertionError(page);
    }

    private static void edit(SettingMainActivity settings, int row, String value) {
        TestApp.click(settings.findViewById(row));
        // The dialog is the one the row tap opened, taken as the latest AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void settingsShowTheUserAndChangeTheNickname() {
        SettingMainActivity settings = openSettings();
        edit(settings, R.id.changeNickname, "新昵称");
        TestApp.waitFor(() -> "新昵称".equals(settings.nicheng_text.getText().toString()));
        // The new nickname must reach the server record, not only the screen.
        assertEquals("新昵称", data("user").get("nickname").getAsString());
    }

    @Test
    public void aFailedChangeSaysSo() {
        SettingMainActivity settings = openSettings();
        // With the server stopped the change request fails, so the real name field stays empty.
        TestApp.server.stop();
        edit(settings, R.id.changeRealname, "张三");
        // String.valueOf turns a missing toast into the text "null", so startsWith does not throw
        // while polling before any toast.
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("修改失败"));
        assertEquals("", settings.realname_text.getText().toString());
    }

    @Test
    public void settingsRowsOpenTheirPagesAndSignOut() {
        SettingMainActivity settings = openSettings();
        TestApp.click(settings.findViewById(R.id.chagedPWD));
        Intent h5 = shadowOf(settings).getNextStartedActivity();
        assertEquals(TestApp.base + "/dist/#/mall/changePassword", h5.getStringExtra("url"));
        assertEquals("修改登录密码", h5.getStringExtra("label"));

        TestApp.click(settings.findViewById(R.id.weixNumber_layout));
        // The WeChat row starts a page for a result; feeding back result code 2 with a wx_number
        // extra must update the row's text.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(request, 2, new Intent().putExtra("wx_number", "wx_back"));
        assertEquals("wx_back", settings.wxNumber_text.getText().toString());

        TestApp.click(settings.findViewById(R.id.setting_clear));
        TestApp.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the cache size reads 0.00MB.
        assertEquals("0.00MB", settings.totalcachesize.getText().toString());

        TestApp.click(settings.findViewById(R.id.checkappupdate));
        // The update check shows a CommomDialog whose submit button starts the download page.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(TestApp.base + "/download/yuquan-1.2.0.apk", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        TestApp.click(settings.findViewById(R.id.exit_login));
        assertTrue(settings.isFinishing());
        // Both lookups default to "x", so the joined string is "" only if both keys are stored as
        // empty strings; a missing TOKEN would give "x".
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", "x") + "" + SharedPreferencesUtils.get(app, "USERINFO", "x"));
    }

    @Test
    public void weChatNumberIsRefusedWhenEmptyAndSavedOtherwise() {
        SettingMainActivity settings = openSettings();
        TestApp.click(settings.findViewById(R.id.weixNumber_layout));
        WeixNumberActivity wx = start(WeixNumberActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent);
        // An empty number is refused with a toast, and the page stays open.
        wx.weixNumber.setText("");
        TestApp.click(wx.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());

        wx.weixNumber.setText("yq_new");
        TestApp.click(wx.findViewById(R.id.submit));
        TestApp.waitFor(wx::isFinishing);
        // Result code 2 is the one the settings test above feeds back.
        assertEquals(2, shadowOf(wx).getResultCode());
        assertEquals("yq_new", shadowOf(wx).getResultIntent().getStringExtra("wx_number"));
        assertEquals("yq_new", data("user").get("wx_number").getAsString());
        // The stored USERINFO string is updated to hold the new number.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("yq_new"));
    }

    @Test
    public void weChatNumberIsSavedWithoutStoredUserInfo() {
        TestApp.signIn(app);
        // Blanks the stored user info; saving must still reach the server.
        SharedPreferencesUtils.put(app, "USERINFO", "");
        // Started with a null intent, without the settings page in front of it.
        WeixNumberActivity wx = start(WeixNumberActivity.class, null);
        wx.weixNumber.setText("yq_new");
        TestApp.click(wx.findViewById(R.id.submit));
        TestApp.waitFor(wx::isFinishing);
        assertEquals("yq_new", data("user").get("wx_number").getAsString());
    }

    @Test
    public void eachServerChoiceIsUsedAndKeptAfterARestart() {
        SettingMainActivity settings = openSettings();
        TestApp.click(settings.findViewById(R.id.setting_ip));
        SettingIpActivity ip = start(SettingIpActivity.class, shadowOf(settings).getNextStartedActivity());
        // Each of the three choices is applied in turn and must survive a restart; the custom
        // choice points at TestApp.base.
        choose(ip, ip.zhengshi, "http://prod.service.example");
        choose(ip, ip.ceshi, "http://test.service.example");
        choose(ip, ip.zidingyi, TestApp.base);
    }

    private void choose(SettingIpActivity ip, CheckBox choice, String expected) {
        // Ticks the choice, fills both URLs and submits; USER_INFO must then be the chosen base
        // followed by /api/user/info.
        choice.setChecked(true);
        ip.serviceUrl.setText(expected);
        ip.h5Url.setText(expected + "/h5/#");
        TestApp.click(ip.findViewById(R.id.submit));
        assertEquals(expected + "/api/user/info", Url.getInstance().USER_INFO);

        // Blanks both shared fields, so the checks below pass only if onCreate reloads the saved
        // choice.
        Url.getInstance().BASEURL = Url.getInstance().BASE_HTML_URL = "";
        AppApplication restarted = new AppApplication();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection to give
        // the new application the real base context and therefore the same stored preferences.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext", ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        assertEquals(expected + "/api/user/info", Url.getInstance().USER_INFO);
        assertEquals(expected + "/h5/#", Url.getInstance().BASE_HTML_URL);
    }

    @Test
    public void aboutShowsTheNewVersionAndOffersItsDownload() {
        Activity about = openTool("myselft.AboutFragment");
        // With the server's default version the about page reports a newer version.
        TestApp.waitFor(() -> "发现新版本".equals(text(about, R.id.isupdate_app_txt)));
        TestApp.click(about.findViewById(R.id.updateApp));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(TestApp.base + "/download/yuquan-1.2.0.apk", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aboutSaysNoUpdateWhenTheServerHasThisVersion() {
        // Sets the server version to 1.0.0, which the test expects to match the app's own version.
        data("app_version").addProperty("version", "1.0.0");
        Activity about = openTool("myselft.AboutFragment");
        TestApp.waitFor(() -> "暂无更新".equals(text(about, R.id.isupdate_app_txt)));
    }

    @Test
    public void eachAgreementTypeShowsItsTitleAndTextAndAnEmptyOneTheToast() {
        // Titles are indexed by type - 1; the type is passed as a string extra.
        String[] titles = {"隐私政策", "用户服务协议", "平台服务协议和交易规则", "礼包规则"};
        for (int type = 1; type <= 4; type++) {
            String title = titles[type - 1];
            Activity shown = start(AboutAgreementActivity.class, new Intent().putExtra("type", "" + type));
            assertEquals(title, text(shown, R.id.titleBar_title));
            // The agreement text starts with its title.
            TestApp.waitFor(() -> text(shown, R.id.tv_content).startsWith(title));
        }
        // An empty agreement leads to a toast instead of text.
        data("agreements").addProperty("agreement", "");
        start(AboutAgreementActivity.class, new Intent().putExtra("type", "2"));
        TestApp.waitFor(() -> "后台未配置,请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerServiceShowsTheContactAndCopiesIt() {
        Activity service = openTool("myselft.CustomerServiceFragment");
        TestApp.waitFor(() -> "yuquan_kefu".equals(text(service, R.id.service_weixin)));
        assertEquals("服务时间：周一至周五 9:00-18:00", text(service, R.id.service_time));

        // With activity checking on, starting an intent that no installed activity handles throws,
        // so opening WeChat fails.
        shadowOf(app).checkActivities(true); // WeChat is not installed here
        TestApp.click(service.findViewById(R.id.btn_goAdd));
        // The contact is copied even though opening WeChat fails afterwards.
        assertEquals("yuquan_kefu", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("打开微信失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, service.findViewById(R.id.rl_partA).getVisibility());
    }

    @Test
    public void olderProfilePageShowsTheUserOrAsksToLogIn() {
        // Opened before any sign-in, so the page asks for a login.
        Activity loggedOut = openTool("myselft.MyselftFragment");
        assertEquals("点击登录", text(loggedOut, R.id.userName));
        TestApp.click(loggedOut.findViewById(R.id.login_layout));
        assertTrue(shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName().endsWith("MyLoginSelectActivity"));

        TestApp.signIn(app);
        // Seeds an order so that today's figure on this page reads 3.00.
        TestApp.orderToday(1, 0, "3.00");
        Activity page = openTool("myselft.MyselftFragment");
        TestApp.waitFor(() -> "3.00".equals(text(page, R.id.jinriyugu)));
        // Joins the name, invite code and level with spaces to check all three in one comparison.
        assertEquals("鱼泉小当家 YQ8866 超级会员", String.join(" ", text(page, R.id.userName), text(page, R.id.user_yqm),
                text(page, R.id.user_level)));
        TestApp.click(page.findViewById(R.id.fuzhi));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        TestApp.click(page.findViewById(R.id.myselft_setting));
        assertEquals(SettingMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
