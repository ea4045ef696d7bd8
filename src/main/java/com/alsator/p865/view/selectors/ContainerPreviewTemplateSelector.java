/*
 * Picks the preview row by the container's runtime class. A ContainerUser gets the user row; any
 * other container gets the text row, which casts it to ContainerText, so no third container type
 * may be passed.
 */
package com.alsator.p865.view.selectors;

import android.content.Context;

import com.alsator.p865.valueObjects.ContainerBase;
import com.alsator.p865.valueObjects.ContainerUser;
import com.alsator.p865.view.templates.ContainerBaseTemplate;
import com.alsator.p865.view.templates.ContainerPreviewTextTemplate;
import com.alsator.p865.view.templates.ContainerPreviewUserTemplate;

/** Chooses the preview row for a container's class: a user's, else a text's. */
public class ContainerPreviewTemplateSelector
{
	public static ContainerBaseTemplate selectTemplateForContainer(ContainerBase container, Context context)
	{
		return ((container instanceof ContainerUser) ? new ContainerPreviewUserTemplate(container, context) : new ContainerPreviewTextTemplate(container, context));
	}
}
