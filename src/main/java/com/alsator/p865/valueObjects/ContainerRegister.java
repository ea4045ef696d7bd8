/*
 * Drives registration. The send command runs only with a non-empty login name and no request in
 * flight; it marks loading while RegistrationServer answers, then hands the answered name to the
 * caller's command. The guest command skips the server and hands over null.
 */
package com.alsator.p865.valueObjects;

import com.alsator.p865.server.RegistrationServer;

/** Registration by login name, or as a guest. */
public class ContainerRegister extends ContainerBase
{
	private final Command					_commandGuest;
	private final Command					_commandSend;

	private boolean							_isLoading;

	private String							_loginName;

	// commandRegistered gets the login name, or null for a guest.
	public ContainerRegister(Command commandRegistered)
	{
		_commandGuest = parameter -> commandRegistered.execute(null);

		_commandSend = new Command()
		{
			@Override
			public boolean canExecute(Object parameter)
			{
				return ((_isLoading == false) && (_loginName != null) && (_loginName.length() > 0));
			}

			@Override
			public void execute(Object parameter)
			{
				// execute does not call canExecute; the caller checks it first.
				setIsLoading(true);

				RegistrationServer.register(_loginName, loginName ->
				{
					setIsLoading(false);
					commandRegistered.execute(loginName);
				});
			}
		};
	}

	public void setLoginName(String loginName)
	{
		_loginName = loginName;
	}

	public boolean getIsLoading()
	{
		return (_isLoading);
	}

	public Command getCommandSend()
	{
		return (_commandSend);
	}

	public Command getCommandGuest()
	{
		return (_commandGuest);
	}

	private void setIsLoading(boolean isLoading)
	{
		// Arguments are evaluated left to right, so the old value is read before the assignment:
		// false to true fires an event, true to true does not.
		firePropertyChange("isLoading", _isLoading, _isLoading = isLoading);
	}
}
