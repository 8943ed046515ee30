package com.by.yuquan.app;

import android.os.Looper;

import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.function.BooleanSupplier;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests and the start command run it: a fresh stub server for each app, stored as
 * the custom server address the way SettingIpActivity stores one, before the app applies it.
 */
public class TestApp extends AppApplication {

    public static StubServer server;
    public static String base;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
        }
        server = new StubServer();
        try {
            base = server.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        resetClickGuard();
        // A new process: the app's statics start from their defaults.
        USER_CONFIG = null;
        IS_APP_STORE = 0;
        isLevelYqmShow = true;
        MYSELFTCONFIG = null;
        MESSAGE_TYPE = null;
        NODATA_TEXT = null;
        SharedPreferencesUtils.put(this, "ip_state", 3);
        SharedPreferencesUtils.put(this, "ip_zdy_url", base);
        SharedPreferencesUtils.put(this, "ip_h5_url", base + "/dist/#");
        super.onCreate();
        // A user starts the app by touch: in touch mode no view takes focus, so no page scrolls to one.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        registerActivityLifecycleCallbacks(new WindowShower());
    }

    /**
     * Robolectric leaves an activity's window hidden to its views (getWindowVisibility() GONE), where
     * a device's window manager shows it. Views that load on onWindowVisibilityChanged(VISIBLE), as the
     * profile page's components do, need it shown: each resumed activity's window is marked visible to
     * its views (without drawing frames, which Robolectric would render at length).
     */
    private static class WindowShower implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(android.app.Activity activity) {
            android.view.View decor = activity.getWindow().getDecorView();
            decor.post(() -> {
                try {
                    java.lang.reflect.Field info = android.view.View.class.getDeclaredField("mAttachInfo");
                    info.setAccessible(true);
                    Object attachInfo = info.get(decor);
                    java.lang.reflect.Field visibility = attachInfo.getClass().getDeclaredField("mWindowVisibility");
                    visibility.setAccessible(true);
                    visibility.setInt(attachInfo, android.view.View.VISIBLE);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                decor.dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
            });
        }

        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityStarted(android.app.Activity activity) {
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
        }
    }

    /** Signs the stored user in, as a login through MyLoginSelectActivity leaves it. */
    public static void signIn(android.content.Context context) {
        server.signIn("test-token");
        SharedPreferencesUtils.put(context, "TOKEN", "test-token");
        SharedPreferencesUtils.put(context, "USERINFO", server.data().get("user").toString());
    }

    /** Adds an own order of today on the stub server: platform 1 tb / 2 jd / 3 pdd, status 1 settled / 0 paid. */
    public static void orderToday(int platform, int status, String commission) {
        com.google.gson.JsonObject order = new com.google.gson.JsonObject();
        order.addProperty("platform", platform);
        order.addProperty("status", status);
        order.addProperty("team", false);
        order.addProperty("commission", commission);
        order.addProperty("create_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.data().getAsJsonArray("orders").add(order);
    }

    /** A tap a second after the last, as a user makes it: ClickUtils and ButterKnife let it through. */
    public static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each test's clock starts anew, so the last accepted click of an earlier test is forgotten, and
     * a ButterKnife tap debounce that an earlier test left pending is lifted.
     */
    private static void resetClickGuard() {
        try {
            java.lang.reflect.Field last = com.by.yuquan.base.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with that id. */
    public static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
