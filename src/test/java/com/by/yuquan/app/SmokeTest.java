package com.by.yuquan.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(Robolectric.buildActivity(com.by.yuquan.app.webview.AutoWebViewActivity1.class, new android.content.Intent().putExtra("url", TestApp.base)).setup().get());
    }
}
