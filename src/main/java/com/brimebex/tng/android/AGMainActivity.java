/*
 * Lets the user type one or two words and shows, in up to ten image tiles, the letter-pair
 * pictures that form an ambigram of them, then sells the result for coins. onCreate finds the
 * views, sets fonts, configures the shared image loader and animations, and resets the ten static
 * tile paths. onButtonGenerateClicked normalises and checks the input, then fills the tiles and
 * paths. onButtonViewClicked charges 300 coins from MainActivity.mCoins and opens AGPhotoActivity,
 * or opens PurchaseActivity when the balance is too low. The balance lives in MainActivity's
 * static field and is written to preferences by saveData, which runs after a purchase and on the
 * back button.
 */
package com.brimebex.tng.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Locale;

public class AGMainActivity extends Activity implements Animation.AnimationListener {
    Button buttonGenerate, buttonView;
    Button buttonexitaddcoin, buttonaddcoinsfree, buttonaddcoins1, buttonaddcoins2, buttonaddcoins3, buttonaddcoins4;
    EditText editTextFirst, editTextSecond;
    ImageView imageViewAmbigram, imageViewAmbigram2, imageViewAmbigram3, imageViewAmbigram4, imageViewAmbigram5, imageViewAmbigram6;
    ImageView imageViewAmbigram7, imageViewAmbigram8, imageViewAmbigram9, imageViewAmbigram10;
    ImageView imageViewInstruction;
    ImageLoader imageLoader;
    Bitmap result;
    ImageView popimageViewAmbigram, popimageViewAmbigram2, popimageViewAmbigram3, popimageViewAmbigram4, popimageViewAmbigram5, popimageViewAmbigram6, popimageViewAmbigram7, popimageViewAmbigram8, popimageViewAmbigram9, popimageViewAmbigram10;
    Animation animSlide, animZoomIn, animZoomOut;
    TextView textViewCommand, textViewError;
    String tmpImg;
    /**
     * These are static, so the normalised words outlive this activity instance; in this class they
     * are assigned only in onButtonGenerateClicked.
     */
    static String firstWord, secondWord;
    /**
     * Asset URIs of the images in the ten tiles, in tile order. Each starts as the empty tile and
     * is replaced when a word is generated, and being static they stay readable after this
     * instance is gone.
     */
    static String pop1, pop2, pop3, pop4, pop5, pop6, pop7, pop8, pop9, pop10;
    boolean canWrite = false;
    private TextView text_count;
    /**
     * This is a static handle to the coin label of the most recently created instance of this
     * activity.
     */
    static TextView coin_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ag_activity_main);

        buttonView = (Button) findViewById(R.id.button1);
        buttonGenerate = (Button) findViewById(R.id.buttongenerate);
        text_count = (TextView)findViewById(R.id.textCountView);
        coin_count = (TextView)findViewById(R.id.textViewCoinCount);
        textViewError = (TextView) findViewById(R.id.textErrorView);

        // The balance itself is MainActivity's static mCoins, and this label is only a copy, so it
        // must be refreshed after every change, as the purchase path does.
        coin_count.setText("" + MainActivity.mCoins);

        // Images are cached in memory and on disc, so letter-pair tiles that repeat are not
        // decoded again. init configures the process-wide ImageLoader instance that every
        // displayImage call below uses.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).build();
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(displayImageOptions)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(imageLoaderConfiguration);

        animZoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animSlide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        // The activity registers itself as listener on all three animations, but its listener
        // methods do nothing.
        animZoomOut.setAnimationListener(this);
        animZoomIn.setAnimationListener(this);
        animSlide.setAnimationListener(this);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Anton.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/Cinzel.ttf");

        editTextFirst = (EditText) findViewById(R.id.Ambi1Text);
        // setTextSize(float) takes scaled pixels, so 30 here follows the user's font-size setting.
        editTextFirst.setTextSize(30);
        editTextFirst.setTypeface(tf);

        editTextSecond = (EditText) findViewById(R.id.Ambi2Text);
        editTextSecond.setTextSize(30);
        editTextSecond.setTypeface(tf);

        TextView textViewFirst = ( TextView )findViewById( R.id.textFirstWordView );
        TextView textViewSecond = ( TextView )findViewById( R.id.textSecondWordView );
        TextView textViewCountMax = ( TextView )findViewById( R.id.textCountMax );
        TextView textViewpre = ( TextView )findViewById( R.id.textViewpre );

        textViewFirst.setTypeface(tf2);
        textViewSecond.setTypeface(tf2);
        textViewCountMax.setTypeface(tf2);
        coin_count.setTypeface(tf2);
        text_count.setTypeface(tf2);
        textViewError.setTypeface(tf2);
        textViewpre.setTypeface(tf2);

        imageViewAmbigram = (ImageView) findViewById(R.id.imageView1);
        imageViewAmbigram2 = (ImageView) findViewById(R.id.imageView2);
        imageViewAmbigram3 = (ImageView) findViewById(R.id.imageView3);
        imageViewAmbigram4 = (ImageView) findViewById(R.id.imageView4);
        imageViewAmbigram5 = (ImageView) findViewById(R.id.imageView5);
        imageViewAmbigram6 = (ImageView) findViewById(R.id.imageView6);
        imageViewAmbigram7 = (ImageView) findViewById(R.id.imageView7);
        imageViewAmbigram8 = (ImageView) findViewById(R.id.imageView8);
        imageViewAmbigram9 = (ImageView) findViewById(R.id.imageView9);
        imageViewAmbigram10 = (ImageView) findViewById(R.id.imageView10);

        // The paths are static and could still hold an earlier instance's tiles, so they are reset
        // to the empty image on each creation.
        pop1 = "assets://grams/empty.png";
        pop2 = "assets://grams/empty.png";
        pop3 = "assets://grams/empty.png";
        pop4 = "assets://grams/empty.png";
        pop5 = "assets://grams/empty.png";
        pop6 = "assets://grams/empty.png";
        pop7 = "assets://grams/empty.png";
        pop8 = "assets://grams/empty.png";
        pop9 = "assets://grams/empty.png";
        pop10 = "assets://grams/empty.png";
        // The error text and the View button stay hidden until a generate attempt decides which of
        // them to show.
        textViewError.setVisibility(View.GONE);
        buttonView.setVisibility(View.GONE);

        // Only the first field gets this watcher, so the counter shows the length of the first
        // word and ignores the second.
        TextWatcher txwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //show a live character count as the user types
                text_count.setText(String.valueOf(s.length()));


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextFirst.addTextChangedListener(txwatcher);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void generateAnimate() {
        buttonGenerate.setAnimation(animZoomOut);
        buttonGenerate.setAnimation(animZoomIn);
    }

    /**
     * Builds the ambigram tiles from the two fields and decides whether the View button may be
     * offered.
     */
    public void onButtonGenerateClicked(View view) {

        generateAnimate();

        // The keyboard is hidden for both fields so the tiles are visible.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editTextSecond.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(editTextFirst.getWindowToken(), 0);

        // All ten tiles are blanked first, so a shorter word does not leave tiles behind from an
        // earlier, longer one.
        pop1 = "assets://grams/empty.png";
        pop2 = "assets://grams/empty.png";
        pop3 = "assets://grams/empty.png";
        pop4 = "assets://grams/empty.png";
        pop5 = "assets://grams/empty.png";
        pop6 = "assets://grams/empty.png";
        pop7 = "assets://grams/empty.png";
        pop8 = "assets://grams/empty.png";
        pop9 = "assets://grams/empty.png";
        pop10 = "assets://grams/empty.png";

        imageLoader.displayImage(pop1, imageViewAmbigram);
        imageLoader.displayImage(pop2, imageViewAmbigram2);
        imageLoader.displayImage(pop3, imageViewAmbigram3);
        imageLoader.displayImage(pop4, imageViewAmbigram4);
        imageLoader.displayImage(pop5, imageViewAmbigram5);
        imageLoader.displayImage(pop6, imageViewAmbigram6);
        imageLoader.displayImage(pop7, imageViewAmbigram7);
        imageLoader.displayImage(pop8, imageViewAmbigram8);
        imageLoader.displayImage(pop9, imageViewAmbigram9);
        imageLoader.displayImage(pop10, imageViewAmbigram10);

        // Runs of whitespace become one space and the ends are trimmed, so "  Ab " becomes "ab".
        // "a b" keeps its inner space, though, and later fails the letter check. Locale.ROOT keeps
        // lowercasing independent of the device language.
        firstWord = editTextFirst.getText().toString().replaceAll("\\s+", " ").trim();
        firstWord = firstWord.toLowerCase(Locale.ROOT);
        secondWord = editTextSecond.getText().toString().replaceAll("\\s+", " ").trim();
        secondWord = secondWord.toLowerCase(Locale.ROOT);

        // With only one word entered, it is paired with itself: "bob" reversed is "bob", giving
        // tiles bb, oo and bb.
        if (secondWord.isEmpty()) {
            secondWord = firstWord;
        }

        textViewError.setText("");

        // An empty first word also fails here, since + needs at least one letter, so it gets the
        // alphabetic error rather than the length error.
        if (firstWord.matches("[a-zA-Z]+") && secondWord.matches("[a-zA-Z]+")) {

            // The lengths must match because each index takes exactly one letter from each word.
            if (firstWord.length() != secondWord.length()) {
                textViewError.setText("Both entries must be the same length.");
                textViewError.setVisibility(View.VISIBLE);
                buttonView.setVisibility(View.GONE);
            } else {
                // For "abc" and "xyz" the reversed word is "zyx", so the tiles get grams/az.png,
                // grams/by.png and grams/cx.png.
                String reversedWord = new StringBuilder(secondWord).reverse().toString();

                // Only indexes 0 to 9 have a tile; for letters past the tenth a path is built but
                // neither shown nor stored.
                for (int i = 0; i < secondWord.length(); i++) {
                    // pairs each letter of the first word with the mirrored letter of the second
                    String tmpImg = "assets://grams/" + firstWord.substring(i, i + 1) + reversedWord.substring(i, i + 1) + ".png";

                    Log.e("err", "" + tmpImg);

                    if (i == 0) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram);
                        pop1 = tmpImg;

                    } else if (i == 1) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram2);
                        pop2 = tmpImg;

                    } else if (i == 2) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram3);
                        pop3 = tmpImg;

                    } else if (i == 3) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram4);
                        pop4 = tmpImg;

                    } else if (i == 4) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram5);
                        pop5 = tmpImg;

                    } else if (i == 5) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram6);
                        pop6 = tmpImg;

                    } else if (i == 6) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram7);
                        pop7 = tmpImg;
                    } else if (i == 7) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram8);
                        pop8 = tmpImg;
                    } else if (i == 8) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram9);
                        pop9 = tmpImg;
                    } else if (i == 9 ) {
                        imageLoader.displayImage(tmpImg, imageViewAmbigram10);
                        pop10 = tmpImg;
                    }

                }
                // The button is shown only on this branch, so buying is offered only for a word
                // that passed both checks.
                buttonView.setVisibility(View.VISIBLE);

            }
        } else {
            textViewError.setText("Please use only alphabetic characters (A-Z)");
            textViewError.setVisibility(View.VISIBLE);
            buttonView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation, then charges 300 coins. With 250 coins the user is sent to the
     * purchase screen instead; with 450 the balance drops to 150, is saved, and AGPhotoActivity
     * opens.
     */
    public void onButtonViewClicked(View view) {

        new AlertDialog.Builder(this)
                .setMessage("Spend 300 Coins To Buy Ambigram?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (MainActivity.mCoins < 300) {

                            new AlertDialog.Builder(AGMainActivity.this)
                                    .setMessage("Uh Oh. I Believe You Are Out Of Coins.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The View button is hidden before the user goes to
                                            // buy coins, so a new generate is needed before they
                                            // can buy again.
                                            buttonView.setVisibility(View.GONE);
                                            Intent explicit_intent = new Intent(AGMainActivity.this, PurchaseActivity.class);
                                            startActivity(explicit_intent);
                                        }
                                    })
                                    .show();

                        } else {


                            // The new balance is committed before the next screen opens, so the
                            // deduction is already stored even if the app is closed there.
                            MainActivity.mCoins -= 300;
                            saveData();
                            coin_count.setText("" + MainActivity.mCoins);
                            Intent explicit_intent = new Intent(AGMainActivity.this, AGPhotoActivity.class);
                            startActivity(explicit_intent);
                        }
                    }
                })

                .setNegativeButton("No", null)
                .show();
    }

    public void onInfoClicked(View view) {

        Intent explicit_intent = new Intent( this, AGInfoActivity.class );
        startActivity( explicit_intent );
    }

    public void onHelpClicked(View view) {
        Intent explicit_intent = new Intent( this, AGHelpActivity.class );
        startActivity( explicit_intent );
    }

    /**
     * This opens the coin store directly; the out-of-coins dialog in onButtonViewClicked leads to
     * the same screen.
     */
    public void onAddCoinsClicked(View view) {
        Intent explicit_intent = new Intent( this, PurchaseActivity.class );
        startActivity(explicit_intent);
    }

    /**
     * Display.getSize exists from API 13. Older devices fall back to Display.getWidth.
     */
    @SuppressLint("NewApi")
    public int getDeviceWidth() {
        int deviceWidth = 0;

        Point size = new Point();
        WindowManager w = getWindowManager();

        if (Build.VERSION.SDK_INT >= 13) {
            w.getDefaultDisplay().getSize(size);
            deviceWidth = size.x;
        } else {
            Display d = w.getDefaultDisplay();
            deviceWidth = d.getWidth();
        }

        return deviceWidth;

    }

    /**
     * This uses the same API 13 split as getDeviceWidth but returns the default display's height
     * in pixels.
     */
    @SuppressLint("NewApi")
    public int getDeviceHeight() {
        int deviceHeight = 0;

        Point size = new Point();
        WindowManager w = getWindowManager();

        if (Build.VERSION.SDK_INT >= 13) {
            w.getDefaultDisplay().getSize(size);
            deviceHeight = size.y;
        } else {
            Display d = w.getDefaultDisplay();
            deviceHeight = d.getHeight();
        }

        return deviceHeight;
    }

    /**
     * The three callbacks are required by AnimationListener and do nothing, so the animations
     * finish without any follow-up action.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onBackPressed() {

        // Saves first, then updates MainActivity's static coin label so the screen the user
        // returns to shows any spending done here. Calling finish replaces the default back
        // handling.
        saveData();
        MainActivity.coin_count.setText("" + MainActivity.mCoins);

        finish();
    }

    /**
     * Called after each coin deduction in this activity and again on back press.
     */
    void saveData() {
        // "coins" goes to MainActivity's own preference file (getPreferences names it after that
        // class), where MainActivity.loadData reads it. commit writes synchronously.
        SharedPreferences.Editor sp = getSharedPreferences("MainActivity", MODE_PRIVATE).edit();
        sp.putInt("coins", MainActivity.mCoins);
        sp.commit();
    }




    /**
     * The pause and resume overrides only call super; nothing is saved on pause, so coin changes
     * are stored only through saveData.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
