/*
 * Holds one grid cell's ready-to-draw content: the rendered SpannableString, its background
 * Drawable and the source TextArt, plus a title and a draft flag. An item built with the empty
 * constructor has no TextArt and serves as the header row.
 */
package vn.cyneria.sytatra.module.main;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import vn.cyneria.sytatra.model.TextArt;

public class PostItem {
    private Drawable background;
    private SpannableString text;
    private TextArt textArt;
    private String title;
    /**
     * Separate from TextArt's own draft flag; the adapter reads this one to give the item a
     * full-width row.
     */
    private boolean draft;

    public PostItem() {
    }

    public PostItem(SpannableString text, Drawable background, TextArt textArt) {
        this.text = text;
        this.background = background;
        this.textArt = textArt;
    }

    public Drawable getBackground() {
        return background;
    }

    public SpannableString getText() {
        return text;
    }

    public TextArt getTextArt() {
        return textArt;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }
}
