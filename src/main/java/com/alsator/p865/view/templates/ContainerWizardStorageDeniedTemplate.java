/*
 * Wizard page for the storage-denied case, using the centered wizard style and its own next-button
 * text. It supplies content by index: index 0 is an icon drawable, index 1 is an explanatory
 * string, and any other index returns null.
 */
package com.alsator.p865.view.templates;

import android.content.Context;

import com.alsator.p865.R;
import com.alsator.p865.valueObjects.ContainerBase;

public class ContainerWizardStorageDeniedTemplate extends ContainerWizardBaseTemplate
{
	// MARK: - Initialization & Destruction

	public ContainerWizardStorageDeniedTemplate(ContainerBase container, Context context)
	{
		super(container, context);
	}

	// MARK: - Override

	@Override
	protected void initialize(Object container)
	{
		super.initialize(container);

		_style = WizardStyles.Center;
	}

	// MARK: - ContainerWizardBaseTemplate	- Override

	@Override
	protected int wizardBaseTemplateGetButtonTextNext()
	{
		return (R.string.WizardStorageDeniedButtonNext);
	}

	@Override
	protected Object wizardBaseTemplateGetContentAtIndex(int index)
	{
		Object			content;

		content = null;

		switch (index)
		{
			case 0:
				content = getContext().getResources().getDrawable(R.drawable.icon_storage_denied);
				break;
			case 1:
				content = getContext().getResources().getString(R.string.WizardStorageDeniedText);
				break;
		}

		return (content);
	}
}
