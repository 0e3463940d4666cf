package vn.cyneria.sytatra.module.premiumgift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;

import app.sytatra.util.FontCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.TestSupport;
import vn.cyneria.sytatra.module.save.SaveToGalleryActivity;

@RunWith(RobolectricTestRunner.class)
public class PremiumGiftActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
    }

    @Test
    public void showsQuoteOnPresetGradientSharesPngAndCloses() throws Exception {
        PremiumGiftActivity activity = Robolectric.buildActivity(PremiumGiftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<Map<String, String>> quotes = read(activity, "quotes");
        String quote = activity.textMain.getText().toString();
        Map<String, String> shown = quotes.stream().filter(q -> q.get("quote").equals(quote)).findFirst()
                .orElseThrow(() -> new AssertionError("not a quote of the asset: " + quote));
        assertEquals("- " + shown.get("author") + " -", activity.textAuthor.getText().toString());
        assertSame(FontCache.getInstance().getAssetTypeface("font/Bookerly-Regular.ttf"), activity.textMain.getTypeface());
        int[] colors = ((GradientDrawable) activity.viewBackground.getBackground()).getColors();
        List<Map<String, Object>> gradients = read(activity, "gradients");
        assertTrue(gradients.stream().anyMatch(g -> java.util.Arrays.equals(colors,
                ((List<?>) g.get("colors")).stream().mapToInt(c -> Color.parseColor((String) c)).toArray())));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File png = new File(new File(activity.getCacheDir(), "images"), uri.getLastPathSegment());
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(SaveToGalleryActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(uri, save.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    private static <T> List<T> read(PremiumGiftActivity activity, String asset) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open(asset), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<List<T>>() {
            }.getType());
        }
    }
}
