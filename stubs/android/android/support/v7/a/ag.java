package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.support.v4.b.v;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompat activity, over the platform Activity: a(Toolbar)
 * sets the action bar, f() gives the fragment manager and g() the action bar.
 */
public class ag extends Activity {

    /**
     * Sets the platform action bar, whereas AppCompat keeps a separate support action bar.
     */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Wraps the platform fragment manager afresh on each call, whereas the library returns its
     * support fragment manager.
     */
    public Fragments f() {
        return new Fragments();
    }

    public Bar g() {
        return new Bar(getActionBar());
    }

    /** The fragment manager: a() begins a transaction. */
    public class Fragments {
        public Transaction a() {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    /** A fragment transaction: a(id, fragment) replaces, a() commits. */
    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction a(int containerId, v fragment) {
            transaction.replace(containerId, fragment);
            return this;
        }

        public int a() {
            return transaction.commit();
        }
    }

    /** The action bar. */
    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }

        public void a(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void b(boolean homeButtonEnabled) {
            actionBar.setHomeButtonEnabled(homeButtonEnabled);
        }

        public void a(int indicatorRes) {
            actionBar.setHomeAsUpIndicator(indicatorRes);
        }
    }
}
