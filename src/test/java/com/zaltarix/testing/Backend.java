package com.zaltarix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltarix.stub.BackendStub;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * The backend stand-in, started once for the tests and set as the JVM's HTTP proxy, and a way to
 * wait for an Observable whose steps hop onto the main thread.
 */
public final class Backend {
    private static BackendStub stub;

    private Backend() {
    }

    public static synchronized BackendStub start() throws Exception {
        if (stub == null) {
            stub = new BackendStub("stubs/server/seed.json");
            stub.start(0);
        }
        stub.useAsProxy();
        return stub;
    }

    /**
     * What a new process would start with: Robolectric builds a new Application for each test but
     * keeps the classes' static state, which a real device drops with the process.
     */
    public static void endProcess() throws Exception {
        com.zaltarix.app.AndroidApplication.sApplicationComponent = null;
        com.zaltarix.app.BoundServices.reset();
        com.zaltarix.app.AndroidApplication.clearUserData();
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            java.lang.reflect.Field field = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : false);
        }
    }

    /** Subscribes and runs the main looper until the Observable ends; returns its observer. */
    public static <T> TestObserver<T> await(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        long deadline = System.currentTimeMillis() + 20_000;
        while (observer.errorCount() == 0 && observer.completions() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.await(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return observer;
    }
}
