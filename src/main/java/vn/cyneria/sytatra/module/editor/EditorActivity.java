/*
 * Runs the editor screen for one text-art post. It shows the TextArt passed in the launching
 * intent as a preview made of a styled main text, a footer tag, a background view with an optional
 * image, and a sticker layer. Panel fragments are swapped into the editor content area and talk
 * back through EventBus events. Each style handler edits the on-screen SpannableString and mirrors
 * the change into the TextArt's stored Span list under a "pos:start-end" key, so the text can be
 * rebuilt from the model. Every handler reads the shared selectionStart/selectionEnd range. The
 * preview can be captured and shared, and leaving with changes asks whether to save a draft.
 */
package vn.cyneria.sytatra.module.editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import background.BackgroundListFragment;

import backgroundimage.BackgroundBitmapEvent;
import backgroundimage.BackgroundOpacityEvent;
import backgroundimage.RemoveBackgroundImageEvent;

import base.BaseActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import size.SizeListFragment;

import sticker.AddStickerEvent;
import sticker.StickerListFragment;
import sticker.StickerScreenHideEvent;

import style.StylePanel;

import textstyle.ChangeTypefaceEvent;
import textstyle.ForegroundColorEvent;
import textstyle.RemoveHighlightEvent;
import textstyle.TextStyleEvent;

import app.sytatra.util.BitmapUtils;
import app.sytatra.util.ResizeAnimation;
import app.sytatra.util.SpanUtils;

import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.Attribute;
import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Shadow;
import vn.cyneria.sytatra.model.ShapeFormat;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Text;
import vn.cyneria.sytatra.model.TextArt;
import vn.cyneria.sytatra.module.editor.inputtext.TextInputActivity;
import vn.cyneria.sytatra.module.save.SaveToGalleryActivity;
import vn.cyneria.sytatra.span.AlignmentSpanStandard;
import vn.cyneria.sytatra.span.BackgroundColorSpan;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;
import vn.cyneria.sytatra.span.ForegroundColorSpan;
import vn.cyneria.sytatra.span.RelativeSizeSpan;
import vn.cyneria.sytatra.span.StyleSpan;
import vn.cyneria.sytatra.span.UnderlineSpan;

public class EditorActivity extends BaseActivity {
    /**
     * Static and shared, assigned in onCreate from the "object_key" extra. Most handlers
     * dereference it without a null check, so they need onCreate to have received extras first.
     */
    public static TextArt currentTextArt;
    View layPreview;
    View layEditorContent;
    View contentMain;
    AppCompatTextView textMain;
    AppCompatTextView textFooter;
    View viewBackground;
    ImageView imageBackground;
    StickerView stickerView;
    View layControl;
    FrameLayout layPreviewContent;
    /**
     * Read from the "is_new_key" extra. Together with edited, it decides whether confirmExit asks
     * before closing.
     */
    public boolean isNew;
    /**
     * Character range in textMain that every style handler applies to. It is set by highlightRange
     * and selectAllText. After a text replacement only selectionEnd is moved to the new length.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * True while a range is chosen for styling. beginStyling uses it to either open a fresh
     * StylePanel or reuse the one already shown.
     */
    private boolean highlighting;
    private StylePanel stylePanel;
    private GestureDetectorCompat gestureDetector;
    /**
     * Disposed in onStop if it is still live.
     */
    private DisposableObserver pendingAd;
    /**
     * Holds a loaded ad until it is shown. It is cleared when loading fails or once the ad is
     * displayed, so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set by every handler that changes text, style, background, shadow or size. It drives the
     * save prompt in confirmExit.
     */
    private boolean edited = false;

    /**
     * Does nothing when no ad has finished loading, so closing never waits for an ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    private void showStylePanel() {
        stylePanel = new StylePanel();
        showFragment(stylePanel);
    }

    /**
     * A second styling action while a range is already highlighted reuses stylePanel, resetting
     * and refreshing it instead of stacking another fragment. This relies on stylePanel having
     * been created when highlighting was set.
     */
    private void beginStyling(int start, int end) {
        if (!highlighting) {
            showStylePanel();
        } else {
            stylePanel.resetPanel();
            stylePanel.refreshPanel();
        }
        highlightRange(start, end);
    }

