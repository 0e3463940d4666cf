package vn.cyneria.sytatra;

import java.io.Serializable;

import m5.c_2;

/**
 * Config JSON model. Only template_url is read, to decide whether to download a template.
 */
public class PosterPreference implements Serializable {
    @c_2("template_url")
    private String templateUrl;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }
}
