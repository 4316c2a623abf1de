/*
 * JSON model for a package link, holding an enabled flag, version, signature, path, md5 and URL.
 * Only path and URL have getters; the other fields are reached through the JSON form.
 */
package app.model;

/**
 * Model for package link
 */

public class PackageLinkModel extends JsonModel {

    @dw.c_2("")
    private boolean enabled;
    @dw.c_2("")
    private String version;
    @dw.c_2("")
    private String signature;
    @dw.c_2("")
    private String path;
    @dw.c_2("")
    private String md5;
    @dw.c_2("")
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
