/*
 * Keeps one process-wide table of Typeface objects, keyed by the asset name or file path they were
 * loaded from, so each font file is loaded once and then shared.
 */
package app.sytatra.util;

import android.graphics.Typeface;

import java.util.Hashtable;

import vn.cyneria.sytatra.PostItApp;

public final class FontCache {

    private final Hashtable<String, Typeface> cache;
    private static FontCache instance;


    private FontCache() {
        super();
        cache = new Hashtable<>();
    }

    /**
     * The instance is created on the first call, under the class lock.
     */
    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    /**
     * A failed load returns null and stores nothing, so the next call with the same name tries to
     * load the font again.
     */
    public synchronized Typeface getAssetTypeface(String fileName) {
        Typeface typeface = cache.get(fileName);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(PostItApp.getAppContext().getAssets(), fileName);
            } catch (Exception e) {
                return null;
            }
            cache.put(fileName, typeface);
        }

        return typeface;
    }

    public synchronized Typeface getFileTypeface(String path) {
        Typeface typeface = cache.get(path);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromFile(path);
            } catch (Exception e) {
                return null;
            }
            cache.put(path, typeface);
        }
        return typeface;
    }
}
