package com.zaltarix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.data.utils.HJLMD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs screens as Android would under Robolectric: starts an activity from an intent, lets its
 * main looper run, follows the screen it starts next, and tells what a screen shows (its visible
 * texts, and a PNG of it under target/screens/).
 */
public final class Screens {
    private Screens() {
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the activity starts another screen, for at most the given time. */
    public static Intent awaitNext(Activity activity, Duration timeout) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeout.toMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the screen the activity starts next (waiting up to 20 s for it) and returns it; fails if none. */
    public static Activity next(Activity activity) throws Exception {
        Intent next = awaitNext(activity, Duration.ofSeconds(20));
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        return start(next);
    }

    /** Starts the app from the launcher with the seed account's login saved (password 123456; a guest for null), and returns Home once it has settled. */
    public static Activity home(String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (phone != null) {
            context.getSharedPreferences("hjl_data", Context.MODE_PRIVATE).edit()
                    .putString("phoneNumber", phone).putString("pwd", HJLMD5Util.encrypt("123456")).commit();
        }
        Activity home = next(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        settle(Duration.ofSeconds(2));
        return home;
    }

    /** Clicks the shown view that shows the text, or its nearest clickable parent, as a tap on it would. */
    public static void click(Activity activity, String text) {
        View view = awaitShown(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under the root that shows the text, waiting up to 10 s for it (a list the network fills); null if none shows. */
    private static View awaitShown(View root, String text) {
        long deadline = System.currentTimeMillis() + 10_000;
        View view = find(root, text);
        while (view == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(20_000_000L);
            view = find(root, text);
        }
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets background answers arrive and be shown: runs the main looper for a while. */
    public static void settle(Duration time) throws InterruptedException {
        long deadline = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The texts the screen shows, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Prints what the screen shows and saves a picture of it; returns the picture's file. */
    public static File show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("screen " + name + ": " + texts(activity));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + " saved to " + file);
        return file;
    }

    /** Taps the shown view with the text under the root (a dialog's window too): a list's row, or the nearest clickable view. */
    public static void tap(View root, String text) {
        View view = awaitShown(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        while (view.getParent() instanceof View && !view.isClickable() && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under the root (a dialog's window too), top to bottom. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Taps the view that shows the text in the newest dialog on screen that shows it, as tap() does. */
    public static void clickInDialog(String text) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && find(root, text) != null) {
                tap(root, text);
                return;
            }
        }
        throw new AssertionError("no dialog view shows \"" + text + "\": " + dialogTexts());
    }

    /** The texts the dialogs on screen show. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }
}
