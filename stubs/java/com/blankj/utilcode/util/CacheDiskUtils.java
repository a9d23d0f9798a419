/* Stand-in for the utility library's CacheDiskUtils: a key/value cache kept as one file per key in a
   directory (by default "cacheUtils" under the app's cache dir); stores String, Bitmap, Parcelable and
   Serializable values and reads them back. */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class CacheDiskUtils {

    private static final String DEFAULT_DIR_NAME = "cacheUtils";
    private static final String FILE_PREFIX = "cdu_";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private CacheDiskUtils(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static CacheDiskUtils getInstance() {
        return getInstance(new File(AppContextHolder.getApp().getCacheDir(), DEFAULT_DIR_NAME).getAbsolutePath());
    }

    public static CacheDiskUtils getInstance(String cacheDirPath) {
        File dir = new File(cacheDirPath);
        String key = dir.getAbsolutePath();
        synchronized (INSTANCES) {
            CacheDiskUtils cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new CacheDiskUtils(dir);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    // ---- writes ----

    public void put(String key, String value) {
        putBytes(key, value == null ? null : value.getBytes(UTF8));
    }

    public void put(String key, Bitmap value) {
        if (value == null) {
            putBytes(key, null);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.compress(Bitmap.CompressFormat.PNG, 100, out);
        putBytes(key, out.toByteArray());
    }

    public void put(String key, Parcelable value) {
        if (value == null) {
            putBytes(key, null);
            return;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            putBytes(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            putBytes(key, null);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            return;
        }
        putBytes(key, bytes.toByteArray());
    }

    // ---- reads ----

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        byte[] bytes = getBytes(key);
        return bytes == null ? defaultValue : new String(bytes, UTF8);
    }

    public Bitmap getBitmap(String key) {
        byte[] bytes = getBytes(key);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public <T> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = getBytes(key);
        if (bytes == null || creator == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public Object getSerializable(String key) {
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    // ---- housekeeping ----

    /** Total size in bytes of the cached entries. */
    public synchronized long getCacheSize() {
        long size = 0;
        File[] files = cacheFiles();
        for (File f : files) {
            size += f.length();
        }
        return size;
    }

    /** Removes every entry; true when all of them were deleted. */
    public synchronized boolean clear() {
        boolean ok = true;
        for (File f : cacheFiles()) {
            ok &= f.delete();
        }
        return ok;
    }

    // ---- file storage ----

    private synchronized void putBytes(String key, byte[] bytes) {
        File file = fileFor(key);
        if (bytes == null) {
            file.delete();
            return;
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        File tmp = new File(cacheDir, file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    private synchronized byte[] getBytes(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private File[] cacheFiles() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return new File[0];
        }
        int n = 0;
        for (File f : files) {
            if (f.isFile() && f.getName().startsWith(FILE_PREFIX)) {
                files[n++] = f;
            }
        }
        File[] result = new File[n];
        System.arraycopy(files, 0, result, 0, n);
        return result;
    }

    /**
     * Every value type maps a key to the same file here, so putting a Bitmap under a key
     * overwrites a String stored under it, and getString then reads the PNG bytes; the library
     * keeps each value type under its own prefixed key.
     */
    private File fileFor(String key) {
        return new File(cacheDir, FILE_PREFIX + hash(key == null ? "" : key));
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
