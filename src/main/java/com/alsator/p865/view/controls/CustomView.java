/*
 * A FrameLayout whose position and size live in its layout params. setFrame writes a Rect as
 * width, height and left and top margins, and getFrame reads them back, so a frame is only as
 * current as the last params set. The mutable Point, Size and Rect types carry this arithmetic,
 * and templates place children with Rect.toLayoutParams.
 */
package com.alsator.p865.view.controls;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A FrameLayout placed by frames. */
public class CustomView extends FrameLayout
{
	public static class Point
	{
		public int						x, y;

		public Point(int x, int y)
		{
			this.x = x;
			this.y = y;
		}
	}

	public static class Size
	{
		public int						width, height;

		public Size(int width, int height)
		{
			this.width = width;
			this.height = height;
		}
	}

	public static class Rect
	{
		public Point					origin;
		public Size						size;

		public Rect(int x, int y, int width, int height)
		{
			origin = new Point(x, y);
			size = new Size(width, height);
		}

		public Rect(Rect rect)
		{
			this(rect.left(), rect.top(), rect.width(), rect.height());
		}

		public static Rect fromLayoutParams(ViewGroup.LayoutParams params)
		{
			// This casts to FrameLayout.LayoutParams, so the params must be of that kind, as
			// setFrame produces. Right and bottom margins are ignored.
			return (new Rect(((LayoutParams)params).leftMargin, ((LayoutParams)params).topMargin, params.width, params.height));
		}

		public LayoutParams toLayoutParams()
		{
			LayoutParams				params;

			params = new LayoutParams(width(), height());
			params.setMargins(left(), top(), 0, 0);

			return (params);
		}

		public int left()		{ return (origin.x); }
		public int top()		{ return (origin.y); }
		public int right()		{ return (origin.x + size.width); }
		public int bottom()		{ return (origin.y + size.height); }
		public int width()		{ return (size.width); }
		public int height()		{ return (size.height); }

		public Rect inset(Size inset)
		{
			// Shrinks the rect by the inset on every side: (0,0,100,50) inset by (10,5) gives
			// (10,5,80,40).
			return (new Rect(left() + inset.width, top() + inset.height, width() - 2 * inset.width, height() - 2 * inset.height));
		}

		public Rect offset(Point offset)
		{
			return (new Rect(left() + offset.x, top() + offset.y, width(), height()));
		}
	}

	public CustomView(Context context)
	{
		super(context);

		// A zero frame gives every CustomView layout params from the start, so getFrame works even
		// before the view is added to a parent.
		setFrame(new Rect(0, 0, 0, 0));
	}

	public Rect getFrame()
	{
		return (Rect.fromLayoutParams(getLayoutParams()));
	}

	public void setFrame(Rect frame)
	{
		setLayoutParams(frame.toLayoutParams());
	}

	public Rect getBounds()
	{
		return (new Rect(0, 0, getFrame().width(), getFrame().height()));
	}

	public void setCenter(Point center)
	{
		// Keeps the size and moves the origin: a 40 by 20 frame centred on (100,50) gets the
		// origin (80,40).
		setFrame(new Rect(center.x - getFrame().width() / 2, center.y - getFrame().height() / 2, getFrame().width(), getFrame().height()));
	}

	public Size customViewMeasureViewWithMaxWidth(View view, int maxWidth)
	{
		// Width is capped at maxWidth so that text wraps, while height is unconstrained and grows
		// to fit.
		view.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		return (new Size(view.getMeasuredWidth(), view.getMeasuredHeight()));
	}
}
