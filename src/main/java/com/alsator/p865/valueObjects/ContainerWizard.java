/*
 * A wizard page container holding the command that its next button runs, fixed at construction.
 */
package com.alsator.p865.valueObjects;

/** A wizard page. */
public class ContainerWizard extends ContainerBase
{
	private final Command					_commandNext;

	public ContainerWizard(Command commandNext)
	{
		_commandNext = commandNext;
	}

	public Command getCommandNext()
	{
		return (_commandNext);
	}
}
