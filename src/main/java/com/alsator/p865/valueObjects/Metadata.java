package com.alsator.p865.valueObjects;

/** A metadata value and its id. */
public class Metadata
{
	private final int						_id;
	private final String					_value;

	public Metadata(int id, String value)
	{
		_id = id;
		_value = value;
	}

	public String getValue()
	{
		return (_value);
	}
}
