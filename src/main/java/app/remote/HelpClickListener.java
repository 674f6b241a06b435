/*
 * Handles two help buttons of a ControlFragment by action number. Action 0 puts a ResultCallback
 * in CloudHelper's static slot and starts ControleInterfaceCloud for a result, with extra cod set
 * to 1. Any other action hides one layout and shows a WebView that loads the help URL from
 * resources, with JavaScript and zoom controls off.
 */
package app.remote;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import callbacks.ResultCallback;
import cloud.CloudHelper;

public final class HelpClickListener implements View.OnClickListener {

    public final int action;
    public final ControlFragment fragment;
    public HelpClickListener(ControlFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            ControlFragment fragment = this.fragment;
            ResultCallback listener = new ResultCallback(this, 9);
            // The slot is static and holds one callback, so a second click replaces the first
            // click's callback.
            CloudHelper.resultCallback = listener;
            Intent intent = new Intent(fragment.getActivity(), ControleInterfaceCloud.class);
            intent.putExtra("cod", 1);
            fragment.startActivityForResult(intent, 1);
        } else {
            ControlFragment fragment = this.fragment;
            View view = fragment.rootView;
            view.findViewById(R.id.controleFragmentLayout3).setVisibility(View.GONE);
            final WebView webView = view.findViewById(R.id.controleFragmentLayout4);
            webView.setVisibility(View.VISIBLE);

            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);

            Resources resources = fragment.requireContext().getResources();
            String url = resources.getString(R.string.help_helper_url);
            webView.loadUrl(url);
        }
        return;
    }
}
