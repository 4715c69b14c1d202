// Stand-in for the ToggleButtonLayout library (com.savvyapps.togglebuttonlayout), which no registry serves.
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of toggles built from the menu resource given in {@code app:menu}: one toggle per
 * menu item (view id = item id, text = item title). Exactly one toggle is selected at a time; a tap on
 * another toggle moves the selection and tells the listener.
 */
public class ToggleButtonLayout extends LinearLayout {

    /**
     * Builds a horizontal row of TextView toggles from the menu resource named in app:menu. The
     * constructor takes the selected colour from the theme's colorAccent and looks up the menu id
     * by attribute name, falling back to the res-auto namespace and then to a scan of attribute
     * names. It inflates that menu through a PopupMenu's Menu, and each visible item becomes a
     * Toggle paired by index with its view. A tap goes through onToggleTapped, which clears the
     * old selection and tells the listener of both changes, while setToggled changes state
     * silently. Only applyState writes a toggle's selected flag and its colours.
     */
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /** Called when a toggle changes state by a user tap. */
    public interface OnToggledListener {
        void onToggled(Toggle toggle, boolean selected);
    }

    /** One toggle: the menu item's id and title, and whether it is selected. */
    public static class Toggle {
        private final int id;
        private final CharSequence title;
        private boolean selected;

        Toggle(int id, CharSequence title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public CharSequence getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    private final List<Toggle> toggles = new ArrayList<>();
    private final List<TextView> toggleViews = new ArrayList<>();
    private OnToggledListener onToggledListener;
    private int selectedColor;

    public ToggleButtonLayout(Context context) {
        this(context, null);
    }

    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        selectedColor = themeColor(context);
        int menuRes = readMenuAttribute(context, attrs);
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    public void setOnToggledListener(OnToggledListener listener) {
        onToggledListener = listener;
    }

    /** Selects (or unselects) the toggle with this id without calling the listener. */
    public void setToggled(int toggleId, boolean toggled) {
        for (int i = 0; i < toggles.size(); i++) {
            Toggle t = toggles.get(i);
            if (t.id == toggleId) {
                applyState(i, toggled);
            } else if (toggled) {
                applyState(i, false);
            }
        }
    }

    private void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                addToggle(item.getItemId(), item.getTitle());
            }
        }
    }

    private void addToggle(int id, CharSequence title) {
        final Toggle toggle = new Toggle(id, title);
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleTapped(toggle);
            }
        });
        toggles.add(toggle);
        toggleViews.add(view);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        applyState(toggles.size() - 1, false);
    }

    private void onToggleTapped(Toggle tapped) {
        if (tapped.selected) {
            return;
        }
        for (int i = 0; i < toggles.size(); i++) {
            Toggle t = toggles.get(i);
            if (t.selected) {
                applyState(i, false);
                if (onToggledListener != null) {
                    onToggledListener.onToggled(t, false);
                }
            }
        }
        applyState(toggles.indexOf(tapped), true);
        if (onToggledListener != null) {
            onToggledListener.onToggled(tapped, true);
        }
    }

    private void applyState(int index, boolean selected) {
        toggles.get(index).selected = selected;
        TextView view = toggleViews.get(index);
        view.setSelected(selected);
        view.setBackgroundColor(selected ? selectedColor : Color.TRANSPARENT);
        view.setTextColor(selected ? Color.WHITE : selectedColor);
    }

    /** The menu resource of {@code app:menu}, found by attribute name so no R class is needed. */
    private static int readMenuAttribute(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int attrId = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            int res = a.getResourceId(0, 0);
            a.recycle();
            if (res != 0) {
                return res;
            }
        }
        int res = attrs.getAttributeResourceValue(RES_AUTO, "menu", 0);
        for (int i = 0; res == 0 && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                res = attrs.getAttributeResourceValue(i, 0);
            }
        }
        return res;
    }

    private static boolean isColor(TypedValue value) {
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /** The theme's colorAccent (AppCompat's, else the platform's), used for the selected toggle. */
    private static int themeColor(Context context) {
        TypedValue value = new TypedValue();
        int attr = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true) && isColor(value)) {
            return value.data;
        }
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) && isColor(value)) {
            return value.data;
        }
        return Color.DKGRAY;
    }
}
