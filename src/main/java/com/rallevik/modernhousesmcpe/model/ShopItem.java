/*
 * Immutable data for one pager page: two texts plus the image's drawable resource id, passed to
 * setImageResource.
 */
package com.rallevik.modernhousesmcpe.model;

public class ShopItem {
    public final String title;
    public final String description;
    public final int image;

    public ShopItem(String title, String description, int image) {
        this.title = title;
        this.description = description;
        this.image = image;
    }
}
