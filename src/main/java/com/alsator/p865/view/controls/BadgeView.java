/*
 * A red square three default margins wide on each side, showing a count in centred white text.
 */
package com.alsator.p865.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.alsator.p865.view.styles.Styles;

/** A badge with a count. */
public class BadgeView extends CustomView
{
	private TextView					_labelCount;

	public BadgeView(Context context)
	{
		super(context);

		setFrame(new Rect(0, 0, Styles.marginDefault() * 3, Styles.marginDefault() * 3));
		setBackgroundColor(Color.RED);

		_labelCount = new TextView(context);
		_labelCount.setTextColor(Color.WHITE);
		_labelCount.setGravity(Gravity.CENTER);
		addView(_labelCount);
	}

	public void setCount(int count)
	{
		// Only the label text changes; the square keeps the frame set in the constructor.
		_labelCount.setText(String.valueOf(count));
	}
}
