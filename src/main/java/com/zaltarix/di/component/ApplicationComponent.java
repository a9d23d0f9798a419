/*
 * Application-wide Dagger component built from ApplicationModule. Its provision methods are the
 * only bindings ActivityComponent can inherit, and it also injects SocketReceiveService.
 */
package com.zaltarix.di.component;

import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;
import com.zaltarix.di.module.ApplicationModule;
import com.zaltarix.navigation.Navigator;
import com.zaltarix.service.SocketReceiveService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    //提供App的Context
    AndroidApplication getContext();

    RetrofitHelper getRetrofitHelper();

    Navigator getNavigator();

    HJLSocket getHJLSocket();

    /**
     * Members injection for the service, which Android creates rather than Dagger.
     */
    void inject(SocketReceiveService socketReceiveService);

}
