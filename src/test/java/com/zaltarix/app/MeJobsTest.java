/*
 * Exercises the Me tab's screens on top of AccountScreens, whose home, next, dialog, tap helpers,
 * awaitToast, awaitCalls, pickPicture, type, backend and context these tests use. Each test opens
 * home for an account, clicks through to one screen and drives it. It then checks both the texts
 * shown and the newest call the app made to a backend path, read through last and awaitParam.
 * Several tests reopen the screen from home at the end to check that a change persisted. pickDate
 * and collect find a dialog's number wheels to set a birthday.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zaltarix.R;
import com.zaltarix.data.utils.HJLMD5Util;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;
import com.zaltarix.ui.activity.CommodityDetailActivity;
import com.zaltarix.ui.activity.CommonWebViewActivity;
import com.zaltarix.ui.activity.ElevatorActivity;
import com.zaltarix.ui.activity.FeedbackActivity;
import com.zaltarix.ui.activity.HousingManagementActivity;
import com.zaltarix.ui.activity.MyPackageActivity;
import com.zaltarix.ui.activity.MyWalletActivity;
import com.zaltarix.ui.activity.PackageDetailsActivity;
import com.zaltarix.ui.activity.ScreenUpLoadingActivity;
import com.zaltarix.ui.activity.SmartWaterLifeTimeActivity;
import com.zaltarix.ui.activity.login.ChooseLocationHouseActivity;
import com.zaltarix.ui.activity.login.ForgetPasswordActivity;
import com.zaltarix.ui.activity.login.LoginActivity;
import com.zaltarix.ui.activity.login.SettingPADPasswordActivity;
import com.zaltarix.ui.activity.me.AddFamilyMemberActivity;
import com.zaltarix.ui.activity.me.CommonEditTextActivity;
import com.zaltarix.ui.activity.me.FaceUpLoadActivity;
import com.zaltarix.ui.activity.me.FamilyDetailActivity;
import com.zaltarix.ui.activity.me.FamilyManagementActivity;
import com.zaltarix.ui.activity.me.SetPersonActivity;
import com.zaltarix.ui.activity.me.SettingActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's profile, houses, family, feedback, screensaver, settings and pad password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobsTest extends AccountScreens {

    /**
     * Returns the newest call to the path. It throws IndexOutOfBoundsException if there was none,
     * so callers wait for one first.
     */
    private BackendStub.Call last(String path) {
        List<BackendStub.Call> calls = backend.calls(path);
        return calls.get(calls.size() - 1);
    }

    /** Waits until the last call to the path sent the value. */
    private void awaitParam(String path, String name, String value) throws InterruptedException {
        // Polls for up to 15 seconds until the newest call carries the value. The result of until
        // is ignored, so if it never does, the assertion after it fails and shows both values.
        Views.until(() -> !backend.calls(path).isEmpty() && value.equals(last(path).param(name)), 15_000);
        assertEquals(value, last(path).param(name));
    }

    private static boolean shows(Activity activity, String... texts) {
        // True only if every given text is on screen; with no texts given it is true.
        return Screens.texts(activity).containsAll(List.of(texts));
    }

    /** The gear's settings; the version, the log, about, both passwords, logging out. */
    @Test
    public void settingsCheckTheVersionUploadTheLogAndLogOut() throws Exception {
        Activity home = home("13800000001");
        // The gear is the toolbar's right button.
        home.findViewById(R.id.toolbarRight).performClick();
        Activity settings = next(home, SettingActivity.class);

        Screens.click(settings, "检查更新");
        // The update dialog is found by its title, and 立即更新 starts the download.
        Screens.tap(dialog("发现新版本"), "立即更新");
        awaitToast("正在后台下载新版本");
        // Opens the APK address itself to check the server serves a non-empty file there.
        try (InputStream apk = new URL("http://app-server.example:9202/fileUpload/apk/app-29.apk").openStream()) {
            assertTrue(apk.readAllBytes().length > 0);
        }
        // Counted before the tap, so the wait below asks for exactly one more upload.
        int logs = backend.calls("fileUpload/uploadFile").size();
        Screens.click(settings, "上传日志");
        awaitToast("上传成功");
        awaitCalls("fileUpload/uploadFile", logs + 1);

        Screens.click(settings, "关于我们");
        Activity about = next(settings, CommonWebViewActivity.class);
        // Checks the URL passed in the intent extra, not a loaded page.
        assertEquals("http://company.example/h5/project/app/about.html", about.getIntent().getStringExtra("go.home.EXTRA_COMMON_WEB_URL"));
        Screens.click(settings, "修改密码");
        assertTrue(shows(next(settings, ForgetPasswordActivity.class), "修改密码"));
        Screens.click(settings, "修改智能主机密码");
        next(settings, SettingPADPasswordActivity.class);

        // Logging out sends the user's id to the backend, removes the saved phone from hjl_data,
        // and leaves the login model logged out.
        Screens.click(settings, "退出登录");
        Screens.tap(dialog("确定要退出回家啦吗？"), "确定");
        next(settings, LoginActivity.class);
        assertEquals("user1", last("appUser/logout").param("appUserId"));
        assertFalse(context.getSharedPreferences("hjl_data", Context.MODE_PRIVATE).contains("phoneNumber"));
        assertFalse(AndroidApplication.getLoginModel().isLoginSuccess());
    }

    /** The pad's six-digit password from the number keyboard. */
    @Test
    public void thePadPasswordTakesSixDigits() throws Exception {
        Activity home = home("13800000005");
        home.findViewById(R.id.toolbarRight).performClick();
        Activity settings = next(home, SettingActivity.class);
        Screens.click(settings, "修改智能主机密码");
        Activity pad = next(settings, SettingPADPasswordActivity.class);
        // The keys 1, 9, delete, 2, 3 leave 1 2 3. Three digits are refused, then 4 5 6 make
        // 123456.
        for (String key : new String[]{"1", "9", "删除", "2", "3"}) {
            Screens.click(pad, key);
        }
        Screens.click(pad, "完成");
        awaitToast("请正确输入6位数密码");
        for (String key : new String[]{"4", "5", "6"}) {
            Screens.click(pad, key);
        }
        Screens.click(pad, "完成");
        awaitToast("密码修改成功");
        // The pad password is sent hashed, equal to HJLMD5Util.encrypt of 123456, together with
        // the account's room r5.
        assertEquals(HJLMD5Util.encrypt("123456"), last("androidPad/updatePwd").body.getAsJsonObject().get("devicePwd").getAsString());
        assertEquals("r5", last("androidPad/updatePwd").body.getAsJsonObject().get("roomId").getAsString());
    }

    /** The account's houses to switch between; the chosen one becomes current, and back; Me shows its place. */
    @Test
    public void switchingTheHouseChangesWhatHomeShows() throws Exception {
        Activity home = home("13800000005");
        // Switches to 3栋1单元101 and then back to 2栋2单元301. Each pair holds the house name and the
        // proRoomId that changeRoom is expected to send.
        for (String[] house : new String[][]{{"3栋1单元101", "pr8"}, {"2栋2单元301", "pr5"}}) {
            // Counts base-info calls before the switch; one more call marks the switch as applied.
            int asked = backend.calls("elec/getBaseInfo").size();
            Screens.click(home, "切换房屋");
            View houses = dialog("选择房屋");
            assertTrue(Screens.texts(houses).containsAll(List.of("2栋2单元301", "3栋1单元101")));
            Screens.tap(houses, house[0]);
            Screens.tap(houses, "确定");
            awaitCalls("elec/getBaseInfo", asked + 1);
            Screens.settle(Duration.ofSeconds(1));
            // The switch sends the chosen house's room id, and the login model's current house
            // takes its name.
            assertEquals(house[1], last("appUser/changeRoom").param("proRoomId"));
            assertEquals(house[0], AndroidApplication.getLoginModel().getCurHouseModel().getHouseName());
            // The same place text is expected after each switch.
            assertTrue(Screens.texts(home).toString(), shows(home, "广东省深圳市"));
        }
    }

    /** Sets the date picker's wheels and confirms. */
    private static void pickDate(int... date) throws InterruptedException {
        // Sets only the first three wheels found, in layout order, to date[0], date[1] and
        // date[2]. For 1987, 7, 17 those are year, month and day.
        View picker = dialog("出生日期");
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker, wheels);
        for (int i = 0; i < 3; i++) {
            wheels.get(i).setValue(date[i]);
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void collect(View view, java.util.List<NumberPicker> wheels) {
        // Depth-first, with a parent before its children, so the wheels come out in layout order.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /** A new avatar (served at the address Me shows), then nickname, sex and birthday; the face row. */
    @Test
    public void theProfileTakesANewAvatarNicknameSexAndBirthday() throws Exception {
        Activity home = home("13800000005");
        home.findViewById(R.id.loginUserAvatarImage).performClick();
        pickPicture(home);
        // Waits for the login model to get an avatar address after the picture is picked.
        Views.until(() -> AndroidApplication.getLoginModel().getUserAvatarAll() != null, 15_000);
        String avatar = last("appUser/saveUserInfo").param("headPortrait");
        // The full address is the file server's fileUpload prefix plus the headPortrait name that
        // the app saved.
        assertEquals("http://files.example:9202/fileUpload/" + avatar, AndroidApplication.getLoginModel().getUserAvatarAll());
        // Opens that address to check the uploaded picture is served.
        try (InputStream served = new URL(AndroidApplication.getLoginModel().getUserAvatarAll()).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }

        home.findViewById(R.id.settingPersonalInfo).performClick();
        Activity person = next(home, SetPersonActivity.class);
        assertTrue(Screens.texts(person).toString(), shows(person, "小周", "男", "1986-06-06", "13800000005"));
        Screens.click(person, "昵称");
        Activity nickname = next(person, CommonEditTextActivity.class);
        // An empty nickname is refused with a toast, and the screen stays open.
        type(nickname, R.id.commonEditText, "");
        Screens.click(nickname, "完成");
        awaitToast("昵称不能为空");
        type(nickname, R.id.commonEditText, "周周");
        Screens.click(nickname, "完成");
        Views.until(nickname::isFinishing, 15_000);
        Screens.click(person, "性别");
        // The sex choices are looked up in the whole window. Choosing 女 sends sex 2.
        Screens.tap(person.getWindow().getDecorView(), "女");
        awaitParam("appUser/saveUserInfo", "sex", "2");
        Screens.click(person, "出生日期");
        // Wheels set to 1987, 7, 17 are saved as the zero-padded 1987-07-17.
        pickDate(1987, 7, 17);
        awaitParam("appUser/saveUserInfo", "birthday", "1987-07-17");
        Screens.click(person, "上传人脸");
        next(person, FaceUpLoadActivity.class);

        home.findViewById(R.id.settingPersonalInfo).performClick();
        Activity again = next(home, SetPersonActivity.class);
        // Reopened from home, the profile shows the new nickname, sex and birthday.
        assertTrue(Screens.texts(again).toString(), shows(again, "周周", "女", "1987-07-17"));
    }

    /** My houses list; adding one binds it by location, and the list shows it. */
    @Test
    public void myHousesListsThemAndAddsOne() throws Exception {
        Activity home = home("13800000005");
        Screens.click(home, "我的房屋");
        Activity houses = next(home, HousingManagementActivity.class);
        assertTrue(Screens.texts(houses).toString(), shows(houses, "2栋2单元301", "3栋1单元101"));
        Screens.click(houses, "添加房屋");
        Activity bind = next(houses, ChooseLocationHouseActivity.class);
        Screens.click(bind, "选择城市");
        Screens.settle(Duration.ofSeconds(1));
        Screens.click(bind, "深圳市");
        // Uses the room picker from AccountJobsTest to bind 1栋1单元801.
        AccountJobsTest.pickRoom(bind, "1栋1单元801");
        // Binding shows a success toast and closes the location chooser.
        awaitToast("家人增加房屋成功");
        assertTrue(bind.isFinishing());

        Screens.click(home, "我的房屋");
        Activity updated = next(home, HousingManagementActivity.class);
        // The new house is listed along with the two from before.
        assertTrue(Screens.texts(updated).toString(), shows(updated, "2栋2单元301", "3栋1单元101", "1栋1单元801"));
    }

    /** The family list; inviting a member with a relationship, changing it, the face row, deleting. */
    @Test
    public void familyMembersAreInvitedChangedAndDeleted() throws Exception {
        Activity home = home("13800000001");
        Screens.click(home, "家庭成员");
        Activity family = next(home, FamilyManagementActivity.class);
        assertTrue(Screens.texts(family).toString(), shows(family, "张三", "业主", "李四", "子女"));
        Screens.click(family, "添加家人");
        Activity add = next(family, AddFamilyMemberActivity.class);
        Screens.click(add, "关系");
        // The relationship dialog is found by one of its option texts. The option is chosen, then
        // confirmed.
        Screens.tap(dialog("配偶"), "配偶");
        Screens.tap(dialog("配偶"), "确定");
        type(add, R.id.familyMemberName, "王小花");
        Screens.click(add, "发送邀请");
        // A name with no phone number is refused.
        awaitToast("请填写正确的姓名和手机号");
        type(add, R.id.familyMemberPhoneNum, "13900000021");
        Screens.click(add, "发送邀请");
        awaitToast("成功");
        // The invitation carries the chosen relationship.
        assertEquals("配偶", last("family/sendFamilyInvitation").param("familyShip"));

        Screens.click(home, "家庭成员");
        family = next(home, FamilyManagementActivity.class);
        assertTrue(Screens.texts(family).toString(), shows(family, "王小花", "配偶"));
        Screens.click(family, "王小花");
        Activity detail = next(family, FamilyDetailActivity.class);
        Screens.click(detail, "关系");
        Screens.tap(dialog("父母"), "父母");
        Screens.tap(dialog("父母"), "确定");
        // Waits for the detail screen to show the new relationship. The update call carries it
        // too.
        Views.until(() -> shows(detail, "父母"), 15_000);
        assertEquals("父母", last("family/updateFamilyShipInfo").param("familyShip"));
        Screens.click(detail, "授权人脸");
        next(detail, FaceUpLoadActivity.class);
        Screens.click(detail, "删除家人");
        // Deleting closes the detail screen, and reopening the list shows the member gone.
        Views.until(detail::isFinishing, 15_000);

        Screens.click(home, "家庭成员");
        family = next(home, FamilyManagementActivity.class);
        assertFalse(Screens.texts(family).toString(), shows(family, "王小花"));
    }

    /** Feedback needs its text; a photo is uploaded and named in the suggestion. */
    @Test
    public void feedbackIsSentWithAPhoto() throws Exception {
        Activity home = home("13800000001");
        Screens.click(home, "意见反馈");
        Activity feedback = next(home, FeedbackActivity.class);
        Screens.click(feedback, "提交");
        awaitToast("意见或者建议不能为空..");
        // Uploads are counted first, so the wait asks for one more.
        int uploads = backend.calls("fileUpload/upload").size();
        feedback.findViewById(R.id.addPropertyImage).performClick();
        pickPicture(feedback);
        awaitCalls("fileUpload/upload", uploads + 1);
        awaitToast("上传成功");
        type(feedback, R.id.feedbackEdit, "电梯太慢了");
        type(feedback, R.id.phoneEdit, "13800000001");
        Screens.click(feedback, "提交");
        // Waits for a suggestion whose content is the typed text, not an earlier one.
        Views.until(() -> !backend.calls("api/suggestion/add").isEmpty()
                && "电梯太慢了".equals(last("api/suggestion/add").body.getAsJsonObject().get("content").getAsString()), 15_000);
        // files holds the uploaded photo's path.
        assertTrue(last("api/suggestion/add").body.toString(), last("api/suggestion/add").body.getAsJsonObject().get("files").getAsString().contains("upload/"));
    }

    /** The pad's screensaver pictures: listed, one added, several deleted. */
    @Test
    public void screensaverPicturesAreAddedAndDeleted() throws Exception {
        Activity home = home("13800000005");
        Screens.click(home, "上传屏保图片");
        Activity screens = next(home, ScreenUpLoadingActivity.class);
        RecyclerView list = screens.findViewById(R.id.screenRecyclerView);
        // The account starts with two screensaver pictures.
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.click(screens, "上传");
        pickPicture(screens);
        // Checks the adapter for null on each poll and waits until it holds three items.
        Views.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 15_000);
        // The picture is added to the pad identified by its MAC.
        assertEquals("PA:D0:00:00:00:05", last("api/screenSavers/add").body.getAsJsonObject().get("deviceMac").getAsString());

        Screens.click(screens, "管理");
        Screens.click(screens, "全选");
        Screens.click(screens, "删除");
        Views.until(() -> shows(screens, "还没有屏保图片，点击上传"), 15_000);
        // Select-all deletes all three, sent as one comma-separated ids string.
        assertEquals(3, last("api/screenSavers/deleteBatch").body.getAsJsonObject().get("ids").getAsString().split(",").length);
    }

    /** Wallet and tenants are placeholders with a message; the placeholder screens open. */
    @Test
    public void walletAndTenantsAreNotOpenYet() throws Exception {
        Activity home = home("13800000001");
        Screens.click(home, "我的钱包");
        awaitToast("该社区未开通此功能");
        Screens.click(home, "租客管理");
        awaitToast("正在努力开发中，敬请期待");
        for (Class<?> screen : new Class<?>[]{MyWalletActivity.class, MyPackageActivity.class, PackageDetailsActivity.class,
                CommodityDetailActivity.class, ElevatorActivity.class, SmartWaterLifeTimeActivity.class}) {
            // Each placeholder screen must start without finishing itself.
            assertFalse(Screens.start(new Intent(context, screen)).isFinishing());
        }
    }
}
