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
