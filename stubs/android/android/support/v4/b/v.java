/*
 * Unlike the support library's Fragment, this stub extends the platform Fragment, so the platform
 * fragment manager runs it.
 */
package android.support.v4.b;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, over the platform Fragment: a(inflater, container,
 * state) is onCreateView, g() getActivity, a(Intent) startActivity, o() resume, d() pause and
 * q() stop.
 */
public class v extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public final android.app.Activity g() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void o() {
    }

    public void d() {
    }

    public void q() {
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    @Override
    public void onPause() {
        super.onPause();
        d();
    }

    @Override
    public void onStop() {
        super.onStop();
        q();
    }
}
