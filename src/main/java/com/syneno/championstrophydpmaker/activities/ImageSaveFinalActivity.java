/*
 * Shows the finished image and lets the user share it or leave. bindView wires every button to the
 * one onClick handler and fills the preview and path label from the static fields
 * finalEditedBitmapImage and _url of ImageEditingActivity, which must already be set when this
 * activity opens. onClick builds the same ACTION_SEND image intent on every tap, then returns,
 * restarts at MainActivity, sends to one app package, or opens a system chooser.
 */
package com.syneno.championstrophydpmaker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.utility.Utility;

import java.io.File;

public class ImageSaveFinalActivity extends BaseActivity implements View.OnClickListener {
    ImageView iv_Final_Image, iv_home;
    ImageView ivTwitter, ivWhatsapp, ivInstagram, ivFacebook, ivShareMore, ivBack;
    Bitmap bitmap;
    TextView ic_path;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_final);
        bindView();

    }

    private void bindView() {

        ivBack = (ImageView) findViewById(R.id.iv_Back_Save);
        ivBack.setOnClickListener(this);

        iv_home = (ImageView) findViewById(R.id.iv_Home);
        iv_home.setOnClickListener(this);

        ic_path = (TextView) findViewById(R.id.ic_path);
        // Shows the saved file path, the same path that onClick attaches as the shared stream.
        ic_path.setText(ImageEditingActivity._url);

        ivInstagram = (ImageView) findViewById(R.id.iv_instagram);
        ivInstagram.setOnClickListener(this);

        ivWhatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        ivWhatsapp.setOnClickListener(this);

        ivFacebook = (ImageView) findViewById(R.id.iv_facebook);
        ivFacebook.setOnClickListener(this);

        ivShareMore = (ImageView) findViewById(R.id.iv_Share_More);
        ivShareMore.setOnClickListener(this);

        ivTwitter = (ImageView) findViewById(R.id.iv_Twitter);
        ivTwitter.setOnClickListener(this);

        SetImageView();
    }

    void SetImageView() {
        iv_Final_Image = (ImageView) findViewById(R.id.iv_Show_Image);
        // Holds a reference to the bitmap that ImageEditingActivity keeps, not a separate copy.
        bitmap = ImageEditingActivity.finalEditedBitmapImage;
        iv_Final_Image.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Built on every click, including Back and Home, which never use it.
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("image/*");

        share.putExtra(Intent.EXTRA_TEXT, Utility.app_name + " Created By : " + Utility.package_name);
        // The stream is a file URI for the image at _url; the text extra joins the app name and
        // package name from Utility.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity._url)));

        switch (v.getId()) {
            case R.id.iv_Back_Save:
                finish();
                break;

            case R.id.iv_Home:
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its
                // only activity and back will not return here.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
                break;

            case R.id.iv_whatsapp:
                // Setting the package limits delivery to that one app; if it is missing,
                // startActivity throws ActivityNotFoundException, caught here to show a toast. The
                // next three cases follow the same pattern.
                try {
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } catch (Exception ex) {
                    Toast.makeText(ImageSaveFinalActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_instagram:
                try {
                    share.setPackage("com.instagram.android");
                    startActivity(share);
                } catch (Exception ex) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.iv_facebook:
                try {
                    share.setPackage("com.facebook.katana");
                    startActivity(share);
                } catch (Exception ex) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_Twitter:
                try {
                    share.setPackage("com.twitter.android");
                    startActivity(share);
                } catch (Exception ex) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Twitter doesn't installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_Share_More:
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;

        }

    }
}
