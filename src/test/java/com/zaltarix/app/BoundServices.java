package com.zaltarix.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * What Android does for a started or bound service and Robolectric leaves out: it creates the
 * service an explicit intent names, or that an action and package resolve to (once; a started one after the caller's main-thread work), hands a bound connection its binder, and destroys a service
 * that was only bound once its last connection is unbound.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class BoundServices extends ShadowContextImpl {
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private static final Map<ServiceConnection, String> connections = new HashMap<>();

    @Resetter
    public static void reset() {
        List<ServiceController<? extends Service>> services = new ArrayList<>(running.values());
        running.clear();
        services.forEach(ServiceController::destroy);
        connections.clear();
    }

    private static ServiceController<? extends Service> service(Intent intent) {
        String name = intent.getComponent().getClassName();
        if (!running.containsKey(name)) {
            try {
                ServiceController<? extends Service> service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent);
                running.put(name, service);
                service.create();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return running.get(name);
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        // an intent with an action and a package starts the service whose intent filter takes it
        ResolveInfo resolved = intent.getComponent() == null ? RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0) : null;
        if (intent.getComponent() == null && resolved == null) {
            return super.startService(intent);
        }
        Intent explicit = resolved == null ? intent : new Intent(intent).setClassName(resolved.serviceInfo.packageName, resolved.serviceInfo.name);
        // as on Android, the service starts once the caller's current work on the main thread is done
        new Handler(Looper.getMainLooper()).post(() -> service(explicit).startCommand(0, 1));
        return explicit.getComponent();
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (intent.getComponent() == null) {
            return super.bindService(intent, connection, flags);
        }
        Service service = service(intent).get();
        connections.put(connection, intent.getComponent().getClassName());
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(intent.getComponent(), service.onBind(intent)));
        return true;
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        String name = connections.remove(connection);
        if (name != null && !connections.containsValue(name) && running.containsKey(name)) {
            running.remove(name).destroy();
        }
    }
}
