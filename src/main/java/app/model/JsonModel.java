/*
 * Gives subclasses a toString that returns their JSON form from the shared GSON instance.
 */
package app.model;

import app.json.JsonHelper;

/**
 * Model for JSON
 */

public class JsonModel {

    @Override
    public String toString() {
        return JsonHelper.GSON.toJson(this);
    }
}
