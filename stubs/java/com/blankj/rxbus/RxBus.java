/* Stand-in for the RxBus event bus: subscribers register a Callback<T> and receive, on the main
   thread, every posted event that is an instance of T, until they unregister. */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Map<Object, List<Subscription>> subscriptions = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        if (subscriber == null || callback == null) {
            return;
        }
        Subscription s = new Subscription(eventTypeOf(callback), callback);
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(subscriber, list);
            }
            list.add(s);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.remove(subscriber);
            if (list != null) {
                for (Subscription s : list) {
                    s.active = false;
                }
            }
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        final List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (List<Subscription> list : subscriptions.values()) {
                for (Subscription s : list) {
                    if (s.type.isInstance(event)) {
                        targets.add(s);
                    }
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (Subscription s : targets) {
                    s.deliver(event);
                }
            }
        };
        // Delivery always ends up on the main thread: it runs at once when posted from the main
        // thread and is queued through mainHandler otherwise. In the RxBus library, the
        // two-argument subscribe sets no scheduler, so events reach the callback on the thread
        // that posted them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }

    /** Finds the T of the callback's Callback<T> supertype; Object when it cannot be resolved. */
    private static Class<?> eventTypeOf(Callback<?> callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Callback.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType
                    && ((ParameterizedType) sup).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
                return Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static final class Subscription {
        final Class<?> type;
        final Callback<Object> callback;
        volatile boolean active = true;

        @SuppressWarnings("unchecked")
        Subscription(Class<?> type, Callback<?> callback) {
            this.type = type;
            this.callback = (Callback<Object>) callback;
        }

        void deliver(Object event) {
            if (active) {
                callback.onEvent(event);
            }
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
