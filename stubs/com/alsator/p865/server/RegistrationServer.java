package com.alsator.p865.server;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for the registration server, a sign-in service outside this app: it answers any login name a second later. */
public class RegistrationServer
{
	public static void register(String loginName, Consumer<String> answer)
	{
		new Handler(Looper.getMainLooper()).postDelayed(() -> answer.accept(loginName), 1000);
	}
}
