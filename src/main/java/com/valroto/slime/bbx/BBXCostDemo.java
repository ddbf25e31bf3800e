/*
 * Starts a billing request for a numbered purchase and reports its result to native game code. sms
 * stores the id in orderId before billing, and the callback reads it later, so a second sms call
 * before a result arrives changes which id is reported.
 */
package com.valroto.slime.bbx;

import cn.cmgame.billing.api.GameInterface;

public class BBXCostDemo {
	private static BBXCostDemo instance;
	
	/**
	 * 订单号
	 */
	private int orderId = 0;
	/**
	 * 获取实例
	 */
	
	public static BBXCostDemo getInstance() {
		if(instance == null){
			instance = new BBXCostDemo();
		}
		return instance;
	}
	public void sms(int id) {
		this.orderId = id;
		
		String  temp = "";
		// Ids 0 to 10 map to codes one higher, padded to three digits, so id 4 gives "005"; any
		// other id leaves the code empty.
		switch (id) {
		case 0:
			temp = "001";
			break;
			
		case 1:
			temp = "002";
			break;
			
		case 2:
			temp = "003";
			break;
			
		case 3:
			temp = "004";
			break;
			
		case 4:
			temp = "005";
			break;
			
		case 5:
			temp = "006";
			break;
			
		case 6:
			temp = "007";
			break;
			
		case 7:
			temp = "008";
			break;
			
		case 8:
			temp = "009";
			break;
			
		case 9:
			temp = "010";
			break;
			
		case 10:
			temp = "011";
			break;
		}
		//用计费点代码发起计费，结果在 iPayCallback 中回调
				GameInterface.doBilling(FleeingSlime.tSMS, true, true,temp, iPayCallback);

	}
	
	

	
	GameInterface.IPayCallback iPayCallback = new GameInterface.IPayCallback()
    {
        public void onResult(int resultCode, String billingIndex, Object obj)
        {
        	switch (resultCode)
            {
                // Only result code 1 counts as paid; every other code reports failure.
                case 1:
                    FleeingSlime.nativePaySuccess(orderId);
                    break;
                default:
                    FleeingSlime.nativePayFail(orderId);
                    break;
            }
        }
    };
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	
}
