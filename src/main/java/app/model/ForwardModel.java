/*
 * JSON model carrying a title and subtitle, serialized through JsonModel's toString.
 */
package app.model;

/**
 * Model for Forward
 */

public class ForwardModel extends JsonModel {

    @dw.c_2("")
    public String title;
    @dw.c_2("")
    public String subtitle;
}
