/*
 * Supplies application-wide objects: the application instance, a RetrofitHelper, an HJLSocket and
 * a Navigator.
 */
package com.zaltarix.di.module;

import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;
import com.zaltarix.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
	private final AndroidApplication mApplication;
	private RetrofitHelper mRetrofitHelper;
	public ApplicationModule(AndroidApplication application) {
		mApplication = application;
	}
	@Provides 
	@Singleton
	AndroidApplication provideApplicationContext(){
		return mApplication;
	}

	@Provides RetrofitHelper provideRetrofitHelper(){
		if (mRetrofitHelper == null){
			mRetrofitHelper = new RetrofitHelper();
		}
		return mRetrofitHelper;
	}

	@Provides @Singleton
	HJLSocket provideHJLSocket(){
		return new HJLSocket();
	}

	@Provides @Singleton
	Navigator provideNavigator(){
		return new Navigator();
	}
}
