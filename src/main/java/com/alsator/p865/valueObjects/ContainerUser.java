/*
 * A user container with a badge count, a photo and string values keyed by integer ids. The badge
 * and photo setters fire change events; metadata is edited directly in the returned map and
 * notifies no listener.
 */
package com.alsator.p865.valueObjects;

import java.util.HashMap;
import java.util.Map;

/** A user. */
public class ContainerUser extends ContainerBase
{
	private final Map<Integer, String>		_metadata = new HashMap<>();

	private int								_badgeCount;

	private Metadata						_photo;

	public int getBadgeCount()
	{
		return (_badgeCount);
	}

	public void setBadgeCount(int badgeCount)
	{
		firePropertyChange("badgeCount", _badgeCount, _badgeCount = badgeCount);
	}

	public Metadata getPhoto()
	{
		return (_photo);
	}

	public void setPhoto(Metadata photo)
	{
		// Metadata defines no equals of its own, so only re-setting the same instance stays
		// silent.
		firePropertyChange("photo", _photo, _photo = photo);
	}

	public Map<Integer, String> getMetadata()
	{
		return (_metadata);
	}

	public String getValueForMetadata(int id)
	{
		return (_metadata.get(id));
	}
}
