/*
 * Picks the first screen and swaps screens as the user moves on. Without storage read permission
 * it shows a wizard whose next button requests it; once permission is granted, or at once if it
 * already was, registration is shown. Registration's outcome becomes a user container, which is
 * displayed through the preview selector. The current screen is kept in _template, and the
 * activity lifecycle forwards resume and pause to its show and hide.
 */
package com.alsator.p865;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.alsator.p865.valueObjects.ContainerRegister;
import com.alsator.p865.valueObjects.ContainerUser;
import com.alsator.p865.valueObjects.ContainerWizard;
import com.alsator.p865.view.selectors.ContainerPreviewTemplateSelector;
import com.alsator.p865.view.templates.ContainerBaseTemplate;
import com.alsator.p865.view.templates.ContainerRegisterTemplate;
import com.alsator.p865.view.templates.ContainerWizardStorageDeniedTemplate;

/** The start: storage wizard, registration, then the user's row. */
public class MainActivity extends Activity
{
	private ContainerBaseTemplate			_template;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (checkSelfPermission(READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED)
		{
			showRegister();
		}
		else
		{
			showTemplate(new ContainerWizardStorageDeniedTemplate(new ContainerWizard(parameter -> requestPermissions(new String[] { READ_EXTERNAL_STORAGE }, 0)), this));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Only the first result is read. An empty or denied result leaves the wizard up, so the
		// user can press next again.
		if ((grantResults.length > 0) && (grantResults[0] == PERMISSION_GRANTED))
		{
			showRegister();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// At launch show runs twice, once from showTemplate in onCreate and once here, so a
		// template's show must cope with repeat calls.
		_template.show();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		_template.hide();
	}

	private void showRegister()
	{
		showTemplate(new ContainerRegisterTemplate(new ContainerRegister(this::showUser), this));
	}

	private void showUser(Object loginName)
	{
		ContainerUser			user;

		user = new ContainerUser();
		// A null name comes from the guest command; anything else is the login name that the
		// server answered.
		user.setTitle((loginName != null) ? (String)loginName : getString(R.string.RegisterGuest));

		showTemplate(ContainerPreviewTemplateSelector.selectTemplateForContainer(user, this));
	}

	private void showTemplate(ContainerBaseTemplate template)
	{
		_template = template;

		// Templates that handle the keyboard themselves get a resized window; all others are
		// panned.
		getWindow().setSoftInputMode((template.baseViewHandlesKeyboard() == true) ? LayoutParams.SOFT_INPUT_ADJUST_RESIZE : LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(template, template.getLayoutParams());
		template.show();
	}
}
