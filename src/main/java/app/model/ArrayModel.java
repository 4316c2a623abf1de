package app.model;

/**
 * Model with array
 */

public class ArrayModel {

    @dw.c_2("")
    public String[] labels;
    @dw.c_2("")
    public String[] tags;
}
