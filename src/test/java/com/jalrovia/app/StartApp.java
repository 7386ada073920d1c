/*
 * Drives the app by hand-picked taps. A one-shot run starts the helper server, creates every
 * provider in the manifest, then builds the launcher activity from its launch intent. settle()
 * keeps mActivity on the newest started screen, so it must run before each print and find. find
 * and print both walk the showing popup and the window's decor view through collect, which keeps
 * only visible views with on-screen area.
 */
package com.jalrovia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestServer;

/**
 * The README's start: starts the replacement server, launches the manifest's launcher activity
 * through the real Application and prints the screen reached and its visible texts. The system
 * property "clicks" (texts, comma separated) taps those texts one after another, printing each
 * screen: mvn test -Dtest=StartApp -Dclicks=同意,我的
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The current screen; settle() replaces it with each activity started.
     */
    private Activity mActivity;

    @Test
    public void start() throws Exception {
        TestServer.start();
        // a phone creates the manifest's providers as the process starts (lifecycle-process's among them)
        for (ProviderInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class is loaded by its manifest name and created with its
            // ProviderInfo.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // The launch intent resolves the launcher activity from the manifest rather than naming a
        // class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        mActivity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        settle();
        print();
        String clicks = System.getProperty("clicks", "");
        // An unset or empty property gives no taps at all; otherwise the texts are tapped in
        // comma-separated order.
        for (String text : clicks.isEmpty() ? new String[0] : clicks.split(",")) {
            View view = find(text);
            System.out.println("> tap \"" + text + "\"" + (view == null ? ": not on screen" : ""));
            // Labels are often not clickable themselves, so the walk climbs to the nearest
            // clickable ancestor. It stops when the parent is no longer a View, which is the
            // window root.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                settle();
                print();
            }
        }
    }

    /**
     * Lets the step settle as on a phone: the clock runs on (delayed posts run) and the replies, which come back
     * on io threads, get up to 4 s to arrive; follows the activities started meanwhile.
     */
    private void settle() throws Exception {
        // The loop runs at most 40 rounds of a 100 ms sleep, about 4 s of waiting. It ends early
        // once 8 rounds in a row find the looper idle, which takes about 0.8 s when nothing is
        // queued.
        for (int round = 0, quiet = 0; round < 40 && quiet < 8; round++) {
            Thread.sleep(100);
            // Idleness is sampled before the clock moves, so work posted during the sleep, such as
            // replies from io threads, resets the count.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next;
            // Every start request with a component becomes the new current screen and resets the
            // quiet count. A request without a component is taken off the queue and ends the inner
            // loop.
            while ((next = shadowOf(mActivity).getNextStartedActivity()) != null && next.getComponent() != null) {
                mActivity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                quiet = 0;
            }
        }
    }

    private View popupRoot() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    private View find(String text) {
        // The popup is searched first, so a text on a showing popup wins over the same text
        // beneath it.
        for (View root : new View[]{popupRoot(), mActivity.getWindow().getDecorView()}) {
            List<TextView> views = new ArrayList<>();
            collect(root, views);
            for (TextView view : views) {
                if (text.equals(view.getText().toString())) {
                    return view;
                }
            }
        }
        return null;
    }

    private void print() {
        System.out.println("== screen: " + mActivity.getClass().getName());
        View popup = popupRoot();
        if (popup != null) {
            System.out.println("   pop: " + texts(popup));
        }
        System.out.println("   texts: " + texts(mActivity.getWindow().getDecorView()));
    }

    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            // Empty texts are left out of the printed list.
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<TextView> out) {
        // Null, non-VISIBLE or off-screen views are skipped along with their whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
