/*
 * Shows a grid of built-in frame images and opens the editor for the one tapped. onCreate hides
 * the action bar, fills frameList with fixed mipmap resources, hands that same list to
 * FrameAdapter and listens for taps. A tap reads the tapped entry's frame id and starts
 * ImageEditingActivity with it in the "FrmID" extra. isOnline reports network state from
 * ConnectivityManager.
 */
package com.syneno.championstrophydpmaker.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.adapter.FrameAdapter;
import com.syneno.championstrophydpmaker.model.FrameModel;

import java.util.ArrayList;

public class FrameList extends AppCompatActivity {

    GridView grid_Frame;
    /**
     * Filled once in onCreate and read by both the adapter and the click handler, so grid position
     * i is list entry i.
     */
    ArrayList<FrameModel> frameList;
    FrameAdapter frameAdapter;


    /**
     * Returns true while the active network is connected or still connecting, and false when
     * there is none. Needs the ACCESS_NETWORK_STATE permission.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so this line relies
        // on the theme providing one.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_frame_list);

        // Must run before the adapter is built, because FrameAdapter receives this list and would
        // otherwise get null.
        setArraylistForFrame();
        grid_Frame = (GridView) findViewById(R.id.grid_Frame);
        frameAdapter = new FrameAdapter(this, frameList);
        grid_Frame.setAdapter(frameAdapter);
        grid_Frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(FrameList.this, ImageEditingActivity.class);
                // Only the id travels in the intent, not the image; the receiving activity has to
                // read the same "FrmID" key.
                in.putExtra("FrmID", frameList.get(position).getFrmId());
                startActivity(in);
            }
        });
    }

    private void setArraylistForFrame() {
        // Forty entries: f1 to f16, then f16a, then f17 to f39. Each passes the same resource id
        // for both constructor arguments, and list order is grid order.
        frameList = new ArrayList<>();

        frameList.add(new FrameModel(R.mipmap.f1, R.mipmap.f1));
        frameList.add(new FrameModel(R.mipmap.f2, R.mipmap.f2));
        frameList.add(new FrameModel(R.mipmap.f3, R.mipmap.f3));
        frameList.add(new FrameModel(R.mipmap.f4, R.mipmap.f4));
        frameList.add(new FrameModel(R.mipmap.f5, R.mipmap.f5));
        frameList.add(new FrameModel(R.mipmap.f6, R.mipmap.f6));
        frameList.add(new FrameModel(R.mipmap.f7, R.mipmap.f7));
        frameList.add(new FrameModel(R.mipmap.f8, R.mipmap.f8));
        frameList.add(new FrameModel(R.mipmap.f9, R.mipmap.f9));
        frameList.add(new FrameModel(R.mipmap.f10, R.mipmap.f10));
        frameList.add(new FrameModel(R.mipmap.f11, R.mipmap.f11));
        frameList.add(new FrameModel(R.mipmap.f12, R.mipmap.f12));
        frameList.add(new FrameModel(R.mipmap.f13, R.mipmap.f13));
        frameList.add(new FrameModel(R.mipmap.f14, R.mipmap.f14));
        frameList.add(new FrameModel(R.mipmap.f15, R.mipmap.f15));
        frameList.add(new FrameModel(R.mipmap.f16, R.mipmap.f16));
        frameList.add(new FrameModel(R.mipmap.f16a, R.mipmap.f16a));
        frameList.add(new FrameModel(R.mipmap.f17, R.mipmap.f17));
        frameList.add(new FrameModel(R.mipmap.f18, R.mipmap.f18));
        frameList.add(new FrameModel(R.mipmap.f19, R.mipmap.f19));
        frameList.add(new FrameModel(R.mipmap.f20, R.mipmap.f20));
        frameList.add(new FrameModel(R.mipmap.f21, R.mipmap.f21));
        frameList.add(new FrameModel(R.mipmap.f22, R.mipmap.f22));
        frameList.add(new FrameModel(R.mipmap.f23, R.mipmap.f23));
        frameList.add(new FrameModel(R.mipmap.f24, R.mipmap.f24));
        frameList.add(new FrameModel(R.mipmap.f25, R.mipmap.f25));
        frameList.add(new FrameModel(R.mipmap.f26, R.mipmap.f26));
        frameList.add(new FrameModel(R.mipmap.f27, R.mipmap.f27));
        frameList.add(new FrameModel(R.mipmap.f28, R.mipmap.f28));
        frameList.add(new FrameModel(R.mipmap.f29, R.mipmap.f29));
        frameList.add(new FrameModel(R.mipmap.f30, R.mipmap.f30));
        frameList.add(new FrameModel(R.mipmap.f31, R.mipmap.f31));
        frameList.add(new FrameModel(R.mipmap.f32, R.mipmap.f32));
        frameList.add(new FrameModel(R.mipmap.f33, R.mipmap.f33));
        frameList.add(new FrameModel(R.mipmap.f34, R.mipmap.f34));
        frameList.add(new FrameModel(R.mipmap.f35, R.mipmap.f35));
        frameList.add(new FrameModel(R.mipmap.f36, R.mipmap.f36));
        frameList.add(new FrameModel(R.mipmap.f37, R.mipmap.f37));
        frameList.add(new FrameModel(R.mipmap.f38, R.mipmap.f38));
        frameList.add(new FrameModel(R.mipmap.f39, R.mipmap.f39));


    }
}
