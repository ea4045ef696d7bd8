/*
 * An EditText limited to a single line of input.
 */
package com.alsator.p865.view.controls;

import android.content.Context;
import android.widget.EditText;

/** A one-line text field. */
public class CustomTextField extends EditText
{
	public CustomTextField(Context context)
	{
		super(context);

		setSingleLine(true);
	}
}