    /**
     * Fits the chosen aspect ratio inside the preview box. For a 1080x1500 preview at 16:9,
     * newHeight is 1080*9/16 = 607, which fits, so the content becomes 1080x607. At 9:16,
     * newHeight is 1920 > 1500, so the width becomes 1500*9/16 = 843 and the height stays 1500.
     * Multiplying before dividing keeps integer precision. A null or zero aspect keeps the full
     * preview size.
     */
    private void animatePreview() {
        int h = layPreview.getHeight();
        int w = layPreview.getWidth();
        ShapeFormat shapeFormat = currentTextArt.getSize();
        if (shapeFormat != null && shapeFormat.aspectWidth != 0 && shapeFormat.aspectHeight != 0) {
            int newHeight = w * shapeFormat.aspectHeight / shapeFormat.aspectWidth;
            if (newHeight > h) {
                w = h * shapeFormat.aspectWidth / shapeFormat.aspectHeight;
            } else {
                h = newHeight;
            }
        }
        layPreviewContent.startAnimation(new ResizeAnimation(layPreviewContent, h, w));
    }

    /**
     * Records a span for the current selection in the stored list. For every type except
     * RelativeSizeSpan, an earlier entry with the same name and the exact same key (for example
     * "pos:3-8") is replaced. Size entries accumulate instead, so each size step adds another
     * entry for the range. Attributes stay unset when the list is null or empty.
     */
    private void addSpan(String type, List<Attribute> attributes) {
        int start = selectionStart;
        int end = selectionEnd;
        List<Span> spans = currentTextArt.getText().getSpan();
        if (!RelativeSizeSpan.class.getSimpleName().equals(type)) {
            List<Span> spansToRemove = new ArrayList<>();
            for (int i = 0; i < spans.size(); i++) {
                if (spans.get(i).getName().equals(type) && ("pos:" + start + "-" + end).equals(spans.get(i).getApplyFor())) {
                    spansToRemove.add(spans.get(i));
                }
            }
            spans.removeAll(spansToRemove);
        }
        Span span = new Span();
        span.setName(type);
        span.setApplyFor("pos:" + start + "-" + end);
        if (attributes != null && !attributes.isEmpty()) {
            span.setAttributes(attributes);
        }
        spans.add(span);
    }

    private void clearDraft() {
        // Removes the "draft_text" preference of this activity. It is called after a share has
        // been started.
        getPreferences(MODE_PRIVATE).edit().remove("draft_text").apply();
    }

    private void updateFooter(Text text) {
        // The footer is a style tag derived from the raw text. Its bottom padding is half the
        // normal padding.
        String footer = SpanUtils.getStyleTag(text.getText());
        int padding = getResources().getDimensionPixelSize(R.dimen.default_text_padding);
        textFooter.setPadding(padding, padding, padding, padding / 2);
        textFooter.setText(footer);
    }

