/*
 * Checks SpanUtils, which turns a Text model holding named span rules into a SpannableString. The
 * tests cover how an applyFor string picks ranges, how the proportional build caps relative sizes,
 * how createSpan builds a span from a name and attribute strings, and how a trailing style tag is
 * split off. Robolectric supplies the Android text classes, and each test first resets shared app
 * state.
 */
package app.sytatra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.cyneria.sytatra.TestSupport;
import vn.cyneria.sytatra.model.Attribute;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Text;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;
import vn.cyneria.sytatra.span.ForegroundColorSpan;
import vn.cyneria.sytatra.span.RelativeSizeSpan;
import vn.cyneria.sytatra.span.StyleSpan;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {
    /**
     * Three lines of two words each, so line rules can be told apart: lines are numbered 0, 1 and
     * 2 by the rules below.
     */
    private static final String LINES = "ab cd\nef gh\nij";

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
    }

    @Test
    public void applyForPicksItsRanges() {
        assertEquals(Arrays.asList("ab cd", "ij"), covered(LINES, "even-line"));
        assertEquals(Collections.singletonList("ef gh"), covered(LINES, "odd-line"));
        assertEquals(Arrays.asList("cd", "gh"), covered(LINES, "last-word-of-line"));
        assertEquals(Collections.singletonList("ab"), covered(LINES, "word-first"));
        assertEquals(Collections.singletonList("ij"), covered(LINES, "line-n"));
        assertEquals(Collections.singletonList("ab cd\nef gh"), covered(LINES, "first-2"));
        assertEquals(Collections.singletonList("ef gh\nij"), covered(LINES, "2-end"));
        assertEquals(Collections.singletonList("ef gh"), covered(LINES, "line:1"));
        assertEquals(Collections.emptyList(), covered(LINES, "line:7"));
        assertEquals(Collections.emptyList(), covered(LINES, "bogus"));
        // pos ranges are clamped to the text. 5-20 on ten characters becomes 5-10, and 12-20,
        // which starts past the end, is pulled back to the last character, 9-10, instead of being
        // dropped.
        assertEquals(Collections.singletonList("56789"), covered("0123456789", "pos:5-20"));
        assertEquals(Collections.singletonList("9"), covered("0123456789", "pos:12-20"));
    }

    @Test
    public void proportionalCapsRelativeSizeAndClampsToo() {
        // The rule starts past the end of the ten characters, so the span lands on the clamped
        // range 9-10.
        Text text = text("0123456789", "RelativeSizeSpan", "pos:12-20", new Attribute("proportion", "1.5"));
        SpannableString plain = SpanUtils.buildSpannableString(text);
        assertEquals(1.5f, plain.getSpans(0, 10, RelativeSizeSpan.class)[0].getProportion(), 0f);
        // The proportional build caps a proportion above 1 at 1.0 and keeps the clamped range; a
        // value below 1, such as 0.5 below, passes through unchanged.
        SpannableString proportional = SpanUtils.buildProportionalSpannableString(text);
        RelativeSizeSpan capped = proportional.getSpans(0, 10, RelativeSizeSpan.class)[0];
        assertEquals(1.0f, capped.getProportion(), 0f);
        assertEquals(9, proportional.getSpanStart(capped));
        assertEquals(10, proportional.getSpanEnd(capped));
        // Edits the stored attribute in place and builds again, so each build reads the model
        // afresh.
        text.getSpan().get(0).getAttributes().get(0).setValue("0.5");
        assertEquals(0.5f, SpanUtils.buildProportionalSpannableString(text)
                .getSpans(0, 10, RelativeSizeSpan.class)[0].getProportion(), 0f);
    }

    @Test
    public void createSpanSetsFieldsByTypeAndFailsToNull() {
        // Values are parsed by the target field's type: "1" as an int style equal to
        // Typeface.BOLD, "#FF0000" as a colour, and "0.75" as a float.
        assertEquals(Typeface.BOLD, ((StyleSpan) SpanUtils.createSpan("StyleSpan", attrs("style", "1"))).getStyle());
        Object color = SpanUtils.createSpan("ForegroundColorSpan", attrs("color", "#FF0000"));
        // color is private with no getter, so it is read by reflection.
        assertEquals(Color.RED, (int) TestSupport.field(color, "color"));
        assertEquals(0.75f, ((RelativeSizeSpan) SpanUtils.createSpan("RelativeSizeSpan",
                attrs("proportion", "0.75"))).getProportion(), 0f);
        // A "fonts/" typeface path must resolve to the asset typeface cached under "font/", the
        // same instance, not one fetched from the url attribute.
        List<Attribute> bookerly = attrs("typeface", "fonts/Bookerly-Regular.ttf");
        bookerly.add(new Attribute("url", "http://127.0.0.1:9/Bookerly-Regular.ttf"));
        assertSame(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"),
                TestSupport.field(SpanUtils.createSpan("CustomTypefaceSpan", bookerly), "typeface"));
        // A typeface that cannot be found falls back to Typeface.DEFAULT, not null.
        assertSame(Typeface.DEFAULT, TestSupport.field(
                SpanUtils.createSpan("CustomTypefaceSpan", attrs("typeface", "Missing.ttf")), "typeface"));
        // An unknown span name, an unknown field, or a value that doesn't parse for its field each
        // yields null rather than an exception.
        assertNull(SpanUtils.createSpan("NoSuchSpan", null));
        assertNull(SpanUtils.createSpan("StyleSpan", attrs("weight", "1")));
        assertNull(SpanUtils.createSpan("StyleSpan", attrs("style", "bold")));
    }

    @Test
    public void styleTagIsTheLastLineStartingWithHash() {
        // The tag comes only from a last line that starts with "#", and the remaining text is
        // trimmed. A "#" line that isn't last, or is the only line, stays in the text and gives an
        // empty tag.
        assertEquals("Hi\nthere", SpanUtils.removeStyleTag("Hi\nthere\n#bold"));
        assertEquals("bold", SpanUtils.getStyleTag("Hi\nthere\n#bold"));
        assertEquals("Hi", SpanUtils.removeStyleTag("  Hi \n"));
        assertEquals("#a\nb", SpanUtils.removeStyleTag("#a\nb"));
        assertEquals("", SpanUtils.getStyleTag("#a\nb"));
        assertEquals("#only", SpanUtils.removeStyleTag("#only"));
        assertEquals("", SpanUtils.getStyleTag("#only"));
    }

    /** The parts of the text that one ForegroundColorSpan rule covers, in order. */
    private static List<String> covered(String raw, String applyFor) {
        // Each call builds a fresh single-rule Text, so the only ForegroundColorSpans present are
        // this rule's.
        SpannableString built = SpanUtils.buildSpannableString(
                text(raw, "ForegroundColorSpan", applyFor, new Attribute("color", "#FF0000")));
        List<String> parts = new ArrayList<>();
        for (ForegroundColorSpan span : built.getSpans(0, raw.length(), ForegroundColorSpan.class)) {
            parts.add(raw.substring(built.getSpanStart(span), built.getSpanEnd(span)));
        }
        // getSpans promises no order, so parts are sorted by where their text first occurs in raw;
        // this relies on each covered part being unique in raw.
        parts.sort((a, b) -> raw.indexOf(a) - raw.indexOf(b));
        return parts;
    }

    private static Text text(String raw, String name, String applyFor, Attribute attribute) {
        Span span = new Span();
        span.setName(name);
        span.setApplyFor(applyFor);
        // Copied into an ArrayList because a singletonList can't be changed.
        span.setAttributes(new ArrayList<>(Collections.singletonList(attribute)));
        Text text = new Text();
        text.setText(raw);
        text.getSpan().add(span);
        return text;
    }

    /**
     * A mutable list, because the typeface case adds a url attribute to it.
     */
    private static List<Attribute> attrs(String field, String value) {
        return new ArrayList<>(Collections.singletonList(new Attribute(field, value)));
    }
}
