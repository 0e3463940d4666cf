/*
 * Fetches a remote config when the process starts and, if the config names a new template URL,
 * downloads that template and any fonts it needs. onCreate stores the application context and
 * queues the config request. Its callback chains to fetchTemplate, whose callback writes the
 * template file, records its URL in preferences and then downloads missing fonts on that same
 * callback thread. Static getters give other code the context, the shared HTTP client and the
 * template paths, and the static ready flag is kept here for other code to set and read.
 */
package vn.cyneria.sytatra;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.sytatra.util.SpanUtils;

import okio.BufferedSink;
import okio.Okio;

import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Templates;
import vn.cyneria.sytatra.model.TextArt;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;

public class PostItApp extends Application {

    public static final String[] knownHashes = {
            "4ED6544777C9CF6D4D4A0CA888F03742", "4418992CD03C7507391F85C9041A1392", "0BF19F6E7E457DCA234D4072D5D1B1EB",
            "E6DC1147085A26FCB30EB960A6AB9FCF", "6B7CAA6756126FFA69AE8FDF7445545A", "E33B7B2B246AC982754B26F07288301D",
            "350570FCF0BCD71136001377E24BDF0B", "FDFDDBCB52455A49F2CD4D92535A94A6", "24DD39930C4F196911EFCFFEE97AA19D",
            "BC36B3602F2A260F9BE63F0BED788DFE", "1C57E2D4B301F460D2885D8DF66CCB2B", "B423AA6EF9583EADFA396989107D91B7",
            "B3EEABB8EE11C2BE770B684D95219ECB"
    };
    public static boolean ready = false;
    /**
     * Set in onCreate and null before that, so the path getters and downloadFont only work after
     * onCreate has run.
     */
    private static Context appContext;
    /**
     * Cache for the templates directory path, built on first use by getTemplatesDir.
     */
    private static String templatesDir;
    private static String templateFilePath;
    /**
     * One client is shared by every request here, so all calls reuse the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Deletes only the direct children of the directory. File.delete fails on a subdirectory that
     * is not empty, so nested folders would remain. Does nothing if the argument is not a
     * directory.
     */
    private void clearDirectory(File directory) {
        if (directory.isDirectory()) {
            File[] children = directory.listFiles();
            for (int i = 0; i < children.length; i++) {
                children[i].delete();
            }
        }
    }

