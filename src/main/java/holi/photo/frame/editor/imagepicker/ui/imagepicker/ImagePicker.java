/*
 * Entry point for starting the image picker. A Builder fills a PickerOptions object through
 * chained setters, and start() sends it with the preselected images to ImagePickerActivity. The
 * result comes back to the calling activity's onActivityResult under options.requestCode.
 * ImagePickerBuilder is a Builder whose extra setter names each forward to one Builder setter.
 */
package holi.photo.frame.editor.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import holi.photo.frame.editor.picker.model.PhotoItem;
import holi.photo.frame.editor.picker.model.PickerOptions;

import java.util.ArrayList;

/**
 * Opens ImagePickerActivity for a result. The picked images come back as a Parcelable list under
 * PickerOptions.EXTRA_IMAGES ("ImagePickerImages").
 */
public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Returns the alias builder. Its extra setters return Builder, so after the first alias call
     * in a chain only the Builder setters remain available without a cast.
     */
    public static ImagePickerBuilder create(Activity activity) {
        return new ImagePickerBuilder(activity);
    }

    public static class Builder {
        final Activity activity;
        /**
         * The options object is sent as a Serializable extra and read back with
         * getSerializableExtra in the picker activity.
         */
        final PickerOptions options = new PickerOptions();
        /**
         * This starts empty, so start() always sends a list, even when no images were preselected.
         */
        ArrayList<PhotoItem> selectedImages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each color string is later passed to Color.parseColor by the picker activity. A string
         * it cannot parse, such as "blue-ish", makes the picker throw while it is being created.
         */
        public Builder setToolbarColor(String color) { options.toolbarColor = color; return this; }
        public Builder setStatusBarColor(String color) { options.statusBarColor = color; return this; }
        public Builder setToolbarTextColor(String color) { options.toolbarTextColor = color; return this; }
        public Builder setToolbarIconColor(String color) { options.toolbarIconColor = color; return this; }
        public Builder setProgressBarColor(String color) { options.progressBarColor = color; return this; }
        public Builder setBackgroundColor(String color) { options.backgroundColor = color; return this; }
        public Builder setCameraOnly(boolean cameraOnly) { options.cameraOnly = cameraOnly; return this; }
        public Builder setShowCamera(boolean showCamera) { options.showCamera = showCamera; return this; }
        public Builder setMultipleMode(boolean multipleMode) { options.multipleMode = multipleMode; return this; }
        public Builder setFolderMode(boolean folderMode) { options.folderMode = folderMode; return this; }
        public Builder setFolderTitle(String title) { options.folderTitle = title; return this; }
        public Builder setImageTitle(String title) { options.imageTitle = title; return this; }
        public Builder setDoneTitle(String title) { options.doneTitle = title; return this; }
        public Builder setLimitMessage(String message) { options.limitMessage = message; return this; }
        /**
         * The picker enforces this limit only in multiple mode. A tap on a new image is refused
         * once the selection reaches this count.
         */
        public Builder setMaxSize(int maxSize) { options.maxSize = maxSize; return this; }
        public Builder setSavePath(String path) { options.savePath = path; return this; }
        /**
         * In multiple mode this keeps Done visible even with nothing selected. Done still does
         * nothing while the selection is empty.
         */
        public Builder setAlwaysShowDoneButton(boolean show) { options.alwaysShowDoneButton = show; return this; }
        /**
         * The same code is passed to startActivityForResult, so the caller matches the result with
         * it.
         */
        public Builder setRequestCode(int requestCode) { options.requestCode = requestCode; return this; }
        public Builder setKeepScreenOn(boolean keepScreenOn) { options.keepScreenOn = keepScreenOn; return this; }

        /**
         * The images are copied into a new list, so later changes to the caller's list do not
         * reach the intent.
         */
        public Builder setSelectedImages(ArrayList<? extends PhotoItem> images) {
            selectedImages = new ArrayList<>(images);
            return this;
        }

        /**
         * Options changed after this call do not reach the picker that was started.
         */
        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(PickerOptions.EXTRA_CONFIG, options);
            intent.putParcelableArrayListExtra(PickerOptions.EXTRA_IMAGES, selectedImages);
            activity.startActivityForResult(intent, options.requestCode);
        }
    }

    /**
     * The same builder under the setter names that HomeActivity uses.
     */
    public static class ImagePickerBuilder extends Builder {

        ImagePickerBuilder(Activity activity) {
            super(activity);
        }

        public Builder setSelectionColor(String color) { return setProgressBarColor(color); }
        public Builder setMultiSelect(boolean multiSelect) { return setMultipleMode(multiSelect); }
        public Builder setShowGallery(boolean showGallery) { return setFolderMode(showGallery); }
        public Builder setShowVideo(boolean showVideo) { return setCameraOnly(showVideo); }
        public Builder setAlbumsTitle(String title) { return setFolderTitle(title); }
        public Builder setGalleriesTitle(String title) { return setImageTitle(title); }
        public Builder setDoneText(String text) { return setDoneTitle(text); }
        public Builder setMaxCount(int maxCount) { return setMaxSize(maxCount); }
        public Builder setSubtitle(String subtitle) { return setSavePath(subtitle); }
        public Builder setSelectedList(ArrayList<? extends PhotoItem> images) { return setSelectedImages(images); }
        public Builder setEnableAnimation(boolean enable) { return setAlwaysShowDoneButton(enable); }
        public Builder setEnableSort(boolean enable) { return setKeepScreenOn(enable); }
    }
}
