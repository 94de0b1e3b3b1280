/*
 * Holds one sub-category record as both a Room entity keyed by sub_category_id and a Serializable
 * object. Its String and byte[] fields become table columns. The five @Ignore lists (additions,
 * removals, videos, images, sizes) live only in memory. Every field has a getter and setter pair
 * with no checks or conversions.
 */
package com.normemex.hp.menu.Activities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Room maps the class to a table named after it, and each stored field's name becomes its column
 * name, so renaming a field changes the table schema.
 */
@Entity
public class SubCategory implements Serializable {

    private String sub_category_logo;

    public String getSub_category_logo() {
        return sub_category_logo;
    }

    public void setSub_category_logo(String sub_category_logo) {
        this.sub_category_logo = sub_category_logo;
    }

    /**
     * Quantity and total price are held as text, so any arithmetic on them must parse the strings
     * first; nothing here checks that they hold numbers.
     */
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    private String sub_category_total_price;

    public String getSub_category_total_price() {
        return sub_category_total_price;
    }

    public void setSub_category_total_price(String sub_category_total_price) {
        this.sub_category_total_price = sub_category_total_price;
    }

    private String fav_id;


    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    private String addition_name;

    public String getAddition_name() {
        return addition_name;
    }

    public void setAddition_name(String addition_name) {
        this.addition_name = addition_name;
    }

    private String remove_name;

    public String getRemove_name() {
        return remove_name;
    }

    public void setRemove_name(String remove_name) {
        this.remove_name = remove_name;
    }

    private String sub_category_backGround;

    public String getSub_category_backGround() {
        return sub_category_backGround;
    }

    public void setSub_category_backGround(String sub_category_backGround) {
        this.sub_category_backGround = sub_category_backGround;
    }

    private String sub_sub_id;

    public String getSub_sub_id() {
        return sub_sub_id;
    }

    public void setSub_sub_id(String sub_sub_id) {
        this.sub_sub_id = sub_sub_id;
    }

    /**
     * Raw image bytes, stored as a BLOB column; the getter and setter pass the same array
     * reference, so a caller's changes to it show up in this object.
     */
    private byte[] img;

    public byte[] getImg() {
        return img;
    }

    public void setImg(byte[] img) {
        this.img = img;
    }

    /**
     * SwipeActivity sets this to "1" on items fetched as a plain sub-category list and to "0" on a
     * sub-sub list, and its offline plain-list query passes "1".
     */
    private String sub;

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    @Ignore
    ArrayList<Additions_Model> addition;

    public ArrayList<Additions_Model> getAddition() {
        return addition;
    }

    public void setAddition(ArrayList<Additions_Model> addition) {
        this.addition = addition;
    }

    @Ignore
    ArrayList<Remove_Response> removes;

    public ArrayList<Remove_Response> getRemoves() {
        return removes;
    }

    public void setRemoves(ArrayList<Remove_Response> removes) {
        this.removes = removes;
    }

    @Ignore
    ArrayList<String> videos;

    public ArrayList<String> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<String> videos) {
        this.videos = videos;
    }

    @Ignore
    ArrayList<String> images;

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    private String parent_category_id;
    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    private String sub_type;
    @Ignore
    ArrayList<SubCategorySizes> sub_cat_sizes;

    public String getSub_type() {
        return sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public ArrayList<SubCategorySizes> getSub_cat_sizes() {
        return sub_cat_sizes;
    }

    public void setSub_cat_sizes(ArrayList<SubCategorySizes> sub_cat_sizes) {
        this.sub_cat_sizes = sub_cat_sizes;
    }

    public String getSub_category_fav() {
        return sub_category_fav;
    }

    public void setSub_category_fav(String sub_category_fav) {
        this.sub_category_fav = sub_category_fav;
    }

    @PrimaryKey
    @NotNull
    private String sub_category_id;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public String getSub_category_image() {
        return sub_category_image;
    }

    public void setSub_category_image(String sub_category_image) {
        this.sub_category_image = sub_category_image;
    }

    public String getSub_category_desc() {
        return sub_category_desc;
    }

    public void setSub_category_desc(String sub_category_desc) {
        this.sub_category_desc = sub_category_desc;
    }

    /**
     * Declared below their accessors but stored as columns like the fields above.
     */
    private String sub_category_fav;
    private String sub_category_name;
    private String sub_category_image;
    private String sub_category_desc;
}
