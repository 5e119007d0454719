package com.telvirel.sports080235.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldatia.appno0802.R;

/**
 * Loads the page at the "url" extra in a WebView (a highlight of type 7), with JavaScript on;
 * links open in the same view. The other web viewers extend it.
 */
public class WebPageLoadActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_page);
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link loads inside this view instead of handing them to
		// another app. The subclasses inherit this and the JavaScript setting.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
