// Stand-in for the Picker library (com.robertlevonyan.components.picker), which no registry serves.
package com.robertlevonyan.components.picker;

/** One entry of a {@link PickerDialog}: which source the user can pick a file from. */
public class ItemModel {
    /** Take a photo with the camera. */
    public static final int ITEM_CAMERA = 10;
    /** Choose an existing image. */
    public static final int ITEM_GALLERY = 11;
    /** Record a video with the camera. */
    public static final int ITEM_VIDEO = 12;
    /** Choose an existing video. */
    public static final int ITEM_VIDEO_GALLERY = 13;

    private final int type;

    public ItemModel(int type) {
        if (type < ITEM_CAMERA || type > ITEM_VIDEO_GALLERY) {
            throw new IllegalArgumentException("Unknown picker item type " + type);
        }
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
