/*
 * Screen that shows the about layout with an up arrow in the action bar. When privacyPolicyClicked
 * runs, it shows a short toast and then opens the privacy policy address in an app that can view
 * it.
 */
package com.melrerex.fractionsimplifierreducer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class AboutTheApp extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_the_app);

        // if using AppCompat (applies to AppBar/ActionBar/Toolbar)
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // set only when one exists.
        if (actionBar != null) {
            // show back button on the left
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    public void privacyPolicyClicked(View view) {
        Toast.makeText(this, "Hi there", Toast.LENGTH_SHORT).show();
        this.openWebPage("https://privacy.example/fraction-simplifier-reducer-privacy.html");
    }

    public void openWebPage(String url) {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browseIntent);
    }
}
