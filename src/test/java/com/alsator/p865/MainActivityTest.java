/*
 * Robolectric tests that drive the app through its views: a user row's photo, texts and badge
 * updates, registration's send and guest paths, and the storage wizard with its permission
 * request. Helpers collect views of a type by walking the view tree and read their texts, top
 * margins or a bitmap's first pixel.
 */
package com.alsator.p865;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.alsator.p865.valueObjects.*;
import com.alsator.p865.view.controls.*;
import com.alsator.p865.view.selectors.ContainerPreviewTemplateSelector;
import com.alsator.p865.view.templates.ContainerBaseTemplate;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void userRowShowsPhotoMetadataAndBadge()
	{
		// The first pixel of this image is compared with a fixed colour value to tell whether the
		// file was decoded and shown.
		String photo = "src/main/res/drawable/header_wizard.png";
		ContainerUser user = new ContainerUser();
		ContainerBaseTemplate row = row(user, photo, "Berlin");
		ImageView photoView = find(row, ImageView.class).get(0);
		assertEquals(0xff00897b, pixel(photoView));
		assertEquals(List.of("Ann", "Berlin", "Admin", "0"), texts(row));

		// The badge text follows the user's badgeCount change event without the row being rebuilt.
		user.setBadgeCount(7);
		assertEquals("7", texts(row).get(3));

		row.hide();
		// After hide the image view no longer holds a BitmapDrawable; show puts the decoded photo
		// back.
		assertFalse(photoView.getDrawable() instanceof BitmapDrawable);
		row.show();
		assertEquals(0xff00897b, pixel(photoView));

		user.setPhoto(new Metadata(photo + ".missing"));
		// A photo whose file does not exist must change the shown image, again without rebuilding
		// the row.
		assertNotEquals(0xff00897b, pixel(photoView));

		ContainerBaseTemplate other = row(new ContainerUser(), null, "");
		assertEquals(List.of("Ann", "Admin", "0"), texts(other));
		// With no photo and an empty second value, that line is left out, and the next value label
		// takes the top position the city label had in the first row.
		assertEquals(top(find(row, TextView.class).get(1)), top(find(other, TextView.class).get(1)));
	}

	@Test
	public void registerSendsLoginNameOrGoesOnAsGuest()
	{
		// Granting permission beforehand makes onCreate skip the wizard and open registration
		// directly.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
		View content = start().findViewById(android.R.id.content);
		CustomTextField field = find(content, CustomTextField.class).get(0);
		CustomButton send = find(content, CustomButton.class).get(0);
		// Send starts disabled because the login name is still empty.
		assertFalse(send.isEnabled());

		field.requestFocus();
		field.setText("ann@example.org");
		assertTrue(send.isEnabled());

		send.performClick();
		assertFalse(field.isEnabled());
		assertTrue(find(content, ProgressBar.class).stream().allMatch(View::isShown));

		// Advancing the main looper by one second delivers the delayed server answer; the user row
		// then shows the login name as its title.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("ann@example.org", texts(content).get(0));

		content = start().findViewById(android.R.id.content);
		// A fresh activity checks the guest path, where the second button goes on without the
		// server.
		find(content, CustomButton.class).get(1).performClick();
		assertEquals("Guest", texts(content).get(0));
	}

	@Test
	public void wizardAsksForStorageThenShowsRegister()
	{
		Activity activity = start();
		View content = activity.findViewById(android.R.id.content);
		assertEquals(1, find(content, ImageView.class).size());
		// The title bar label is empty because the wizard container has no title.
		assertEquals(List.of("", "Allow storage access to show photos.", "Allow access"), texts(content));

		find(content, CustomButton.class).get(0).performClick();
		String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		assertArrayEquals(new String[] { READ_EXTERNAL_STORAGE }, permissions);

		// -1 and 0 are the platform's PERMISSION_DENIED and PERMISSION_GRANTED; a denial keeps the
		// wizard on screen.
		activity.onRequestPermissionsResult(0, permissions, new int[] { -1 });
		assertTrue(find(content, CustomTextField.class).isEmpty());

		activity.onRequestPermissionsResult(0, permissions, new int[] { 0 });
		assertEquals(1, find(content, CustomTextField.class).size());
	}

	private static Activity start()
	{
		// setup runs create, start and resume, so the first screen is built and shown.
		return (Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	private static ContainerBaseTemplate row(ContainerUser user, String photoPath, String city)
	{
		user.setTitle("Ann");
		user.setPhoto(new Metadata(photoPath));
		user.getMetadata().put(8, city);
		user.getMetadata().put(6, "Admin");

		ContainerBaseTemplate row = ContainerPreviewTemplateSelector.selectTemplateForContainer(user, RuntimeEnvironment.getApplication());
		row.show();

		return (row);
	}

	private static int top(View view)
	{
		return (((FrameLayout.LayoutParams)view.getLayoutParams()).topMargin);
	}

	private static int pixel(ImageView view)
	{
		return (((BitmapDrawable)view.getDrawable()).getBitmap().getPixel(0, 0));
	}

	private static List<String> texts(View view)
	{
		// EditText extends TextView, so text fields and button labels are included, in tree order.
		return (find(view, TextView.class).stream().map(label -> label.getText().toString()).toList());
	}

	private static <T extends View> List<T> find(View view, Class<T> type)
	{
		// Pre-order traversal: a matching view comes before its children, so list indexes follow
		// the tree order.
		List<T> views = new ArrayList<>(type.isInstance(view) ? List.of(type.cast(view)) : List.of());

		for (int index = 0; (view instanceof ViewGroup group) && (index < group.getChildCount()); index++)
		{
			views.addAll(find(group.getChildAt(index), type));
		}

		return (views);
	}
}
