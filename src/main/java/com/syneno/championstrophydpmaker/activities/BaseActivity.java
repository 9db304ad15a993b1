/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.syneno.championstrophydpmaker.activities;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
