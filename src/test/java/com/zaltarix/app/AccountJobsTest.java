/*
 * Robolectric tests that drive the account screens by tapping labels and typing into fields,
 * against the backend started in AccountScreens. They check both which screens are reached and
 * which requests the backend recorded. Each test starts from a guest's Home and follows started
 * intents with next, which asserts the target activity class, and waits for toasts, dialogs and
 * call counts. logIn, register and pickRoom are shared steps. Which screen a login leads to
 * depends on the accounts and houses the backend serves for each phone number.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.HomeActivity;
import com.zaltarix.ui.activity.login.ChoiceDefaultHouseActivity;
import com.zaltarix.ui.activity.login.ChooseLocationHouseActivity;
import com.zaltarix.ui.activity.login.ForgetPasswordActivity;
import com.zaltarix.ui.activity.login.LoginActivity;
import com.zaltarix.ui.activity.login.RegisterActivity;
import com.zaltarix.ui.activity.login.RegisterPersonalInformationActivity;
import com.zaltarix.ui.activity.login.SettingPasswordActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Logging in, a forgotten password, registering, binding a house, choosing the default one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends AccountScreens {

    /**
     * Fills both fields and taps the button but waits for nothing, so callers follow it with next,
     * awaitToast or another check.
     */
    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.phoneNumEdt, phone);
        type(login, R.id.loginNumEdt, password);
        Screens.click(login, "登录");
    }

    /** A refused login: the stand-in says so, and the app stays on its login screen. */
    private void logInRefused(Activity login, String phone, String password) throws Exception {
        // Counting loginApp calls before the attempt shows that this attempt reached the backend,
        // not an earlier one.
        int asked = backend.calls("appUser/loginApp").size();
        logIn(login, phone, password);
        // A null from awaitNext means no screen of this app started within two seconds, so the app
        // stayed on login.
        assertNull(awaitNext(login, Duration.ofSeconds(2)));
        assertEquals(asked + 1, backend.calls("appUser/loginApp").size());
    }

    /** Each outcome of logging in, from a guest's Home. */
    @Test
    public void loggingInLeadsWhereTheAccountsHousesSay() throws Exception {
        Activity home = home(null);
        Screens.click(home, "我的");
        // This login screen, opened from the Me tab, is only checked; the one used below comes
        // from Home's own login button.
        next(home, LoginActivity.class);
        Screens.click(home, "登录");
        Activity login = next(home, LoginActivity.class);

        // An empty phone field is rejected with a toast, and the refused attempt uses a wrong
        // password for an account that logs in at the end.
        Screens.click(login, "登录");
        awaitToast("电话号码不能为空");
        logInRefused(login, "13800000001", "000000");

        // This account must reach the default-house chooser, which has to list both houses.
        logIn(login, "13800000002", "123456");
        List<String> houses = Screens.texts(next(login, ChoiceDefaultHouseActivity.class));
        assertTrue(houses.toString(), houses.containsAll(List.of("1栋1单元801", "2栋1单元302")));

        // This account leads straight to binding a house by location.
        logIn(login, "13800000003", "123456");
        next(login, ChooseLocationHouseActivity.class);

        logIn(login, "13800000004", "123456");
        // The settle gives the login reply time to raise the dialog; choosing to apply again leads
        // to binding.
        Screens.settle(Duration.ofSeconds(1));
        Screens.tap(dialog("您的房屋申请未通过审核"), "重新申请");
        next(login, ChooseLocationHouseActivity.class);

        // The account refused above now logs in with its right password and Home shows its house.
        logIn(login, "13800000001", "123456");
        List<String> shown = Screens.texts(next(login, HomeActivity.class));
        assertTrue(shown.toString(), shown.contains("1栋1单元801"));
    }

    /** A forgotten password reset by SMS code; the old one then fails and the new one logs in. */
    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity home = home(null);
        Screens.click(home, "登录");
        Activity login = next(home, LoginActivity.class);
        Screens.click(login, "忘记密码");
        Activity forget = next(login, ForgetPasswordActivity.class);

        type(forget, R.id.phoneNumEdt, "13800000006");
        // Counting sendPhoneCode calls first lets awaitCalls wait for exactly this one more
        // request.
        int sent = backend.calls("appUser/sendPhoneCode").size();
        Screens.click(forget, "发送验证码");
        awaitCalls("appUser/sendPhoneCode", sent + 1);
        // smsCode reads the code the backend issued for this number and purpose.
        String code = backend.smsCode("13800000006", "retrievePwd");
        // The typed code always differs from the issued one: 111111 when the issued code is
        // 000000, otherwise 000000.
        type(forget, R.id.verificationCodeEdt, code.equals("000000") ? "111111" : "000000");
        Screens.click(forget, "下一步");
        awaitToast("验证码错误");
        type(forget, R.id.verificationCodeEdt, code);
        Screens.click(forget, "下一步");
        awaitToast("成功");
        type(forget, R.id.newPassword, "abc789");
        // The two password fields differ by one character, so the screen rejects them with a
        // toast.
        type(forget, R.id.newPasswordAgain, "abc780");
        Screens.click(forget, "确定");
        awaitToast("密码不一致,请重新输入");
        type(forget, R.id.newPasswordAgain, "abc789");
        Screens.click(forget, "确定");
        awaitToast("成功");
        // A successful reset finishes the screen.
        assertTrue(forget.isFinishing());
        // The last setPwd request must carry HJLMD5Util.encrypt of the new password, not the typed
        // text.
        assertEquals(HJLMD5Util.encrypt("abc789"), backend.calls("appUser/setPwd").get(backend.calls("appUser/setPwd").size() - 1).param("pwd"));

        // The login screen beneath the finished reset screen is reused; the old password is now
        // refused.
        logInRefused(login, "13800000006", "123456");
        logIn(login, "13800000006", "abc789");
        List<String> shown = Screens.texts(next(login, HomeActivity.class));
        assertTrue(shown.toString(), shown.contains("2栋2单元301"));
    }

    private Activity loginScreen() throws Exception {
        Activity home = home(null);
        Screens.click(home, "登录");
        return next(home, LoginActivity.class);
    }

    /** Registers the phone with the password: number, SMS code, password; returns the profile screen. */
    private Activity register(Activity login, String phone, String password) throws Exception {
        Screens.click(login, "注册");
        Activity register = next(login, RegisterActivity.class);
        type(register, R.id.phoneNumEdt, phone);
        ((CheckBox) register.findViewById(R.id.protocolCbox)).setChecked(true);
        Screens.click(register, "下一步");
        Activity setPassword = next(register, SettingPasswordActivity.class);
        Screens.click(setPassword, "发送验证码");
        // The code exists only once the send request has been served, so the test polls for it for
        // up to 15 seconds.
        Views.until(() -> backend.smsCode(phone, "regist") != null, 15_000);
        type(setPassword, R.id.verificationCodeEdt, backend.smsCode(phone, "regist"));
        type(setPassword, R.id.loginPasswordEdt, password);
        Screens.click(setPassword, "完成");
        return next(setPassword, RegisterPersonalInformationActivity.class);
    }

    /** The owner's record fills the profile; an avatar and the profile are saved; its one house is chosen. */
    @Test
    public void aNewAccountWithOneHouseLogsInWithItsNewPassword() throws Exception {
        // The profile must come prefilled from the owner's record for this number.
        Activity profile = register(loginScreen(), "13900000001", "pw5678");
        assertEquals("钱七", ((TextView) profile.findViewById(R.id.fullName)).getText().toString());
        assertEquals("男", ((TextView) profile.findViewById(R.id.fullSex)).getText().toString());

        // The avatar step is checked by one more upload call and a success toast.
        int uploads = backend.calls("fileUpload/upload").size();
        Screens.click(profile, "头像");
        pickPicture(profile);
        awaitCalls("fileUpload/upload", uploads + 1);
        awaitToast("成功");
        // Clearing the name must block the next step with a toast.
        type(profile, R.id.fullName, "");
        Screens.click(profile, "下一步");
        awaitToast("请填写姓名");
        type(profile, R.id.fullName, "钱小七");
        type(profile, R.id.fullNickName, "七哥");
        Screens.click(profile, "下一步");

        // Saving leads to LoginActivity, which then opens Home by itself.
        next(profile, LoginActivity.class);
        List<String> shown = Screens.texts(next(profile, HomeActivity.class));
        assertTrue(shown.toString(), shown.containsAll(List.of("2栋1单元303", "七哥！")));
        BackendStub.Call saved = backend.calls("appUser/saveUserInfo").get(backend.calls("appUser/saveUserInfo").size() - 1);
        // The saved avatar must be a server path starting with "upload/", not the picked file.
        assertTrue(saved.param("headPortrait"), saved.param("headPortrait").startsWith("upload/"));
        // The automatic login sends the encrypted new password.
        assertEquals(HJLMD5Util.encrypt("pw5678"), backend.calls("appUser/loginApp").get(backend.calls("appUser/loginApp").size() - 1).param("pwd"));
    }

    /** An owner of several houses chooses the default one, and Home shows it. */
    @Test
    public void aNewAccountWithSeveralHousesChoosesTheDefaultOne() throws Exception {
        Activity profile = register(loginScreen(), "13900000002", "pw2468");
        // The next step is taken without edits, keeping the prefilled profile.
        Screens.click(profile, "下一步");
        Activity choose = next(profile, ChoiceDefaultHouseActivity.class);
        assertTrue(Screens.texts(choose).toString(), Screens.texts(choose).containsAll(List.of("孙八", "2栋1单元304", "3栋1单元102")));

        // Tapping a house's text makes it the default, and Home must then show it.
        Screens.click(choose, "3栋1单元102");
        List<String> shown = Screens.texts(next(choose, HomeActivity.class));
        assertTrue(shown.toString(), shown.contains("3栋1单元102"));
    }

    /** Walks the community tree down to the room (found by its number in the search box) and picks it. */
    static void pickRoom(Activity bind, String room) throws Exception {
        // Each tap opens the next level of the tree, and the settle lets that list load first.
        for (String step : new String[]{"翠湖花园", "1栋", "1单元", room}) {
            Screens.settle(Duration.ofMillis(800));
            if (step.equals(room)) {
                // The last three characters find the room: "1栋1单元803" has eight characters, so
                // substring(5) types "803".
                type(bind, R.id.searchView, room.substring(room.length() - 3));
                Screens.settle(Duration.ofMillis(500));
            }
            Screens.click(bind, step);
        }
        Screens.settle(Duration.ofSeconds(1));
    }

    /**
     * With no city located, the city is chosen from those open; a room that needs its owner's approval
     * waits and the owner is reminded; a free one is bound and the new login reaches Home with it.
     */
    @Test
    public void anAccountWithNoHouseBindsOneByLocation() throws Exception {
        Activity login = loginScreen();
        logIn(login, "13800000007", "123456");
        Activity bind = next(login, ChooseLocationHouseActivity.class);
        // With no location, the screen says so and refuses to list communities until a city is
        // chosen.
        assertTrue(Screens.texts(bind).contains("无法获取地理信息"));
        bind.findViewById(R.id.choosePlotText).performClick();
        awaitToast("请先选择城市");
        Screens.click(bind, "选择城市");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(bind, "深圳市");
        Screens.settle(Duration.ofSeconds(1));
        assertTrue(Screens.texts(bind).toString(), Screens.texts(bind).containsAll(List.of("翠湖花园", "碧水湾")));
        pickRoom(bind, "1栋1单元803");
        // A room needing its owner's approval raises a dialog; reminding sends remindProprietor
        // with that room's id, expected to be r4.
        Screens.tap(dialog("您申请的房屋正在等待业主审核"), "提醒业主");
        awaitToast("提醒成功");
        assertEquals("r4", backend.calls("send/remindProprietor").get(backend.calls("send/remindProprietor").size() - 1).param("roomId"));

        // After the reminder, the app returns to login, and logging in again still leads to
        // binding.
        login = next(bind, LoginActivity.class);
        logIn(login, "13800000007", "123456");
        bind = next(login, ChooseLocationHouseActivity.class);
        Screens.click(bind, "选择城市");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(bind, "深圳市");
        // A room with nothing pending binds at once, and the app logs in again by itself and
        // reaches Home.
        pickRoom(bind, "1栋1单元802");
        Activity autoLogin = next(bind, LoginActivity.class);
        List<String> shown = Screens.texts(next(autoLogin, HomeActivity.class));
        assertTrue(shown.toString(), shown.contains("1栋1单元802"));
    }
}
