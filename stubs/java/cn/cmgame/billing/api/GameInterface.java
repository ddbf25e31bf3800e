/*
 * Stand-in for the China Mobile game billing SDK, which no registry serves. Only the members that
 * the game calls are here. Each call writes one line to the log under the tag "GameInterface".
 * Billing is not rebuilt: it answers at once with the code in billingResult, unpaid unless a test
 * sets it, and an empty billing index is never paid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static final int UNPAID = 2;

	/** The SDK's music setting. */
	public static boolean musicEnabled = true;
	/** The result code that doBilling answers with. */
	public static int billingResult = UNPAID;

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity);
	}

	public static boolean isMusicEnabled() {
		Log.i(TAG, "isMusicEnabled " + musicEnabled);
		return musicEnabled;
	}

	public static void viewMoreGames(Context context) {
		Log.i(TAG, "viewMoreGames " + context);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		Log.i(TAG, "exit " + context);
		new AlertDialog.Builder(context)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(billingIndex.isEmpty() ? UNPAID : billingResult, billingIndex, null);
	}
}
