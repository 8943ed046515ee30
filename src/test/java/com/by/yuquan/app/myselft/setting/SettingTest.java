package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainActivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in and opens settings from the profile page's settings row. */
    private SettingMainActivity openSettings() {
        TestApp.signIn(app);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> main.findViewById(R.id.ll_myselft_setting) != null);
        TestApp.click(main.findViewById(R.id.ll_myselft_setting));
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.waitFor(() -> "10001".equals(settings.userid.getText().toString()));
        return settings;
    }

    private static void edit(SettingMainActivity settings, int row, String value) {
        TestApp.click(settings.findViewById(row));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void settingsShowTheUserAndChangeTheNickname() {
        SettingMainActivity settings = openSettings();
        assertEquals("13800138000", settings.bingding_mobile_txt.getText().toString());
        assertEquals("V1.0.0", settings.versionName.getText().toString());

        edit(settings, R.id.changeNickname, "新昵称");
        TestApp.waitFor(() -> "新昵称".equals(settings.nicheng_text.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", TestApp.server.data().getAsJsonObject("user").get("nickname").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("新昵称"));
    }

    @Test
    public void aFailedChangeSaysSoAndKeepsTheName() {
        SettingMainActivity settings = openSettings();
        TestApp.server.stop();
        edit(settings, R.id.changeRealname, "张三");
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

        TestApp.click(settings.findViewById(R.id.setting_ip));
        assertEquals(SettingIpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        TestApp.click(settings.findViewById(R.id.weixNumber_layout));
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(request, 2, new Intent().putExtra("wx_number", "wx_back"));
        assertEquals("wx_back", settings.wxNumber_text.getText().toString());

        TestApp.click(settings.findViewById(R.id.setting_clear));
        TestApp.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00MB", settings.totalcachesize.getText().toString());

        TestApp.click(settings.findViewById(R.id.checkappupdate));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals(TestApp.base + "/download/yuquan-1.2.0.apk", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        TestApp.click(settings.findViewById(R.id.exit_login));
        assertTrue(settings.isFinishing());
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", "x"));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", "x"));
    }

    @Test
    public void weChatNumberIsRefusedWhenEmptyAndSavedOtherwise() {
        SettingMainActivity settings = openSettings();
        TestApp.click(settings.findViewById(R.id.weixNumber_layout));
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        WeixNumberActivity wx = Robolectric.buildActivity(WeixNumberActivity.class, request).setup().get();

        wx.weixNumber.setText("");
        TestApp.click(wx.findViewById(R.id.submit));
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());

        wx.weixNumber.setText("yq_new");
        TestApp.click(wx.findViewById(R.id.submit));
        TestApp.waitFor(wx::isFinishing);
        assertEquals(2, shadowOf(wx).getResultCode());
        assertEquals("yq_new", shadowOf(wx).getResultIntent().getStringExtra("wx_number"));
        assertEquals("yq_new", TestApp.server.data().getAsJsonObject("user").get("wx_number").getAsString());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("yq_new"));
    }

    @Test
    public void eachServerChoiceIsUsedAndKeptAfterARestart() {
        SettingMainActivity settings = openSettings();
        TestApp.click(settings.findViewById(R.id.setting_ip));
        SettingIpActivity ip = Robolectric.buildActivity(SettingIpActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(ip.zidingyi.isChecked());
        assertEquals(TestApp.base, ip.serviceUrl.getText().toString());

        choose(ip, ip.zhengshi, "http://prod.service.example");
        choose(ip, ip.ceshi, "http://test.service.example");
        ip.serviceUrl.setText("http://10.0.0.2:8080");
        choose(ip, ip.zidingyi, "http://10.0.0.2:8080");
    }

    private void choose(SettingIpActivity ip, CheckBox choice, String expected) {
        choice.setChecked(true);
        if (choice == ip.zidingyi) {
            ip.serviceUrl.setText(expected);
        }
        ip.h5Url.setText(expected + "/h5/#");
        TestApp.click(ip.findViewById(R.id.submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(expected + "/api/user/info", Url.getInstance().USER_INFO);

        Url.getInstance().BASEURL = "";
        Url.getInstance().BASE_HTML_URL = "";
        AppApplication restarted = new AppApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        assertEquals(expected + "/api/user/info", Url.getInstance().USER_INFO);
        assertEquals(expected + "/h5/#", Url.getInstance().BASE_HTML_URL);
    }
}
