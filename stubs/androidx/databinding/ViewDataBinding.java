// Stand-in for AndroidX data binding (not served): the base of a layout's binding class, which holds the layout's
// root view and writes its variables into the views in executePendingBindings.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executePendingBindings();
}
