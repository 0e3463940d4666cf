/*
 * Robolectric tests that drive MainActivity's poster list and check what it shows, which editor or
 * about screen it opens, and what it writes as saved drafts. The start helper seeds drafts into
 * the activity's preferences, creates the activity and waits until the list has loaded. The texts,
 * holder and swipe helpers then read or touch that list, and nextEditor, poster and launch follow
 * the intents it fires into EditorActivity or AboutActivity. Every controller built by start or
 * launch is kept in started so that tearDown can shut it down after each test.
 */
package vn.cyneria.sytatra.module.main;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.sytatra.util.AssetReader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.TestSupport;
import vn.cyneria.sytatra.model.PresetGradient;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Templates;
import vn.cyneria.sytatra.model.TextArt;
import vn.cyneria.sytatra.module.about.AboutActivity;
import vn.cyneria.sytatra.module.editor.EditorActivity;
import vn.cyneria.sytatra.span.StyleSpan;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One parser serves the asset JSON, the downloaded template file and the draft JSON stored in
     * preferences.
     */
    private final Gson gson = new Gson();
    /**
     * Parsed from the templates asset before each test; start waits for the last of these texts,
     * and the tests use them as the expected tail of the list.
     */
    private Templates predefined;
    /**
     * Holds the controllers created by start and launch, including those whose activity a test has
     * finished, so none stays alive into the next test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        predefined = gson.fromJson(AssetReader.readAsset(PostItApp.getAppContext(), "templates"), Templates.class);
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order on each recorded controller.
        started.forEach(controller -> controller.pause().stop().destroy());
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned EditorActivity
     * or AboutActivity is already showing the intent it was built from.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Starts MainActivity with these saved drafts (JSON, or null) and waits for the whole list. */
    private MainActivity start(Intent intent, String drafts) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(controller);
        if (drafts != null) {
            // The drafts are written before setup() so they are already stored when the activity
            // is created; commit() writes them synchronously.
            controller.get().getPreferences(MODE_PRIVATE).edit().putString("pref_draft_style", drafts).commit();
        }
        MainActivity activity = controller.setup().get();
        // Predefined templates come last in the list, so the list counts as loaded once its final
        // entry equals the text of the last predefined template.
        List<TextArt> all = predefined.getTemplates();
        String last = all.get(all.size() - 1).getText().getText();
        TestSupport.waitUntil("the posts", () -> {
            List<String> texts = texts(activity);
            return !texts.isEmpty() && last.equals(texts.get(texts.size() - 1));
        });
        return activity;
    }

    /** The text of each item of the list, null for the header. */
    private static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        // Reads the activity's private items field; entries without a TextArt become null, so a
        // fresh list reads as guide text, null, then the templates.
        for (PostItem item : TestSupport.<List<PostItem>>field(activity, "items")) {
            texts.add(item.getTextArt() == null ? null : item.getTextArt().getText().getText());
        }
        return texts;
    }

    private List<String> drafts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        // Parses the same preference key that start seeds, giving the stored draft texts in their
        // saved order.
        Templates saved = gson.fromJson(activity.getPreferences(MODE_PRIVATE).getString("pref_draft_style", ""), Templates.class);
        for (TextArt textArt : saved.getTemplates()) {
            texts.add(textArt.getText().getText());
        }
        return texts;
    }

    private static RecyclerView.ViewHolder holder(MainActivity activity, int position) {
        // A holder exists only for a position that has been laid out, so the list is scrolled
        // first and then polled until the holder is bound.
        activity.recyclerView.scrollToPosition(position);
        TestSupport.waitUntil("item " + position, () -> activity.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Drags a finger across the item, left to right, as a swipe does. */
    private static void swipe(MainActivity activity, int position) {
        View item = holder(activity, position).itemView;
        // The gesture starts 10 pixels inside the item's left edge, at its vertical middle.
        float x = item.getX() + 10;
        float y = item.getY() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves each advance a tenth of the item's width, 20 ms apart; for a 1000-pixel item
        // the finger moves to x+100, x+200 and so on up to x+1000.
        for (int step = 1; step <= 10; step++) {
            activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x + step * item.getWidth() / 10f, y, 0));
        }
        activity.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + item.getWidth(), y, 0));
        // Two seconds of idle time let the swipe animation and its callback finish before the test
        // reads the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean fullSpan(RecyclerView.ViewHolder holder) {
        // Full-span rows stretch across every column of the staggered grid, as the first test
        // expects of the guide row.
        return ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).isFullSpan();
    }

    private static Intent nextEditor(MainActivity activity, boolean isNew) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        // The default passed is !isNew, so a missing extra fails this assertion in both the new
        // and the existing case.
        assertEquals(isNew, intent.getBooleanExtra("is_new_key", !isNew));
        return intent;
    }

    private static TextArt poster(Intent intent) {
        return intent.getParcelableExtra("object_key");
    }

    private static void saveFromEditor(EditorActivity editor) {
        // Back press asks whether to save; the positive button confirms it, and idling the main
        // looper runs the posted work so the main list and drafts reflect the save.
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsGuideThenHeaderThenDownloadedThenPredefinedTemplates() throws Exception {
        File file = new File(PostItApp.getTemplateFilePath());
        file.getParentFile().mkdirs();
        // The downloaded template file is put in place before start so that the activity finds it
        // at the path PostItApp reports.
        Files.copy(Paths.get("stubs/configserver/files/template"), file.toPath());
        Templates downloaded = gson.fromJson(new String(Files.readAllBytes(file.toPath())), Templates.class);

        MainActivity activity = start(null, null);

        // Expected order: guide text, the null header, downloaded templates, then predefined ones.
        List<String> expected = new ArrayList<>();
        expected.add(gson.fromJson(AssetReader.readAsset(activity, "guide"), TextArt.class).getText().getText());
        expected.add(null);
        for (Templates templates : Arrays.asList(downloaded, predefined)) {
            for (TextArt textArt : templates.getTemplates()) {
                expected.add(textArt.getText().getText());
            }
        }
        assertEquals(expected, texts(activity));
        // Position 0 is the full-span guide, while position 2, the first downloaded template,
        // takes a single column.
        assertTrue(fullSpan(holder(activity, 0)));
        RecyclerView.ViewHolder poster = holder(activity, 2);
        assertFalse(fullSpan(poster));
        TextView view = poster.itemView.findViewById(R.id.txt_template);
        assertEquals("Downloaded template\nfrom the config server", view.getText().toString());
        // Exactly one StyleSpan must cover the first three characters of the rendered text.
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, 3, StyleSpan.class).length);
        assertArrayEquals(new int[]{Color.parseColor("#1D2B64"), Color.parseColor("#4E7AC7")},
                ((GradientDrawable) view.getBackground()).getColors());
    }

    @Test
    public void addPosterOpensEditorOnDefaultTextWithRandomPresetGradientAndFont() throws Exception {
        MainActivity activity = start(null, null);
        List<PresetGradient> presets = gson.fromJson(AssetReader.readAsset(activity, "gradients"),
                new TypeToken<List<PresetGradient>>() {
                }.getType());
        List<List<String>> presetColors = new ArrayList<>();
        presets.forEach(preset -> presetColors.add(preset.getColors()));
        List<String> fonts = Arrays.asList(activity.getAssets().list("font"));
        Set<Object> seenColors = new HashSet<>();
        Set<Object> seenFonts = new HashSet<>();
        // Thirty draws give the random picks room to vary: every gradient must come from the
        // presets, more than one gradient must appear, and every font in the font assets is
        // expected to turn up at least once.
        for (int i = 0; i < 30; i++) {
            activity.findViewById(R.id.btn_add_poster).performClick();
            TextArt textArt = poster(nextEditor(activity, true));
            assertEquals(activity.getString(R.string.default_input_text_hint), textArt.getText().getText());
            List<String> colors = textArt.getBackground().getGradient().getColors();
            assertTrue(presetColors.contains(colors));
            Span span = textArt.getText().getSpan().get(0);
            assertEquals("CustomTypefaceSpan", span.getName());
            String font = span.getAttributes().get(0).getValue();
            assertTrue(fonts.contains(font));
            seenColors.add(colors);
            seenFonts.add(font);
        }
        assertTrue(seenColors.size() > 1);
        assertEquals(fonts.size(), seenFonts.size());
    }

    @Test
    public void clickOnPosterOpensEditorWithThatPoster() {
        MainActivity activity = start(null, null);
        // With no drafts and no downloaded file, positions 0 and 1 are the guide and the header,
        // so position 2 is the first predefined template.
        holder(activity, 2).itemView.findViewById(R.id.view_selector).performClick();
        Intent intent = nextEditor(activity, false);
        assertEquals(predefined.getTemplates().get(0).getText().getText(), poster(intent).getText().getText());
        EditorActivity editor = launch(EditorActivity.class, intent);
        TextView text = TestSupport.field(editor, "textMain");
        // The editor shows only the text before the first "\n#" of the list text, so only that
        // part is compared.
        assertEquals(texts(activity).get(2).split("\n#")[0], text.getText().toString());
    }

    @Test
    public void deleteByLongPressOrSwipeAndUndoKeepSavedDrafts() {
        Templates two = gson.fromJson(AssetReader.readAsset(PostItApp.getAppContext(), "templates"), Templates.class);
        // Only the first two templates are kept, and these become the saved drafts.
        two.getTemplates().subList(2, two.getTemplates().size()).clear();
        MainActivity activity = start(null, gson.toJson(two));
        List<String> drafts = texts(activity).subList(0, 2);
        // Drafts take the top positions, ahead of the null header.
        assertEquals(Arrays.asList(two.getTemplates().get(0).getText().getText(), two.getTemplates().get(1).getText().getText(), null),
                texts(activity).subList(0, 3));

        // A long press on the second draft opens a dialog whose first item is Delete; choosing it
        // removes that draft both from the list and from the saved drafts.
        holder(activity, 1).itemView.findViewById(R.id.view_selector).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", dialog.getListView().getAdapter().getItem(0));
        dialog.getListView().performItemClick(null, 0, 0);
        assertEquals(Arrays.asList(drafts.get(0), null), texts(activity).subList(0, 2));
        assertEquals(drafts.subList(0, 1), drafts(activity));

        // The snackbar is shown only after the main looper idles, and its undo action restores
        // both the list and the saved drafts.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(drafts, texts(activity).subList(0, 2));
        assertEquals(drafts, drafts(activity));

        // The header row can't be swiped away; a poster can.
        List<String> all = texts(activity);
        // Position 2 is the header here, so the swipe must leave the list unchanged.
        swipe(activity, 2);
        assertEquals(all, texts(activity));
        // Swiping the first draft leaves only the second one saved.
        swipe(activity, 0);
        assertEquals(drafts.subList(1, 2), drafts(activity));
    }

    @Test
    public void savedPosterReturnsOverBusAndDraftsSurviveRestart() {
        MainActivity activity = start(null, null);
        int size = texts(activity).size();
        String hint = activity.getString(R.string.default_input_text_hint);
        activity.findViewById(R.id.btn_add_poster).performClick();
        // A new poster saved from the editor lands at position 0 and becomes the only draft.
        saveFromEditor(launch(EditorActivity.class, nextEditor(activity, true)));
        assertEquals(size + 1, texts(activity).size());
        assertEquals(hint, texts(activity).get(0));
        assertEquals(Arrays.asList(hint), drafts(activity));

        holder(activity, 0).itemView.findViewById(R.id.view_selector).performClick();
        EditorActivity editor = launch(EditorActivity.class, nextEditor(activity, false));
        // The text input screen is faked by returning -1, which is Activity.RESULT_OK, with the
        // replacement text under input_text.
        editor.openTextInput();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), -1,
                new Intent().putExtra("input_text", "Edited"));
        saveFromEditor(editor);
        // Editing replaces the draft in place, so the list size stays at size + 1.
        assertEquals(size + 1, texts(activity).size());
        assertEquals("Edited", texts(activity).get(0));
        assertEquals(Arrays.asList("Edited"), drafts(activity));

        activity.finish();
        // A fresh activity reads the drafts back from preferences, so the edited poster is still
        // first, followed by the header.
        assertEquals(Arrays.asList("Edited", null), texts(start(null, null)).subList(0, 2));
    }

    @Test
    public void sharedTextOpensEditorOnNewPoster() {
        MainActivity activity = start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Shared words"), null);
        assertEquals("Shared words", poster(nextEditor(activity, true)).getText().getText());
    }

    @Test
    public void aboutOpensAboutScreen() {
        MainActivity activity = start(null, null);
        activity.findViewById(R.id.txt_about).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = launch(AboutActivity.class, intent);
        assertTrue(((TextView) about.findViewById(R.id.txt_version)).getText().toString().contains("1.0"));
    }

    @Test
    public void mistakesStayHarmless() throws Exception {
        // Empty shared text adds nothing: the list holds only the guide, the header and the
        // predefined templates.
        MainActivity activity = start(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, ""), null);
        assertEquals(predefined.getTemplates().size() + 2, texts(activity).size());
        // NO_POSITION and the index one past the last item must both be ignored; assertNull also
        // confirms that the empty share opened nothing.
        activity.onItemClick(RecyclerView.NO_POSITION);
        activity.onItemClick(texts(activity).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
