package holi.photo.frame.editor.picker.model;

import java.io.Serializable;

/**
 * The picker's settings, filled by ImagePicker's builder and sent to the picker screen. Colours are
 * "#rrggbb" strings. The camera fields are kept as set; the picker offers no camera.
 */
public class PickerOptions implements Serializable {
    /**
     * Intent extra keys: the settings go in under EXTRA_CONFIG and the picked images come back
     * under EXTRA_IMAGES.
     */
    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    public String toolbarColor, statusBarColor, toolbarTextColor, toolbarIconColor, progressBarColor, backgroundColor;
    public boolean cameraOnly, showCamera, multipleMode, folderMode, alwaysShowDoneButton, keepScreenOn;
    public String folderTitle, imageTitle, doneTitle, limitMessage, savePath;
    public int maxSize, requestCode;

    /**
     * Same value as the public multipleMode field.
     */
    public boolean isMultipleMode() {
        return multipleMode;
    }
}
