// Stand-in for com.android.databinding:viewbinding (android.viewbinding.ViewBinding), which no registry serves.
package android.viewbinding;

import android.view.View;

/** A generated binding: gives the root view of the layout it was made from. */
public interface ViewBinding {
    View getRoot();
}
