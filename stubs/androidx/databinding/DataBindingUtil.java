// Stand-in for AndroidX data binding (not served): there is no data-binding compiler, so the binding class of a
// layout is found by name, as the compiler names it: layout "row_pcs" of package p is p.databinding.RowPcsBinding,
// created by its static bind(View).
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        Resources resources = root.getResources();
        StringBuilder className = new StringBuilder(resources.getResourcePackageName(layoutId)).append(".databinding.");
        for (String word : resources.getResourceEntryName(layoutId).split("_")) {
            className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        className.append("Binding");
        try {
            @SuppressWarnings("unchecked")
            T binding = (T) Class.forName(className.toString()).getMethod("bind", View.class).invoke(null, root);
            return binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + className + " for this layout", e);
        }
    }
}
