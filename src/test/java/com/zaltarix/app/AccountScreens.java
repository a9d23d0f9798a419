package com.zaltarix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zaltarix.stub.BackendStub;
import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** What the account and Me job tests share: a start from the launcher, typing, tapping in lists and dialogs. */
abstract class AccountScreens {
    protected BackendStub backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        context = RuntimeEnvironment.getApplication();
        installGallery();
    }

    @After
    public void endProcess() throws Exception {
        Backend.endProcess();
    }

    /** Starts the app from the launcher, logged in with the phone's saved login (a guest for null); returns Home. */
    protected Activity home(String phone) throws Exception {
        return Screens.home(phone);
    }

    /** The next screen of this app the activity starts within the time, past the system's (permissions, gallery); null if none. */
    protected static Intent awaitNext(Activity from, Duration timeout) throws Exception {
        long deadline = System.currentTimeMillis() + timeout.toMillis();
        Intent intent;
        do {
            intent = Screens.awaitNext(from, Duration.ofMillis(Math.max(1, deadline - System.currentTimeMillis())));
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Follows to the next screen, checking which one it is. */
    protected static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent intent = awaitNext(from, Duration.ofSeconds(20));
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity next = Screens.start(intent);
        Screens.settle(Duration.ofMillis(500));
        return next;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Picks a picture as the gallery app would hand one back (from the dialog 拍照 / 从手机相册选择 where
     * the screen offers one): a small picture file the test makes.
     */
    protected void pickPicture(Activity activity) throws Exception {
        Screens.settle(Duration.ofMillis(300));
        if (Screens.texts(activity).contains("从手机相册选择")) {
            Screens.tap(activity.getWindow().getDecorView(), "从手机相册选择");
        }
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no gallery asked", asked);
        } while (!Intent.ACTION_PICK.equals(asked.intent.getAction()) && !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        File picture = new File(context.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A gallery app to pick pictures from, and the permissions the app asks for them. */
    private void installGallery() throws Exception {
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        packages.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(gallery, filter);
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The window of the dialog shown last, once it shows the text. */
    protected static View dialog(String text) throws InterruptedException {
        Views.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 15_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        View window = dialog.getWindow().getDecorView();
        assertTrue(Screens.texts(window).toString(), Screens.texts(window).contains(text));
        return window;
    }

    /** Waits for the toast with the text (the app's own message). */
    protected static void awaitToast(String text) throws InterruptedException {
        Views.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15_000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Waits until the stand-in has received the given number of calls to the path. */
    protected void awaitCalls(String path, int count) throws InterruptedException {
        Views.until(() -> backend.calls(path).size() >= count, 15_000);
        assertEquals(path, count, backend.calls(path).size());
    }
}
