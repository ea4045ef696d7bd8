/*
 * A coloured button that shows either its text or a centred progress spinner. The enabled state
 * picks the background colour, and setIsBusy swaps the label for the spinner.
 */
package com.alsator.p865.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsator.p865.view.styles.Styles;

/** A button with a text, or a spinner while busy. */
public class CustomButton extends CustomView
{
	private ProgressBar					_viewBusy;
	private TextView					_labelText;

	public CustomButton(Context context, int textId)
	{
		super(context);

		_labelText = new TextView(context);
		_labelText.setText(textId);
		_labelText.setTextColor(Color.WHITE);
		_labelText.setGravity(Gravity.CENTER);
		addView(_labelText);

		_viewBusy = new ProgressBar(context);
		addView(_viewBusy, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		// Both setters run here so that a new button starts enabled and coloured, showing its text
		// rather than the spinner.
		setEnabled(true);
		setIsBusy(false);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		setBackgroundColor((enabled == true) ? Styles.color2() : Color.GRAY);
	}

	public void setIsBusy(boolean isBusy)
	{
		// The label becomes INVISIBLE rather than GONE, so it keeps its space while the spinner
		// shows. The spinner becomes GONE when idle.
		_labelText.setVisibility((isBusy == true) ? INVISIBLE : VISIBLE);
		_viewBusy.setVisibility((isBusy == true) ? VISIBLE : GONE);
	}
}
