/* Stand-in for the route-service library's IService: a service created by RouterServiceManager and initialised with the app context. */
package com.ximalaya.ting.android.routeservice.base;

import android.content.Context;

public interface IService {
    void init(Context appContext);
}
