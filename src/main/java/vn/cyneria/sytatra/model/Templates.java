package vn.cyneria.sytatra.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of posters as stored in JSON: the bundled and downloaded templates, and the saved drafts.
 */
public class Templates {

    @SerializedName("templates")
    private List<TextArt> templates = new ArrayList<>();

    public Templates() {

    }

    /**
     * Never null: JSON without the key keeps the empty list, and "templates": null is replaced.
     */
    public List<TextArt> getTemplates() {
        if (templates == null) {
            templates = new ArrayList<>();
        }
        return templates;
    }

}
