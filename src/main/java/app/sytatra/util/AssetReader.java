/*
 * Reads a bundled asset completely into a String, decoding it as UTF-8 in chunks of 1024
 * characters.
 */
package app.sytatra.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AssetReader {

    public static String readAsset(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            final InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            char[] buffer = new char[1024];
            int numRead;
            // read returns -1 only at end of stream, and each pass appends only the numRead
            // characters it filled, not the whole buffer.
            while ((numRead = reader.read(buffer)) != -1) {
                stringBuilder.append(String.valueOf(buffer, 0, numRead));
            }
            reader.close();
        } catch (IOException e) {
            // If opening or reading fails, the stack trace is printed and whatever was read so far
            // is returned, possibly an empty string.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
