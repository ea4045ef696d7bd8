/*
 * Holds a title and passes property change events to listeners through PropertyChangeSupport.
 * Subclass setters report changes via firePropertyChange, while setTitle informs no listener.
 */
package com.alsator.p865.valueObjects;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** A titled value that tells of its changes. */
public class ContainerBase
{
	private final PropertyChangeSupport		_propertyChangeSupport = new PropertyChangeSupport(this);

	private String							_title;

	public String getTitle()
	{
		return (_title);
	}

	public void setTitle(String title)
	{
		_title = title;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		_propertyChangeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * PropertyChangeSupport drops the event when old and new values are equal and non-null, so
	 * setting the same value again stays silent.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		_propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
}
