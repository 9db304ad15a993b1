/*
 * Entry screen that shows activity_main and opens FrameList when btn_start is tapped. The intent
 * carries no extras, so the frame choice starts fresh in FrameList.
 */
package com.syneno.championstrophydpmaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syneno.championstrophydpmaker.R;

/**
 * The start: one button that opens the frame picker.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FrameList.class));
            }
        });
    }
}
