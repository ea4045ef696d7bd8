/*
 * Static style values shared by the views. Sizes scale with the system display density; for
 * example, a density of 2.0 makes marginDefault 16 pixels.
 */
package com.alsator.p865.view.styles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import com.alsator.p865.view.controls.CustomView.Size;

import java.io.File;

/** Shared margins, fonts and colours, in pixels. */
public class Styles
{
	public static int marginDefault()
	{
		return ((int)(8 * Resources.getSystem().getDisplayMetrics().density));
	}

	public static float fontSizeDefault()
	{
		// Uses scaledDensity, so text size also follows the user's font scale setting.
		return (16 * Resources.getSystem().getDisplayMetrics().scaledDensity);
	}

	public static Typeface fontDefault()
	{
		return (Typeface.DEFAULT);
	}

	public static Typeface fontMedium()
	{
		return (Typeface.create("sans-serif-medium", Typeface.NORMAL));
	}

	public static int colorTextDefault()
	{
		return (Color.BLACK);
	}

	public static int colorTextAlternative1()
	{
		return (Color.DKGRAY);
	}

	public static int color2()
	{
		return (0xff1565c0);
	}

	public static Bitmap getBitmapFromFile(File file, Size size)
	{
		BitmapFactory.Options		options;

		options = new BitmapFactory.Options();
		// The first decode only reads the image size into outWidth and outHeight, without
		// allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);

		options.inJustDecodeBounds = false;
		// Uses the smaller ratio, so neither side falls below the target: an 800 by 600 image into
		// 100 by 100 gives min(8, 6) = 6. Small images get at least 1.
		options.inSampleSize = Math.max(1, Math.min(options.outWidth / size.width, options.outHeight / size.height));

		return (BitmapFactory.decodeFile(file.getPath(), options));
	}
}