    private void bindTextArt(TextArt textArt) {
        Text text = textArt.getText();
        // Falls back to 24sp when the stored size is zero or negative.
        textMain.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.getTextSize() > 0 ? text.getTextSize() : 24);
        if (text.getShadow() != null) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string,
            // so a bad stored shadow color stops binding here.
            textMain.setShadowLayer(text.getShadow().getShadowRadius(), text.getShadow().getShadowDx(), text.getShadow().getShadowDy(), Color.parseColor(text.getShadow().getShadowColor()));
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.default_text_padding);
        textMain.setPadding(padding, padding, padding, padding);
        textMain.setText(SpanUtils.buildSpannableString(text), TextView.BufferType.SPANNABLE);
        applyBackground(textArt.getBackground());
        updateFooter(text);
        // The preview has no size before its first layout pass, so animatePreview waits for it.
        // The listener removes itself so the resize runs once per bind.
        layPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animatePreview();
            }
        });
    }

    private void closeEditor() {
        // The ad is shown before finish, so it appears over the closing screen.
        showInterstitialAd();
        finish();
    }

    private void shareImage() {
        // The bitmap is saved to a file inside shareBitmap before drawing cache is turned off
        // again. Disabling it afterwards makes the next capture redraw.
        Bitmap bitmap = captureBitmap();
        shareBitmap(bitmap);
        layPreviewContent.setDrawingCacheEnabled(false);
    }

    private Bitmap captureBitmap() {
        layPreviewContent.setDrawingCacheEnabled(true);
        layPreviewContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // getDrawingCache returns null when the view is too large to cache. saveBitmapUri turns
        // that case into a "too long" toast.
        return layPreviewContent.getDrawingCache();
    }

    private void confirmExit() {
        // The prompt appears only for a new post or one with changes. Save marks the TextArt as a
        // draft and posts it on the default EventBus before closing. Both buttons end in
        // closeEditor.
        if (isNew || edited) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to save this post?");
            builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    currentTextArt.setDraft(true);
                    EventBus.getDefault().post(currentTextArt);
                    closeEditor();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    closeEditor();
                }
            });
            builder.create().show();
        } else {
            closeEditor();
        }
    }

    private void loadInterstitialAd() {
        // Loading is skipped entirely when PostItApp.isReady() returns true.
        if (PostItApp.isReady()) {
            return;
        }
        // The initialization callback is ignored. The load below is issued right away, and its
        // result arrives asynchronously in the callbacks.
        MobileAds.initialize(this, initializationStatus -> onInitComplete(initializationStatus));
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.ad_interstitial_main_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is on screen, so showInterstitialAd
                                // cannot show the same ad twice.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                });
    }

    /**
     * Needs setContentView to have run, otherwise every findViewById returns null. The click
     * handlers are wired here once.
     */
    private void bindViews() {
        layPreview = findViewById(R.id.lay_preview);
        layEditorContent = findViewById(R.id.lay_editor_content);
        contentMain = findViewById(R.id.content_main);
        textMain = findViewById(R.id.text_main);
        textFooter = findViewById(R.id.text_footer);
        viewBackground = findViewById(R.id.view_background);
        imageBackground = findViewById(R.id.image_background);
        stickerView = findViewById(R.id.sticker_view);
        layControl = findViewById(R.id.lay_control);
        layPreviewContent = findViewById(R.id.lay_preview_content);
        findViewById(R.id.btn_forward).setOnClickListener(view -> onForwardClick(view));
        findViewById(R.id.txt_text_editor).setOnClickListener(view -> onTextEditorClick(view));
        findViewById(R.id.txt_background_color).setOnClickListener(view -> onBackgroundColorClick(view));
        findViewById(R.id.txt_size).setOnClickListener(view -> onSizeClick(view));
        findViewById(R.id.txt_sticker).setOnClickListener(view -> onStickerClick(view));
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
    }

    private Uri saveBitmapUri(Bitmap bitmap) {
        // A null bitmap comes from a failed drawing-cache capture, which is why the message blames
        // text length. Null is returned so shareBitmap stops.
        if (bitmap == null) {
            Toast.makeText(this, "Sorry, your text is too long...", Toast.LENGTH_SHORT).show();
            return null;
        }
        File f = BitmapUtils.saveBitmapToCache(this, bitmap, "images");
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app. getUriForFile throws IllegalArgumentException if the file is
        // outside its configured paths.
        return FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", f);
    }

    private static void onInitComplete(InitializationStatus initializationStatus) {
    }

    /**
     * Each click handler below ignores its view and delegates to a public action method.
     */
    private void onForwardClick(View view) {
        finishAndShare();
    }

    private void onTextEditorClick(View view) {
        selectAllText();
    }

    private void onBackgroundColorClick(View view) {
        showBackgroundPanel();
    }

    private void onSizeClick(View view) {
        showSizePanel();
    }

    private void onStickerClick(View view) {
        showStickerPanel();
    }

    private void onBackClick(View view) {
        requestClose();
    }

    private void applyBackground(Background background) {
        // The first background is set directly. Later ones cross-fade from the current drawable to
        // the new one over 400 ms. After the first change, the current drawable is itself a
        // TransitionDrawable, so the layers nest.
        Drawable from = viewBackground.getBackground();
        GradientDrawable drawable = SpanUtils.createBackgroundDrawable(background);
        if (from == null) {
            ViewCompat.setBackground(viewBackground, drawable);
        } else {
            Drawable[] layers = new Drawable[2];
            layers[0] = from;
            layers[1] = drawable;
            TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
            transitionDrawable.setCrossFadeEnabled(true);
            viewBackground.setBackground(transitionDrawable);
            transitionDrawable.startTransition(400);
        }
    }

    private void configureStickerView() {
        // Called once from onCreate, after views are bound. The sticker layer starts unlocked and
        // constrained.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    private void showFragment(Fragment fragment) {
        // Replaces whatever panel is in lay_editor_content and pushes a back-stack entry named
        // after the fragment class. Back therefore pops panels before onBackPressed reaches
        // confirmExit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.nothing);
        fragmentTransaction.replace(R.id.lay_editor_content, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    public void openTextInput() {
        // Request code 1 is matched in onActivityResult. The current raw text is passed in
        // "pre_filled_text".
        Intent intent = new Intent(this, TextInputActivity.class);
        intent.putExtra("pre_filled_text", currentTextArt.getText().getText());
        startActivityForResult(intent, 1);
    }

    /**
     * The range is stored first, then the old highlight is removed, then one new highlight is
     * added over [start, end), end exclusive. The casts here and in the handlers assume textMain
     * holds a SpannableString; any other text type throws ClassCastException.
     */
    public void highlightRange(int start, int end) {
        highlighting = true;
        selectionStart = start;
        selectionEnd = end;
        clearHighlight();
        SpannableString current = (SpannableString) textMain.getText();
        current.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.high_light_text)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Subscribe
    public void onAddSticker(AddStickerEvent event) {
        // The event carries a drawable resource id. The sticker is added to the layer over the
        // preview.
        stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(this, event.drawableId)));
    }

    @Subscribe
    public void onBackgroundOpacityChanged(BackgroundOpacityEvent event) {
        if (event != null) {
            // Opacity is a percentage. A value of 40 becomes alpha 0.4. The float cast comes
            // before the division so 40/100 does not truncate to 0.
            float alpha = (float) event.opacity / 100;
            viewBackground.setAlpha(alpha);
        }
    }

    @Subscribe
    public void onChangeCustomTypeface(ChangeTypefaceEvent event) {
        edited = true;
        SpannableString text = (SpannableString) textMain.getText();
        int defaultStart = 0;
        // The shown text, without the footer tag, is what a whole-text selection covers.
        int defaultEnd = textMain.getText().length();
        // When the whole text is selected, every typeface span on screen and every stored typeface
        // entry is dropped, so the new font replaces all earlier ones. A partial selection just
        // adds on top.
        if (selectionStart == defaultStart && selectionEnd == defaultEnd) {
            CustomTypefaceSpan[] spans = text.getSpans(selectionStart, selectionEnd, CustomTypefaceSpan.class);
            if (spans != null && spans.length > 0) {
                for (CustomTypefaceSpan span : spans) {
                    text.removeSpan(span);
                }
            }
            List<Span> spansToRemove = new ArrayList<>();
            List<Span> storedSpans = currentTextArt.getText().getSpan();
            if (storedSpans != null && !storedSpans.isEmpty()) {
                for (int i = 0; i < storedSpans.size(); i++) {
                    if (CustomTypefaceSpan.class.getSimpleName().equals(storedSpans.get(i).getName())) {
                        spansToRemove.add(storedSpans.get(i));
                    }
                }
                storedSpans.removeAll(spansToRemove);
            }
        }
        text.setSpan(new CustomTypefaceSpan(event.getTypeface()), selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Attribute attribute = new Attribute();
        attribute.setField("typeface");
        // The stored attribute keeps the font name, not the Typeface, so the span can be rebuilt
        // from the model.
        attribute.setValue(event.getFontName());
        List<Attribute> attributes = new ArrayList<>();
        attributes.add(attribute);
        addSpan(CustomTypefaceSpan.class.getSimpleName(), attributes);
    }

    @Subscribe
    public void onChangeForegroundColor(ForegroundColorEvent event) {
        // Nothing changes for a missing or empty color, and edited stays untouched.
        if (event == null || TextUtils.isEmpty(event.getColor())) {
            return;
        }
        SpannableString text = (SpannableString) textMain.getText();
        if (selectionStart == 0 && selectionEnd == textMain.getText().length()) {
            ForegroundColorSpan[] foregroundColorSpans = text.getSpans(selectionStart, selectionEnd, ForegroundColorSpan.class);
            if (foregroundColorSpans != null && foregroundColorSpans.length > 0) {
                for (ForegroundColorSpan foregroundColorSpan : foregroundColorSpans) {
                    text.removeSpan(foregroundColorSpan);
                }
            }
        }
        edited = true;
        // Unlike the other handlers, this span uses inclusive flags on both ends.
        text.setSpan(new ForegroundColorSpan(Color.parseColor(event.getColor())), selectionStart, selectionEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Attribute attribute = new Attribute("color", event.getColor());
        List<Attribute> attributes = new ArrayList<>();
        attributes.add(attribute);

        List<Span> spansToRemove = new ArrayList<>();
        List<Span> spans = currentTextArt.getText().getSpan();
        // Every stored foreground entry is removed regardless of range before the new one is
        // added. The stored list therefore keeps only the latest color entry.
        if (spans != null && !spans.isEmpty()) {
            for (int i = 0; i < spans.size(); i++) {
                if (ForegroundColorSpan.class.getSimpleName().equals(spans.get(i).getName())) {
                    spansToRemove.add(spans.get(i));
                }
            }
            spans.removeAll(spansToRemove);
        }
        addSpan(ForegroundColorSpan.class.getSimpleName(), attributes);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewBackgroundBitmapChanged(BackgroundBitmapEvent event) {
        if (event != null) {
            imageBackground.setImageBitmap(event.bitmap);
        }
    }

    @Subscribe
    public void onRemoveBackgroundImageRequest(RemoveBackgroundImageEvent event) {
        if (event != null) {
            // Removing the image also resets the background view to full opacity, undoing any
            // opacity event.
            imageBackground.setImageDrawable(null);
            viewBackground.setAlpha(1f);
        }
    }

    @Subscribe
    public void onRemoveHighLightText(RemoveHighlightEvent event) {
        // Only the highlight span and the flag are cleared. selectionStart and selectionEnd keep
        // their last values.
        highlighting = false;
        clearHighlight();
    }

    @Subscribe
    public void onStickerScreenHideEvent(StickerScreenHideEvent event) {
        stickerView.clearCurrentSticker();
    }

    /**
     * Style codes: 1 clears bold, italic and underline; 2, 3 and 4 toggle italic, bold and
     * underline; 5 to 7 set alignment 0, 1 and 2; 8 and 9 scale size by 1.1 and 0.9. Any other
     * code changes nothing but still sets edited. Stored entries to drop are collected first and
     * removed after the switch. The new entry is recorded through addSpan, and then the view is
     * updated.
     */
    @Subscribe
    public void onTextStyleChanged(TextStyleEvent event) {
        edited = true;
        Object newSpan = null;
        List<Attribute> attributes = new ArrayList<>();
        SpannableString text = (SpannableString) textMain.getText();
        List<Span> spans = currentTextArt.getText().getSpan();
        List<Span> spansToRemove = new ArrayList<>();
        String spanName = null;
        switch (event.getStyle()) {
            case 1: {
                // clears bold, italic and underline from the selection
                StyleSpan[] styleSpans = text.getSpans(selectionStart, selectionEnd, StyleSpan.class);
                for (StyleSpan span : styleSpans) {
                    text.removeSpan(span);
                }
                UnderlineSpan[] underlineSpans = text.getSpans(selectionStart, selectionEnd, UnderlineSpan.class);
                for (UnderlineSpan span : underlineSpans) {
                    text.removeSpan(span);
                }
                // Stored style and underline entries are removed for every range. On screen, only
                // spans overlapping the selection are removed.
                for (int i = 0; i < spans.size(); i++) {
                    if (spans.get(i).getName().equals(StyleSpan.class.getSimpleName()) || spans.get(i).getName().equals(UnderlineSpan.class.getSimpleName())) {
                        spansToRemove.add(spans.get(i));
                    }
                }
                break;
            }
            case 2: {
                StyleSpan[] styleSpans = text.getSpans(selectionStart, selectionEnd, StyleSpan.class);
                StyleSpan current = null;
                for (StyleSpan span : styleSpans) {
                    // Only an italic span that exactly matches the selection counts as already
                    // applied. A wider italic span leaves current null, so italic is added again
                    // on the selection.
                    if (span.getStyle() == Typeface.ITALIC && text.getSpanStart(span) == selectionStart && text.getSpanEnd(span) == selectionEnd) {
                        current = span;
                    }
                }
                if (current == null) {
                    spanName = StyleSpan.class.getSimpleName();
                    newSpan = new StyleSpan(Typeface.ITALIC);
                    attributes.add(new Attribute("style", String.valueOf(Typeface.ITALIC)));
                } else {
                    text.removeSpan(current);
                    for (int i = 0; i < spans.size(); i++) {
                        if (spans.get(i).getName().equals(StyleSpan.class.getSimpleName())) {
                            List<Attribute> attrs = spans.get(i).getAttributes();
                            // A stored entry matches when its first attribute is style equal to
                            // the italic constant and its key equals the current "pos:start-end".
                            if (attrs != null && !attrs.isEmpty() && "style".equals(attrs.get(0).getField()) && String.valueOf(Typeface.ITALIC).equals(attrs.get(0).getValue())
                                    && ("pos:" + selectionStart + "-" + selectionEnd).equals(spans.get(i).getApplyFor())) {
                                spansToRemove.add(spans.get(i));
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                StyleSpan[] styleSpans = text.getSpans(selectionStart, selectionEnd, StyleSpan.class);
                StyleSpan current = null;
                for (StyleSpan span : styleSpans) {
                    if (span.getStyle() == Typeface.BOLD && text.getSpanStart(span) == selectionStart && text.getSpanEnd(span) == selectionEnd) {
                        current = span;
                    }
                }
                if (current == null) {
                    spanName = StyleSpan.class.getSimpleName();
                    newSpan = new StyleSpan(Typeface.BOLD);
                    attributes.add(new Attribute("style", String.valueOf(Typeface.BOLD)));
                } else {
                    text.removeSpan(current);
                    for (int i = 0; i < spans.size(); i++) {
                        if (spans.get(i).getName().equals(StyleSpan.class.getSimpleName())) {
                            List<Attribute> attrs = spans.get(i).getAttributes();
                            if (attrs != null && !attrs.isEmpty() && attrs.get(0).getField().equals("style") && attrs.get(0).getValue().equals(String.valueOf(Typeface.BOLD))
                                    && ("pos:" + selectionStart + "-" + selectionEnd).equals(spans.get(i).getApplyFor())) {
                                spansToRemove.add(spans.get(i));
                            }
                        }
                    }
                }
                break;
            }
            // The underline entry is recorded here, with no attributes, because spanName stays
            // null and the common addSpan call below is skipped.
            case 4: {
                UnderlineSpan[] underlineSpans = text.getSpans(selectionStart, selectionEnd, UnderlineSpan.class);
                UnderlineSpan current = null;
                for (UnderlineSpan span : underlineSpans) {
                    if (text.getSpanStart(span) == selectionStart && text.getSpanEnd(span) == selectionEnd) {
                        current = span;
                    }
                }
                if (current == null) {
                    newSpan = new UnderlineSpan();
                    addSpan(UnderlineSpan.class.getSimpleName(), null);
                } else {
                    text.removeSpan(current);
                    for (int i = 0; i < spans.size(); i++) {
                        if (spans.get(i).getName().equals(UnderlineSpan.class.getSimpleName()) && ("pos:" + selectionStart + "-" + selectionEnd).equals(spans.get(i).getApplyFor())) {
                            spansToRemove.add(spans.get(i));
                        }
                    }
                }
                break;
            }
            case 5: {
                spanName = AlignmentSpanStandard.class.getSimpleName();
                // Alignment values 0, 1 and 2 from codes 5 to 7 are stored as the same strings in
                // the "alignment" attribute.
                newSpan = new AlignmentSpanStandard(0);
                attributes.add(new Attribute("alignment", "0"));
                break;
            }
            case 6: {
                spanName = AlignmentSpanStandard.class.getSimpleName();
                newSpan = new AlignmentSpanStandard(1);
                attributes.add(new Attribute("alignment", "1"));
                break;
            }
            case 7: {
                spanName = AlignmentSpanStandard.class.getSimpleName();
                newSpan = new AlignmentSpanStandard(2);
                attributes.add(new Attribute("alignment", "2"));
                break;
            }
            case 8: {
                spanName = RelativeSizeSpan.class.getSimpleName();
                newSpan = new RelativeSizeSpan(1.1f);
                attributes.add(new Attribute("proportion", "1.1"));
                break;
            }
            case 9: {
                spanName = RelativeSizeSpan.class.getSimpleName();
                newSpan = new RelativeSizeSpan(0.9f);
                attributes.add(new Attribute("proportion", "0.9"));
                break;
            }
        }
        spans.removeAll(spansToRemove);
        if (newSpan != null) {
            if (spanName != null) {
                addSpan(spanName, attributes);
            }
            // A size change rebuilds the whole text from the stored list, so every accumulated
            // size entry is reapplied. text still refers to the old string. If that string had a
            // highlight on the selection, the highlight is put back on the rebuilt text, which has
            // none.
            if (newSpan instanceof RelativeSizeSpan) {
                textMain.setText(SpanUtils.buildSpannableString(currentTextArt.getText()), TextView.BufferType.SPANNABLE);
                BackgroundColorSpan[] backgroundColorSpans = text.getSpans(selectionStart, selectionEnd, BackgroundColorSpan.class);
                if (backgroundColorSpans != null && backgroundColorSpans.length > 0) {
                    highlightRange(selectionStart, selectionEnd);
                }
            } else {
                // All other styles are attached to the current string in place, end exclusive.
                text.setSpan(newSpan, selectionStart, selectionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Same path as Back with no panel open.
     */
    public void requestClose() {
        confirmExit();
    }

    public void showBackgroundPanel() {
        showFragment(new BackgroundListFragment());
    }

    public void showSizePanel() {
        showFragment(new SizeListFragment());
    }

    public void finishAndShare() {
        // Sticker borders and handles are hidden before the capture so they are not in the image.
        stickerView.setHideBorderAndIcon(true);
        shareImage();
        clearDraft();
    }

    public void showStickerPanel() {
        showFragment(new StickerListFragment());
    }

    public void selectAllText() {
        // Sets the range to the whole text and opens a fresh panel without adding a highlight
        // span.
        highlighting = true;
        selectionStart = 0;
        selectionEnd = textMain.getText().length();
        showStylePanel();
    }

    public void clearHighlight() {
        SpannableString current = (SpannableString) textMain.getText();
        // Removes every BackgroundColorSpan across the whole text, not just the selection.
        BackgroundColorSpan[] spans = current.getSpans(0, textMain.getText().length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : spans) {
            current.removeSpan(span);
        }
    }

    protected void shareBitmap(Bitmap bitmap) {
        Uri uri = saveBitmapUri(bitmap);
        if (uri == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The chooser shows the SaveToGalleryActivity intent first, carrying the same URI. The
        // grant flag lets the receiving app read the cached file.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, shareIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, getResources().getText(R.string.send_to));
        Intent shareToGallery = new Intent(this, SaveToGalleryActivity.class);
        shareToGallery.putExtra(Intent.EXTRA_STREAM, uri);
        Intent[] intents = {shareToGallery};
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        startActivity(chooserIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the result of openTextInput with request code 1 and an OK result. edited is
        // set even when the returned text is unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String text = data.getStringExtra("input_text");
            edited = true;
            Text textObj = currentTextArt.getText();
            if (textMain == null) {
                return;
            }
            // On a change, the text is rebuilt from the stored spans and the footer is refreshed.
            // Only selectionEnd moves to the new length.
            if (!text.equals(textObj.getText())) {
                textObj.setText(text);
                textMain.setText(SpanUtils.buildSpannableString(textObj));
                updateFooter(textObj);
                selectionEnd = text.length();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Open panels are popped by the back stack first. The save prompt appears only when none
        // are left.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onBackgroundChanged(Background background) {
        edited = true;
        applyBackground(background);
        currentTextArt.setBackground(background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout, then views, then bus registration, then ad loading, then
        // touch handling, then binding the intent's TextArt.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        bindViews();
        EventBus.getDefault().register(this);
        loadInterstitialAd();
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (currentTextArt == null) {
                    return false;
                }
                openTextInput();
                return true;
            }
        });
        textMain.setCustomSelectionActionModeCallback(new TextSelectionCallback());
        textMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector returns false, the text view still handles the event.
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Auto-size runs between the resource minimum and maximum in 2-unit steps.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textMain, getResources().getInteger(R.integer.text_main_min_size), getResources().getInteger(R.integer.text_main_max_size), 2, TypedValue.COMPLEX_UNIT_SP);
        if (getIntent().getExtras() != null) {
            // Without extras, currentTextArt keeps whatever static value it already had, and
            // nothing is bound.
            currentTextArt = getIntent().getExtras().getParcelable("object_key");
            isNew = getIntent().getExtras().getBoolean("is_new_key");
            bindTextArt(currentTextArt);
        }
        configureStickerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onNewTextUpdated(String text) {
        edited = true;
        Text currentText = currentTextArt.getText();
        if (!text.equals(currentText.getText())) {
            currentText.setText(text);
            textMain.setText(SpanUtils.buildSpannableString(currentText));
            updateFooter(currentText);
            selectionEnd = text.length();
        }
    }

    @Subscribe
    public void onShadowChanged(Shadow shadow) {
        edited = true;
        // Applies the shadow to the view only. It is not written into currentTextArt.
        textMain.setShadowLayer(shadow.getShadowRadius(), shadow.getShadowDx(), shadow.getShadowDy(), Color.parseColor(shadow.getShadowColor()));
    }

    @Subscribe
    public void onShapeFormatChanged(ShapeFormat shapeFormat) {
        edited = true;
        // Stores the new shape and re-fits the preview right away, using the current preview size.
        currentTextArt.setSize(shapeFormat);
        animatePreview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered on first start. EventBus throws on a second
        // registration, so this only re-registers after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removes sticky events of every type from the default bus, not just the ones this screen
        // uses.
        EventBus.getDefault().removeAllStickyEvents();
        if (pendingAd != null && !pendingAd.isDisposed()) {
            pendingAd.dispose();
            pendingAd = null;
        }
    }

    /**
     * Replaces the default selection menu with the text_selection menu. Its style item hands the
     * selected range to beginStyling.
     */
    private class TextSelectionCallback implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int start = textMain.getSelectionStart();
            int end = textMain.getSelectionEnd();
            switch (item.getItemId()) {
                case R.id.menu_style:
                    beginStyling(start, end);
                    // The action mode is closed after the range is captured, so the native
                    // selection disappears and only the highlight span remains.
                    mode.finish();
                    return true;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The default items are cleared before inflating, and the empty title hides the mode
            // label. Returning true lets the mode start.
            menu.clear();
            mode.setTitle("");
            MenuInflater menuInflater = mode.getMenuInflater();
            if (menuInflater != null) {
                menuInflater.inflate(R.menu.text_selection, menu);
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu never changes after creation.
            return false;
        }
    }
}
