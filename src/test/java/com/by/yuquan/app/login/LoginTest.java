package com.by.yuquan.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestApp;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private String token() {
        return String.valueOf(SharedPreferencesUtils.get(app, "TOKEN", ""));
    }

    @Test
    public void weChatSignInNeedsTheAgreementThenStoresTheUser() {
        Activity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        TestApp.click(activity.findViewById(R.id.rl_wx_login));
        assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());

        TestApp.click(activity.findViewById(R.id.tv_login_check));
        TestApp.click(activity.findViewById(R.id.rl_wx_login));
        TestApp.waitFor(activity::isFinishing);
        assertEquals(TestApp.server.data().getAsJsonObject("user").get("nickname").getAsString(),
                new com.google.gson.Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")), java.util.HashMap.class).get("nickname"));
        assertTrue(token().length() > 0);
    }

    @Test
    public void phoneSignInAsksForTheNumber() {
        Activity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        TestApp.click(activity.findViewById(R.id.ll_login_bottom));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_login_layout).getVisibility());
        TestApp.click(activity.findViewById(R.id.cb_login_check));
        TestApp.click(activity.findViewById(R.id.rl_phone_login));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        TestApp.click(activity.findViewById(R.id.rl_phone_login));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        numberField(dialog.getWindow().getDecorView()).setText("13900000000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(activity::isFinishing);
        assertTrue(token().length() > 0);
    }

    private static EditText numberField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = numberField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreementLinksAndClose() {
        Activity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        TestApp.click(activity.findViewById(R.id.tv_yhxy));
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
        TestApp.click(activity.findViewById(R.id.tv_ysxy));
        assertEquals(AboutAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }
}
