/*
 * Opens an activity that only shows the activity_manu layout; nothing else is set up in code.
 */
package com.zenlavan.captionsforgirls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class manu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manu);
    }


}
