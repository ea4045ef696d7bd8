/*
 * A single immutable string value; a user's photo keeps a file path in it.
 */
package com.alsator.p865.valueObjects;

/** A metadata value. */
public class Metadata
{
	private final String					_value;

	public Metadata(String value)
	{
		_value = value;
	}

	public String getValue()
	{
		return (_value);
	}
}
