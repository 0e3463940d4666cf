package vn.cyneria.sytatra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

/**
 * What the tests share: waiting for the app's background work, and clearing what the app keeps in
 * static fields, which outlive one test in the same JVM (a phone starts a new process instead).
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, while the app's background threads (Rx io,
     * OkHttp) work; fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Reads a private field of the app, for what a screen holds but does not show at once.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Unpaid, no cached template path, a bus with no subscriber or sticky event left by an earlier
     * test, and a billing stand-in that offers nothing.
     */
    public static void resetAppState() throws Exception {
        PostItApp.setReady(false);
        for (String name : new String[]{"templatesDir", "templateFilePath"}) {
            Field field = PostItApp.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        EventBus.getDefault().removeAllStickyEvents();
        BillingStandIn.reset();
    }
}
