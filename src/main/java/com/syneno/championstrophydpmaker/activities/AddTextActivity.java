/*
 * Collects a line of styled text from the user and turns it into a cropped bitmap. onCreate opens
 * a full-screen dialog whose toolbar icons switch between the soft keyboard, a font grid built
 * from the asset font names and a color grid from HSVColors, and cycle the text alignment. Each
 * choice is applied to the edit field at once. When Done is pressed with non-empty text, the text
 * goes into the dialog's txtEnteredText view, is drawn through loadBitmapFromView, trimmed by
 * CropBitmapTransparency and left in the static textBitmap, and the activity finishes with
 * RESULT_OK. Pressing back instead cancels the dialog and finishes without setting a result.
 */
package com.syneno.championstrophydpmaker.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syneno.championstrophydpmaker.R;
import com.syneno.championstrophydpmaker.adapter.CardFontStyleAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddTextActivity extends Activity {
    /**
     * Output of the Done button: the cropped text image, or null when the rendered text had no
     * pixel with non-zero alpha. Being static, it stays readable after this activity finishes.
     */
    public static Bitmap textBitmap;
    /**
     * Most recent bitmap made by loadBitmapFromView, with viewCanvas below as its canvas; both are
     * replaced on every call.
     */
    public static Bitmap viewBitmap;
    public static Canvas viewCanvas;
    GridView gvfontlist, gvcolorlist;
    ImageView iv_done;
    ImageView iv_keyboard, iv_fontstyle, iv_color;
    // Font files in assets
    String[] fonts = new String[]{"font1.ttf", "font2.ttf", "font3.ttf", "font4.TTF",
            "font5.ttf", "font6.TTF", "font9.ttf", "font11.ttf", "font12.ttf", "font14.TTF",
            "font16.TTF", "font17.ttf", "font20.ttf"};
    /**
     * Side length in pixels of each color swatch; ColorGridAdapter sets both width and height to
     * it, so cells are 80 by 80.
     */
    private static int columnWidth = 80;
    private Typeface type;
    private LinearLayout lycolorlist, lyfontlist;
    /**
     * White until a swatch is tapped, and applied to the final text even if the user never picks a
     * color.
     */
    private int mPickedColor = Color.WHITE;
    private int gravityState = 0; // 0 = center, 1 = right, 2 = left
    private ImageView iv_gravity;
    private EditText edittext;
    InputMethodManager imm;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All UI lives in the dialog built here; the activity sets no content view of its own.
        selecttext();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void selecttext() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open as the dialog appears so typing can start at once; the toolbar
        // handlers below hide and reshow it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Off-screen TextView that gets the same font, color and gravity as the edit field; this
        // method never adds it to a layout.
        final TextView textView = new TextView(this);

        // Dialog text layout
        edittext = (EditText) dialog.findViewById(R.id.edittext);
        edittext.requestFocus();

        // font style list
        lyfontlist = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
        // Both pickers start hidden so the keyboard is the first input panel shown.
        lyfontlist.setVisibility(View.GONE);

        gvfontlist = (GridView) dialog.findViewById(R.id.gvfontlist);
        // Built from the same fonts array the click handler indexes, so a grid position maps
        // straight to a file name.
        CardFontStyleAdapter cardFontStyleAdapter = new CardFontStyleAdapter(this, fonts);
        gvfontlist.setAdapter(cardFontStyleAdapter);
        gvfontlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Loads the typeface from assets again on each tap and keeps it in type, which
                // Done applies to the final text; type stays null if no font was tapped.
                type = Typeface.createFromAsset(getAssets(), fonts[position]);

                edittext.setTypeface(type);
                textView.setTypeface(type);

            }
        });


        // color list layout
        lycolorlist = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
        lycolorlist.setVisibility(View.GONE);

        gvcolorlist = (GridView) dialog.findViewById(R.id.gvcolorlist);
        // The same list is passed as both the adapter's items and its colors list, so position i
        // yields the same Integer from either.
        ArrayList<Integer> list = HSVColors();
        ColorGridAdapter adapter = new ColorGridAdapter(getApplicationContext(), android.R.layout.simple_list_item_1, list, list);
        gvcolorlist.setAdapter(adapter);
        gvcolorlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are the boxed Integers from HSVColors, unboxed here to an ARGB int.
                mPickedColor = (int) parent.getItemAtPosition(position);
                edittext.setTextColor(mPickedColor);
                textView.setTextColor(mPickedColor);

            }
        });


        iv_keyboard = (ImageView) dialog.findViewById(R.id.iv_keyboard);
        iv_keyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the keyboard again and hides both pickers, so only one input panel is
                // visible at a time.
                imm.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);
                lyfontlist.setVisibility(View.GONE);
                lycolorlist.setVisibility(View.GONE);
            }
        });


        iv_fontstyle = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
        iv_fontstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the font grid, closes the color grid and hides the keyboard; the color
                // handler below does the mirror image.
                lyfontlist.setVisibility(View.VISIBLE);
                lycolorlist.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
            }
        });

        iv_color = (ImageView) dialog.findViewById(R.id.iv_color);
        iv_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                lycolorlist.setVisibility(View.VISIBLE);
                lyfontlist.setVisibility(View.GONE);
            }
        });


        iv_gravity = (ImageView) dialog.findViewById(R.id.iv_gravity);
        iv_gravity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles alignment center (0), right (1), left (2), then back to center, with the
                // icon set to the alignment just applied. Example: two taps from the start give
                // state 2 and left-aligned text.
                if (gravityState == 0) {
                    gravityState = 1;
                    iv_gravity.setImageDrawable(getResources().getDrawable(R.drawable.alignright));
                    edittext.setGravity(Gravity.RIGHT);
                    textView.setGravity(Gravity.RIGHT);
                } else if (gravityState == 1) {
                    iv_gravity.setImageDrawable(getResources().getDrawable(R.drawable.alignleft));
                    edittext.setGravity(Gravity.LEFT);
                    textView.setGravity(Gravity.LEFT);
                    gravityState = 2;
                } else if (gravityState == 2) {
                    gravityState = 0;
                    iv_gravity.setImageDrawable(getResources().getDrawable(R.drawable.aligncenter));
                    edittext.setGravity(Gravity.CENTER);
                    textView.setGravity(Gravity.CENTER);

                }

            }
        });

        iv_done = (ImageView) dialog.findViewById(R.id.iv_done);
        // Set onClick events to Done button of Dialog Layout
        final TextView txtEnteredText = (TextView) dialog.findViewById(R.id.txtEnteredText);
        // The drawing cache must be enabled before buildDrawingCache in the Done handler can
        // produce a bitmap of this view.
        txtEnteredText.setDrawingCacheEnabled(true);

        iv_done.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                String text = edittext.getText().toString();
                // Empty input only shows a toast; the dialog stays open and nothing is returned.
                if (text.isEmpty()) {
                    Toast.makeText(AddTextActivity.this, "text empty", Toast.LENGTH_SHORT).show();
                } else {
                    txtEnteredText.setText(text);
                    txtEnteredText.setTypeface(type);
                    txtEnteredText.setTextColor(mPickedColor);
                    // The final image is always centered, whatever alignment was chosen in the
                    // edit field.
                    txtEnteredText.setGravity(Gravity.CENTER);
                    // A new ImageView that has never been measured, so loadBitmapFromView takes
                    // its measure-first branch and sizes the bitmap to the cached image.
                    ImageView textImg = new ImageView(AddTextActivity.this);
                    txtEnteredText.buildDrawingCache();
                    textImg.setImageBitmap(txtEnteredText.getDrawingCache());
                    // The cache image is drawn into a fresh bitmap here, so disabling the cache
                    // afterwards does not lose the text; disabling it before this line would.
                    textBitmap = loadBitmapFromView(textImg);
                    // Trims fully transparent margins and may yield null, which is then what
                    // textBitmap holds.
                    textBitmap = CropBitmapTransparency(textBitmap);
                    txtEnteredText.setDrawingCacheEnabled(false);
                    imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                    dialog.dismiss();
                    // RESULT_OK is set only on this path; leaving through back keeps the default
                    // cancelled result.
                    setResult(RESULT_OK);
                    finish();

                }
            }
        });

        // close the dialog and the activity on back key
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                boolean handled = false;
                // Acts only on key release and skips canceled events, so one back press runs
                // cancel and finish once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                    finish();
                    handled = true;
                }
                return handled;
            }
        });

        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();

        // Copies the window's current attributes first so only width and height change, then makes
        // the dialog fill the screen.
        wlp.copyFrom(window.getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    /**
     * Shows each color as a blank square cell by reusing the stock one-line text item and changing
     * only its background and size.
     */
    class ColorGridAdapter extends ArrayAdapter<Integer> {
        final ArrayList colors;

        ColorGridAdapter(Context ctx, int txtViewResourceId, List objects, ArrayList colors) {
            super(ctx, txtViewResourceId, objects);
            this.colors = colors;
        }

        @Override
        public View getView(int position,
                            View convertView,
                            ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        private View getCustomView(int position, View convertView,
                                   ViewGroup parent) {
            // ArrayAdapter inflates or recycles the text item and fills it with the Integer's
            // text, which the next lines blank out.
            TextView tv = (TextView) super.getView(
                    position, convertView, parent);
            tv.setBackgroundColor((int) this.colors.get(position));
            tv.setText("");
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(params);
            // Reads back the params just set and replaces both sizes with columnWidth, so the
            // MATCH_PARENT values above do not survive.
            params = (AbsListView.LayoutParams) tv.getLayoutParams();
            params.width = columnWidth;
            params.height = columnWidth;
            tv.setLayoutParams(params);
            tv.requestLayout();
            return tv;
        }
    }

    /**
     *         Creates block of colors by combining various shades of HSV values
     */
    public static ArrayList HSVColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        // Hue runs 0, 20, up to 360, giving 19 hues per loop; this first loop adds fully saturated
        // colors at full brightness.
        for (int i = 0; i <= 360; i += 20) {
            colors.add(HSVColor(i, 1.0f, 1.0f));
        }
        // Three lighter tints per hue (saturation 0.25, 0.5 and 0.75), 57 colors, ordered hue by
        // hue.
        for (int i = 0; i <= 360; i += 20) {
            colors.add(HSVColor(i, 0.25f, 1.0f));
            colors.add(HSVColor(i, 0.5f, 1.0f));
            colors.add(HSVColor(i, 0.75f, 1.0f));
        }
        // Two darker shades per hue (brightness 0.5 and 0.75), 38 colors.
        for (int i = 0; i <= 360; i += 20) {
            colors.add(HSVColor(i, 1.0f, 0.5f));
            colors.add(HSVColor(i, 1.0f, 0.75f));
        }
        // Grays from black upward, with brightness stepping by 0.1 at zero saturation, so hue has
        // no effect.
        for (float i = 0.0f; i <= 1.0; i += 0.1f) {
            colors.add(HSVColor(0.0f, 0.0f, i));
        }
        return colors;
    }

    public static int HSVColor(float h, float s, float v) {
        // Alpha is fixed at 255, so every swatch is fully opaque.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    public static Bitmap loadBitmapFromView(View v) {

        // A view that was never measured reports height 0, so it is measured and laid out at the
        // origin before drawing; a measured view keeps its current size and position.
        // Bitmap.createBitmap throws if the width or height comes out as zero.
        if (v.getMeasuredHeight() <= 0) {
            v.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(viewCanvas);
            return viewBitmap;
        } else {
            viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(viewCanvas);
            return viewBitmap;
        }

    }

    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // Bounds start inverted (min at the bitmap size, max at -1) so the first visible pixel
        // sets all four.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The top byte of an ARGB pixel is alpha; any non-zero alpha counts as content.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {   // pixel is not 100% transparent
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // Bounds that are still inverted mean no visible pixel was found. Example: in a 100 by 50
        // bitmap whose visible pixels span x 10 to 89 and y 5 to 44, the crop starts at (10, 5)
        // and is 80 by 40.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }


}
