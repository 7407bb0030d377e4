/*
 * Hosts a WebView that shows a fixed external video page with JavaScript enabled. A banner AdView
 * is requested only when NetworkUtils reports a connection and is hidden otherwise. The fragment
 * tracks its own resumed state in isResumed, set true in o() and false in d() and q(). In o() it
 * also asks MainApplication to load an interstitial if none is loaded. WebClient handles
 * navigation and owns the lifecycle of the loadingDialog field.
 */
package com.calnedex.funnyvideos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.b.v;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.calnedex.funnyvideos.MainActivity;
import com.calnedex.funnyvideos.MainApplication;
import com.calnedex.funnyvideos.NetworkUtils;
import com.calnedex.funnyvideos.R;

import java.util.ArrayList;

public class WebFragment extends v implements View.OnClickListener {
	Activity activity;
	/**
	 * Created, shown and dismissed by WebClient; null until the first resource load.
	 */
	ProgressDialog loadingDialog;
	private ArrayList<Object> items = new ArrayList<Object>();
	private com.google.firebase.a.a_2 analytics;
	private AdView adView;

	private int loadCount = 0;
	float offset = 0.0F;

	/**
	 * True only between o() and the next d() or q() call.
	 */
	private boolean isResumed;
	WebView webView;
	ProgressBar progressBar;
	@Override
	public View a(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.html5webviewlayout, group, false);
		activity=g();
		analytics = com.google.firebase.a.a_2.a(g());
		((MainActivity) g()).searchButton.setVisibility(View.INVISIBLE);
		progressBar=view.findViewById(R.id.progressBar);
		webView=view.findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.dailyhaha.com/videos/");
		// Gives WebClient this fragment so it can reach loadingDialog and g().
		webView.setWebViewClient(new WebClient(this));
		adView = view.findViewById(R.id.adView0);
		// Without a connection no ad request is built and the banner is removed from layout with
		// GONE.
		if (NetworkUtils.isNetworkConnected(g())) {
			d_2 adRequest= new com.google.android.gms.ads.f().b("67F459F428BA080AC0E5D48751A42AD7").b("03E2207FBED3E8811B414918D8077E25").b("74527FD0DD7B0489CFB68BAED192733D").b("7D27AE6CC478DBF13BAEFEB9F873562B").b("E65765D74A642A5F0993F9107AE0B307").b("86021572C8EFA2DD0DB69DB2BA2CA050").b("EC0086E4DD57398BD70018389A92BB9A").b("790037035108AEA31323422EBA149D03").b("3A9619098ED320FC729B6ED2972C7536").b("F2AA27AFF8597B00E7124AC5F4BA0DDA").b("6951A7DFDC016130A7C94F5568794431").b("EC45B6A428CFB26E69ED771307C929D3").b("AE74B0C567C2121A613144D22D3B0554").b("7377159F8453DCC60F4109F19FA52FFE").b("8A188E0C7B18819160E9C64D672BFC5B").a();
			this.adView.a(adRequest);

			this.adView.setVisibility(View.VISIBLE);

		} else {
			this.adView.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void d() {
		super.d();
		this.isResumed = false;
	}

	@Override
	public void o() {
		super.o();
		this.isResumed = true;
		// Calls loadInterstitial only when isInterstitialLoaded is false, so an interstitial that
		// is already loaded is kept.
		if (!MainApplication.getInstance().isInterstitialLoaded()) {
			MainApplication.getInstance().loadInterstitial();
		}
	}

	@Override
	public void q() {
		super.q();
		this.isResumed = false;
	}

	@Override
	public void onClick(View view) {
	}
}
