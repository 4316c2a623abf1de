package payload;

import app.json.JsonHelper;

// Who bought what, sent with a purchase's consume or acknowledge.
public class DeveloperPayload {
    public String uid;
    public String sku;

    /**
     * Writes the public fields as JSON through the shared Gson instance.
     */
    public String encode() {
        return JsonHelper.GSON.toJson(this);
    }
}
