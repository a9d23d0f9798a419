package com.zaltarix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A presenter's View implemented for a test: it records which of its methods the presenter calls,
 * and answers thisContext() with a real activity.
 */
public final class Views<V> {
    public final V view;
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private Views(Class<V> type, Activity activity) {
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            }
            calls.add(method.getName());
            if (method.getName().equals("thisContext")) {
                return activity;
            }
            Class<?> result = method.getReturnType();
            return result == boolean.class ? false : result.isPrimitive() && result != void.class ? 0 : null;
        }));
    }

    public static <V> Views<V> of(Class<V> type, Activity activity) {
        return new Views<>(type, activity);
    }

    /** Runs the main looper until the view has been told one of the given things; returns which. */
    public String await(String... anyOf) throws InterruptedException {
        for (String name : anyOf) {
            if (until(() -> calls.contains(name), 0)) {
                return name;
            }
        }
        until(() -> java.util.Arrays.stream(anyOf).anyMatch(calls::contains), 15_000);
        return java.util.Arrays.stream(anyOf).filter(calls::contains).findFirst().orElse(null);
    }

    /** Runs the main looper until the condition holds, for at most the given time; tells whether it holds. */
    public static boolean until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
        return false;
    }
}
