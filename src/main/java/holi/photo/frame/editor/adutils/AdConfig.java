package holi.photo.frame.editor.adutils;

/**
 * One entry of the remote "ads_data" array, read by Gson in AdIdRegistry: the placement name, its
 * ad unit id, its alternative (Facebook) id and the provider mode ("Google", "Facebook", "Any",
 * "Google_Fail_Facebook" or "Facebook_Fail_Google").
 */
public class AdConfig {
    /**
     * Gson fills these fields by name from the JSON, so renaming one stops it from being read.
     */
    private String name;
    private String id;
    private String altId;
    private String provider;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getAltId() {
        return altId;
    }

    public String getProvider() {
        return provider;
    }
}
