/*
 * Exercises the app's start-up download. Judging by these checks, each onCreate fetches a config
 * from a local server, follows its template_url, saves the template and the fonts it names, and
 * remembers the URL in preferences. A fresh temporary folder is served for the class and emptied
 * after each test, and setUp copies the stub config, template and font into it. Tests call
 * onCreate directly and wait for OkHttp's dispatcher to go idle. They then check files under the
 * app's files folder, the saved URL, and what MainActivity shows.
 */
package vn.cyneria.sytatra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.sytatra.util.FontCache;

import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vn.cyneria.sytatra.module.main.MainActivity;
import vn.cyneria.sytatra.module.main.PostItem;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Must match the port passed to ConfigServer.start; the stub config's template_url points here
     * too, since the saved URL is expected to start with it.
     */
    private static final String SERVER = "http://127.0.0.1:18765/";
    private static File served;
    private static ConfigServer server;
    private PostItApp app;

    @BeforeClass
    public static void startServer() throws Exception {
        // A temporary folder, so tests can rewrite served files without touching the stubs.
        served = Files.createTempDirectory("served").toFile();
        server = ConfigServer.start(18765, served);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // delete() removes a folder only when it is empty; emptyServer leaves it empty but present
        // after every test.
        served.delete();
    }

    @After
    public void emptyServer() throws Exception {
        try (Stream<java.nio.file.Path> files = Files.walk(served.toPath())) {
            // Reverse order visits children before their parents, so each folder is already empty
            // when it is deleted. The root goes too and is recreated below.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        served.mkdir();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetAppState();
        app = (PostItApp) RuntimeEnvironment.getApplication();
        File from = new File("stubs/configserver/files");
        // Only these three files are served at first. The font's name has a folder, so its parent
        // must exist before the copy.
        for (String name : new String[]{"config", "template", "font/Mono-Regular.ttf"}) {
            new File(served, name).getParentFile().mkdirs();
            Files.copy(new File(from, name).toPath(), new File(served, name).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @Test
    public void startDownloadsNewTemplateAndFontOnceAndListShowsThem() throws Exception {
        start();
        File template = file("templates/template");
        File font = file("font/Mono-Regular.ttf");
        // Byte-for-byte copies: the template lands under templates/ and the font under font/ in
        // the app's files folder.
        assertArrayEquals(Files.readAllBytes(new File(served, "template").toPath()), Files.readAllBytes(template.toPath()));
        assertArrayEquals(Files.readAllBytes(new File(served, "font/Mono-Regular.ttf").toPath()), Files.readAllBytes(font.toPath()));
        assertEquals(SERVER + "template", savedUrl());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<PostItem> items = TestSupport.field(controller.get(), "items");
        // Waits for more than four items; the downloaded template's poster is expected at position
        // 2.
        TestSupport.waitUntil("the downloaded posters", () -> items.size() > 4);
        PostItem first = items.get(2);
        assertEquals("Downloaded template\nfrom the config server", first.getText().toString());
        CustomTypefaceSpan span = first.getText().getSpans(0, 1, CustomTypefaceSpan.class)[0];
        // The span's typeface must be the FontCache instance loaded from the downloaded file, not
        // an asset font.
        assertSame(FontCache.getInstance().getFileTypeface(font.getPath()), TestSupport.field(span, "typeface"));
        controller.pause().stop().destroy();

        // The saved URL still matches the config. The deleted template must therefore stay
        // missing, because a new download would recreate it.
        template.delete();
        start();
        assertFalse("an unchanged address is fetched again", template.exists());
    }

    @Test
    public void failedTemplateKeepsOldOneAndKnownFontsAreNotDownloaded() throws Exception {
        start();
        byte[] oldTemplate = Files.readAllBytes(file("templates/template").toPath());
        // Points the config at a name that isn't served. The failed download must leave both the
        // old template and the saved URL as they were.
        serve("config", "{\"template_url\": \"" + SERVER + "gone\"}");
        start();
        assertArrayEquals(oldTemplate, Files.readAllBytes(file("templates/template").toPath()));
        assertEquals(SERVER + "template", savedUrl());

        // Overwrites the downloaded font with marker bytes; a second download would replace
        // "kept".
        Files.write(file("font/Mono-Regular.ttf").toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        serve("font/Bookerly-Regular.ttf", "not needed");
        // The new template names two fonts, one that ships as an asset and one already on disk.
        // Neither may be fetched, although both urls are served.
        serve("template2", "{\"templates\": [{\"text\": {\"text\": \"b\", \"span\": ["
                + span("Bookerly-Regular.ttf") + "," + span("fonts/Mono-Regular.ttf") + "]}}]}");
        serve("config", "{\"template_url\": \"" + SERVER + "template2\"}");
        start();
        assertEquals(SERVER + "template2", savedUrl());
        assertFalse("an asset font is downloaded", file("font/Bookerly-Regular.ttf").exists());
        assertEquals("kept", new String(Files.readAllBytes(file("font/Mono-Regular.ttf").toPath()), StandardCharsets.UTF_8));
    }

    /** The app's own start, then waits until its calls (config, template, fonts) are answered. */
    private void start() {
        Dispatcher dispatcher = PostItApp.getHttpClient().dispatcher();
        // First waits out calls left by an earlier start, so what follows belongs to this start
        // alone.
        TestSupport.waitUntil("earlier calls", () -> dispatcher.runningCallsCount() == 0);
        // Runs onCreate again on the same Application rather than a new process, so static state
        // from the last start carries over.
        app.onCreate();
        TestSupport.waitUntil("the start's calls", () -> dispatcher.runningCallsCount() == 0);
    }

    private File file(String path) {
        return new File(app.getFilesDir(), path);
    }

    private String savedUrl() {
        return app.getSharedPreferences("default_pref", Context.MODE_PRIVATE).getString("download_template_url", "");
    }

    private static void serve(String name, String content) throws Exception {
        // Creates parent folders, so names with a path such as font/... can be served.
        new File(served, name).getParentFile().mkdirs();
        Files.write(new File(served, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A CustomTypefaceSpan rule in JSON: the typeface value as given, and a url under font/ with
     * any "fonts/" prefix removed, e.g. "fonts/Mono-Regular.ttf" gives a url ending in
     * font/Mono-Regular.ttf.
     */
    private static String span(String typeface) {
        return "{\"name\": \"CustomTypefaceSpan\", \"attributes\": [{\"field\": \"typeface\", \"value\": \""
                + typeface + "\"}, {\"field\": \"url\", \"value\": \"" + SERVER + "font/"
                + typeface.replace("fonts/", "") + "\"}]}";
    }
}
