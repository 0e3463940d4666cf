/*
 * Holds an image URI string, set in the constructor and left public so callers can change it.
 */
package vn.cyneria.sytatra.model;

public class BackgroundImage {

    public String imageUri;

    public BackgroundImage(String imageUri) {
        this.imageUri = imageUri;
    }

}
