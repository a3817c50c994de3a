package holi.photo.frame.editor.listener;

/**
 * What ManagerCollage tells its host about the collage.
 */
public interface CollageActionListener2 {
    void onItemUpdated();

    void onEditStateChanged(boolean enabled);

    /**
     * A view alpha, from 0 for hidden to 1 for opaque.
     */
    void setControlsAlpha(float alpha);

    void onSelectionChanged();
}
