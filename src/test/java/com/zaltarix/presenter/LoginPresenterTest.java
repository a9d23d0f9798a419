package com.zaltarix.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaltarix.app.AndroidApplication;
import com.zaltarix.data.mapper.HomeAutomationDataMapper;
import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.net.socket.HJLSocket;
import com.zaltarix.data.repository.HomeAutomationDataRepository;
import com.zaltarix.data.repository.LoginDataRepository;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.mapper.LoginModelMapper;
import com.zaltarix.presenter.contract.LoginContract;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a login leads, by the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private Views<LoginContract.View> view;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        // Login and smart-home requests share one RetrofitHelper, so both go through the same
        // client.
        LoginBusiness business = new LoginBusiness(
                new LoginDataRepository(retrofitHelper, new LoginDataMapper()),
                new HomeAutomationDataRepository(retrofitHelper, new HomeAutomationDataMapper()),
                new LoginModelMapper(), new HJLSocket(), (AndroidApplication) RuntimeEnvironment.getApplication());
        // A real, fully set-up activity stands behind the recording view.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        view = Views.of(LoginContract.View.class, screen);
        presenter = new LoginPresenter(business);
        presenter.attachView(view.view);
        presenter.getContactData();
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    private String login(String phone) throws InterruptedException {
        presenter.requestLogin(phone, "123456");
        // Returns the name of the first of these view methods to be called, so each test can
        // assert on a single string.
        return view.await("loginSuccess", "toChoiceDefaultHouse", "navigateToLocation", "showReapplyView");
    }

    @Test
    public void anOwnerWithADefaultHouseIsLoggedInAndRemembered() throws Exception {
        assertEquals("loginSuccess", login("13800000001"));

        // The credentials end up in the hjl_data preferences, with the password stored hashed
        // rather than as typed.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("hjl_data", Context.MODE_PRIVATE);
        assertEquals("13800000001", saved.getString("phoneNumber", null));
        assertEquals(HJLMD5Util.encrypt("123456"), saved.getString("pwd", null));
        assertEquals("1栋1单元801", AndroidApplication.getLoginModel().getCurHouseModel().getHouseName());
    }

    @Test
    public void severalHousesAndNoDefaultGoToChoosingOne() throws Exception {
        assertEquals("toChoiceDefaultHouse", login("13800000002"));
        // Both houses are kept on the login model for the screen that chooses between them.
        assertEquals(2, AndroidApplication.getLoginModel().getHouseModelList().size());
    }

    @Test
    public void noHouseGoesToChoosingALocation() throws Exception {
        assertEquals("navigateToLocation", login("13800000003"));
    }

    @Test
    public void aRejectedApplicationOffersToApplyAgain() throws Exception {
        assertEquals("showReapplyView", login("13800000004"));
    }
}
