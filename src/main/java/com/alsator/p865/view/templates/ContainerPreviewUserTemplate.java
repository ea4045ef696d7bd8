/*
 * Builds a preview card for a user container: a photo cropped inside a shared overlay image, a
 * badge pinned to the photo's top-right corner, and up to three stacked text labels to its right.
 * loadView reads the overlay cached in initialize and the user container set there, so it depends
 * on initialize having run first. updateState and showPhoto use the views that loadView creates.
 * show loads the photo and hide blanks it. propertyChange reloads the photo on a "photo" event and
 * refreshes the badge on a "badgeCount" event, counting only events from this card's own
 * container.
 */
package com.alsator.p865.view.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.alsator.p865.R;
import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.valueObjects.ContainerUser;
import com.alsator.p865.view.controls.BadgeView;
import com.alsator.p865.view.controls.CustomView.Point;
import com.alsator.p865.view.controls.CustomView.Rect;
import com.alsator.p865.view.controls.CustomView.Size;
import com.alsator.p865.view.styles.Styles;

import java.beans.PropertyChangeEvent;
import java.io.File;

public class ContainerPreviewUserTemplate extends ContainerPreviewBaseTemplate
{
	// MARK: - Members

	private static BitmapDrawable					_imageOverlay;

	private BadgeView								_viewBadge;
	private ContainerUser							_userContainer;
	private ImageView								_imageViewPhoto;
	private ImageView								_imageViewPhotoOverlay;

	// MARK: - Initialization & Destruction

	public ContainerPreviewUserTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	// MARK: - Public

	@Override
	protected void initialize(Object container)
	{
		super.initialize(container);

		_userContainer = (ContainerUser)container;

		if (_imageOverlay == null)
		{
			_imageOverlay = (BitmapDrawable)(getContext().getResources().getDrawable(R.drawable.icon_layer));
		}
	}

	// MARK: - Misc

	@Override
	protected void updateState()
	{
		super.updateState();

		// _viewBadge is created in loadView, so this needs the view to be loaded first.
		_viewBadge.setCount(_userContainer.getBadgeCount());
	}

	protected void showPhoto()
	{
		File file;

		Bitmap image;

		image = null;

		// Fallback chain: a missing photo, a null path, an absent file, or a decode that yields
		// null all end in the default user icon, so the image view always gets a bitmap.
		if ((_userContainer.getPhoto() != null) && (_userContainer.getPhoto().getValue() != null))
		{
			file = new File(_userContainer.getPhoto().getValue());

			if (file.exists() == true)
			{
				// Decodes at the photo view's laid-out size rather than the file's full size.
				image = Styles.getBitmapFromFile(file, Rect.fromLayoutParams(_imageViewPhoto.getLayoutParams()).size);
			}
		}

		if (image == null)
		{
			image = ((BitmapDrawable)(getContext().getResources().getDrawable(R.drawable.icon_user_default))).getBitmap();
		}

		_imageViewPhoto.setImageBitmap(image);
		_imageViewPhotoOverlay.setImageDrawable(_imageOverlay);
	}

	// MARK: - Public

	@Override
	public void load()
	{
		super.load();

		updateState();
	}

	@Override
	public void show()
	{
		super.show();

		showPhoto();
	}

	@Override
	public void hide()
	{
		super.hide();

		// Blanks both images while hidden; show draws them again through showPhoto.
		_imageViewPhoto.setImageResource(android.R.color.transparent);
		_imageViewPhotoOverlay.setImageResource(android.R.color.transparent);
	}

	// MARK: - Misc
	
