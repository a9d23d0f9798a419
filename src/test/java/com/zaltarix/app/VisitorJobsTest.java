/*
 * Tests the visitor and door flows from Home against the stub backend: the door pass code and its
 * regeneration, the door lock password, authorising visitors by SMS, WeChat, face and password,
 * uploading faces for visitors and for family, and the visitor records. Alongside the tests are
 * helpers: texts collects a view tree's shown texts, tap finds and clicks a list item by its text,
 * Contacts answers the contact picker's queries, and pickPicture answers the gallery pick with a
 * JPEG it writes. Results the app asks for are fed back with receiveResult, and the checks read
 * toasts, dialog views and the stub's recorded calls.
 */
package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.R;
import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.ui.activity.VisitorAuthActivity;
import com.zaltarix.ui.activity.me.FaceUpLoadActivity;
import com.zaltarix.ui.dialog.PassFaceDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The visitor and door jobs, each run from Home with a saved login, as a user taps through them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorJobsTest {
    /**
     * The stub started for each test; the tests read its recorded calls and their parameters.
     */
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.endProcess();
    }

    /** Starts the app from the launcher with the account's login saved, and returns Home once it shows the house. */
    static Activity home(String phone) throws Exception {
        // The phone-state, storage and camera permissions are granted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return Screens.home(phone);
    }

    /** The texts a dialog (or any view) shows. */
    static List<String> texts(View view) {
        // A pre-order walk: a view's own text comes before its children's. A hidden view adds
        // nothing, and its children add nothing either, since both checks require isShown; empty
        // TextViews are skipped.
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the item of a shown list or grid (a DialogPlus's, say) that shows the text. */
    static void tapItem(View root, String text) {
        // Only a shown AdapterView is searched. Its child index i counts from the first visible
        // row, so the adapter position is getFirstVisiblePosition() + i; for example, 3 + 1 gives
        // 4.
        if (root instanceof AdapterView && root.isShown()) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    // The main looper is idled so the click's effects run before the search stops.
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    // Throwing Tapped unwinds every level of the recursion at once, so only the
                    // first match is clicked.
                    throw new Tapped();
                }
            }
        }
        // An AdapterView with no match is also a ViewGroup, so its children are searched as well,
        // as are those of every other group.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapItem(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Searches the whole window, starting from the decor view. Catching Tapped means an item was
     * clicked; reaching the end without it fails with the screen's texts.
     */
    static void tap(Activity activity, String text) {
        try {
            tapItem(activity.getWindow().getDecorView(), text);
        } catch (Tapped tapped) {
            return;
        }
        throw new AssertionError("no item shows \"" + text + "\": " + Screens.texts(activity));
    }

    /**
     * Carries no data; it only signals that a click was made.
     */
    private static final class Tapped extends RuntimeException {
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myDoorPassShowsAndRefreshes() throws Exception {
        Activity home = home("13800000001");
        Screens.click(home, "开门二维码");
        Screens.settle(Duration.ofSeconds(2));
        Dialog pass = ShadowDialog.getLatestDialog();
        assertTrue(pass.isShowing());
        // The first pass request asks for the existing code, with isCreate set to 0.
        String first = backend.calls("fileUpload/createUserRoomFile").get(0).param("isCreate");
        assertEquals("0", first);
        assertTrue(((android.widget.ImageView) pass.findViewById(R.id.codeImage)).getDrawable() != null);

        // Regenerating asks for confirmation in a second dialog; confirming sends isCreate 1 on
        // the latest request, while the pass dialog stays shown.
        pass.findViewById(R.id.updatePassCode).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).toString(), texts(sure.getWindow().getDecorView()).contains("确定要重新生成通行码吗？"));
        sure.findViewById(R.id.sureCheck).performClick();
        Screens.settle(Duration.ofSeconds(2));
        List<BackendStub.Call> calls = backend.calls("fileUpload/createUserRoomFile");
        assertEquals("1", calls.get(calls.size() - 1).param("isCreate"));
        assertTrue(pass.isShowing());
        assertTrue(backend.calls("fileUpload/createUserRoomFile").size() >= 2);
    }

    @Test
    public void theDoorLockPasswordShows() throws Exception {
        Activity home = home("13800000001");
        Screens.click(home, "门锁密码");
        Screens.settle(Duration.ofSeconds(1));
        Dialog lock = ShadowDialog.getLatestDialog();
        List<String> shown = texts(lock.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("门锁密码"));
        // The lock code must be exactly six digits, and the expiry label must start with its
        // prefix.
        assertTrue(shown.toString(), ((TextView) lock.findViewById(R.id.codeText)).getText().toString().matches("\\d{6}"));
        assertTrue(shown.toString(), ((TextView) lock.findViewById(R.id.codeTime)).getText().toString().startsWith("过期时间："));
    }

    /** The contacts provider, as far as the contact picker's answer is read: contacts by id and their phones. */
    public static final class Contacts extends ContentProvider {
        /**
         * Rows of id, name and phone, where the id is the 1-based insertion order as a string; the
         * list is static, so every instance of the provider sees the same rows.
         */
        static final List<String[]> PEOPLE = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone queries are recognised by their path and take the contact id from the first
            // selection argument; contact queries take it from the uri's last segment. For
            // example, after one insert a query on the contact uri ending in 1 returns the name,
            // and a phones query with args {"1"} returns the number.
            boolean phones = uri.getPath().startsWith("/data/phones");
            MatrixCursor cursor = new MatrixCursor(phones
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            String id = phones ? args[0] : uri.getLastPathSegment();
            for (String[] person : PEOPLE) {
                if (person[0].equals(id)) {
                    cursor.addRow(phones ? new Object[]{id, person[2]} : new Object[]{id, person[1]});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is the list size plus one, taken before adding, and the returned uri ends
            // with the size after adding, so the two match; the first insert gives id 1.
            PEOPLE.add(new String[]{String.valueOf(PEOPLE.size() + 1), values.getAsString("name"), values.getAsString("phone")});
            return ContactsContract.Contacts.CONTENT_URI.buildUpon().appendPath(String.valueOf(PEOPLE.size())).build();
        }

        /**
         * Type, delete and update are not needed to read the picker's answer: type is null, and
         * delete and update change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the picture picker of the face screen and answers it with a photo, as a gallery app would. */
    static void pickPicture(Activity screen) throws Exception {
        // An activity that resolves ACTION_PICK on images is registered, so the app finds
        // somewhere to send its pick request.
        Intent gallery = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.gallery";
        app.activityInfo.name = "Gallery";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(gallery, app);
        screen.findViewById(R.id.upLoadFaceImageLayout).performClick();
        // The looper is idled so the source chooser opens before its item is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(screen, "从手机相册选择");
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // A 120 by 160 picture of one colour is written into the cache as a JPEG at quality 90,
        // and its file uri comes back with RESULT_OK as the picked image.
        File photo = new File(screen.getCacheDir(), "face.jpg");
        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(220, 180, 150));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(Duration.ofSeconds(1));
    }

    private Activity visitorAuth(Activity home) throws Exception {
        Screens.click(home, "访客授权");
        return Screens.next(home);
    }

    @Test
    public void authorisingVisitorsAndListingThem() throws Exception {
        // The provider answers the contacts authority; the inserted person's uri is what the
        // picker result returns below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentValues person = new ContentValues();
        person.put("name", "赵访客");
        person.put("phone", "+86 139-0000-0021");
        Uri contact = RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, person);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity home = home("13800000001");

        // an empty phone: the app's own message
        Activity auth = visitorAuth(home);
        Screens.click(auth, "授权");
        assertEquals("请填写访客电话", toast());

        // a contact picked, by SMS
        auth.findViewById(R.id.enterAddressList).performClick();
        Intent pick = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("赵访客", ((EditText) auth.findViewById(R.id.visitorName)).getText().toString());
        // The picked phone is filled in as plain digits, without the country code or the dashes.
        assertEquals("13900000021", ((EditText) auth.findViewById(R.id.visitorPhoneNum)).getText().toString());
        ((EditText) auth.findViewById(R.id.visitorCarNumber)).setText("B12345");
        Screens.click(auth, "临时访客");
        Screens.click(auth, "授权");
        tap(auth, "短信");
        Screens.settle(Duration.ofSeconds(1));
        // Sending by SMS toasts the visitor's phone and closes the screen.
        assertEquals("已发送短信给访客13900000021", toast());
        assertTrue(auth.isFinishing());

        // typed, long-term with the time picker, by WeChat
        auth = visitorAuth(home);
        ((EditText) auth.findViewById(R.id.visitorPhoneNum)).setText("13900000022");
        ((EditText) auth.findViewById(R.id.visitorName)).setText("钱访客");
        Screens.click(auth, "长期访客");
        Screens.click(auth, "7天");
        Screens.click(auth, "确定");
        Screens.click(auth, "授权");
        tap(auth, "微信");
        Screens.settle(Duration.ofSeconds(3));
        // The second createCode call comes from the WeChat route: noticeType is 2, isTemp is 0 for
        // a long-term visitor, and the end time set from the 7-day choice is not empty; one
        // visitor image upload is recorded.
        BackendStub.Call wechat = backend.calls("fileUpload/createCode").get(1);
        assertEquals("2", wechat.param("noticeType"));
        assertEquals("0", wechat.param("isTemp"));
        assertNotEquals("", wechat.param("endTime"));
        assertEquals(1, backend.calls("fileUpload/visitor/vis2.jpg").size());

        // by face: the visitor's face entered on the door system
        Screens.click(auth, "授权");
        tap(auth, "访客人脸");
        Activity face = Screens.next(auth);
        // Submitting before a picture is chosen is refused; after pickPicture, submitting uploads,
        // toasts, closes the screen and records one face entry request.
        Screens.click(face, "提交");
        assertEquals("请先上传头像", toast());
        pickPicture(face);
        Screens.click(face, "提交");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("上传成功", toast());
        assertTrue(face.isFinishing());
        assertEquals(1, backend.calls("ci/user/face/entry").size());

        // Me's 访客管理 lists the visitors made
        Screens.click(home, "我的");
        Screens.click(home, "访客管理");
        Activity records = Screens.next(home);
        Screens.settle(Duration.ofSeconds(1));
        Screens.show(records);
        List<String> shown = Screens.texts(records);
        // Both visitors authorised above must be listed.
        assertTrue(shown.toString(), shown.contains("赵访客") && shown.contains("钱访客"));
    }

    @Test
    public void passwordAndFacesOnAFaceDoor() throws Exception {
        // A second account, used for the face door flows.
        Activity home = home("13800000021");

        // a face for a visitor: the face taken for them, then the pass sent with it
        Activity auth = visitorAuth(home);
        ((EditText) auth.findViewById(R.id.visitorPhoneNum)).setText("13900000031");
        ((EditText) auth.findViewById(R.id.visitorName)).setText("周访客");
        Screens.click(auth, "授权");
        tap(auth, "访客人脸");
        Screens.settle(Duration.ofMillis(600));
        // The upload-for-them option asks for the face screen as a result. The test starts that
        // screen itself and, once it finishes, feeds its result back to the visitor screen.
        tap(auth, "代上传");
        Intent upload = shadowOf(auth).getNextStartedActivity();
        Activity face = Screens.start(upload);
        pickPicture(face);
        Screens.click(face, "提交");
        Screens.settle(Duration.ofSeconds(2));
        assertTrue(face.isFinishing());
        shadowOf(auth).receiveResult(upload, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        Screens.settle(Duration.ofSeconds(1));
        BackendStub.Call sent = backend.calls("codeMsg/sendVisitorMsg").get(0);
        assertEquals("3", sent.param("type"));
        String picture = backend.calls("api/faceImg/addOrUpdate").get(0).body.getAsJsonObject().get("imgUrl").getAsString();
        // The visitor message is type 3 and carries the same image url that the face save sent.
        assertEquals(picture, sent.param("faceImg"));

        // by password, sent by SMS
        Screens.click(auth, "授权");
        tap(auth, "访客密码");
        Screens.settle(Duration.ofMillis(600));
        tap(auth, "短信");
        Screens.settle(Duration.ofSeconds(1));
        assertEquals("已发送短信给访客13900000031", toast());
        // The password route sends a second visitor message, of type 2.
        assertEquals("2", backend.calls("codeMsg/sendVisitorMsg").get(1).param("type"));

        // a face for a family member, as FamilyDetail opens it
        face = Screens.start(new Intent(home, FaceUpLoadActivity.class).putExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_ENTRANCE, 1)
                .putExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_PHONENUMBER, "13900000011").putExtra(FaceUpLoadActivity.EXTRA_FACE_UPLOAD_FAMILYSHEP, "配偶"));
        pickPicture(face);
        Screens.click(face, "提交");
        Screens.settle(Duration.ofSeconds(2));
        assertEquals("人脸已保存", toast());
        assertEquals("配偶", backend.calls("family/addFamilyFaceByFamilyShipHjl").get(0).param("familyShip"));

        // Home's face entry shows the face kept for the house
        Screens.click(home, "人脸识别");
        Screens.settle(Duration.ofSeconds(1));
        PassFaceDialog shown = (PassFaceDialog) ShadowDialog.getLatestDialog();
        // The face dialog's code uri is the file server's upload path followed by the image url of
        // the visitor face saved earlier.
        assertEquals("http://files.example:9202/fileUpload/" + picture, shown.getCodeUri());
    }
}

