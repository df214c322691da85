/*
 * Forwards straight to MainPageActivity and calls finish so this screen leaves the back stack and
 * Back does not return to it.
 */
package com.aldenix.figureskatingjudge.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(SplashActivity.this, MainPageActivity.class);
        startActivity(intent);
        finish();
    }
}
