package backgroundimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

import app.sytatra.util.BitmapUtils;

import app.ui.BaseFragment;

import vn.cyneria.sytatra.R;

/**
 * The background panel's image page: picks an image for the background, sets the opacity of the
 * colour layer over it, or removes it.
 */
public class BackgroundImageFragment extends BaseFragment {

    private static final int REQUEST_PICK_IMAGE = 2;

    SeekBar opacityBar;

    private DisposableObserver<Bitmap> bitmapObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.background_image_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        opacityBar = view.findViewById(R.id.seek_opacity);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeOpacity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        view.findViewById(R.id.txt_pick_image).setOnClickListener(this::onPickImageClick);
        view.findViewById(R.id.txt_remove_image).setOnClickListener(this::onRemoveImageClick);
    }

    private void onPickImageClick(View view) {
        pickImage();
    }

    private void onRemoveImageClick(View view) {
        removeImage();
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void removeImage() {
        postEvent(new RemoveBackgroundImageEvent());
        // The editor puts the colour layer back to full opacity, and the bar follows.
        opacityBar.setProgress(100);
    }

    /**
     * opacity is a percent, 0 to 100.
     */
    public void changeOpacity(int opacity) {
        postEvent(new BackgroundOpacityEvent(opacity));
    }

    /**
     * Decodes the image off the main thread and posts it, sticky, on the main thread; the bar then
     * sets the colour layer to half opacity.
     */
    public void loadImage(Uri uri) {
        // Only the last picked image may reach the editor.
        if (bitmapObserver != null) {
            bitmapObserver.dispose();
        }
        bitmapObserver = new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                EventBus.getDefault().postSticky(new BackgroundBitmapEvent(bitmap));
                // The picture shows at once under a half-clear colour layer.
                opacityBar.setProgress(50);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        };
        BitmapUtils.loadBitmap(getContext(), uri, bitmapObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            loadImage(data.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmapObserver != null) {
            bitmapObserver.dispose();
        }
    }
}
