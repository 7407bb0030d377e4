package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog builder, over the platform AlertDialog.Builder.
 */
public class af {
    private final AlertDialog.Builder builder;

    public af(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public af b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public af a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Creates a platform AlertDialog, unlike the support library's builder, which creates its own
     * AlertDialog class.
     */
    public AlertDialog b() {
        return builder.create();
    }
}
