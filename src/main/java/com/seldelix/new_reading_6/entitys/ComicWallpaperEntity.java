/*
 * One wallpaper's picture reference, which WallpaperAdapter reads to load the image.
 */
package com.seldelix.new_reading_6.entitys;

public class ComicWallpaperEntity {
    private String picture;

    public String getPicture() {
        return picture;
    }
}
