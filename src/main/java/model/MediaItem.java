package model;

/**
 * A media file by its path, with its tick in edit mode.
 */
public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
