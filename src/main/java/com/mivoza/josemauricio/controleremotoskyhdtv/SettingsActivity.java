/*
 * Shows a single message screen with a title, a scrolling body and a banner ad, all taken from
 * intent extras. It closes at once when the intent has no extras or when "op" is not 1.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import listeners.NavigationClickListener;
import listeners.AdEventListener;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    public AdView bannerAd = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = this.getIntent().getExtras();

        if (extras == null) {
            finish();
            return;
        }

        setContentView(R.layout.settings_main_layout);

        // getInt returns 0 for a missing key, so an intent without "op" also finishes, after the
        // layout is already set.
        if (extras.getInt("op") != 1) {
            finish();
            return;
        }

        String title = extras.getString("title");
        String message = extras.getString("text");

        AdRequest adRequest = new AdRequest.Builder().build();

        // The placeholder logo is hidden and the live ad view is shown in its place.
        findViewById(R.id.adLogoView).setVisibility(View.GONE);
        findViewById(R.id.adView).setVisibility(View.VISIBLE);

        bannerAd = findViewById(R.id.adView);

        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdEventListener(this));

        LinearLayout background = findViewById(R.id.message_container);

        ViewGroup.LayoutParams params = background.getLayoutParams();
        // Converts 500 dp to pixels, so a density of 2.0 gives 1000 px; the cast truncates any
        // fraction.
        params.height = (int) (500.0F * getResources().getDisplayMetrics().density);
        background.setLayoutParams(params);

        ((TextView) findViewById(R.id.message_title)).setText(title);

        TextView textView = findViewById(R.id.message_text);
        // Lets text longer than the view scroll inside the TextView itself.
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);

        findViewById(R.id.main_layout).setVisibility(View.GONE);
        findViewById(R.id.result_layout).setVisibility(View.VISIBLE);

        findViewById(R.id.back_btn).setOnClickListener(new NavigationClickListener(this, 3));
    }
    @Override
    public final void onBackPressed() {
        // Back always closes this screen without further handling.
        this.finish();
    }
}
