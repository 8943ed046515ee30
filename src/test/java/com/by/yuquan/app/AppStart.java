package com.by.yuquan.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (see README): launches the launcher activity on the stub server (TestApp),
 * signed in as the stored user, runs the main looper until the profile page has loaded, and prints
 * the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestApp.signIn(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        TestApp.waitFor(() -> profileLoaded(root));
        System.out.println("=== stub server at " + TestApp.base + " ===");
        System.out.println(texts(root));
    }

    /** Whether each of the profile page's requests has shown the stub user's data: header, earnings, points, balance, orders. */
    static boolean profileLoaded(View root) {
        String texts = texts(root);
        TextView orders = root.findViewById(R.id.all_order_num);
        return texts.contains("YQ8866") && texts.contains("27.70") && texts.contains("300") && texts.contains("9.80")
                && orders != null && "4".contentEquals(orders.getText());
    }

    /** The texts of the shown TextViews, one a line, in screen order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
