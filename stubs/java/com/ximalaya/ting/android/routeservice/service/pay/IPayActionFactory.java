/* Stand-in for the route-service library's IPayActionFactory: creates the IPayAction of one payment channel. */
package com.ximalaya.ting.android.routeservice.service.pay;

import android.app.Activity;

public interface IPayActionFactory {
    IPayAction createPayAction(Activity activity);
}
