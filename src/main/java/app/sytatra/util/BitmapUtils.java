/*
 * Loads an image from a content Uri at roughly screen size and delivers it to an RxJava observer.
 * loadBitmap runs decodeScaledBitmap on the io scheduler. That method reads the image's
 * dimensions, picks a power-of-two sample size from the display metrics, decodes again and rotates
 * the result by the orientation the content provider reports. The bitmap arrives on the main
 * thread, and a missing stream or undecodable data completes with no item. saveBitmapToCache
 * separately writes a bitmap as PNG into an images folder under the app cache, emptying that
 * folder first.
 */
package app.sytatra.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class BitmapUtils {

    /**
     * Example: an image 3000 wide and 4000 high on a 1080 by 1920 screen has halves of 1500 and
     * 2000. Both pass at 1, so the size doubles to 2. At 2 they are 750 and 1000, which fail, so 2
     * is returned and the bitmap decodes at 1500 by 2000. An image within the screen on both axes
     * keeps 1.
     */
    private static int calculateInSampleSize(Context context, BitmapFactory.Options options) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int reqWidth = displayMetrics.widthPixels;
        int reqHeight = displayMetrics.heightPixels;
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps the halved
            // height and width at least the screen height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Bitmap decodeScaledBitmap(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream != null) {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass returns null and allocates no pixels. It only
            // fills outWidth and outHeight for the sample size.
            Bitmap result = BitmapFactory.decodeStream(inputStream, null, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(context, options);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // The bounds pass has consumed the stream, so it is closed and the Uri is opened again
            // for the real decode.
            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(uri);

            if (inputStream != null) {
                result = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
                // The orientation is in degrees and goes straight to postRotate. Zero or a
                // negative value, or content that is no image, skips the rotated copy.
                int orientation = getExifOrientation(context, uri);
                if (orientation > 0 && result != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(orientation);

                    result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(),
                            matrix, true);
                }
                return result;
            }
        }

        return null;
    }

    private static Observable loadBitmapSingle(final Context context, final Uri uri) {
        // defer holds back decoding until subscription, so it runs on the subscribeOn scheduler
        // rather than the caller's thread. An IOException thrown in call reaches the observer as
        // onError. A null bitmap becomes an empty Observable, which completes without emitting.
        return Observable.defer(new Callable() {
            @Override
            public ObservableSource call() throws IOException {
                Bitmap bitmap = decodeScaledBitmap(context, uri);
                if (bitmap != null) {
                    return Observable.just(bitmap);
                } else {
                    return Observable.empty();
                }
            }
        });
    }

    public static void loadBitmap(final Context context, final Uri uri,
                                  DisposableObserver callback) {
        // The callback is itself a Disposable, so the caller can dispose it to drop a result that
        // arrives after its screen has gone.
        loadBitmapSingle(context, uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback);
    }

    private static String createImageFileName() {
        // hh is the 12-hour hour field with no AM/PM marker, and the name changes only once per
        // second.
        String timeStamp = new SimpleDateFormat("ddMMyyyy'-'hhmmss", Locale.getDefault()).format(Calendar.getInstance()
                .getTime());
        return timeStamp + ".png";
    }

    private static int getExifOrientation(Context context, Uri uri) {
        // An image whose provider has no orientation is shown as it is stored.
        int result = 0;

        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        if (cursor != null) {
            // A provider may leave out the orientation column (FileProvider keeps only name and size).
            int column = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
            if (column >= 0 && cursor.moveToFirst()) {
                result = cursor.getInt(column);
            }
            cursor.close();
        }

        return result;
    }

    public static File saveBitmapToCache(Context context, Bitmap bmp, String name) {
        File imageFile;
        File cacheDir = new File(context.getCacheDir(), "images");
        // listFiles returns null while the folder does not exist yet, as on the first call.
        // Otherwise every earlier file is deleted, so the folder holds only the newest image.
        File[] listChildren = cacheDir.listFiles();
        if (listChildren != null && listChildren.length > 0) {
            for (File child : listChildren) {
                child.delete();
            }
        }
        String imageName = createImageFileName();
        imageFile = new File(cacheDir, imageName);

        FileOutputStream out = null;
        try {
            // The folder must exist before the stream opens, and it is missing on the first save.
            cacheDir.mkdirs();
            out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imageFile;
    }
}
