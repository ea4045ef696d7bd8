/*
 * A wizard page laid out inside the base bars. Subclasses supply content items by index and the
 * next button's text. loadView stacks the items, horizontally centred and a margin apart, puts the
 * next button below them, and trims the content area to fit, either at its top or centred in the
 * remaining room. Tapping next runs the container's next command with a null parameter.
 */
package com.alsator.p865.view.templates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.valueObjects.ContainerWizard;
import com.alsator.p865.view.controls.CustomButton;
import com.alsator.p865.view.styles.Styles;

/** Wizard page: images and texts above a next button. */
public abstract class ContainerWizardBaseTemplate extends ContainerBaseTemplate
{
	public enum WizardStyles
	{
		Top,
		Center
	}

	// MARK: - Members

	protected WizardStyles					_style;

	private CustomButton					_buttonNext;

	// MARK: - Initialization & Destruction

	public ContainerWizardBaseTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	// MARK: - Override

	@Override
	protected void buttonClicked(View sender)
	{
		super.buttonClicked(sender);

		if (sender == _buttonNext)
		{
			((ContainerWizard)_container).getCommandNext().execute(null);
		}
	}

	// MARK: - Misc

	@Override
	protected void loadView()
	{
		int						index, y;

		Object					content;

		Rect					frame;

		Size					size;

		View					view;

		super.loadView();

		y = Styles.marginDefault();

		// Items are fetched from index 0 until the first null. Each must be a Drawable, shown as
		// an image, or a String, shown as centred text.
		for (index = 0; (content = wizardBaseTemplateGetContentAtIndex(index)) != null; index++)
		{
			if (content instanceof Drawable)
			{
				view = new ImageView(getContext());
				((ImageView)view).setImageDrawable((Drawable)content);
			}
			else
			{
				view = new TextView(getContext());
				((TextView)view).setText((String)content);
				((TextView)view).setGravity(Gravity.CENTER_HORIZONTAL);
			}

			size = customViewMeasureViewWithMaxWidth(view, getFrame().width() - 2 * Styles.marginDefault());
			// Centres the item horizontally: a 200 wide item in a 1080 wide frame starts at x 440.
			frame = new Rect((getFrame().width() - size.width) / 2, y, size.width, size.height);

			_viewContent.addView(view, frame.toLayoutParams());
			y = frame.bottom() + Styles.marginDefault();
		}

		_buttonNext = baseViewCreateButtonWithText(wizardBaseTemplateGetButtonTextNext());
		// addView without params keeps the button's own frame from setFrame, full width and six
		// margins high at y 0; the next line moves it down to y.
		_viewContent.addView(_buttonNext);
		_buttonNext.setFrame(_buttonNext.getFrame().offset(new Point(0, y)));

		// Centred, the content moves down by half the room it leaves.
		frame = _viewContent.getFrame();
		// Example: a 1696 high content area with a button ending at 600 moves down by 548 when
		// centred. Top, or a null _style, leaves the offset at 0.
		frame = frame.offset(new Point(0, (_style == WizardStyles.Center) ? (frame.height() - _buttonNext.getFrame().bottom()) / 2 : 0));
		frame.size.height = _buttonNext.getFrame().bottom();
		_viewContent.setFrame(frame);
	}

	protected abstract int wizardBaseTemplateGetButtonTextNext();

	protected abstract Object wizardBaseTemplateGetContentAtIndex(int index);
}
