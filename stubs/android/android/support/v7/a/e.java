package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the support library's drawer toggle: the toolbar's navigation button opens the
 * drawer when it is closed and closes it when it is open.
 */
public class e implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout drawerLayout;

    /**
     * The activity and both descriptions are ignored, whereas the library uses the descriptions to
     * describe the navigation button.
     */
    public e(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawerLayout = drawerLayout;
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.f(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /** Syncs the indicator with the drawer; the stand-in draws no animated indicator. */
    public void a() {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
