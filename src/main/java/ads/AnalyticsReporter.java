/*
 * Reports a page event to the analytics tracker under a name built from the page and page key,
 * with the module name as the event payload.
 */
package ads;

import com.dravorio.apopnum.App;

import app.model.ItemModel;
import strings.StringResolver;
import app.util.EventTracker;

public class AnalyticsReporter {
	public static void reportEvent(String moduleName, String page, String eventName, String pagePath, String pageKey,
								   double value) {
		// The arguments are copied into an ItemModel field by field, with the page path as name
		// and the event name as id.
		ItemModel itemModel = new ItemModel();
		itemModel.setName(pagePath);
		itemModel.setType(page);
		itemModel.setId(eventName);
		itemModel.setDescription(moduleName);
		itemModel.setCategory(pageKey);
		itemModel.setRating(value);
		App.getGson().toJson(itemModel);
		// The tracked name joins page, a resolved string and pageKey in that order.
		EventTracker.onEvent(App.instance, page + StringResolver.resolve(new byte[]{}, "") + pageKey, moduleName);

		if (pageKey != null) {
			if (pageKey.equals(StringResolver.resolve(new byte[]{}, ""))) {
				// nothing extra is reported for this key
			} else if (pageKey.equals(StringResolver.resolve(new byte[]{}, ""))) {
				// nothing extra is reported for this key
			}
		}
	}
}
