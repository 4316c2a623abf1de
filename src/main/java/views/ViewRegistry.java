/*
 * Keeps a single shared list of views for the whole process. removeAll detaches each view from
 * whatever parent it has, then forgets them all. add keeps duplicates and holds every view until
 * removeAll runs.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewRegistry {
    private static final ViewRegistry instance = new ViewRegistry();
    private final List<View> views = new ArrayList<>();

    public static ViewRegistry getInstance() {
        return instance;
    }

    public void add(View view) {
        views.add(view);
    }

    public void removeAll() {
        for (View view : views) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
        views.clear();
    }
}
