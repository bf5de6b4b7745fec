/*
 * Displays ten image slots filled from paths that AGMainActivity holds in static fields, and lets
 * the user resize, re-pair, save and share them. onCreate copies AGMainActivity's two words into
 * first and second, sets up the shared ImageLoader, fills each slot and wires the seek bar that
 * resizes all ten together. Each rotate click rebuilds every slot's asset path from the two words
 * and toggles the rotated flag, so the pairing alternates. Save and share both hide the controls,
 * capture the root view and write a PNG through saveBitmap, whose path field the share step reads
 * afterwards.
 */
package com.brimebex.tng.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AGPhotoActivity extends Activity implements Animation.AnimationListener {

	/**
	 * Last seek bar progress; onProgressChanged stores it and sizes every slot from it, and
	 * onStopTrackingTouch raises it to at least 5.
	 */
	int p = 0;
	Bitmap bitmap;
	/**
	 * Copied from AGMainActivity in onCreate; the rotate handler builds asset names from their
	 * letters and saveBitmap builds the output file name from them.
	 */
	String first;
	String second;
	/**
	 * File URI string that saveBitmap writes on each call and onShareClicked reads, so it only
	 * names a file after a save has run.
	 */
	String path;
	/**
	 * Selector values accepted by flip.
	 */
	static final int FLIP_VERTICAL = 1;
	static final int FLIP_HORIZONTAL = 2;
	/**
	 * Played on the rotate button at every click; this activity is registered as its listener.
	 */
	Animation animRotate; 
	String pop1;
	String pop2;
	String pop3;
	String pop4;
	String pop5;
	String pop6;
	String pop7;
	String pop8;
	String pop9;
	String pop10;
	String pop11;
	Button btnRotate;
	File outputFile;
	/**
	 * False after onCreate; each rotate click picks its branch from this flag and then inverts it.
	 */
	Boolean rotated;
	Integer s;
	Animation animBounce;

	/**
	 * Library singleton, configured in onCreate and used for every slot image.
	 */
	ImageLoader imageLoader;
	ImageView emptyimageViewAmbigram1;
	
	/**
	 * Slot i shows the image for letter index i; all ten are resized together by the seek bar.
	 */
	ImageView popimageViewAmbigram;
	ImageView popimageViewAmbigram2;
	ImageView popimageViewAmbigram3;
	ImageView popimageViewAmbigram4;
	ImageView popimageViewAmbigram5;
	ImageView popimageViewAmbigram6;
	ImageView popimageViewAmbigram7;
	ImageView popimageViewAmbigram8;
	ImageView popimageViewAmbigram9;
	ImageView popimageViewAmbigram10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ag_activity_photo);
		btnRotate = (Button)findViewById(R.id.buttonRotate);
		animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

		animRotate.setAnimationListener(this);
		// Final because the anonymous listener below calls setProgress on it.
		final SeekBar sk=(SeekBar) findViewById(R.id.seekBar1);  
		
		final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Cinzel.ttf");
		 
		TextView copyright =(TextView)findViewById(R.id.textViewCopyright);
		TextView adjust =(TextView)findViewById(R.id.textViewAdjustSize);
		adjust.setTypeface(tf);
		copyright.setTypeface(tf);
		
		
		// Only written to the log after each rotation.
		pop11 = "assets://grams/empty.png";

		// Read once here; if either is null, the StringBuilder in the rotate handler throws a
		// NullPointerException.
		first = AGMainActivity.firstWord;
		second = AGMainActivity.secondWord;
       // Starting false means the first rotate click reads second forward and first reversed.
       rotated= false;
       
       DisplayImageOptions displayImageOptions;
       ImageLoaderConfiguration imageLoaderConfiguration;
       // Images are cached both in memory and on disc, and the configuration makes these options
       // the default for every displayImage call.
       displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
       imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(getApplicationContext()).defaultDisplayImageOptions(displayImageOptions).build();
       this.imageLoader = ImageLoader.getInstance();
       this.imageLoader.init(imageLoaderConfiguration);
       
       popimageViewAmbigram = (ImageView)findViewById(R.id.popimageView1);
       popimageViewAmbigram2 = (ImageView)findViewById(R.id.popimageView2);
       popimageViewAmbigram3 = (ImageView)findViewById(R.id.popimageView3);
       popimageViewAmbigram4 = (ImageView)findViewById(R.id.popimageView4);
       popimageViewAmbigram5 = (ImageView)findViewById(R.id.popimageView5);
       popimageViewAmbigram6 = (ImageView)findViewById(R.id.popimageView6);
       popimageViewAmbigram7 = (ImageView)findViewById(R.id.popimageView7);
       popimageViewAmbigram8 = (ImageView)findViewById(R.id.popimageView8);
       popimageViewAmbigram9 = (ImageView)findViewById(R.id.popimageView9);
       popimageViewAmbigram10 = (ImageView)findViewById(R.id.popimageView10);
       
       
       // Initial images come from AGMainActivity's static paths, one per slot.
       this.imageLoader.displayImage(AGMainActivity.pop1,popimageViewAmbigram);
   	this.imageLoader.displayImage(AGMainActivity.pop2,popimageViewAmbigram2);
      this.imageLoader.displayImage(AGMainActivity.pop3,popimageViewAmbigram3);
       this.imageLoader.displayImage(AGMainActivity.pop4,popimageViewAmbigram4);
       this.imageLoader.displayImage(AGMainActivity.pop5,popimageViewAmbigram5);
       this.imageLoader.displayImage(AGMainActivity.pop6,popimageViewAmbigram6);
       this.imageLoader.displayImage(AGMainActivity.pop7,popimageViewAmbigram7);
       this.imageLoader.displayImage(AGMainActivity.pop8,popimageViewAmbigram8);
       this.imageLoader.displayImage(AGMainActivity.pop9,popimageViewAmbigram9);
       this.imageLoader.displayImage(AGMainActivity.pop10,popimageViewAmbigram10);
       
  
       // Starting size is 20 wide by 40 tall in pixels, a 1:2 ratio, until the seek bar first
       // moves and switches to 1:5.
       popimageViewAmbigram.getLayoutParams().height = 40;
       popimageViewAmbigram.getLayoutParams().width = 20;
       popimageViewAmbigram.requestLayout();
       

       popimageViewAmbigram2.getLayoutParams().height = 40;
       popimageViewAmbigram2.getLayoutParams().width = 20;
       popimageViewAmbigram2.requestLayout();
       
       
       popimageViewAmbigram3.getLayoutParams().height = 40;
       popimageViewAmbigram3.getLayoutParams().width = 20;
       popimageViewAmbigram3.requestLayout();
 
       popimageViewAmbigram4.getLayoutParams().height = 40;
       popimageViewAmbigram4.getLayoutParams().width = 20;
       popimageViewAmbigram4.requestLayout();
       
       
       popimageViewAmbigram5.getLayoutParams().height = 40;
       popimageViewAmbigram5.getLayoutParams().width = 20;
       popimageViewAmbigram5.requestLayout();
      
       
       popimageViewAmbigram6.getLayoutParams().height = 40;
       popimageViewAmbigram6.getLayoutParams().width = 20;
       popimageViewAmbigram6.requestLayout();
    
       
       popimageViewAmbigram7.getLayoutParams().height = 40;
       popimageViewAmbigram7.getLayoutParams().width = 20;
       popimageViewAmbigram7.requestLayout();
       
       
       popimageViewAmbigram8.getLayoutParams().height = 40;
       popimageViewAmbigram8.getLayoutParams().width = 20;
       popimageViewAmbigram8.requestLayout();
     
       
       popimageViewAmbigram9.getLayoutParams().height = 40;
       popimageViewAmbigram9.getLayoutParams().width = 20;
       popimageViewAmbigram9.requestLayout();
    
       
       popimageViewAmbigram10.getLayoutParams().height = 40;
       popimageViewAmbigram10.getLayoutParams().width = 20;
       popimageViewAmbigram10.requestLayout();
       
		// Resizes all ten slots while dragging and enforces a floor once the touch ends.
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { 
			@Override 
			public void onStopTrackingTouch(SeekBar seekBar) {
				// keep a minimum size
				if (p < 5) {
					// setProgress(5) triggers onProgressChanged again, which resizes every slot to
					// 15 wide by 75 tall.
					p = 5;
					sk.setProgress(p);
				}                
				
				
			}       
			@Override     
			public void onStartTrackingTouch(SeekBar seekBar) {          
			}          
			@Override         
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Width is p*3 and height p*15, so progress 10 gives 30 by 150 pixels; progress 0
				// shrinks the slots to 0 by 0 until the touch ends and the floor applies.
				p = progress;   
				popimageViewAmbigram.getLayoutParams().height = p*3*5;
				popimageViewAmbigram.getLayoutParams().width = p*3;
				// Changing the layout params alone does not re-measure the view, so requestLayout
				// follows each change.
				popimageViewAmbigram.requestLayout();
				
				popimageViewAmbigram2.getLayoutParams().height = p*3*5;
				popimageViewAmbigram2.getLayoutParams().width = p*3;
				popimageViewAmbigram2.requestLayout();
				
				popimageViewAmbigram3.getLayoutParams().height = p*3*5;
				popimageViewAmbigram3.getLayoutParams().width = p*3;
				popimageViewAmbigram3.requestLayout();
				
				popimageViewAmbigram4.getLayoutParams().height = p*3*5;
				popimageViewAmbigram4.getLayoutParams().width = p*3;
				popimageViewAmbigram4.requestLayout();
				popimageViewAmbigram5.getLayoutParams().height = p*3*5;
				popimageViewAmbigram5.getLayoutParams().width = p*3;
				popimageViewAmbigram5.requestLayout();
				popimageViewAmbigram6.getLayoutParams().height = p*3*5;
				popimageViewAmbigram6.getLayoutParams().width = p*3;
				popimageViewAmbigram6.requestLayout();
				popimageViewAmbigram7.getLayoutParams().height = p*3*5;
				popimageViewAmbigram7.getLayoutParams().width = p*3;
				popimageViewAmbigram7.requestLayout();
				popimageViewAmbigram8.getLayoutParams().height = p*3*5;
				popimageViewAmbigram8.getLayoutParams().width = p*3;
				popimageViewAmbigram8.requestLayout();
				popimageViewAmbigram9.getLayoutParams().height = p*3*5;
				popimageViewAmbigram9.getLayoutParams().width = p*3;
				popimageViewAmbigram9.requestLayout();
				popimageViewAmbigram10.getLayoutParams().height = p*3*5;
				popimageViewAmbigram10.getLayoutParams().width = p*3;
				popimageViewAmbigram10.requestLayout();
			    
			}  
			}); 

	}

	/**
	 * Hides the controls, captures the window, writes the capture to a file, restores the controls
	 * and then reports the result. The capture must happen between the hide and restore steps.
	 */
	public void onButtonSaveClicked(View v){

    	// The views are looked up again on each click rather than kept in fields.
    	Button rotate = (Button)findViewById(R.id.buttonRotate);
    	Button save = (Button)findViewById(R.id.buttonSave);
    	Button share = (Button)findViewById(R.id.sharebutton);
    	final SeekBar sk=(SeekBar) findViewById(R.id.seekBar1);
    	TextView adjust =(TextView)findViewById(R.id.textViewAdjustSize);
    	
    	// hide the controls so they are not part of the screenshot
    	sk.setVisibility(View.GONE);
    	rotate.setVisibility(View.GONE);
    	save.setVisibility(View.GONE);
    	share.setVisibility(View.GONE);
    	adjust.setVisibility(View.GONE);

	// This local shadows the bitmap field.
	Bitmap bitmap;
	
	bitmap = takeScreenshot();	
    // The crop starts at 0,0 and spans the full width and height, so it covers the whole capture.
    Bitmap cropimg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	boolean saved = saveBitmap(cropimg);
	
	// Controls are restored only after saveBitmap has returned.
	sk.setVisibility(View.VISIBLE);
	rotate.setVisibility(View.VISIBLE);
	save.setVisibility(View.VISIBLE);
	share.setVisibility(View.VISIBLE);
	adjust.setVisibility(View.VISIBLE);
	
	// saveBitmap logs its errors and returns false, so a failed write is reported as such.
	new AlertDialog.Builder(this)
	.setMessage(saved ? "Your File Has Been Saved to /Pictures/AmbigramGenerator" : "Your File Could Not Be Saved")
	.setCancelable(false)
	.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		// Empty handler; pressing the button closes the dialog.
		public void onClick(DialogInterface dialog, int id) {
		}
	})
	.show();
	}
		
	/**
	 * Enables the drawing cache on the window's root view and returns that cache as the capture.
	 */
	public Bitmap takeScreenshot() {
	   View v = findViewById(android.R.id.content).getRootView();
	   v.setDrawingCacheEnabled(true);
	   return v.getDrawingCache();
	}
	
	/**
	 * Creates the folder under external storage if needed, writes the bitmap there as a PNG and
	 * returns the result of compress, or false on an I/O error. The name is built from the two
	 * words: first "love" and second "hate" give love_hate_ambigram.png, so saving the same words
	 * again overwrites the file. It also sets outputFile and path as a side effect.
	 */
	public boolean saveBitmap(Bitmap bitmap) {
		File ambigramDirectory = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/Pictures/AmbigramGenerator/");
		// The result is ignored; if the folder cannot be created, opening the stream throws
		// FileNotFoundException, which is caught and yields false.
		ambigramDirectory.mkdirs();
		outputFile = new File(ambigramDirectory, first + "_"+ second +"_ambigram.png");		
		// Names the same file as outputFile, in URI form for the share intent.
		path = "file:///" + Environment.getExternalStorageDirectory()
				.getPath() + "/Pictures/AmbigramGenerator/"+ first + "_"+ second +"_ambigram.png";	    
		try {
			FileOutputStream fos = new FileOutputStream(outputFile);
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			return written;
		} catch (FileNotFoundException e) {
			// Both catch branches log and fall through to return false.
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		} 
		return false;
	}
	
	/**
	 * Same capture-and-save sequence as onButtonSaveClicked. saveBitmap must run first, because it
	 * sets path, which the share intent reads. Nothing is shared when the write fails.
	 */
	public void onShareClicked(View v){

    	// Same control lookup and hiding as the save handler.
    	Button rotate = (Button)findViewById(R.id.buttonRotate);
    	Button save = (Button)findViewById(R.id.buttonSave);
    	Button share = (Button)findViewById(R.id.sharebutton);
    	final SeekBar sk=(SeekBar) findViewById(R.id.seekBar1);
    	TextView adjust =(TextView)findViewById(R.id.textViewAdjustSize);
    	
    	sk.setVisibility(View.GONE);
    	rotate.setVisibility(View.GONE);
    	save.setVisibility(View.GONE);
    	share.setVisibility(View.GONE);
    	adjust.setVisibility(View.GONE);

	Bitmap bitmap;
		
	bitmap = takeScreenshot();	
    Bitmap cropimg = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
	boolean saved = saveBitmap(cropimg);
	
	sk.setVisibility(View.VISIBLE);
	rotate.setVisibility(View.VISIBLE);
	save.setVisibility(View.VISIBLE);
	share.setVisibility(View.VISIBLE);
	adjust.setVisibility(View.VISIBLE);
	// On a failed write the share is abandoned, so path is never read in that case.
	if (!saved) {
		new AlertDialog.Builder(this).setMessage("Your File Could Not Be Saved").setPositiveButton("OK", null).show();
		return;
	}
	
    // Sends the saved file as a PNG stream through a system chooser.
    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

    Uri screenshotUri = Uri.parse(path);

    		sharingIntent.setType("image/png");
    		sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
		    startActivity(Intent.createChooser(sharingIntent, "Share image using"));
}
	/**
	 * Fills slot k with the image whose name is one letter of one word followed by the matching
	 * letter of the other word reversed. With first "love" and second "hate", the rotated branch
	 * uses first with reversed "etah" to give le, ot, va, eh, and the other branch uses second
	 * with reversed "evol" to give he, av, to, el. The word read forward must be at least as long
	 * as the loop bound, or substring throws. Indexes past 9 build a path but no slot receives it.
	 * Slots past the loop's last index keep their earlier image.
	 */
	public void onButtonRotateClicked(View v){
		btnRotate.startAnimation(animRotate);
		if(rotated == true){
			int k;
			
			k=0;
			s = 0;
			String reversedWord = new StringBuilder(second).reverse().toString();  
			// Bound is the length of second, while first is indexed with the same k.
			while (k < second.length()){
				
				
				String tempString = "assets://grams/" + first.substring(k, k+1) + reversedWord.substring(k, k+1) + ".png";

	            // Each built path is written to the log.
	            Log.e("err",tempString);


					if (k==0){
					imageLoader.displayImage(tempString,popimageViewAmbigram);
				}
				else if(k==1){
				imageLoader.displayImage(tempString,popimageViewAmbigram2);
				}
				else if(k==2){
					imageLoader.displayImage(tempString,popimageViewAmbigram3);
				}
				else if(k==3){
					imageLoader.displayImage(tempString,popimageViewAmbigram4);
				}
				else if(k==4){
					imageLoader.displayImage(tempString,popimageViewAmbigram5);
				}
				else if(k==5){
					imageLoader.displayImage(tempString,popimageViewAmbigram6);
				}
				else if(k==6){
					imageLoader.displayImage(tempString,popimageViewAmbigram7);
				}
				else if(k==7){
					imageLoader.displayImage(tempString,popimageViewAmbigram8);
				}
				else if(k==8){
					imageLoader.displayImage(tempString,popimageViewAmbigram9);
				}
				else if(k==9){
					imageLoader.displayImage(tempString,popimageViewAmbigram10);	
				}
				
			
				k++;
			}

			
			// Inverting the flag makes the next click take the other branch.
			rotated=false;
			Log.e("False",pop11);

		}
		
		else if (rotated == false){
			int k;
			k=0;
			s = 0;
			String reversedWord = new StringBuilder(first).reverse().toString();  
			// Here the bound is the length of first, while second is indexed with the same k.
			while (k < first.length()){
			
	
				String tempString = "assets://grams/" + second.substring(k, k+1) + reversedWord.substring(k, k+1) + ".png";

	            Log.e("err",tempString);

				
				if (k==0){
					imageLoader.displayImage(tempString,popimageViewAmbigram);
				}
				else if(k==1){
				imageLoader.displayImage(tempString,popimageViewAmbigram2);
				}
				else if(k==2){
					imageLoader.displayImage(tempString,popimageViewAmbigram3);
				}
				else if(k==3){
					imageLoader.displayImage(tempString,popimageViewAmbigram4);
				}
				else if(k==4){
					imageLoader.displayImage(tempString,popimageViewAmbigram5);
				}
				else if(k==5){
					imageLoader.displayImage(tempString,popimageViewAmbigram6);
				}
				else if(k==6){
					imageLoader.displayImage(tempString,popimageViewAmbigram7);
				}
				else if(k==7){
					imageLoader.displayImage(tempString,popimageViewAmbigram8);
				}
				else if(k==8){
					imageLoader.displayImage(tempString,popimageViewAmbigram9);
				}
				else if(k==9){
					imageLoader.displayImage(tempString,popimageViewAmbigram10);	
				}
				

				k++;
			}
			// Inverting the flag makes the next click take the other branch.
			rotated=true;
			
			Log.e("True",pop11);
		}
	}
	
	/**
	 * Any type other than FLIP_VERTICAL or FLIP_HORIZONTAL returns null. The horizontal branch
	 * mirrors left to right, the vertical one top to bottom. The final true argument enables
	 * filtering.
	 */
	public static Bitmap flip(Bitmap src, int type) {
	    Matrix matrix = new Matrix();
	 
	    if(type == FLIP_VERTICAL) {
	        matrix.preScale(1.0f, -1.0f);
	    }
	    else if(type == FLIP_HORIZONTAL) {
	        matrix.preScale(-1.0f, 1.0f);
	    } else {
	        return null;
	    }
	 
	    // Scale factors of magnitude 1 keep the size, so a 100 by 50 source gives a 100 by 50
	    // mirrored result.
	    return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
	
@Override
public void onBackPressed() {
	// Asks for confirmation before leaving; cancelable false stops a touch outside from dismissing
	// it, and No only closes the dialog.
	new AlertDialog.Builder(this)
    .setMessage("Are you sure you are done here?(If you leave you will have to pay 200 coins to get back)")
    .setCancelable(false)
    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
        	AGPhotoActivity.this.finish();
        }
    })
    .setNegativeButton("No", null)
    .show();
}
	/**
	 * The three AnimationListener callbacks are required by the interface and have empty bodies.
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
	
}
