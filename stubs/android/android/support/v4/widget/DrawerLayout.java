package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout: the first child is the content, the last one
 * the drawer, which is hidden while closed and shown over the content while open.
 */
public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    /** Told when the drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    /** The stand-in never dims the content behind an open drawer. */
    public void setScrimColor(int color) {
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    /**
     * Gravity is ignored and the listener is told at once, unlike the library, which finds the
     * drawer by gravity and reports after the slide.
     */
    public void openDrawer(int gravity) {
        drawer().setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawer());
        }
    }

    /** Closes the drawer. */
    public void f(int gravity) {
        drawer().setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer());
        }
    }
}
