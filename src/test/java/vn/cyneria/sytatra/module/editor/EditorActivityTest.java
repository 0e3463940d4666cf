/*
 * Drives EditorActivity through Robolectric, with native graphics on a small 320x470 mdpi screen.
 * Most tests open the first bundled template and act through the clicks, selection menu and
 * fragment pages a user would use. They then check the text's spans, the model in
 * EditorActivity.currentTextArt, the drawn preview pixels, and the files and intents the editor
 * produces. Helpers idle the main looper for a simulated second after each action, so fragment
 * transactions and animations finish. Other tests cover the main screen's add button, the text
 * input screen, saving to the gallery, and the back button's save prompt.
 */
package vn.cyneria.sytatra.module.editor;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.CharacterStyle;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.sytatra.util.AssetReader;
import app.sytatra.util.FontCache;
import backgroundimage.BackgroundImageFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import style.StylePanel;
import textshadow.TextShadowFragment;
import textstyle.ColorListFragment;
import textstyle.FontListFragment;
import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.TestSupport;
import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.PresetGradient;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Templates;
import vn.cyneria.sytatra.model.TextArt;
import vn.cyneria.sytatra.module.editor.background.gradientbackground.LinearGradientBackgroundFragment;
import vn.cyneria.sytatra.module.editor.background.gradientbackground.OvalGradientBackgroundFragment;
import vn.cyneria.sytatra.module.editor.inputtext.TextInputActivity;
import vn.cyneria.sytatra.module.main.MainActivity;
import vn.cyneria.sytatra.module.main.PostItem;
import vn.cyneria.sytatra.module.save.SaveToGalleryActivity;
import vn.cyneria.sytatra.span.BackgroundColorSpan;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;
import vn.cyneria.sytatra.span.ForegroundColorSpan;
import vn.cyneria.sytatra.span.RelativeSizeSpan;
import vn.cyneria.sytatra.span.StyleSpan;
import vn.cyneria.sytatra.span.UnderlineSpan;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class EditorActivityTest {

    /**
     * Robolectric's application, created afresh for each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The Uri of the first row inserted into the external images collection, where a gallery save
     * is expected to go.
     */
    private final Uri entry = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
    private EditorActivity editor;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        // FileProvider keeps the roots of the first app it saw; each test has its own folders.
        ((java.util.Map<?, ?>) TestSupport.field(new FileProvider(), "sCache")).clear();
    }

    private static void idle() {
        // Advances the simulated clock a second rather than only running queued work, so delayed
        // posts and animations complete too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TextArt template() {
        // The first template in the bundled "templates" asset, parsed fresh on each call so tests
        // can change it freely.
        return new Gson().fromJson(AssetReader.readAsset(app, "templates"), Templates.class).getTemplates().get(0);
    }

    private void open(TextArt art) {
        // The poster is passed as an existing one, not new, under object_key.
        open(new Intent(app, EditorActivity.class).putExtra("object_key", art).putExtra("is_new_key", false));
    }

    private void open(Intent intent) {
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private Spanned text() {
        // textMain holds the poster's text, and its spans are what the style panel changes.
        return (Spanned) editor.textMain.getText();
    }

    private Fragment panel() {
        // The panel in the editor's content area, or null when none is open.
        return editor.getSupportFragmentManager().findFragmentById(R.id.lay_editor_content);
    }

    private <T extends Fragment> T page(int tab, Class<T> type) {
        ((TabLayout) editor.findViewById(R.id.sliding_tabs)).getTabAt(tab).select();
        idle();
        // After the tab change, the wanted page is looked up by type among the panel's child
        // fragments; if none is found, the test fails.
        for (Fragment f : panel().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    private void clickItem(Fragment list, int position) {
        RecyclerView view = (RecyclerView) list.getView();
        // Scrolls first so the row at that position is bound, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        view.scrollToPosition(position);
        idle();
        View item = view.findViewHolderForAdapterPosition(position).itemView;
        // Some rows take clicks on an inner view_selector, others on the row itself.
        View selector = item.findViewById(R.id.view_selector);
        (selector != null ? selector : item).performClick();
        idle();
    }

    /** Selects a range of the poster's text and picks "Style" in the selection menu. */
    private void styleRange(int start, int end) {
        // The selection must be set before the action mode starts, because the Style item acts on
        // it.
        Selection.setSelection((Spannable) editor.textMain.getText(), start, end);
        ActionMode.Callback callback = editor.textMain.getCustomSelectionActionModeCallback();
        ActionMode mode = editor.textMain.startActionMode(callback);
        callback.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_style));
        idle();
    }

    private void tap() {
        // Down and up at one point 50 ms apart, short enough to count as a tap on the text.
        long t = SystemClock.uptimeMillis();
        editor.textMain.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        editor.textMain.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle();
    }

    /** The spans of a type covering exactly start..end. */
    private static <T> List<T> on(Spanned s, int start, int end, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (T span : s.getSpans(start, end, type)) {
            // Exact bounds only, so spans over the whole text don't count in a check on a
            // sub-range.
            if (s.getSpanStart(span) == start && s.getSpanEnd(span) == end) {
                found.add(span);
            }
        }
        return found;
    }

    /** How the spans given draw a 10px text. */
    private static TextPaint paint(List<?> spans) {
        TextPaint p = new TextPaint();
        p.setTextSize(10);
        // Spans are applied in the order getSpans returns them, so size factors stack by
        // multiplying.
        for (Object span : spans) {
            ((CharacterStyle) span).updateDrawState(p);
        }
        return p;
    }

    private static List<Span> stored(Class<?> type) {
        // The model names each rule by its span class's simple name, so rules are matched on that.
        return EditorActivity.currentTextArt.getText().getSpan().stream()
                .filter(s -> s.getName().equals(type.getSimpleName())).collect(Collectors.toList());
    }

    private static String dialogMessage() {
        // The message text of the most recent dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private GradientDrawable shownBackground() {
        Drawable d = editor.viewBackground.getBackground();
        // During a background change the background is a TransitionDrawable; layer 1 is the new
        // gradient.
        return (GradientDrawable) (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d);
    }

    private Bitmap drawPreview() {
        // Draws only the preview content as laid out, not the rest of the screen.
        View v = editor.layPreviewContent;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /** What the gallery gets in its first new entry. */
    private ByteArrayOutputStream galleryEntry() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Whatever the app writes to that Uri is captured in the returned stream.
        shadowOf(app.getContentResolver()).registerOutputStream(entry, out);
        return out;
    }

    private File[] sharedFiles() {
        // The folder shared PNGs are written to; the share Uri's "images" path maps here.
        return new File(app.getCacheDir(), "images").listFiles();
    }

    @Test
    public void showsTheTextWithItsSpansBackgroundFooterAndAspect() {
        TextArt art = template();
        open(art);
        Spanned t = text();
        int n = t.length();
        assertEquals("Good morning\nRise and shine\nMake today count", t.toString());
        assertEquals("morning", editor.textFooter.getText().toString());
        // Typeface, colour and alignment each cover the whole text, 0..n.
        assertSame(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"),
                paint(on(t, 0, n, CustomTypefaceSpan.class)).getTypeface());
        assertEquals(0xFF4E342E, paint(on(t, 0, n, ForegroundColorSpan.class)).getColor());
        // Only the first line, "Good morning", 12 characters, is bold. Its 14px from the 10px base
        // means the sizes on that line multiply to 1.4.
        TextPaint firstLine = paint(on(t, 0, 12, CharacterStyle.class));
        assertTrue(firstLine.getTypeface().isBold());
        assertEquals(14f, firstLine.getTextSize(), 0.01);
        assertEquals(Layout.Alignment.ALIGN_CENTER, on(t, 0, n, AlignmentSpan.class).get(0).getAlignment());
        // The template's colour strings, once parsed, must match the drawn gradient's colours in
        // order.
        int[] colors = art.getBackground().getGradient().getColors().stream().mapToInt(Color::parseColor).toArray();
        assertArrayEquals(colors, shownBackground().getColors());
        // 1:1 in a preview taller than wide: the width sets both sides.
        ViewGroup.LayoutParams size = editor.layPreviewContent.getLayoutParams();
        assertEquals(editor.layPreview.getWidth(), size.width);
        assertEquals(size.width, size.height);
    }

    @Test
    public void tapEditsTheTextInTheInputScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new poster, started through the main screen's add button as a user would.
        main.findViewById(R.id.btn_add_poster).performClick();
        open(shadowOf(main).getNextStartedActivity());
        tap();
        // The tap starts the input screen for a result.
        Intent input = shadowOf(editor).getNextStartedActivityForResult().intent;
        TextInputActivity screen = Robolectric.buildActivity(TextInputActivity.class, input).setup().get();
        EditText field = screen.findViewById(R.id.edt_input);
        // A new poster starts with an empty field.
        assertEquals("", field.getText().toString());
        // The last line starting with "#" becomes the footer tag, and the rest becomes the main
        // text.
        field.setText("Hello\n#hi");
        screen.findViewById(R.id.btn_done).performClick();
        assertTrue(screen.isFinishing());
        // The result is handed to the editor explicitly, because activities built separately in
        // Robolectric are not linked.
        shadowOf(editor).receiveResult(input, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Hello", editor.textMain.getText().toString());
        assertEquals("hi", editor.textFooter.getText().toString());

        tap();
        screen = Robolectric.buildActivity(TextInputActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        field = screen.findViewById(R.id.edt_input);
        // The editor sends text and tag back joined, so the field shows what was typed before.
        assertEquals("Hello\n#hi", field.getText().toString());
        field.append("!");
        // Back after a change asks before discarding, and the screen stays until the answer.
        screen.onBackPressed();
        assertEquals("Discard your typing?", dialogMessage());
        assertFalse(screen.isFinishing());
        answer(BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // Discarding returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void styleActsOnTheSelectedRangeAndSurvivesSavingAndReopening() {
        open(template());
        Selection.setSelection((Spannable) editor.textMain.getText(), 0, 4);
        ActionMode.Callback callback = editor.textMain.getCustomSelectionActionModeCallback();
        ActionMode mode = editor.textMain.startActionMode(callback);
        // The custom selection menu holds only the Style item.
        assertEquals(1, mode.getMenu().size());
        assertEquals("Style", mode.getMenu().getItem(0).getTitle().toString());
        callback.onActionItemClicked(mode, mode.getMenu().getItem(0));
        idle();
        assertTrue(panel() instanceof StylePanel);
        // A BackgroundColorSpan marks the selected range while the style panel is open; closing
        // the panel removes it.
        assertEquals(1, on(text(), 0, 4, BackgroundColorSpan.class).size());

        // Bold, italic and underline are stacked on 0..4.
        click(R.id.txt_bold);
        click(R.id.txt_italic);
        click(R.id.txt_underline);
        TextPaint p = paint(on(text(), 0, 4, CharacterStyle.class));
        assertTrue(p.getTypeface().isBold() && p.getTypeface().isItalic() && p.isUnderlineText());
        // A second italic click toggles italic off and leaves one StyleSpan for bold, rather than
        // adding another.
        click(R.id.txt_italic);
        assertEquals(1, on(text(), 0, 4, StyleSpan.class).size());
        // Clear removes both style and underline spans from the range, and the style rules from
        // the model.
        click(R.id.txt_clear);
        assertTrue(on(text(), 0, 4, StyleSpan.class).isEmpty() && on(text(), 0, 4, UnderlineSpan.class).isEmpty());
        assertTrue(stored(StyleSpan.class).isEmpty());

        click(R.id.txt_bold);
        click(R.id.txt_underline);
        // Each alignment click adds an AlignmentSpan; the last one on the range, right as
        // ALIGN_OPPOSITE, is the one read.
        click(R.id.txt_align_left);
        click(R.id.txt_align_center);
        click(R.id.txt_align_right);
        List<AlignmentSpan> alignments = on(text(), 0, 4, AlignmentSpan.class);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, alignments.get(alignments.size() - 1).getAlignment());
        // Size up turns 10 into 11, a factor of 1.1. Size down then gives 9.9, so the factors
        // multiply, 1.1 × 0.9 = 0.99, rather than resetting.
        click(R.id.txt_size_up);
        assertEquals(11f, paint(on(text(), 0, 4, RelativeSizeSpan.class)).getTextSize(), 0.01);
        click(R.id.txt_size_down);
        assertEquals(9.9f, paint(on(text(), 0, 4, RelativeSizeSpan.class)).getTextSize(), 0.01);
        assertEquals(1, on(text(), 0, 4, BackgroundColorSpan.class).size());
        // Closing the panel removes the selection marker from the whole text.
        click(R.id.txt_close);
        assertEquals(0, text().getSpans(0, text().length(), BackgroundColorSpan.class).length);

        // Saves on back, then reopens from a JSON round trip of the model, so the styles must live
        // in the saved rules and not only in the view's spans.
        editor.onBackPressed();
        answer(BUTTON_POSITIVE);
        Gson gson = new Gson();
        open(gson.fromJson(gson.toJson(EditorActivity.currentTextArt), TextArt.class));
        p = paint(on(text(), 0, 4, CharacterStyle.class));
        // Bold, underline, size and alignment come back, and italic stays off.
        assertTrue(p.getTypeface().isBold() && !p.getTypeface().isItalic() && p.isUnderlineText());
        assertEquals(9.9f, p.getTextSize(), 0.01);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, on(text(), 0, 4, AlignmentSpan.class).get(0).getAlignment());
        // Bold toggled off on the reopened poster leaves the poster too.
        styleRange(0, 4);
        click(R.id.txt_bold);
        assertTrue(on(text(), 0, 4, StyleSpan.class).isEmpty() && stored(StyleSpan.class).isEmpty());
    }

    @Test
    public void fontReplacesTheOthersOnTheWholeTextAndIsLayeredOnARange() {
        open(template());
        // Opens the text panel; tab 1 is the font list.
        click(R.id.txt_text_editor);
        FontListFragment fonts = page(1, FontListFragment.class);
        // The list's font file names, used to find a row by name.
        List<String> names = TestSupport.field(fonts, "fonts");
        // With no selection, a font covers the whole text and replaces the existing typeface
        // spans, leaving one span and one stored rule.
        clickItem(fonts, names.indexOf("Roboto-Light.ttf"));
        int n = text().length();
        CustomTypefaceSpan[] spans = text().getSpans(0, n, CustomTypefaceSpan.class);
        assertEquals(1, spans.length);
        assertSame(FontCache.getInstance().getAssetTypeface("font/Roboto-Light.ttf"), paint(List.of(spans)).getTypeface());
        assertEquals(1, stored(CustomTypefaceSpan.class).size());
        // The stored rule keeps the bare file name as its typeface value.
        assertEquals("Roboto-Light.ttf", stored(CustomTypefaceSpan.class).get(0).getAttributes().get(0).getValue());

        click(R.id.txt_close);
        // On a selected range, the font is layered over the whole-text one instead of replacing
        // it: two spans and two rules.
        styleRange(0, 4);
        fonts = page(1, FontListFragment.class);
        clickItem(fonts, names.indexOf("Bookerly-Regular.ttf"));
        assertSame(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"),
                paint(on(text(), 0, 4, CustomTypefaceSpan.class)).getTypeface());
        assertEquals(2, text().getSpans(0, n, CustomTypefaceSpan.class).length);
        assertEquals(2, stored(CustomTypefaceSpan.class).size());
    }

    @Test
    public void colourSetsTheRangeAndThePosterKeepsOneColourSpan() {
        open(template());
        click(R.id.txt_text_editor);
        // Colour row 3 on the whole text; tab 2 is the colour list.
        clickItem(page(2, ColorListFragment.class), 3);
        int n = text().length();
        // Still one colour span after choosing, so the template's colour was replaced.
        assertEquals(1, text().getSpans(0, n, ForegroundColorSpan.class).length);
        assertEquals(0xFFF44336, paint(on(text(), 0, n, ForegroundColorSpan.class)).getColor());
        click(R.id.txt_close);

        styleRange(0, 4);
        // Row 1 is black. The model still holds one colour rule, now on "pos:0-4" with the colour
        // as a hex string.
        clickItem(page(2, ColorListFragment.class), 1);
        assertEquals(Color.BLACK, paint(on(text(), 0, 4, ForegroundColorSpan.class)).getColor());
        List<Span> colours = stored(ForegroundColorSpan.class);
        assertEquals(1, colours.size());
        assertEquals("pos:0-4", colours.get(0).getApplyFor());
        assertEquals("#000000", colours.get(0).getAttributes().get(0).getValue());
    }

    @Test
    public void shadowPageStepsTheShadowAndPicksItsColour() {
        open(template());
        click(R.id.txt_text_editor);
        page(3, TextShadowFragment.class);
        // Each click is followed by an idle, so the labels and the view update before the next
        // click.
        for (int id : new int[]{R.id.iv_add_dx, R.id.iv_add_dx, R.id.iv_remove_dy, R.id.iv_add_radius}) {
            click(id);
        }
        assertEquals("2 -1 2", ((TextView) editor.findViewById(R.id.txt_dx)).getText() + " "
                + ((TextView) editor.findViewById(R.id.txt_dy)).getText() + " "
                + ((TextView) editor.findViewById(R.id.txt_radius)).getText());
        assertEquals(2f, editor.textMain.getShadowDx(), 0);
        assertEquals(-1f, editor.textMain.getShadowDy(), 0);
        assertEquals(2f, editor.textMain.getShadowRadius(), 0);

        click(R.id.iv_shadow_color);
        // The colour picker is a dialog fragment found by its tag; the fourth preset in its grid
        // is chosen and then confirmed.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        GridView presets = picker.getDialog().findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        ColorPanelView colour = presets.getChildAt(3).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        colour.performClick();
        ((AlertDialog) picker.getDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(colour.getColor(), editor.textMain.getShadowColor());
        // The model's shadow changes too, not just the view.
        assertEquals(2, EditorActivity.currentTextArt.getText().getShadow().getShadowDx());
    }

    @Test
    public void backgroundPagesApplyGradientsAndAnImage() throws Exception {
        open(template());
        click(R.id.txt_background_color);
        LinearGradientBackgroundFragment linear = page(0, LinearGradientBackgroundFragment.class);
        List<PresetGradient> shown = TestSupport.field(linear, "presetGradients");
        int presets = new Gson().fromJson(AssetReader.readAsset(app, "gradients"), PresetGradient[].class).length;
        // The list shows every preset gradient plus one more row. Row 0 holds the poster's current
        // background, the very same object.
        assertEquals(presets + 1, ((RecyclerView) linear.getView()).getAdapter().getItemCount());
        assertSame(EditorActivity.currentTextArt.getBackground(), shown.get(0).getBackground());
        Background chosen = shown.get(2).getBackground();
        int angle = chosen.getGradient().getAngle();
        // Choosing a preset makes its Background the poster's, and each click advances its angle
        // one step modulo 8, e.g. 7 becomes 0.
        clickItem(linear, 2);
        assertSame(chosen, EditorActivity.currentTextArt.getBackground());
        assertEquals((angle + 1) % 8, chosen.getGradient().getAngle());
        // The angle indexes GradientDrawable.Orientation directly, so 0..7 map to its eight
        // orientations.
        assertEquals(GradientDrawable.Orientation.values()[chosen.getGradient().getAngle()], shownBackground().getOrientation());

        OvalGradientBackgroundFragment oval = page(1, OvalGradientBackgroundFragment.class);
        // Oval row 1 sets a radial gradient; clicking the same row again grows its radius by 100,
        // in both the model and the drawable.
        clickItem(oval, 1);
        Background radial = EditorActivity.currentTextArt.getBackground();
        int radius = radial.getGradient().getGradientRadius();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, shownBackground().getGradientType());
        clickItem(oval, 1);
        assertEquals(radius + 100, radial.getGradient().getGradientRadius());
        assertEquals(radius + 100, shownBackground().getGradientRadius(), 0.01);

        page(2, BackgroundImageFragment.class);
        // A cross-fade runs from the first draw on.
        drawPreview();
        idle();
        // The colour background alone, kept for comparison.
        Bitmap colourAlone = drawPreview();
        click(R.id.txt_pick_image);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 40x20 green PNG with one red corner pixel, written under cache/images so the app's
        // FileProvider can give a content Uri for it.
        File file = new File(app.getCacheDir(), "images/picked.png");
        file.getParentFile().mkdirs();
        Bitmap image = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        image.setPixel(0, 0, Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(app, "vn.cyneria.sytatra.provider", file);
        // Returns the image as the pick's result, as a picker app would.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.waitUntil("the image", () -> editor.imageBackground.getDrawable() != null);
        Bitmap behind = ((BitmapDrawable) editor.imageBackground.getDrawable()).getBitmap();
        // A small image is loaded at full size with the red corner still at 0,0, so it is neither
        // scaled nor moved.
        assertEquals("40x20 red", behind.getWidth() + "x" + behind.getHeight() + (behind.getPixel(0, 0) == Color.RED ? " red" : ""));
        // The picture shows at once under the half-clear colour, in the preview and the shared PNG.
        SeekBar opacity = editor.findViewById(R.id.seek_opacity);
        // Picking an image sets the colour layer to 50% opacity.
        assertEquals(50, opacity.getProgress());
        assertEquals(0.5f, editor.viewBackground.getAlpha(), 0.001);
        Bitmap half = drawPreview();
        click(R.id.btn_forward);
        // The shared PNG is the file in cache/images other than the picked one, and its pixels
        // match the preview at half opacity.
        File shared = Arrays.stream(sharedFiles()).filter(f -> !f.equals(file)).findFirst().get();
        assertArrayEquals(pixels(half), pixels(decode(shared, null)));
        opacity.setProgress(0);
        // At 0 the colour layer is clear and the green image shows; the half mix must differ from
        // both the image and the colour alone.
        assertEquals(Color.GREEN, drawPreview().getPixel(1, 1));
        assertFalse(half.getPixel(1, 1) == Color.GREEN || half.getPixel(1, 1) == colourAlone.getPixel(1, 1));
        // At 100 the colour fully hides the image, so the drawing matches the colour-only one.
        opacity.setProgress(100);
        assertArrayEquals(pixels(colourAlone), pixels(drawPreview()));
        opacity.setProgress(40);
        assertEquals(0.4f, editor.viewBackground.getAlpha(), 0.001);
        // Removing the image resets the colour layer and the slider to full.
        click(R.id.txt_remove_image);
        assertNull(editor.imageBackground.getDrawable());
        assertEquals(1f, editor.viewBackground.getAlpha(), 0);
        assertEquals(100, opacity.getProgress());

        // A large portrait picture is sampled down as far as it still covers the 320x470 screen.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1280, 1880, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.txt_pick_image);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.waitUntil("the large image", () -> editor.imageBackground.getDrawable() != null);
        behind = ((BitmapDrawable) editor.imageBackground.getDrawable()).getBitmap();
        // Sampling 1280x1880 by 4 gives 320x470, exactly covering the screen; by 8 it would give
        // 160x235, too small.
        assertEquals("320x470", behind.getWidth() + "x" + behind.getHeight());
    }

    @Test
    public void sizeResizesThePreviewToTheAspect() {
        open(template());
        click(R.id.txt_size);
        // Row 1 of the size list is the 4:5 aspect.
        clickItem(panel(), 1);
        assertEquals(5, EditorActivity.currentTextArt.getSize().aspectHeight);
        // 4:5 is taller than the preview's free space, so the height sets both sides.
        ViewGroup.LayoutParams size = editor.layPreviewContent.getLayoutParams();
        assertEquals(editor.layPreview.getHeight(), size.height);
        // Width follows from the height as height × 4 / 5, with integer division.
        assertEquals(size.height * 4 / 5, size.width);
    }

    @Test
    public void stickerIsDrawnAndItsBorderLeftOutOfTheSharedPicture() throws Exception {
        open(template());
        // The preview before any sticker.
        Bitmap plain = drawPreview();
        click(R.id.txt_sticker);
        // Adds the first sticker, which the preview then draws with a border.
        clickItem(panel(), 0);
        assertEquals(1, editor.stickerView.getStickerCount());
        Bitmap withBorder = drawPreview();
        click(R.id.btn_forward);
        Bitmap shared = decode(sharedFiles()[0], null);
        // The shared picture differs from the plain preview, so the sticker is in it, and from the
        // bordered one, so the border is not.
        assertFalse(Arrays.equals(pixels(plain), pixels(shared)));
        assertFalse(Arrays.equals(pixels(withBorder), pixels(shared)));
    }

    @Test
    public void forwardSharesAPngAndSavesItToTheGallery() throws Exception {
        open(template());
        click(R.id.btn_forward);
        File[] files = sharedFiles();
        // Exactly one file, since the cache folder starts empty in each test.
        assertEquals(1, files.length);
        BitmapFactory.Options png = new BitmapFactory.Options();
        // Decoding fills in the type and width; the width must equal the preview's, so the picture
        // is drawn at the view's size.
        decode(files[0], png);
        assertEquals("image/png " + editor.layPreviewContent.getWidth(), png.outMimeType + " " + png.outWidth);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share Uri is the file's content Uri under the "images" path of the app's provider.
        assertEquals("content://vn.cyneria.sytatra.provider/images/" + files[0].getName(), uri.toString());
        // The chooser offers saving to the gallery as an extra first choice, with the same Uri.
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(SaveToGalleryActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(uri, save.getParcelableExtra(Intent.EXTRA_STREAM));

        ByteArrayOutputStream gallery = galleryEntry();
        // Building SaveToGalleryActivity copies the PNG into the new gallery entry, shows a toast
        // and finishes.
        Activity saver = Robolectric.buildActivity(SaveToGalleryActivity.class, save).setup().get();
        assertArrayEquals(Files.readAllBytes(files[0].toPath()), gallery.toByteArray());
        assertEquals(app.getString(R.string.save_to_gallery_success_message), ShadowToast.getTextOfLatestToast());
        assertTrue(saver.isFinishing());
    }

    @Test
    public void savingAPictureThatCannotBeReadClosesWithoutAGalleryEntry() {
        // A Uri for a file that was never written.
        Uri gone = Uri.parse("content://vn.cyneria.sytatra.provider/images/gone.png");
        galleryEntry();
        Activity saver = Robolectric.buildActivity(SaveToGalleryActivity.class,
                new Intent().putExtra(Intent.EXTRA_STREAM, gone)).setup().get();
        assertTrue(saver.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The gallery entry made for the copy is deleted again, so a failed save leaves no empty
        // row, and no toast is shown.
        assertEquals(List.of(entry), shadowOf(app.getContentResolver()).getDeletedUris());
    }

    @Test
    public void backClosesThePanelThenAsksToSaveANewOrEditedPoster() throws Exception {
        // Baseline count, so only this test's ad requests are measured.
        int ads = InterstitialAd.getLoadRequestCount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<PostItem> items = TestSupport.field(main, "items");
        // Waits for the main list to load, so the saved poster's insertion can be counted.
        TestSupport.waitUntil("the posts", () -> items.size() > 5);
        int posts = items.size();
        main.findViewById(R.id.btn_add_poster).performClick();
        open(shadowOf(main).getNextStartedActivity());
        assertEquals(ads + 1, InterstitialAd.getLoadRequestCount());
        // With a panel open, the first back closes only the panel.
        click(R.id.txt_size);
        editor.onBackPressed();
        idle();
        assertNull(panel());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertEquals("Do you want to save this post?", dialogMessage());
        // Saving a new poster puts it first in the main list as a draft, as the same object the
        // editor edited, and starts no other screen.
        answer(BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(posts + 1, items.size());
        assertSame(EditorActivity.currentTextArt, items.get(0).getTextArt());
        assertTrue(items.get(0).getTextArt().isDraft());

        main.findViewById(R.id.btn_add_poster).performClick();
        open(shadowOf(main).getNextStartedActivity());
        // Declining the save closes the editor and leaves the list as it was.
        editor.onBackPressed();
        answer(BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
        assertEquals(posts + 1, items.size());

        // A paid user gets no ad request; an unchanged poster closes at once.
        PostItApp.setReady(true);
        ads = InterstitialAd.getLoadRequestCount();
        // An existing poster opened untouched: a paid user gets no ad request, and back closes at
        // once with no prompt.
        open(template());
        assertEquals(ads, InterstitialAd.getLoadRequestCount());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
