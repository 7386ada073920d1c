package com.jalrovia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Shared steps of the start tests: the screens the app asked for, in order, and starting them.
 */
public final class StartSupport {

    private StartSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen asked for of the given class (others asked for before it are passed over), or null. */
    public static Intent started(Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Forgets the screens asked for so far. */
    public static void clearStarted() {
        started(Activity.class);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // the phone plays any video the feed gives it (10 s long)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }
}
