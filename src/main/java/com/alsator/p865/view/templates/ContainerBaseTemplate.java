/*
 * Base screen binding a container to views. The constructor sizes the template to the full
 * display, registers it as the container's change listener, then builds views through loadView,
 * which subclasses override. The default layout is a grey title bar, an optional grey tab bar at
 * the bottom, and _viewContent between them. Helpers create text fields and buttons wired back to
 * this template's TextWatcher and buttonClicked.
 */
package com.alsator.p865.view.templates;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.view.controls.CustomButton;
import com.alsator.p865.view.controls.CustomTextField;
import com.alsator.p865.view.controls.CustomView;
import com.alsator.p865.view.styles.Styles;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** A screen for a container. */
public class ContainerBaseTemplate extends CustomView implements PropertyChangeListener, TextWatcher
{
	// MARK: - Members

	protected TextView						_barNavigationLabelTitle;

	/**
	 * The field that currently has focus, or null once it loses focus; the listener set in
	 * baseTemplateCreateTextField keeps it updated.
	 */
	protected CustomTextField				_textFieldCurrent;

	protected CustomView					_viewContent;

	protected ContainerBase					_container;

	// MARK: - Initialization & Destruction

	public ContainerBaseTemplate(ContainerBase container, Context context)
	{
		super(context);

		setFrame(new Rect(0, 0, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));

		// These calls run inside the base constructor, before any subclass constructor body or
		// field initializer. State that loadView reads must therefore be set in an initialize
		// override. A subclass field with an explicit initializer is reset after loadView has run.
		initialize(container);
		load();
	}

	protected void initialize(Object container)
	{
		_container = (ContainerBase)container;
		_container.addPropertyChangeListener(this);
	}

	// MARK: - Public

	public void load()
	{
		loadView();
	}

	public void show()
	{
	}

	public void hide()
	{
	}

	// MARK: - Misc

	protected void updateState()
	{
	}

	protected void buttonClicked(View sender)
	{
	}

	protected void loadView()
	{
		int						barHeight, bottom;

		View					barTab;

		// Example: with a 16 pixel margin and a 1920 pixel frame, the bars are 112 high. The tab
		// bar then starts at 1808, and the content spans 112 to 1808, 1696 high.
		barHeight = Styles.marginDefault() * 7;
		bottom = getFrame().height();

		_barNavigationLabelTitle = new TextView(getContext());
		_barNavigationLabelTitle.setBackgroundColor(Color.LTGRAY);
		_barNavigationLabelTitle.setGravity(Gravity.CENTER);
		addView(_barNavigationLabelTitle, new Rect(0, 0, getFrame().width(), barHeight).toLayoutParams());

		baseTemplateSetNavigationTitle();

		if (baseTemplateLoadsBarTab() == true)
		{
			bottom -= barHeight;

			barTab = new View(getContext());
			barTab.setBackgroundColor(Color.LTGRAY);
			addView(barTab, new Rect(0, bottom, getFrame().width(), barHeight).toLayoutParams());
		}

		_viewContent = new CustomView(getContext());
		addView(_viewContent, new Rect(0, barHeight, getFrame().width(), bottom - barHeight).toLayoutParams());
	}

	protected void baseTemplateSetNavigationTitle()
	{
		_barNavigationLabelTitle.setText(_container.getTitle());
	}

	protected boolean baseTemplateLoadsBarTab()
	{
		return (true);
	}

	protected CustomTextField baseTemplateCreateTextField()
	{
		CustomTextField			view;

		view = new CustomTextField(getContext());
		view.addTextChangedListener(this);
		view.setOnFocusChangeListener((v, hasFocus) -> _textFieldCurrent = (hasFocus == true) ? view : null);
		// The field is placed at y 0, inset by a margin on each side and six margins high; callers
		// move it to its row.
		view.setLayoutParams(new Rect(Styles.marginDefault(), 0, getFrame().width() - 2 * Styles.marginDefault(), Styles.marginDefault() * 6).toLayoutParams());

		return (view);
	}

	protected CustomButton baseViewCreateButtonWithText(int textId)
	{
		CustomButton			view;

		view = new CustomButton(getContext(), textId);
		view.setFrame(new Rect(0, 0, getFrame().width(), Styles.marginDefault() * 6));
		// Clicks reach buttonClicked with the button as sender, so subclasses tell buttons apart
		// by identity.
		view.setOnClickListener(this::buttonClicked);

		return (view);
	}

	// MARK: - BaseViewControllerDelegate

	public boolean baseViewHandlesKeyboard()
	{
		// MainActivity reads this to choose resizing over panning when the soft keyboard opens.
		return (false);
	}

	// MARK: - TextWatcher

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	// MARK: - PropertyChangeListener

	@Override
	public void propertyChange(PropertyChangeEvent ev)
	{
	}
}
