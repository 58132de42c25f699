/*
 * Small working replacement for androidx.core's ContextCompat (no registry here serves
 * androidx.core), with the one member the app calls.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

	private ContextCompat() {
	}

	/** This process's grant of the permission: PERMISSION_GRANTED or PERMISSION_DENIED. */
	public static int checkSelfPermission(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
