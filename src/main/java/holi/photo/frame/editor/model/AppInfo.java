package holi.photo.frame.editor.model;

/**
 * One app of the "more apps" list that {own_app_url}getapps returns, read by Gson. icon and
 * nativeImage are file names under the server's image/icon/ and image/native/ folders.
 */
public class AppInfo {
    /**
     * Gson fills these by field name, so renaming a field changes which JSON key it reads.
     */
    private String icon;
    private String nativeImage;
    private String name;
    private String description;
    private String packageName;

    public String getIcon() {
        return icon;
    }

    public String getNativeImage() {
        return nativeImage;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }
}
