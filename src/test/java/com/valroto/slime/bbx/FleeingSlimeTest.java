/*
 * Builds the FleeingSlime activity through its full Android lifecycle before each test, then calls
 * the static entry points that the native game uses. Results are checked by reading the
 * Robolectric log under the tags "GameInterface" and "cocos2dcpp". GameInterface's billing result
 * and music setting are static, so they live across tests and are restored after each one. Calls
 * that may queue work idle the main looper before the log is read.
 */
package com.valroto.slime.bbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does and runs each call that the native game makes. */
@RunWith(RobolectricTestRunner.class)
public class FleeingSlimeTest {
	private FleeingSlime activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(FleeingSlime.class).setup().get();
	}

	@After
	public void resetBillingSdk() {
		// Puts back GameInterface's unpaid default, so a test that sets 1 does not make later
		// tests pay.
		GameInterface.billingResult = 2;
		GameInterface.musicEnabled = true;
	}

	@Test
	public void startsTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(activity, FleeingSlime.tSMS);
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(logged("GameInterface").contains("initializeApp " + activity));
	}

	@Test
	public void paidPurchaseReportsSuccess() {
		// With 1 the billing answer counts as paid, so id 10 should reach the game as a success.
		GameInterface.billingResult = 1;
		buy(10);
		assertTrue(logged("GameInterface").contains("doBilling 011"));
		assertEquals(Arrays.asList("nativePaySuccess 10"), logged("cocos2dcpp"));
	}

	@Test
	public void unpaidPurchasesReportFailure() {
		// No billing result is set here, so the restored unpaid code 2 applies.
		buy(0);
		assertTrue(logged("GameInterface").contains("doBilling 001"));
		assertEquals(Arrays.asList("nativePayFail 0"), logged("cocos2dcpp"));
	}

	@Test
	public void idWithoutBillingPointIsNeverPaid() {
		GameInterface.billingResult = 1;
		buy(11);
		// Nothing after "doBilling " means the index for id 11 is empty, and GameInterface answers
		// an empty index as unpaid even when billingResult is 1.
		assertTrue(logged("GameInterface").contains("doBilling "));
		assertEquals(Arrays.asList("nativePayFail 11"), logged("cocos2dcpp"));
	}

	@Test
	public void cancellingTheExitDialogResumesTheGame() {
		FleeingSlime.bbxGameExit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(logged("GameInterface").contains("exit " + activity));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The cancel click's effects are only checked after the main looper has run what was
		// queued on it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("resumeTalk"), logged("cocos2dcpp"));
	}

	@Test
	public void moreGamesOpensForTheActivity() {
		FleeingSlime.bbxMoreGame();
		assertTrue(logged("GameInterface").contains("viewMoreGames " + activity));
	}

	@Test
	public void soundFollowsTheMusicSetting() {
		assertEquals(1, FleeingSlime.bbxIsOpenSound());
		GameInterface.musicEnabled = false;
		assertEquals(0, FleeingSlime.bbxIsOpenSound());
	}

	/**
	 * Idles the main looper after the call, so queued billing work has run before the test reads
	 * the log.
	 */
	private static void buy(int id) {
		FleeingSlime.setSMSType(id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Keeps the messages in log order, so comparing with a list checks both content and count.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
