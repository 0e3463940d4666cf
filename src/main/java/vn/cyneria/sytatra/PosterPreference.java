/*
 * Gson target for the remote config; the application reads its template_url to decide whether to
 * fetch a new template.
 */
package vn.cyneria.sytatra;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PosterPreference implements Serializable {
    @SerializedName("template_url")
    private String templateUrl;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
