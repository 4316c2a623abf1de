/*
 * JSON model for an item's id, name, category, description, type and rating. Values are set
 * through setters and leave the object only through the JSON produced by JsonModel's toString,
 * because the class exposes no getters.
 */
package app.model;

/**
 * Model for Item
 */

public class ItemModel extends JsonModel {

    //___ Variables

    @dw.c_2("")
    private String id;
    @dw.c_2("")
    private String name;
    @dw.c_2("")
    private String category;
    @dw.c_2("")
    private String description;
    @dw.c_2("")
    private String type;
    @dw.c_2("")
    private double rating;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }
}
