package com.jalrovia.app.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.internal.DebouncingOnClickListener;

import com.base.bean.EventBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared steps of the login tests: waiting for the server's replies, and the events the app posts.
 */
public final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /**
     * ButterKnife's click debouncing closes on a click and opens again from a message on the main
     * looper; a test that ends right after a click leaves it closed for the next test in the same
     * sandbox, as its message is dropped with the looper's queue. A fresh start has it open.
     */
    static void openClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (replies come from the io thread). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending replies arrive and run. */
    static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the EventBus events the app posts while registered. */
    public static class Events {
        final List<Integer> mCodes = new ArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(EventBean event) {
            mCodes.add(event.msg);
        }

        void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
