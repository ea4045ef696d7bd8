/*
 * Lays out a registration screen top to bottom: a full-width header image, an intro text rendered
 * through a preview template, an email field, then send and guest buttons. Typing in the field
 * stores the login name on the container and re-runs updateState, which enables send only when its
 * command can execute and shows both buttons as busy while the container is loading. Button taps
 * run the container's send or guest command, and "isLoading" events refresh the state. The
 * overridden factory methods attach each new field or button to the content view, so loadView only
 * has to position them.
 */
package com.alsator.p865.view.templates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alsator.p865.R;
import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.valueObjects.ContainerRegister;
import com.alsator.p865.valueObjects.ContainerText;
import com.alsator.p865.view.controls.CustomButton;
import com.alsator.p865.view.controls.CustomTextField;
import com.alsator.p865.view.controls.CustomView.Point;
import com.alsator.p865.view.controls.CustomView.Rect;
import com.alsator.p865.view.selectors.ContainerPreviewTemplateSelector;
import com.alsator.p865.view.styles.Styles;

import java.beans.PropertyChangeEvent;

public class ContainerRegisterTemplate extends ContainerBaseTemplate
{
	// MARK: - Members

	private CustomButton					_buttonGuest;
	private CustomButton					_buttonSend;

	/**
	 * The intro text is shown by the template that the selector returns for a ContainerText, not
	 * by a plain label.
	 */
	private ContainerBaseTemplate			_templateTextIntro;

	private CustomTextField				_textFieldIdentifier;

	private ContainerRegister			_registerContainer;

	// MARK: - Initialization & Destruction

	public ContainerRegisterTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	// MARK: - Override

	@Override
	protected void initialize(Object container)
	{
		super.initialize(container);

		_registerContainer = (ContainerRegister)container;
	}

	// MARK: - Misc

	@Override
	protected void updateState()
	{
		super.updateState();

		// The field is locked during loading. The send button's enabled state comes from the
		// command's canExecute, so it reacts to the login name set in afterTextChanged.
		_textFieldIdentifier.setEnabled(_registerContainer.getIsLoading() == false);

		_buttonSend.setEnabled(_registerContainer.getCommandSend().canExecute(null));
		_buttonSend.setIsBusy(_registerContainer.getIsLoading());

		_buttonGuest.setIsBusy(_registerContainer.getIsLoading());
	}

	// MARK: - Override

	@Override
	protected void buttonClicked(View sender)
	{
		super.buttonClicked(sender);

		if (sender == _buttonSend)
		{
			_registerContainer.getCommandSend().execute(null);
		}
		else if (sender == _buttonGuest)
		{
			_registerContainer.getCommandGuest().execute(null);
		}
	}

	// MARK: - Public

	@Override
	public void load()
	{
		super.load();

		updateState();
	}

	// MARK: - Misc	- Override

	@Override
	protected void loadView()
	{
		Bitmap					image;
		
		ContainerText			containerText;

		Rect					r1;
		FrameLayout.LayoutParams	r2;

		ImageView				imageView;

		super.loadView();

		image = ((BitmapDrawable)(getContext().getResources().getDrawable(R.drawable.header_wizard))).getBitmap();

		imageView = new ImageView(getContext());
		_viewContent.addView(imageView);

		r1 = new Rect(0, 0, _viewContent.getBounds().width(), 0);

		// The height keeps the header's aspect ratio at full content width. For example, a width
		// of 360 and a 720×240 image give 360 / 720 × 240 = 120.
		r1.size.height = (int)((double)r1.width() / image.getWidth() * image.getHeight());

		imageView.setLayoutParams(r1.toLayoutParams());
		imageView.setImageBitmap(image);

		containerText = new ContainerText();
		containerText.setText(getContext().getResources().getString(R.string.RegisterIntroText));

		_templateTextIntro = ContainerPreviewTemplateSelector.selectTemplateForContainer(containerText, getContext());
		_templateTextIntro.setFrame(_templateTextIntro.getFrame().offset(new Point(0, r1.bottom() + Styles.marginDefault())));

		_viewContent.addView(_templateTextIntro);
		
		_textFieldIdentifier = baseTemplateCreateTextField();
		_textFieldIdentifier.setHint(R.string.RegisterMail);
		_textFieldIdentifier.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

		// The text field is placed through its FrameLayout topMargin rather than through setFrame,
		// so the send button's offset is computed from that margin and the field's height.
		r2 = (FrameLayout.LayoutParams)(_textFieldIdentifier.getLayoutParams());
		r2.topMargin = _templateTextIntro.getFrame().bottom() + Styles.marginDefault();

		_textFieldIdentifier.setLayoutParams(r2);

		_buttonSend = baseViewCreateButtonWithText(R.string.RegisterRegister);
		_buttonSend.setFrame(_buttonSend.getFrame().offset(new Point(0, r2.topMargin + r2.height + Styles.marginDefault())));

		_buttonGuest = baseViewCreateButtonWithText(R.string.RegisterGuest);
		// Each button sits one margin below the element above it.
		_buttonGuest.setFrame(_buttonGuest.getFrame().offset(new Point(0, _buttonSend.getFrame().bottom() + Styles.marginDefault())));
	
		r1 = _viewContent.getFrame();
		// The content height ends at the guest button's bottom edge.
		r1.size.height = _buttonGuest.getFrame().bottom();
		_viewContent.setFrame(r1);
	}

	// MARK: - Misc - Override

	@Override
	protected CustomTextField baseTemplateCreateTextField()
	{
		CustomTextField		view;
		
		// Adds the new field to the content view before returning it.
		view = super.baseTemplateCreateTextField();

		_viewContent.addView(view);
		
		return (view);
	}

	@Override
	protected CustomButton baseViewCreateButtonWithText(int textId)
	{
		CustomButton		view;
		
		view = super.baseViewCreateButtonWithText(textId);

		_viewContent.addView(view);
		
		return (view);
	}

	// MARK: - Misc	- Override

	@Override
	protected void baseTemplateSetNavigationTitle()
	{
		_barNavigationLabelTitle.setText(R.string.RegisterNavigationTitle);
	}

	// MARK: - BaseViewControllerDelegate

	@Override
	public boolean baseViewHandlesKeyboard()
	{
		// Returns true to report that this view handles the keyboard.
		return (true);
	}

	// MARK: - TextWatcher

	@Override
	public void afterTextChanged(Editable s)
	{
		super.afterTextChanged(s);

		// Reacts only when the identifier field is the one being edited. The name is stored on
		// every change so that the send button's enabled state stays current.
		if (_textFieldCurrent == _textFieldIdentifier)
		{
			_registerContainer.setLoginName(s.toString());

			updateState();
		}
	}

	// MARK: - PropertyChangeListener

	@Override
	public void propertyChange(PropertyChangeEvent ev)
	{
		super.propertyChange(ev);

		if (ev.getSource() == _registerContainer)
		{
			if (ev.getPropertyName().equals("isLoading") == true)
			{
				updateState();
			}
		}
	}

	// MARK: - ContainerBaseTemplate	- Override

	@Override
	protected boolean baseTemplateLoadsBarTab()
	{
		// Returns false, so no tab bar is loaded for this screen.
		return (false);
	}
}
