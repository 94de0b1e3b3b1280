/*
 * Serves both as the Gson target for a parent category and as a Room entity, so an object read
 * online can be stored and read back offline unchanged. Room maps each field to a column of the
 * same name and reaches the private fields through these getters and setters, which is why every
 * field has both.
 */
package com.normemex.hp.menu.Activities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

/**
 * Room table of the parent categories, one row per parent_category_id, cached for offline use.
 */
@Entity
public class ParentCategory implements Serializable {

    /**
     * The descriptive columns may be null; any value the server omits stays null in the stored
     * row.
     */
    private String parent_category_name;
    private String parent_category_image;
    private String parent_category_backGround;
    private String parent_category_desc;

    @PrimaryKey
    @NotNull
    private String parent_category_id;

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    public String getParent_category_image() {
        return parent_category_image;
    }

    public void setParent_category_image(String parent_category_image) {
        this.parent_category_image = parent_category_image;
    }

    public String getParent_category_backGround() {
        return parent_category_backGround;
    }

    public void setParent_category_backGround(String parent_category_backGround) {
        this.parent_category_backGround = parent_category_backGround;
    }

    public String getParent_category_desc() {
        return parent_category_desc;
    }

    public void setParent_category_desc(String parent_category_desc) {
        this.parent_category_desc = parent_category_desc;
    }

    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }
}
