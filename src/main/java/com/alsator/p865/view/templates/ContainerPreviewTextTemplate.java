/*
 * A row showing the container's text in one label, wrapped to the row width less a margin on each
 * side, with the row height fitted to that label.
 */
package com.alsator.p865.view.templates;

import android.content.Context;
import android.widget.TextView;

import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.valueObjects.ContainerText;
import com.alsator.p865.view.styles.Styles;

/** Preview row for a text. */
public class ContainerPreviewTextTemplate extends ContainerPreviewBaseTemplate
{
	public ContainerPreviewTextTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	@Override
	protected void loadView()
	{
		int						margin;

		Rect					r1;

		TextView				label;

		super.loadView();

		margin = Styles.marginDefault();

		label = new TextView(getContext());
		label.setText(((ContainerText)_container).getText());

		r1 = new Rect(margin, margin, 0, 0);
		// Only the size is replaced; the origin stays one margin from the top and left.
		r1.size = customViewMeasureViewWithMaxWidth(label, getFrame().width() - 2 * margin);
		_viewContent.addView(label, r1.toLayoutParams());

		// Example: with a margin of 16 and a 40 pixel label, the label ends at 56, so the row is
		// 72 high.
		r1 = new Rect(0, 0, getFrame().width(), r1.bottom() + margin);
		_viewContent.setFrame(r1);
		// The template's own frame also shrinks to the row height, replacing the full-screen frame
		// that the base constructor set.
		setFrame(r1);
	}
}
