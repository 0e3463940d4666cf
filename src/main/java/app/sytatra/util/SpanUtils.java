/*
 * Turns the app's style models into Android drawing objects. buildBackgroundDrawable maps a
 * Background to a GradientDrawable, using its gradient when present and its solid color otherwise.
 * The two SpannableString builders strip a trailing "#tag" line from the text. getRangesForSpan
 * then turns each Span's applyFor selector into start/end offset pairs through the range helpers,
 * and one span is attached per pair. createSpan builds each span by reflection from a class name
 * and attribute list, loading any named font through FontCache from the font assets or the font
 * folder under the app files directory.
 */
package app.sytatra.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.model.Attribute;
import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Gradient;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Text;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;
import vn.cyneria.sytatra.span.RelativeSizeSpan;

public abstract class SpanUtils {

    /**
     * create Background Drawable
     *
     * @param background {@link Background}
     * @return Drawable / null
     */
    public static GradientDrawable createBackgroundDrawable(Background background) {
        return buildBackgroundDrawable(background, false);
    }

    public static GradientDrawable buildBackgroundDrawable(Background background, boolean ignoreGradientRadius) {
        if (background == null) {
            return null;
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            Gradient gradient = background.getGradient();
            if (gradient != null) {
                // build gradient
                if (background.getGradient().getColors() != null && !background.getGradient().getColors().isEmpty()) {
                    int[] colors = new int[background.getGradient().getColors().size()];
                    // a color that fails to parse keeps the previous one
                    int color = -1;
                    for (int i = 0; i < background.getGradient().getColors().size(); i++) {
                        try {
                            color = Color.parseColor(background.getGradient().getColors().get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the first entry fails to parse, its slot gets -1, which as an ARGB
                        // int is opaque white.
                        colors[i] = color;
                    }
                    gradientDrawable.setColors(colors);
                    // The angle is an index into the eight GradientDrawable orientations,
                    // TOP_BOTTOM at 0 through TL_BR at 7. Any value outside 0 to 7 throws
                    // ArrayIndexOutOfBoundsException.
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.values()[background.getGradient().getAngle()]);
                }
                // An unrecognised type keeps GradientDrawable's default, a linear gradient.
                if (!TextUtils.isEmpty(background.getGradient().getType())) {
                    switch (background.getGradient().getType()) {
                        case "linear":
                            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                            break;
                        case "radial":
                            gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                            break;
                        case "sweep":
                            gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                            break;
                        default:
                            break;
                    }
                }
                // A positive stored radius is used unless ignoreGradientRadius is set; otherwise
                // the radius is 400 pixels. The radius only affects radial gradients.
                gradientDrawable.setGradientRadius(background.getGradient().getGradientRadius() > 0
                        && !ignoreGradientRadius ? background.getGradient().getGradientRadius() : 400);
            } else if (background.getSolid() != null) {
                // if view has gradient, this solid color is ignored
                gradientDrawable.setColor(Color.parseColor(background.getSolid().getColor()));
            }
            //set shape
            switch (background.getShape()) {
                case "ring":
                    gradientDrawable.setShape(GradientDrawable.RING);
                    break;
                case "oval":
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    break;
                // Any shape other than ring or oval becomes a rectangle.
                case "rectangle":
                default:
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            }
            if (background.getCorners() != null) {
                gradientDrawable.setCornerRadius(background.getCorners().getRadius());
            }

            return gradientDrawable;
        }
    }

    /**
     * Drops a final line that starts with '#', together with the newline before it, so
     * "Hello\n#bold" gives "Hello". When a tag line is removed, the text is not trimmed; text
     * without one is trimmed. A single line starting with '#' counts as plain text, because a tag
     * needs at least two lines.
     */
    public static String removeStyleTag(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String[] lines = text.split("\\n");
        if (lines.length > 1 && lines[lines.length - 1].startsWith("#")) {
            return text.substring(0, text.length() - lines[lines.length - 1].length() - 1);
        } else {
            return text.trim();
        }
    }

    /**
     * Uses the same test as removeStyleTag, so "Hello\n#bold" gives "bold". Text without a tag
     * gives "", and null or empty input is returned as it came.
     */
    public static String getStyleTag(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String tag = "";
        String[] lines = text.split("\\n");
        if (lines.length > 1 && lines[lines.length - 1].startsWith("#")) {
            tag = lines[lines.length - 1].substring(1);
        }
        return tag;
    }

    /**
     * Covers from 0 to the end of line numLines, without its newline. For "ab\ncde\nf" and 2
     * lines, n is 5 and the end is 6, covering "ab\ncde". Text with no newline, or a request for
     * more lines than the text has, covers the whole text.
     */
    private static int[] getFirstLinesRange(String text, int numLines) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                if (numLines <= lines.length) {
                    int n = 0;
                    for (int i = 0; i < numLines; i++) {
                        n += lines[i].length();
                    }
                    // The newlines between the first numLines lines count too.
                    return new int[]{0, n + numLines - 1};
                }
            }
            return new int[]{0, text.length()};
        }
    }

    private static int[] getEvenLineRanges(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                // Holds one start/end pair per even-indexed line (0, 2, 4, ...). The size is
                // rounded up to even, so the last pair fits when the line count is odd.
                int[] ranges = new int[lines.length + lines.length % 2];
                for (int i = 0; i < lines.length; i++) {
                    if (i % 2 == 0) {
                        int totalChar = 0;
                        for (int j = 0; j < i; j++) {
                            totalChar += lines[j].length();
                        }
                        ranges[i] = totalChar + i;
                        ranges[i + 1] = totalChar + lines[i].length() + i;
                    }
                }
                return ranges;
            } else {
                return new int[]{0, text.length()};
            }
        }
    }

    private static int[] getFirstLineRange(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            int end = text.length();
            if (text.contains("\n")) {
                end = text.indexOf("\n");
            }
            return new int[]{0, end};
        }
    }

    private static int[] getFirstWordRange(String text) {
        int end = 0;
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, end};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                // indexOf on the whole text finds the first space, and that space lies in the
                // first line when the first line has one. Otherwise the word is the entire first
                // line.
                if (lines[0].contains(" ")) {
                    end = text.indexOf(" ");
                } else {
                    String word = lines[0];
                    end = word.length();
                }
                return new int[]{0, end};
            } else if (text.contains(" ")) {
                end = text.indexOf(" ");
                return new int[]{0, end};
            } else {
                end = text.length();
                return new int[]{0, end};
            }
        }
    }

    private static int[] getLastLineRange(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            int start = 0, end = text.length();
            if (text.contains("\n")) {
                // A text with no newline is a single last line, so the whole text is covered.
                start = text.lastIndexOf("\n") + 1;
            }
            return new int[]{start, end};
        }
    }

    private static int[] getLastWordOfLineRanges(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            String[] lines = text.split("\\n");
            // Lines with no space, including empty ones, keep the pair 0,0. The span builders skip
            // that pair because its end is not past its start.
            int[] ranges = new int[lines.length * 2];
            int totalChar = 0;
            for (int i = 0; i < lines.length; i++) {
                for (int j = 0; j < lines[i].length(); j++) {
                    if (lines[i].contains(" ")) {
                        int lastIndex = lines[i].lastIndexOf(" ");
                        // For "ab cd\nef g" the pairs are 3,5 for "cd" and 9,10 for "g". totalChar
                        // advances by each line's length plus one for its newline.
                        ranges[i * 2] = totalChar + lastIndex + 1;
                        ranges[i * 2 + 1] = totalChar + lines[i].length();
                        break;
                    }
                }
                totalChar = totalChar + lines[i].length() + 1;
            }
            return ranges;
        }
    }

    /**
     * position counts from 0, so "ab\ncde" at position 1 gives 3,6. Text with no newline, or a
     * position past the last line, gives 0,0, which the span builders skip.
     */
    private static int[] getLineRange(String text, int position) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                if (lines.length > position) {
                    int n = 0;
                    for (int i = 0; i < position; i++) {
                        n += lines[i].length() + 1;
                    }
                    return new int[]{n, n + lines[position].length()};
                }
            }
            return new int[]{0, 0};
        }
    }

    private static int[] getOddLineRanges(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                int[] ranges = new int[lines.length + lines.length % 2];
                for (int i = 1; i < lines.length; i++) {
                    if ((i - 1) % 2 == 0) {
                        int totalChar = 0;
                        for (int j = 0; j < i; j++) {
                            totalChar += lines[j].length();
                        }
                        ranges[i - 1] = totalChar + i;
                        ranges[i] = totalChar + lines[i].length() + i;
                    }
                }
                return ranges;
            } else {
                return new int[]{0, text.length()};
            }
        }
    }

    private static int[] getLastLinesRange(String text, int numLines) {
        if (TextUtils.isEmpty(text)) {
            return new int[]{0, 0};
        } else {
            if (text.contains("\n")) {
                String[] lines = text.split("\\n");
                if (numLines <= lines.length) {
                    int n = 0;
                    // The last numLines lines start after the lines before them and their newlines.
                    for (int i = 0; i < lines.length - numLines; i++) {
                        n += lines[i].length() + 1;
                    }
                    // For "ab\ncde\nf" and 1 line, the loop skips 3 + 4 characters, giving 7 to 8,
                    // which covers "f". A request for more lines than exist covers the whole text.
                    return new int[]{n, text.length()};
                }
            }
            return new int[]{0, text.length()};
        }
    }

    /**
     * An empty selector means the whole text. "first" and "end" are tested before the fixed names,
     * and their count is every digit in the selector, so "first-3" means three lines and "2-end"
     * means the last two. A selector with no digits throws NumberFormatException out through the
     * span builders. An unrecognised selector returns null, and that span is skipped.
     */
    private static int[] getRangesForSpan(String text, Span span) {
        String applyFor = span.getApplyFor();
        if (TextUtils.isEmpty(applyFor)) {
            applyFor = "(^.*$)";
        }
        int[] ranges = null;
        if (applyFor.equals("even-line")) {
            // apply span with even line
            ranges = getEvenLineRanges(text);
        } else if (applyFor.equals("odd-line")) {
            ranges = getOddLineRanges(text);
        } else if (applyFor.equals("(^.*$)")) {
            ranges = new int[]{0, text.length()};
        } else if (applyFor.startsWith("first")) {
            String numWord = span.getApplyFor().replaceAll("[^0-9]", "");
            int numLines = Integer.parseInt(numWord);
            ranges = getFirstLinesRange(text, numLines);
        } else if (applyFor.endsWith("end")) {
            String numWord = span.getApplyFor().replaceAll("[^0-9]", "");
            int numLines = Integer.parseInt(numWord);
            ranges = getLastLinesRange(text, numLines);
        } else if (applyFor.equals("line-1")) {
            ranges = getFirstLineRange(text);
        } else if (applyFor.equals("line-n")) {
            ranges = getLastLineRange(text);
        } else if (applyFor.equals("last-word-of-line")) {
            ranges = getLastWordOfLineRanges(text);
        } else if (applyFor.equalsIgnoreCase("word-first")) {
            ranges = getFirstWordRange(text);
        } else if (applyFor.startsWith("pos:")) {
            // "pos:3-7" gives offsets 3 to 7 exactly as written. They are not checked against the
            // text here; the span builders clamp them.
            ranges = new int[2];
            String str = applyFor.substring(applyFor.indexOf(":") + 1);
            String[] temp = str.split("-");
            ranges[0] = Integer.valueOf(temp[0]);
            ranges[1] = Integer.valueOf(temp[1]);
        } else if (applyFor.startsWith("line:")) {
            String str = applyFor.substring(applyFor.indexOf(":") + 1);
            // "line:2" selects the third line, because getLineRange counts from 0.
            int index = Integer.valueOf(str);
            ranges = getLineRange(text, index);
        }
        return ranges;
    }

    /**
     * Loads the class spanName from the span package, creates it through its no-argument
     * constructor and writes each attribute into the declared field of the same name. Values are
     * converted by field type: an int starting with '#' is parsed as a color and any other int as
     * an integer; floats are parsed; Typefaces are looked up as font file names; any other type
     * gets the raw string. Any failure, such as an unknown class or field or a bad number, prints
     * the stack trace and returns null.
     */
    public static Object createSpan(String spanName, List<Attribute> attributes) {
        try {
            String spanPackage = "vn.cyneria.sytatra.span.";
            Class<?> cls = Class.forName(spanPackage + spanName);
            Object spanInstance = cls.newInstance();
            if (attributes != null && !attributes.isEmpty()) {
                for (Attribute attribute : attributes) {
                    if (spanName.equals(CustomTypefaceSpan.class.getSimpleName()) && attribute.getField().equals("url")) {
                        // the url attribute of CustomTypefaceSpan is not set
                        continue;
                    }
                    Field field = cls.getDeclaredField(attribute.getField());
                    // Needed so that private fields of the span class can be written.
                    field.setAccessible(true);
                    Object value = null;
                    if (int.class.isAssignableFrom(field.getType())) {
                        if (attribute.getValue().startsWith("#")) {
                            value = Color.parseColor(attribute.getValue());
                        } else {
                            value = Integer.parseInt(attribute.getValue());
                        }
                    } else if (float.class.isAssignableFrom(field.getType())) value = Float.parseFloat(attribute.getValue());
                    else if (Typeface.class.isAssignableFrom(field.getType())) {
                        String fontName = attribute.getValue();
                        if (fontName.contains("/")) {
                            fontName = fontName.substring(fontName.lastIndexOf("/") + 1);
                        }
                        // An asset font wins over a file with the same name in the files folder. A
                        // name found in neither gets Typeface.DEFAULT.
                        if (isAssetFont(fontName)) {
                            value = FontCache.getInstance().getAssetTypeface("font/" + fontName);
                        } else if (isInternalFont(fontName)) {
                            String storageDir = PostItApp.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "font";
                            String fontPath = storageDir + File.separator + fontName;
                            value = FontCache.getInstance().getFileTypeface(fontPath);
                        } else {
                            value = Typeface.DEFAULT;
                        }
                    } else value = attribute.getValue();
                    field.set(spanInstance, value);
                }
            }
            return spanInstance;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * For each Span and each of its ranges whose end lies past its start, a new span object is
     * created. Spannable.setSpan with an object that is already attached only moves it, so one
     * object cannot cover several ranges.
     */
    public static SpannableString buildSpannableString(Text text) {
        String rawString = removeStyleTag(text.getText());
        if (TextUtils.isEmpty(rawString)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(rawString);
        if (text.getSpan() != null && !text.getSpan().isEmpty()) {
            for (int i = 0; i < text.getSpan().size(); i++) {
                Span span = text.getSpan().get(i);
                int[] ranges = getRangesForSpan(rawString, span);
                if (ranges != null) {
                    for (int j = 0; j < ranges.length; j += 2) {
                        if (ranges[j + 1] > ranges[j]) {
                            Object spanInstance = createSpan(span.getName(), span.getAttributes());
                            // The end is clamped to the text length, and a start past the end is
                            // pulled to one before it. For example, "pos:15-20" on a 12-character
                            // text becomes 11 to 12.
                            int end = ranges[j + 1] > rawString.length() ? rawString.length() : ranges[j + 1];
                            int start = ranges[j] > end ? end - 1 : ranges[j];
                            // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the range
                            // joins the span.
                            spannableString.setSpan(spanInstance, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * Works like buildSpannableString, except that a RelativeSizeSpan above 1.0 is capped at 1.0,
     * so text can shrink but never grow. It also has no early return for empty text.
     */
    public static SpannableString buildProportionalSpannableString(Text text) {
        String rawString = removeStyleTag(text.getText());
        SpannableString spannableString = new SpannableString(rawString);
        if (text.getSpan() != null && !text.getSpan().isEmpty()) {
            for (int i = 0; i < text.getSpan().size(); i++) {
                Span span = text.getSpan().get(i);
                int[] ranges = getRangesForSpan(rawString, span);
                if (ranges != null) {
                    for (int j = 0; j < ranges.length; j += 2) {
                        if (ranges[j] < ranges[j + 1]) {

                            Object spanInstance = createSpan(span.getName(), span.getAttributes());

                            if (spanInstance instanceof RelativeSizeSpan) {
                                RelativeSizeSpan mySpan = (RelativeSizeSpan) spanInstance;
                                if (mySpan.getProportion() > 1.0f) {
                                    mySpan.setProportion(1.0f);
                                }
                            }

                            int end = ranges[j + 1] > rawString.length() ? rawString.length() : ranges[j + 1];
                            int start = ranges[j] > end ? end - 1 : ranges[j];

                            spannableString.setSpan(spanInstance, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * An IOException while listing the font assets counts as not available.
     */
    public static boolean isFontAvailable(String fontName) {
        try {
            if (isAssetFont(fontName)) {
                return true;
            }
            if (isInternalFont(fontName)) {
                return true;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Compares the name, ignoring case, with each file in the assets font folder.
     */
    public static boolean isAssetFont(String fontName) throws IOException {
        String[] fileList = PostItApp.getAppContext().getAssets().list("font");
        for (String file : fileList) {
            if (fontName.equalsIgnoreCase(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the name, ignoring case, with the files in the font folder under the app files
     * directory. A missing folder gives false.
     */
    public static boolean isInternalFont(String fontName) {
        String fontStorageDir = PostItApp.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "font";
        File storageDir = new File(fontStorageDir);
        if (storageDir.exists()) {
            String[] fileList = storageDir.list();
            for (String file : fileList) {
                if (fontName.equalsIgnoreCase(file)) {
                    return true;
                }
            }
        }
        return false;
    }
}