	@Override
	protected void loadView()
	{
		int						margin;
		
		Rect					r1, r2, r3;
		
		String					s1, s2, s3;
		
		TextView				label1, label2, label3;
		
		super.loadView();

		margin = Styles.marginDefault();

		r1 = _viewContent.getFrame();

		r2 = new Rect(0, 0, _imageOverlay.getIntrinsicWidth(), _imageOverlay.getIntrinsicHeight());

		_imageViewPhoto = new ImageView(getContext());
		_viewContent.addView(_imageViewPhoto);
		// The photo sits inset by the margin inside the overlay's rectangle, so the overlay drawn
		// on top frames it.
		_imageViewPhoto.setLayoutParams(r2.inset(new Size(margin, margin)).toLayoutParams());
		_imageViewPhoto.setScaleType(ScaleType.CENTER_CROP);

		_imageViewPhotoOverlay = new ImageView(getContext());
		_viewContent.addView(_imageViewPhotoOverlay);
		_imageViewPhotoOverlay.setLayoutParams(r2.toLayoutParams());

		// The text column starts at the overlay's right edge and fills the rest of the content
		// width less a margin. For example, a content width of 320, an overlay right edge of 100
		// and a margin of 8 give a width of 212.
		r3 = new Rect(r2.right(), margin, 0, 0);
		r3.size.width = r1.width() - r3.left() - margin;

		s1 = _userContainer.getTitle();

		label1 = createLabelWithFont(Styles.fontMedium(), r3, s1);
		label1.setTextColor(Styles.colorTextDefault());

		// Re-reads the title's measured frame so that the next line starts at its bottom.
		r3 = Rect.fromLayoutParams(label1.getLayoutParams());
		r3.origin.y = r3.bottom();
		r3.size.width = r1.width() - r3.left() - margin;

		s2 = _userContainer.getValueForMetadata(8);

		// The two metadata lines are optional and get a label only when non-empty; only the second
		// one moves the next line down.
		if ((s2 != null) && (s2.length() > 0) == true)
		{
			// A copy is passed because createLabelWithFont overwrites the frame's size, which
			// would otherwise shrink r3's width for the following label.
			label2 = createLabelWithFont(Styles.fontDefault(), new Rect(r3), s2);
			label2.setTextColor(Styles.color2());

			r3.origin.y = Rect.fromLayoutParams(label2.getLayoutParams()).bottom();
		}
		else
		{
			label2 = null;
		}

		s3 = _userContainer.getValueForMetadata(6);

		if ((s3 != null) && (s3.length() > 0) == true)
		{
			label3 = createLabelWithFont(Styles.fontDefault(), new Rect(r3), s3);
		}
		else
		{
			label3 = null;
		}

		// Content height is the larger of the overlay's bottom and the lowest label, plus one
		// bottom margin. For example, an overlay bottom of 100 and a title bottom of 60 give 100 +
		// 8 = 108.
		r1.size.height = Math.max(r2.bottom(), Rect.fromLayoutParams(label1.getLayoutParams()).bottom());

		if (label2 != null)
		{
			r1.size.height = Math.max(r1.height(), Rect.fromLayoutParams(label2.getLayoutParams()).bottom());
		}

		if (label3 != null)
		{
			r1.size.height = Math.max(r1.height(), Rect.fromLayoutParams(label3.getLayoutParams()).bottom());
		}

		r1.size.height += Styles.marginDefault();

		_viewContent.setFrame(r1);

		_viewBadge = new BadgeView(getContext());
		_viewContent.addView(_viewBadge);
		// Centering the badge half its size in from the photo's right and top edges lines its
		// top-right corner up with the photo's.
		_viewBadge.setCenter(new Point(Rect.fromLayoutParams(_imageViewPhoto.getLayoutParams()).right() - _viewBadge.getFrame().width() / 2, Rect.fromLayoutParams(_imageViewPhoto.getLayoutParams()).top() + _viewBadge.getFrame().height() / 2));

		r1 = getFrame();
		// The card's own height follows the content's bottom edge.
		r1.size.height = _viewContent.getFrame().bottom();
		setFrame(r1);
	}

	private TextView createLabelWithFont(Typeface typeface, Rect frame, String text)
	{
		TextView					label;
		
		label = new TextView(getContext());

		_viewContent.addView(label);
		
		label.setTextColor(Styles.colorTextAlternative1());
		label.setTypeface(typeface);
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, Styles.fontSizeDefault());
		label.setText(text);

		// The label keeps its origin, but its size becomes the text measured within the given
		// width.
		frame.size = customViewMeasureViewWithMaxWidth(label, frame.width());
		
		label.setLayoutParams(frame.toLayoutParams());

		return (label);
	}

	// MARK: - PropertyChangeListener

	@Override
	public void propertyChange(PropertyChangeEvent ev)
	{
		super.propertyChange(ev);

		if (ev.getSource() == _userContainer)
		{
			if (ev.getPropertyName().equals("photo") == true)
			{
				showPhoto();
			}
			else if (ev.getPropertyName().equals("badgeCount") == true)
			{
				updateState();
			}
		}
	}
}
