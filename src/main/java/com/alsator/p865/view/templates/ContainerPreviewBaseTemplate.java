/*
 * A row without title or tab bar. loadView, which skips super, puts a full-width, zero-height
 * _viewContent at the top, and each subclass sizes both it and the template to fit its content.
 */
package com.alsator.p865.view.templates;

import android.content.Context;

import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.view.controls.CustomView;

/** A row: no bars; each row sets its height. */
public class ContainerPreviewBaseTemplate extends ContainerBaseTemplate
{
	public ContainerPreviewBaseTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	@Override
	protected void loadView()
	{
		_viewContent = new CustomView(getContext());
		addView(_viewContent, new Rect(0, 0, getFrame().width(), 0).toLayoutParams());
	}
}
