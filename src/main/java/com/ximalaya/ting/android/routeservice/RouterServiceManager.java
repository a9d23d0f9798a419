/*
 * Process-wide service locator: registerService maps an interface's class name to an
 * implementation class, and getService lazily creates, initializes and caches one instance per
 * interface name. Instances are built through the implementation's no-arg constructor, made
 * accessible so private constructors work, and each receives the context stored by init. init must
 * therefore run before the first getService, or services are initialized with null. exitApp clears
 * both the registrations and the cached instances.
 */
package com.ximalaya.ting.android.routeservice;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.ximalaya.ting.android.routeservice.base.IService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 路由器
 */
public class RouterServiceManager {

    private ArrayMap<String, Class<? extends IService>> mRouteClassMap = new ArrayMap<>();
    private ArrayMap<String, IService> mRouteServiceMap = new ArrayMap<>();
    private Context mAppContext;

    private RouterServiceManager() {
    }

    private static class InnerHolder{
        /**
         * The holder class is initialized on the first getInstance call, and the JVM's
         * class-initialization rules create exactly one instance.
         */
        private static final RouterServiceManager xmRouter = new RouterServiceManager();
    }

    public static RouterServiceManager getInstance(){
        return InnerHolder.xmRouter;
    }

    public void init(Context appContext){
        mAppContext = appContext;
    }

    public void exitApp(){
        if (mRouteClassMap != null){
            mRouteClassMap.clear();
        }
        if (mRouteServiceMap != null){
            mRouteServiceMap.clear();
        }
    }

    /**
     * 注册接口类
     */
    public synchronized void registerService(Class<? extends IService> interfaceClz, Class<? extends IService> actionClz){
        if (mRouteClassMap != null && interfaceClz != null){
            // Re-registering replaces the class, but an instance already cached under that name
            // keeps being returned.
            mRouteClassMap.put(interfaceClz.getName(), actionClz);
        }
    }

    @Nullable
    public synchronized  <T> T getService(Class<? extends T> clazz){
        if (clazz == null || mRouteServiceMap == null || mRouteClassMap == null){
            return null;
        }
        // Example: the first getService(IFoo.class) misses the cache, finds the registered
        // implementation, constructs it, calls init and caches it under IFoo's name; later calls
        // return that same object.
        IService service = mRouteServiceMap.get(clazz.getName());
        if (service == null){
            //没有获取到缓存
            Class<? extends IService> serviceClass = mRouteClassMap.get(clazz.getName());
            if (serviceClass != null){
                //获取到接口实现类
                Constructor constructor = null; //获取此对象的构造器
                try {
                    constructor = serviceClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    // If construction fails with one of the caught exceptions, nothing is cached
                    // and null is returned, so a later call tries again.
                    service = (IService)constructor.newInstance();
                    service.init(mAppContext);
                    mRouteServiceMap.put(clazz.getName(), service);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        if (service != null){
            return (T)service;
        }
        return null;
    }
}
