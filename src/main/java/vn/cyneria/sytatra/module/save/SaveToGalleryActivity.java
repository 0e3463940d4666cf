/*
 * Copies the image behind the incoming EXTRA_STREAM URI into shared Pictures storage, and then
 * closes. On Android Q and later, onCreate inserts a MediaStore entry under Pictures and streams
 * the bytes into it, with no permission request. On older versions it needs
 * WRITE_EXTERNAL_STORAGE, asks for it if missing, and on grant copies into a "postery" subfolder
 * of the public Pictures directory under a timestamped name. The media scanner is then told about
 * that file. Each path ends by finishing the activity, and the success toast appears only when a
 * copy succeeds.
 */
package vn.cyneria.sytatra.module.save;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.R;

public class SaveToGalleryActivity extends base.BaseActivity {

    private void showSavedToastAndFinish() {
        Toast.makeText(this, R.string.save_to_gallery_success_message, Toast.LENGTH_SHORT).show();
        finish();
    }

    private String createFileName() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy'-'HHmmss", Locale.getDefault());
        return sdf.format(Calendar.getInstance().getTime()) + ".png";
    }

    private void requestStoragePermission() {
        // Request code 1 is the value onRequestPermissionsResult checks before saving.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void saveAndExit() {
        // A failed copy closes the screen with no message.
        if (copyImageToPictures()) {
            showSavedToastAndFinish();
        } else {
            finish();
        }
    }

    /**
     * Kept in a field so the client callbacks can reach the connection; it is cleared once the
     * scan completes.
     */
    private MediaScannerConnection mediaScanner;

    private void scanMediaFile(final String path) {
        // The application context is used rather than the activity, which finishes right after the
        // scan is started.
        mediaScanner = new MediaScannerConnection(PostItApp.getAppContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // Scanning can only start after the connection is up, so the request is made from
                // this callback.
                mediaScanner.scanFile(path, "image/png");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                mediaScanner.disconnect();
                mediaScanner = null;
            }
        });
        mediaScanner.connect();
    }

    /**
     * Returns false when the resolver gives no input stream or the copy fails; otherwise the file
     * is scanned and true is returned.
     */
    private boolean copyImageToPictures() {
        Uri image = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        // If the folder can't be made, getPicturesSubdir only logs it; opening the output file
        // then throws, and the catch below returns false.
        String imageFile = getPicturesSubdir("postery").getAbsolutePath() + File.separator + createFileName();

        InputStream is = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;

        try {
            is = getContentResolver().openInputStream(image);

            if (is == null) {
                return false;
            }

            bis = new BufferedInputStream(is);
            // false opens the file for overwrite, not append.
            bos = new BufferedOutputStream(new FileOutputStream(imageFile, false));

            byte[] buf = new byte[1024];
            int count;
            // read returns -1 at end of stream, which ends the loop.
            while ((count = bis.read(buf)) > 0) {
                bos.write(buf, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy is neither scanned nor reported as saved.
            return false;
        } finally {
            // Closing bos flushes the last buffered bytes into the file, so the file is complete
            // only after this block.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after a copy with no exception, because both failure paths return early.
        scanMediaFile(imageFile);
        return true;
    }

    public File getPicturesSubdir(String subdir) {
        // The folder sits directly under the public Pictures directory and is created on first
        // use.
        File ret = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), subdir);
        if (!ret.exists() && !ret.mkdirs()) {
            Log.e("TAG", "Cannot make picture directory");
        }
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Saving happens only when request 1 comes back with storage write granted as its first
        // result; a denial or any other result just closes the screen.
        if ((permissions.length > 0) && (grantResults.length > 0) &&
                (requestCode == 1) &&
                (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            saveAndExit();
        } else {
            finish();
        }
    }

    protected boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when the whole image was copied into a new MediaStore entry. It returns
     * false when there is no source URI, when the insert yields no entry, or when either stream
     * fails; failures delete the entry they created.
     */
    public boolean saveToMediaStore() {
        Uri image = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (image == null) return false;

        ContentValues values = new ContentValues();
        // A millisecond timestamp after "postery-" keeps display names apart between saves.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "postery-" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH is only honoured from Q on; below that, the entry goes wherever the
            // MediaStore places it by default.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }

        ContentResolver resolver = getContentResolver();
        Uri uri = null;
        boolean result = false;

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;

            try (OutputStream stream = resolver.openOutputStream(uri)) {
                // Thrown so that the outer catch removes the entry that was just inserted.
                if (stream == null) throw new IOException("Failed to open output stream.");

                InputStream is = null;
                BufferedInputStream bis = null;

                try {
                    is = getContentResolver().openInputStream(image);

                    if (is == null) {
                        // Caught by the inner catch just below, which leaves result false.
                        throw new IOException("No picture to copy.");
                    }

                    bis = new BufferedInputStream(is);
                    byte[] buf = new byte[1024];
                    int count;
                    while ((count = bis.read(buf)) > 0) {
                        stream.write(buf, 0, count);
                    }
                    // Set only after the last chunk has been written, so a copy that breaks midway
                    // still counts as a failure.
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        }
                        stream.close();
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A picture that could not be read leaves no empty entry behind.
            if (!result) resolver.delete(uri, null, null);
            return result;
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri, null, null);
            e.printStackTrace();
            return result;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // Exceptions of any kind are caught here, so none escapes onCreate on this path.
                if (saveToMediaStore()) showSavedToastAndFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed save closes the screen too, without the success message.
            if (!isFinishing()) finish();
            return;
        }

        // Before Q, writing to the public Pictures folder needs the storage permission, so saving
        // waits for the permission result when it is not yet held.
        if (hasStoragePermission()) {
            saveAndExit();
        } else {
            requestStoragePermission();
        }
    }
}
