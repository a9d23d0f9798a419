/* Stand-in for the photo picking library's TakePhotoImpl: starts the camera app or the gallery through
 * Intents, copies the picture it gets back, compresses it (scaled down, JPEG quality lowered until it fits
 * the size limit, turned upright if asked) and reports takeSuccess, takeFail or takeCancel. */
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs the take-or-pick flow on plain Intents and compresses on a background thread by scaling
 * down and lowering JPEG quality, unlike the library, which hands LubanOptions to the Luban
 * compressor and also offers cropping and picking several pictures.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final int RC_PICK_FROM_GALLERY = 1004;
    private static final int MAX_SIDE = 1280;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compressConfig");
        showCompressDialog = savedInstanceState.getBoolean("takephoto.showCompressDialog");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takephoto.options");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putSerializable("takephoto.compressConfig", compressConfig);
        outState.putBoolean("takephoto.showCompressDialog", showCompressDialog);
        outState.putSerializable("takephoto.options", takePhotoOptions);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        if (takePhotoOptions != null && takePhotoOptions.isFrontFacingCamera()) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        start(intent, RC_PICK_FROM_CAPTURE, "No camera app to take a picture");
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Activity activity = contextWrap.getActivity();
        if (activity != null && intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        start(intent, RC_PICK_FROM_GALLERY, "No gallery app to pick a picture");
    }

    private void start(Intent intent, int requestCode, String noAppMessage) {
        Activity activity = contextWrap.getActivity();
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.takeFail(TResult.of(null), noAppMessage);
            return;
        }
        try {
            if (contextWrap.getFragment() != null) {
                contextWrap.getFragment().startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            listener.takeFail(TResult.of(null), noAppMessage);
        } catch (RuntimeException e) {
            // e.g. a file:// output Uri refused by the platform's strict mode
            listener.takeFail(TResult.of(null), String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == RC_PICK_FROM_CAPTURE ? outPutUri : (data != null ? data.getData() : null);
        String path = localPath(uri);
        if (path == null) {
            listener.takeFail(TResult.of(null), "No picture was returned");
            return;
        }
        TImage image = TImage.of(path);
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(image));
        } else {
            compress(image);
        }
    }

    /** A readable file for the Uri: the file itself, or a copy in the cache folder. */
    private String localPath(Uri uri) {
        Activity activity = contextWrap.getActivity();
        if (uri == null || activity == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            return file.isFile() ? file.getAbsolutePath() : null;
        }
        File copy = newCacheFile(activity, "pick");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static File newCacheFile(Activity activity, String prefix) {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private void compress(final TImage image) {
        final Activity activity = contextWrap.getActivity();
        final ProgressDialog dialog;
        if (showCompressDialog && activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, "Compressing…", true, false);
        } else {
            dialog = null;
        }
        final int maxSize = compressConfig.getLubanOptions() != null
                ? compressConfig.getLubanOptions().getMaxSize() : Integer.MAX_VALUE;
        final boolean correct = takePhotoOptions != null && takePhotoOptions.isCorrectImage();
        final boolean reserveRaw = compressConfig.isEnableReserveRaw();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String compressed = activity == null ? null
                        : compressFile(image.getOriginalPath(), newCacheFile(activity, "compress"), maxSize, correct);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (compressed != null) {
                            image.setCompressPath(compressed);
                            listener.takeSuccess(TResult.of(image));
                        } else if (reserveRaw) {
                            image.setCompressPath(image.getOriginalPath());
                            listener.takeSuccess(TResult.of(image));
                        } else {
                            listener.takeFail(TResult.of(image), "Compressing the picture failed");
                        }
                    }
                });
            }
        }, "takephoto-compress").start();
    }

    /** Scales the picture so its longer side is at most MAX_SIDE, then lowers JPEG quality to fit maxSize. */
    private static String compressFile(String sourcePath, File target, int maxSize, boolean correctOrientation) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return null;
        }
        if (correctOrientation) {
            int degrees = rotationOf(sourcePath);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static int rotationOf(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
