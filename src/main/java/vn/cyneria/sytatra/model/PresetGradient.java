/*
 * A named preset that holds a color list and a Background. It has no annotations, so Gson matches
 * the field names name, background and colors directly.
 */
package vn.cyneria.sytatra.model;

import java.io.Serializable;
import java.util.List;

public class PresetGradient implements Serializable {

    private String name;
    private Background background;
    private List<String> colors;

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
