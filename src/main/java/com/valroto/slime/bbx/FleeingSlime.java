/*
 * Hosts the Cocos2d-x game and offers static entry points for billing, sound, more games and exit.
 * onCreate stores the activity in tSMS, and the static methods need it, so they fail if called
 * before onCreate runs. setSMSType posts the purchase id to mHandler, which then runs sendSMS and
 * BBXCostDemo.sms on the handler's thread.
 */
package com.valroto.slime.bbx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FleeingSlime extends Cocos2dxActivity {
	public static FleeingSlime tSMS;

	public native static void nativePaySuccess(int orderid);
	public native static void nativePayFail(int orderid);
	public native static void resumeTalk();
	static {
		System.loadLibrary("cocos2dcpp");
	}
	
	/**
	 * Created while the activity is built, so it is bound to that thread's looper, and billing
	 * starts there whatever thread calls setSMSType.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			sendSMS(msg.what);
		}
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        tSMS = this;
        GameInterface.initializeApp(this);
        // Keep the screen on.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// FleeingSlime should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    	return glSurfaceView;
    }
    
	public static int bbxIsOpenSound() {
		return GameInterface.isMusicEnabled() ? 1 : 0;
	}
	public static void bbxMoreGame() {
		GameInterface.viewMoreGames(tSMS);
	}
	public static void bbxGameExit() {
		GameInterface.exit(tSMS, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				System.exit(0);

			}
			// Cancelling keeps the game running and hands control back to native code through
			// resumeTalk.
			public void onCancelExit() {
				resumeTalk();

			}
			
		});
	}
	
	
	public static void setSMSType(int type){
		Message message = new Message();
		message.what = type;
		FleeingSlime.tSMS.mHandler.sendMessage(message);
	}
	private void sendSMS(int type){
		BBXCostDemo.getInstance().sms(type);
	}
	
}
