package com.zaltarix.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.testing.Backend;
import com.zaltarix.testing.Screens;
import com.zaltarix.testing.Views;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the property and parking job tests share: Home with a saved login, taps in dialogs and lists, a photo. */
final class PropertyJobs {
    private PropertyJobs() {
    }

    /** Home, as the launcher reaches it with the saved login of 13800000001. */
    static Activity home() throws Exception {
        Backend.start();
        // a user who let the app read the phone's state and storage and use the camera when it asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.zaltarix.base.BaseActivity.PERMISSION_PHONE);
        return Screens.home("13800000001");
    }

    /** Home's Property tab. */
    static Activity propertyTab() throws Exception {
        Activity home = home();
        Screens.click(home, "物业");
        Screens.settle(Duration.ofSeconds(1));
        return home;
    }

    /** At checkout, chooses the payment type and pays; returns the pay page it opens. */
    static Activity payWith(Activity checkout, String payType) throws Exception {
        org.junit.Assert.assertTrue(shows(checkout, payType));
        Screens.click(checkout, payType);
        tap(checkout, com.zaltarix.R.id.payMoney);
        return open(checkout).get();
    }

    /** Starts the screen the activity starts next and keeps its controller, to leave and come back to it. */
    static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent next = Screens.awaitNext(from, Duration.ofSeconds(20));
        assertNotNull(from.getClass().getSimpleName() + " started no screen", next);
        assertNotNull(next + " " + next.getExtras(), next.getComponent());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** What the app sent last to the path. */
    static com.google.gson.JsonObject lastSent(com.zaltarix.stub.BackendStub stub, String path) {
        java.util.List<com.zaltarix.stub.BackendStub.Call> calls = stub.calls(path);
        return calls.get(calls.size() - 1).body.getAsJsonObject();
    }

    /** Waits until the screen shows the text. */
    static boolean shows(Activity activity, String text) throws InterruptedException {
        return Views.until(() -> Screens.texts(activity).stream().anyMatch(shown -> shown.contains(text)), 10_000);
    }

    static boolean toasted(String text) throws InterruptedException {
        return Views.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15_000);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the n-th (from 0) shown view with the text, e.g. one of several list rows' buttons. */
    static void tapNth(Activity activity, String text, int n) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), showing(text), found);
        found.get(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, java.util.function.Predicate<View> wanted, java.util.List<View> into) {
        if (!view.isShown()) {
            return;
        }
        if (wanted.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wanted, into);
            }
        }
    }

    private static java.util.function.Predicate<View> showing(String text) {
        return view -> view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    /** Taps the view showing the text inside the list row that shows rowText. */
    static void tapInRow(Activity activity, String rowText, String text) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), showing(rowText), rows);
        View row = rows.get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(row, showing(text), found);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the n-th (from 0) shown view with the id. */
    static void tapNthId(Activity activity, int id, int n) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), view -> view.getId() == id, found);
        found.get(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a photo as a user does: the add button, 从手机相册选择 in the sheet, a picture from the gallery. */
    static void addPhoto(Activity activity, View addButton) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.ComponentName gallery = new android.content.ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gallery);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> sheets = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), view -> view instanceof android.widget.ListView, sheets);
        android.widget.ListView sheet = (android.widget.ListView) sheets.get(sheets.size() - 1);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick;
        do {
            pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        java.io.File picture = new java.io.File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.zaltarix.stub.BackendStub stub = Backend.start();
        int uploads = stub.calls("fileUpload/upload").size();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        org.junit.Assert.assertTrue(Views.until(() -> stub.calls("fileUpload/upload").size() > uploads, 15_000));
        Screens.settle(Duration.ofMillis(500));
    }

    /** The JS bridge the pay page's screen hands its page. */
    static com.zaltarix.js.H5PayAndroidToJs bridge(Activity page) {
        return (com.zaltarix.js.H5PayAndroidToJs) shadowOf((android.webkit.WebView) page.findViewById(com.zaltarix.R.id.commonWebView))
                .getJavascriptInterface("android");
    }

    /** Types into and taps the views of the dialog shown last. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