    /**
     * Makes a blocking download and stores the file under filesDir/font, named after the text
     * after the last slash, so a/b/Roboto.ttf is saved as Roboto.ttf. A path with no slash is
     * saved as fontName. Unsuccessful responses are dropped and I/O errors are only printed, so
     * the caller never learns that a download failed.
     */
    private void downloadFont(String path) {
        final Request request = new Request.Builder()
                .url(path)
                .build();
        // try-with-resources closes the response, and with it the body source the sink reads from,
        // once the copy is done.
        try (Response response = getHttpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                String fontDirPath = getAppContext().getFilesDir().getAbsolutePath() + File.separator + "font";
                File fontDir = new File(fontDirPath);
                // mkdir is enough here because the font folder sits directly under filesDir, which
                // already exists.
                if (!fontDir.exists() || !fontDir.isDirectory()) {
                    fontDir.mkdir();
                }
                String fontName = "fontName";
                if (path.contains("/"))
                    fontName = path.substring(path.lastIndexOf("/") + 1, path.length());
                File fontFile = new File(fontDir.getAbsolutePath(), fontName);

                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(fontFile));
                    // Streams the body straight to disk, so a large font is never held whole in
                    // memory. A file with the same name is overwritten.
                    sink.writeAll(response.body().source());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Parses the template JSON and looks for spans whose name equals CustomTypefaceSpan's simple
     * class name. For each one it reads the typeface and url attributes; if an attribute repeats,
     * the last one wins. A null template list is skipped.
     */
    private void fetchTypefaces(String json) {
        Gson gson = new Gson();
        Templates templates = gson.fromJson(json, Templates.class);
        if (templates != null && templates.getTemplates() != null) {
            for (TextArt textArt : templates.getTemplates()) {
                for (Span span : textArt.getText().getSpan()) {
                    if (span.getName().equals(CustomTypefaceSpan.class.getSimpleName())) {
                        String typefacePath = "";
                        String urlPath = "";
                        for (int i = 0; i < span.getAttributes().size(); i++) {
                            if (span.getAttributes().get(i).getField().equals("typeface")) {
                                typefacePath = span.getAttributes().get(i).getValue();
                            }
                            if (span.getAttributes().get(i).getField().equals("url")) {
                                urlPath = span.getAttributes().get(i).getValue();
                            }
                        }
                        // Example: a typeface of fonts/Lobster.ttf becomes Lobster.ttf before the
                        // availability check.
                        if (typefacePath.contains("/"))
                            typefacePath = typefacePath.substring(typefacePath.lastIndexOf("/") + 1);
                        // downloadFont blocks, so the fonts are fetched one after another on the
                        // thread that delivered the template response.
                        if (!SpanUtils.isFontAvailable(typefacePath)) downloadFont(urlPath);
                    }
                }
            }
        }
    }

    /**
     * Queues an asynchronous GET and saves only a successful response. Failures are ignored, so
     * the saved URL stays the same and the next launch fetches the template again.
     */
    private void fetchTemplate(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        getHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            saveTemplateResponse(response);
                        }
                        // Closed in every case so the connection is released; by this point
                        // saveTemplateResponse has already read the body.
                        response.close();
                    }
                });
    }

    /**
     * Starts the chain: a successful reply goes to handlePreferenceResponse on OkHttp's callback
     * thread.
     */
    private void fetchConfig() {
        // The system property sytatra.config.url points runs and tests at a config server on this
        // machine; the published address stays the default.
        Request request = new Request.Builder()
                .url(System.getProperty("sytatra.config.url", "https://raw.githubusercontent.com/sample-dev/sytatra/master/config_170805"))
                .build();
        getHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            PostItApp.this.handlePreferenceResponse(response);
                        }
                        response.close();
                    }
                });
    }

    /**
     * Returns the URL of the last template that was saved, or the empty string if none has been
     * saved yet.
     */
    private String getSavedTemplateUrl() {
        return getSharedPreferences("default_pref", Context.MODE_PRIVATE).getString("download_template_url", "");
    }

    /**
     * Built from the application context on the first call and cached afterwards; calling it
     * before onCreate sets appContext throws.
     */
    public static String getTemplatesDir() {
        if (TextUtils.isEmpty(templatesDir)) {
            templatesDir = getAppContext().getFilesDir().getAbsolutePath() + File.separator + "templates";
        }
        return templatesDir;
    }

    /**
     * Resolves to filesDir/templates/template, the same file that saveTemplateResponse writes.
     */
    public static String getTemplateFilePath() {
        if (TextUtils.isEmpty(templateFilePath)) {
            templateFilePath = getTemplatesDir() + File.separator + "template";
        }
        return templateFilePath;
    }

    /**
     * Checks only that the file exists, not that its content can be parsed.
     */
    public static boolean hasTemplate() {
        String filePath = getTemplateFilePath();
        return new File(filePath).exists();
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * apply updates the in-memory value at once, so getSavedTemplateUrl sees it right away, and
     * writes to disk in the background.
     */
    private void saveTemplateUrl(String templateUrl) {
        SharedPreferences sharedPreferences = getSharedPreferences("default_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("download_template_url", templateUrl);
        editor.apply();
    }

    /**
     * Empties the templates folder, or creates it, and then writes the body there as the single
     * file named template. If the folder cannot be created, the response is dropped. The old
     * template is deleted before the new body is read, so an error while reading leaves no
     * template file. The URL is saved only after the write, and the font downloads come last.
     */
    private void saveTemplateResponse(Response response) {
        String dirPath = getTemplatesDir();
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            clearDirectory(dir);
        } else {
            if (!dir.mkdir()) return;
        }
        File file = new File(dir.getAbsolutePath(), "template");
        FileOutputStream outputStream = null;
        try {
            // string() reads the whole body into memory, and an OkHttp body can be read only once.
            String json = response.body().string();
            outputStream = new FileOutputStream(file);
            outputStream.write(json.getBytes());
            // Saves the URL of the request that produced this body; handlePreferenceResponse
            // compares later config values against it.
            saveTemplateUrl(response.request().url().toString());
            fetchTypefaces(json);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setReady(boolean ready) {
        PostItApp.ready = ready;
    }

    /**
     * Fetches the template only when template_url is not empty and differs from the saved URL,
     * ignoring case. Example: on the first run the saved URL is empty and the config gives
     * x/t.json, so a fetch starts. Once x/t.json is saved, the same config starts nothing.
     */
    private void handlePreferenceResponse(Response response) {

        Gson gson = new Gson();
        PosterPreference preference = gson.fromJson(response.body().charStream(), PosterPreference.class);
        String savedUrl = getSavedTemplateUrl();
        String newUrl = preference.getTemplateUrl();
        if (!TextUtils.isEmpty(newUrl) && !newUrl.equalsIgnoreCase(savedUrl)) {
            fetchTemplate(newUrl);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before fetchConfig, because the callbacks it starts call getAppContext
        // through the path getters and downloadFont.
        appContext = getApplicationContext();
        fetchConfig();
        // Turns on vector drawables from resources only on API 19 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

}
