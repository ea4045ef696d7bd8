/*
 * A container carrying a body text beside its title, shown by the text row.
 */
package com.alsator.p865.valueObjects;

/** A text. */
public class ContainerText extends ContainerBase
{
	private String							_text;

	public String getText()
	{
		return (_text);
	}

	public void setText(String text)
	{
		_text = text;
	}
}
