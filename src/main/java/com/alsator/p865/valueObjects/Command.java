/*
 * An action taking an optional parameter; unless a command overrides it, canExecute allows every
 * call.
 */
package com.alsator.p865.valueObjects;

/** A container's action. */
public interface Command
{
	default boolean canExecute(Object parameter)
	{
		return (true);
	}

	void execute(Object parameter);
}
