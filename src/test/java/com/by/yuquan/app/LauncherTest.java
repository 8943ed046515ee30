/*
 * Launches MainActivity signed in as the stub user and waits until AppStart.profileLoaded holds.
 * Each assertion passes the screen's texts as its message, so a failure prints what the screen
 * showed, including the tools heading.
 */
package com.by.yuquan.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheProfilePageFromTheServer() {
        TestApp.signIn(RuntimeEnvironment.getApplication());
        android.view.View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();

        TestApp.waitFor(() -> AppStart.profileLoaded(root));
        String texts = AppStart.texts(root);
        assertTrue(texts, texts.contains("鱼泉小当家"));
        assertTrue(texts, texts.contains("YQ8866"));
        assertTrue(texts, texts.contains("27.70"));
        assertTrue(texts, texts.contains("常用工具"));
    }
}
