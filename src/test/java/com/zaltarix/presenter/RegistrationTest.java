package com.zaltarix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltarix.data.mapper.LoginDataMapper;
import com.zaltarix.data.net.http.RetrofitHelper;
import com.zaltarix.data.repository.LoginDataRepository;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.presenter.contract.RegisterContract;
import com.zaltarix.presenter.contract.SettingPasswordContract;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Views;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering a phone number with an SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private BackendStub backend;
    private RetrofitHelper retrofitHelper;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        retrofitHelper = new RetrofitHelper();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /** Enters a number on the register screen; waits for the next screen or a message. */
    private Views<RegisterContract.View> enterNumber(String phone) throws InterruptedException {
        Views<RegisterContract.View> view = Views.of(RegisterContract.View.class, screen);
        RegisterPresenter presenter = new RegisterPresenter(retrofitHelper);
        presenter.attachView(view.view);
        presenter.requestPhoneNumber(phone);
        // Waits up to fifteen seconds for either the next screen or any toast, whichever comes
        // first.
        Views.until(() -> view.calls.contains("navigatorToNext") || ShadowToast.getTextOfLatestToast() != null, 15_000);
        return view;
    }

    @Test
    public void aNumberThatIsNoMobileNumberNeverReachesTheServer() throws Exception {
        // Comparing the count before and after keeps calls made earlier in the run out of the
        // check.
        int asked = backend.calls("appUser/registerPhone").size();

        // Seven digits are too few for a mobile number.
        enterNumber("1380000");

        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, backend.calls("appUser/registerPhone").size());
    }

    @Test
    public void aRegisteredNumberIsRefusedWithTheServersMessage() throws Exception {
        Views<RegisterContract.View> view = enterNumber("13800000001");

        // Passing the recorded calls as the message shows them if the next screen was reached
        // after all.
        assertTrue(view.calls.toString(), !view.calls.contains("navigatorToNext"));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheRightSmsCodeOpensTheAccountWithThePasswordChosen() throws Exception {
        assertTrue(enterNumber("13900000009").calls.contains("navigatorToNext"));
        Views<SettingPasswordContract.View> view = Views.of(SettingPasswordContract.View.class, screen);
        SettingPasswordPresenter presenter = new SettingPasswordPresenter(retrofitHelper);
        presenter.attachView(view.view);
        presenter.setPhoneNumber("13900000009");
        presenter.requestSendPhoneCode();
        assertTrue(Views.until(() -> backend.smsCode("13900000009", "regist") != null, 15_000));
        String code = backend.smsCode("13900000009", "regist");

        // Picks a code certain to differ from the real one, so this attempt has to fail.
        presenter.requestPhoneCode(code.equals("000000") ? "111111" : "000000", "abc123");
        assertTrue(Views.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 15_000));

        // The right code on the same presenter then completes registration with the chosen
        // password.
        presenter.requestPhoneCode(code, "abc123");
        assertEquals("navigatorToNext", view.await("navigatorToNext"));
        // Logging in with the new password proves that the account exists with it.
        Backend.await(new LoginDataRepository(retrofitHelper, new LoginDataMapper())
                .getLogin("13900000009", HJLMD5Util.encrypt("abc123"))).assertNoErrors();
    }
}
