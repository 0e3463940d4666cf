/*
 * Shows a quote picked at random over a gradient picked at random, and lets the user share a
 * snapshot of that preview. onCreate binds the views, builds a linear rectangle background from
 * one entry of the "gradients" JSON asset, sets fonts and auto-sizing, and then calls
 * showRandomQuote. showRandomQuote fills the text views from the "quotes" asset as the fade-in
 * starts. shareSnapshot renders layPreview to a cached image file and exposes it through a
 * FileProvider URI. It then opens a chooser whose extra first entry sends the same URI to
 * SaveToGalleryActivity.
 */
package vn.cyneria.sytatra.module.premiumgift;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.TextViewCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;
import java.util.Random;

import app.sytatra.util.AssetReader;
import app.sytatra.util.BitmapUtils;
import app.sytatra.util.FontCache;
import app.sytatra.util.SpanUtils;

import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Gradient;
import vn.cyneria.sytatra.model.PresetGradient;
import vn.cyneria.sytatra.module.save.SaveToGalleryActivity;

public class PremiumGiftActivity extends base.BaseActivity {

    /**
     * One generator, seeded with the current time, serves both the gradient pick and every quote
     * pick.
     */
    private Random mRandom = new Random(System.currentTimeMillis());

    /**
     * Root of the area whose drawing cache becomes the shared image.
     */
    View layPreview;

    View viewBackground;

    AppCompatTextView textMain;

    AppCompatTextView textAuthor;

    private void showRandomQuote() {
        YoYo.with(Techniques.FadeIn).duration(1600).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is swapped when the fade-in starts, so the new quote is what fades in;
                // the asset is read and parsed again on each call.
                String json = AssetReader.readAsset(PremiumGiftActivity.this, "quotes");
                Gson gson = new Gson();
                List<Quote> quotes = gson.fromJson(json, new TypeToken<List<Quote>>() {
                }.getType());
                // A missing or empty list leaves the current text as it is, and keeps nextInt from
                // receiving a zero bound.
                if (quotes == null || quotes.isEmpty()) return;

                // nextInt(size) returns 0 to size-1, so a list of 5 quotes yields an index from 0
                // to 4.
                Quote quote = quotes.get(mRandom.nextInt(quotes.size()));
                textMain.setText(quote.quote);
                // An author "Anon" is shown as "- Anon -".
                textAuthor.setText(String.format("- %s -", quote.author));
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).playOn(textMain);
    }

    private void onShareClicked(View view) {
        shareSnapshot();
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    public void closeScreen() {
        finish();
    }

    public void shareSnapshot() {
        // The drawing cache has to be on before getDrawingCache returns a bitmap of the preview.
        layPreview.setDrawingCacheEnabled(true);
        layPreview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        File bitmapFile = BitmapUtils.saveBitmapToCache(this, layPreview.getDrawingCache(), "images");
        // The authority is the package name plus ".provider", which has to match the FileProvider
        // declared for this app.
        Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", bitmapFile);
        // Without a URI, no chooser is shown.
        if (imageUri == null) return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/png");
        // Lets the chosen receiver open the content URI without holding its own storage
        // permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, shareIntent);
        intent.putExtra(Intent.EXTRA_TITLE, getResources().getText(R.string.send_to));


        // Offered as an initial entry in the chooser, next to the apps that accept ACTION_SEND; it
        // reads the image from the same EXTRA_STREAM key.
        Intent saveIntent = new Intent(this, SaveToGalleryActivity.class);
        saveIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        Intent[] extraIntents = {saveIntent};
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        startActivity(intent);

        // The bitmap has already been written to a file by this point, so the cache can be turned
        // off while the chooser is open.
        layPreview.setDrawingCacheEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_gift);
        layPreview = findViewById(R.id.lay_preview);
        viewBackground = findViewById(R.id.view_background);
        textMain = findViewById(R.id.text_main);
        textAuthor = findViewById(R.id.text_author);
        findViewById(R.id.btn_share).setOnClickListener(view -> onShareClicked(view));
        findViewById(R.id.btn_close).setOnClickListener(view -> onCloseClicked(view));

        String json = AssetReader.readAsset(this, "gradients");
        Gson gson = new Gson();
        List<PresetGradient> gradients = gson.fromJson(json, new TypeToken<List<PresetGradient>>() {
        }.getType());
        // The index lies from 0 to size-1, and only that entry's colours are copied into the new
        // linear gradient.
        int gradientId = mRandom.nextInt(gradients.size());
        Gradient gradient = new Gradient();
        gradient.setType("linear");
        gradient.setColors(gradients.get(gradientId).getColors());

        Background background = new Background();
        background.setGradient(gradient);
        background.setShape("rectangle");

        viewBackground.setBackgroundDrawable(SpanUtils.buildBackgroundDrawable(background, true));

        textMain.setTypeface(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"));
        textAuthor.setTypeface(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"));

        // Text size steps by 2 sp between the two resource values; a range of 14 to 20 would allow
        // 14, 16, 18 and 20.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textMain, getResources().getInteger(R.integer.text_main_min_size),
                getResources().getInteger(R.integer.text_main_max_size),
                2,
                TypedValue.COMPLEX_UNIT_SP
        );
        // Runs last, so the quote is placed into views that already have their font and auto-size
        // settings.
        showRandomQuote();
    }
}
