/* Stand-in for the route-service library's IPayAction (a payment channel) and its PayCallBack; no
   member of either is called by the app, so both are bare types. */
package com.ximalaya.ting.android.routeservice.service.pay;

public interface IPayAction {

    interface PayCallBack {
    }
}
