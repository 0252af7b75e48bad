/*
 * Cocos2d-x game activity that runs in-app purchases through the UC payment SDK and reports each
 * result to native game code. Native code calls a send_bill_for_* method, which posts a product
 * code to the handler. The handler stores it in paycode and calls showBillingDialog. That method
 * pauses the game timer on the GL thread and calls SDKCore.pay with a product name, price and
 * operator-specific pay code built by getProductInfo and getPaycode. Either the per-purchase
 * listener or the listener registered in initSDK then calls onBillingFinish, which picks a native
 * modifyfor* callback from paycode and queues it, followed by resumeTimeProgess, on the GL thread.
 */
package com.evlero.air;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static instance set in onCreate is the one object all send_bill_for_* calls and GL-thread
 * queueing go through. Nothing here works before onCreate has run.
 */
public class airraidwx extends Cocos2dxActivity{
	 static {		
	        // Loads the native game library when the class is first initialised, so the native
	        // methods declared below can bind before any activity method calls them.
	        System.loadLibrary("cocos2dcpp");
    }  

    /**
     * Display names for each product, returned by getProductInfo with type 4 and sent as
     * product_name. They are paired with the price and code constants below by their shared
     * suffix.
     */
    public final static String BILLING_NAME_BASE = "000" ;
    public final static String BILLING_NAME_GOLDPACKS = "黄金礼包" ;
    public final static String BILLING_NAME_ACEPACKS =  "王牌礼包" ;
    public final static String BILLING_NAME_HONORPACKS = "荣誉礼包";
    public final static String BILLING_NAME_UNLOCKLEVEL = "全部解锁" ;
    public final static String BILLING_NAME_INVIN = "无敌" ;
    public final static String BILLING_NAME_REFLECT = "反射盾" ;
    public final static String BILLING_NAME_RESURR = "复活" ;
    public final static String BILLING_NAME_2QGOLD = "2000金币" ;
    public final static String BILLING_NAME_4QGOLD = "4000金币" ;
    public final static String BILLING_NAME_6QGOLD = "6000金币" ;
    public final static String BILLING_NAME_ONEKEYFULL = "一键满级" ;
    public final static String BILLING_NAME_HURRICANE = "飓风战机" ;
    public final static String BILLING_NAME_MUSTANG = "野马战机" ;
    public final static String BILLING_NAME_SPITFIRE = "喷火战机" ;
    public final static String BILLING_NAME_FORT = "堡垒战机" ;
    public final static String BILLING_NAME_PIRATES = "海盗战机" ;
   
    
    /**
     * Prices as strings, returned by getProductInfo with type 3 and passed unchanged as
     * order_amount. For example GOLDPACKS gives "10".
     */
    public final static String BILLING_PRICE_BASE = "0" ;
    public final static String BILLING_PRICE_GOLDPACKS = "10" ;
    public final static String BILLING_PRICE_ACEPACKS =  "10" ;
    public final static String BILLING_PRICE_HONORPACKS = "8";
    public final static String BILLING_PRICE_UNLOCKLEVEL = "8" ;
    public final static String BILLING_PRICE_INVIN = "4" ;
    public final static String BILLING_PRICE_REFLECT = "2" ;
    public final static String BILLING_PRICE_RESURR = "1" ;
    public final static String BILLING_PRICE_2QGOLD = "6" ;
    public final static String BILLING_PRICE_4QGOLD = "10" ;
    public final static String BILLING_PRICE_6QGOLD = "12" ;
    public final static String BILLING_PRICE_ONEKEYFULL = "6" ;
    public final static String BILLING_PRICE_HURRICANE = "6" ;
    public final static String BILLING_PRICE_MUSTANG = "6" ;
    public final static String BILLING_PRICE_SPITFIRE = "8" ;
    public final static String BILLING_PRICE_FORT = "10" ;
    public final static String BILLING_PRICE_PIRATES = "12" ;

    //联通计费点代码
    public final static String S_BILLING_GOLDPACKS = "001" ;
    /**
     * These S codes are what getProductInfo returns for type 1, which getPaycode uses when
     * getOperatorByMnc yields 1.
     */
    public final static String S_BILLING_ACEPACKS =  "002" ;
    public final static String S_BILLING_HONORPACKS = "003";
    public final static String S_BILLING_UNLOCKLEVEL = "004" ;
    public final static String S_BILLING_INVIN = "005" ;
    public final static String S_BILLING_REFLECT = "006" ;
    public final static String S_BILLING_RESURR = "007" ;
    public final static String S_BILLING_2QGOLD = "008" ;
    public final static String S_BILLING_4QGOLD = "009" ;
    public final static String S_BILLING_6QGOLD = "010" ;
    public final static String S_BILLING_FORT = "015";
    public final static String S_BILLING_HURRICANE = "012";
    public final static String S_BILLING_MUSTANG = "013";
    public final static String S_BILLING_ONEKEYFULL = "011";
    public final static String S_BILLING_PIRATES = "016";
    public final static String S_BILLING_SPITFIRE = "014";
    //移动计费点代码
    public final static String J_BILLING_BASE = "000" ;
    /**
     * These J codes are returned for type 0, the operator index getOperatorByMnc yields for an
     * empty, unparsable or unlisted operator string as well as for its listed values.
     */
    public final static String J_BILLING_GOLDPACKS = "001" ;
    public final static String J_BILLING_ACEPACKS =  "002" ;
    public final static String J_BILLING_HONORPACKS = "003";
    public final static String J_BILLING_UNLOCKLEVEL = "004" ;
    public final static String J_BILLING_INVIN = "005" ;
    public final static String J_BILLING_REFLECT = "006" ;
    public final static String J_BILLING_RESURR = "007" ;
    public final static String J_BILLING_2QGOLD = "008" ;
    public final static String J_BILLING_4QGOLD = "009" ;
    public final static String J_BILLING_6QGOLD = "010" ;
    public final static String J_BILLING_FORT = "015";
    public final static String J_BILLING_HURRICANE = "012";
    public final static String J_BILLING_MUSTANG = "013";
    /**
     * This value is "017", while the S code for the same product is "016", so the pay code sent
     * depends on which operator index the SIM maps to.
     */
    public final static String J_BILLING_PIRATES = "017";
    public final static String J_BILLING_SPITFIRE = "014";
    public final static String J_BILLING_ONEKEYFULL = "011";
    //电信计费点代码
    public final static String D_BILLING_GOLDPACKS = "TOOL1" ;
    /**
     * These D codes are returned for type 2, which getPaycode uses when getOperatorByMnc yields 2.
     */
    public final static String D_BILLING_ACEPACKS =  "TOOL2" ;
    public final static String D_BILLING_HONORPACKS = "TOOL3";
    public final static String D_BILLING_UNLOCKLEVEL = "TOOL4" ;
    public final static String D_BILLING_INVIN = "TOOL5" ;
    public final static String D_BILLING_REFLECT = "TOOL6" ;
    public final static String D_BILLING_RESURR = "TOOL7" ;
    public final static String D_BILLING_2QGOLD = "TOOL8" ;	//2000
    public final static String D_BILLING_4QGOLD = "TOOL9" ;	//4000
    public final static String D_BILLING_6QGOLD = "TOOL10" ;	//6000
    public final static String D_BILLING_FORT = "TOOL15";
    public final static String D_BILLING_HURRICANE = "TOOL12";
    public final static String D_BILLING_MUSTANG = "TOOL13";
    public final static String D_BILLING_SPITFIRE = "TOOL14";
    public final static String D_BILLING_ONEKEYFULL = "TOOL11";
    public final static String D_BILLING_PIRATES = "TOOL16";
    
    //jni int code
    public final static int  INT_BILLING_BASE = 0;
    /**
     * These ints are the Message.what values posted to the handler, the case labels in
     * getProductInfo and the keys onBillingFinish compares against paycode. They must stay
     * distinct, because a repeated value would be a compile error in getProductInfo's switch. 11
     * is not used.
     */
    public final static int  INT_BILLING_GOLDPACKS = 1;
    public final static int  INT_BILLING_ACEPACKS = 2;
    public final static int  INT_BILLING_HONORPACKS = 3;
    public final static int  INT_BILLING_UNLOCKLEVEL = 4;
    public final static int  INT_BILLING_INVIN = 5;
    public final static int  INT_BILLING_REFLECT = 6;
    public final static int  INT_BILLING_RESURR = 7;
    public final static int  INT_BILLING_2QGOLD = 8;
    public final static int  INT_BILLING_4QGOLD = 9;
    public final static int  INT_BILLING_6QGOLD = 10;
    public final static int  INT_BILLING_FORT = 16;
    public final static int  INT_BILLING_HURRICANE = 13;
    public final static int  INT_BILLING_MUSTANG = 14;
    public final static int  INT_BILLING_SPITFIRE = 15;
    public final static int  INT_BILLING_PIRATES = 17;
    public final static int  INT_BILLING_ONEKEYFULL = 12;
    
 
    /**
     * Product code of the purchase in progress, written by the handler before showBillingDialog
     * runs. Both payment listeners read it to tell onBillingFinish which native callback to fire.
     * It starts at 0, which matches no product.
     */
    private int paycode = 0;
    /**
     * Vibration length in milliseconds used by vibrateThePhone.
     */
    private static final long SHAKE_PHONE_TIME = 300L;
    private final String TAG = "AirRaid";
    /**
     * Set to the activity in onCreate. Every send_bill_for_* method checks it for null, and
     * queueEvent calls go through its GL surface view.
     */
    private static  airraidwx instance = null;
    
    /**
     * Set to this activity in onCreate. vibrateThePhone and the init-success toast use it for
     * system services and UI.
     */
    private Context mContext;
    
    /**
     * Returns the activity registered in onCreate, or null before that, typed as Object.
     */
    public static Object getInstance()
    {
    	return instance;
    }

	/**
	 * Only billtype affects the request: it selects the name, price and pay code. The pause is
	 * queued on the GL thread before the SDK call, so the game timer stops before the payment UI
	 * shows. The matching resume is queued later by onBillingFinish.
	 */
	public void showBillingDialog(Context ctx,boolean sms,boolean isTimeCounted,int billtype){
		instance.mGLSurfaceView.queueEvent(new Runnable(){	
            @Override
            public void run(){
        		pauseTimeProgess();
            }
        });      
        // Logs the product code to stdout so the purchase can be traced alongside the later
        // onBillingFinish log.
        System.out.println("******payCallback::pId ==**********"+billtype);
        Intent mIntent = new Intent(); 

		// The order id is the current time in milliseconds as text. For example, 1700000000000
		// becomes "1700000000000".
		mIntent.putExtra("cp_order_id", 
				String.valueOf(System.currentTimeMillis())); 
		mIntent.putExtra("app_name", "全民1945-加强版");
		// With billtype 16 (FORT), type 4 gives BILLING_NAME_FORT and type 3 gives "10". A code
		// with no case in getProductInfo yields "" for both.
		mIntent.putExtra("product_name",getProductInfo(billtype,4));
		mIntent.putExtra("order_amount", getProductInfo(billtype,3));
		mIntent.putExtra("debug_mode", true);
		// The pay code depends on the SIM operator at the moment of purchase. See getPaycode.
		mIntent.putExtra("pay_code", getPaycode(billtype,getApplicationContext()));
		try {
	        System.out.println("******payCallback::pay ==**********"+billtype);
			// The listener's callbacks report through onBillingFinish using the paycode field, not
			// billtype, so paycode must already hold this product's code. The handler sets it
			// before calling here.
			SDKCore.pay(this, mIntent, new SDKCallbackListener() {
				@Override
				public void onSuccessful(int status, Response result) {
					// Type 100 only clears firstTime. Type 101 is the case treated as a completed
					// payment here.
					if (result.getType() == 100) {
	                    firstTime = false;
	                } else if (result.getType() == 101) {
	                	// Reports success for the product in paycode. The listener registered in
	                	// initSDK also reports success when the order status is "00", so native
	                	// code can receive more than one success call for a purchase.
	                	onBillingFinish(paycode, true);
	                    result.setMessage("00");
	                    result.getData();
	                }
	            }	
				@Override
				public void onErrorResponse(SDKError result) {
					// Any error response is reported as a failure, which also queues
					// resumeTimeProgess, so the game timer restarts after a failed or cancelled
					// payment.
					onBillingFinish(paycode, false);
					String errorMsg = result.getMessage();
					if (TextUtils.isEmpty(errorMsg)) {
                }
                if (firstTime) {
                    firstTime = false;
                }
				}
			});
	        System.out.println("******payCallback::pay end ==**********");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

    /**
     * Maps the SIM's operator string to an index and returns that index's code for the product.
     * For example, operator "46001" gives index 1, so billType 16 returns the S code "015". With
     * no ready SIM the operator string is empty, the index is 0, and the J code is returned.
     */
    private static String getPaycode(int billType,Context ctx)
    {
    	int operator = getOperatorByMnc(getOperator(ctx));
    	String rstPayCode = "";
    	 // getOperatorByMnc returns only 0, 1 or 2, so one of the three cases always runs. A
    	 // product with no case in getProductInfo still gives "".
    	 switch(operator)
    	 {
              case 0://移动
            	  rstPayCode = getProductInfo(billType,0);
            	  break;
              case 1://联通
            	  rstPayCode = getProductInfo(billType,1);
            	  break;
              case 2://电信
            	  rstPayCode = getProductInfo(billType,2);
            	  break;     	  
    	 }
    	 
    	return rstPayCode;
    }
    
	/**
	 * The first switch fills all five fields for a product, and the second picks one by type: 0 J
	 * code, 1 S code, 2 D code, 3 price, 4 name. For example, (INT_BILLING_PIRATES=17, 0) gives
	 * "017" and (17, 2) gives "TOOL16".
	 */
	private static String getProductInfo(int productId,int type) {
		String price = "" , name = "" ,DpayCode = "",JpayCode = "",LpayCode = "" ;
		switch (productId) {
			case INT_BILLING_GOLDPACKS:
				DpayCode = D_BILLING_GOLDPACKS;
				JpayCode = J_BILLING_GOLDPACKS;
				LpayCode = S_BILLING_GOLDPACKS;
				price = BILLING_PRICE_GOLDPACKS;
				name = BILLING_NAME_GOLDPACKS;
				break;
			case INT_BILLING_ACEPACKS:
				DpayCode = D_BILLING_ACEPACKS;
				JpayCode = J_BILLING_ACEPACKS;
				LpayCode = S_BILLING_ACEPACKS;
				price = BILLING_PRICE_ACEPACKS;
				name = BILLING_NAME_ACEPACKS;
				break;
			case INT_BILLING_HONORPACKS:
				DpayCode = D_BILLING_HONORPACKS;
				JpayCode = J_BILLING_HONORPACKS;
				LpayCode = S_BILLING_HONORPACKS;
				price = BILLING_PRICE_HONORPACKS;
				name = BILLING_NAME_HONORPACKS;
				break;
			case INT_BILLING_UNLOCKLEVEL:
				DpayCode = D_BILLING_UNLOCKLEVEL;
				JpayCode = J_BILLING_UNLOCKLEVEL;
				LpayCode = S_BILLING_UNLOCKLEVEL;
				price = BILLING_PRICE_UNLOCKLEVEL;
				name = BILLING_NAME_UNLOCKLEVEL;
				break;
			case INT_BILLING_REFLECT:
				DpayCode = D_BILLING_REFLECT;
				JpayCode = J_BILLING_REFLECT;
				LpayCode = S_BILLING_REFLECT;
				price = BILLING_PRICE_REFLECT;
				name = BILLING_NAME_REFLECT;
				break;
			case INT_BILLING_RESURR:
				DpayCode = D_BILLING_RESURR;
				JpayCode = J_BILLING_RESURR;
				LpayCode = S_BILLING_RESURR;
				price = BILLING_PRICE_RESURR;
				name = BILLING_NAME_RESURR;
				break;
			case INT_BILLING_INVIN:
				DpayCode = D_BILLING_INVIN;
				JpayCode = J_BILLING_INVIN;
				LpayCode = S_BILLING_INVIN;
				price = BILLING_PRICE_INVIN;
				name = BILLING_NAME_INVIN;
				break;
			case INT_BILLING_2QGOLD:
				DpayCode = D_BILLING_2QGOLD;
				JpayCode = J_BILLING_2QGOLD;
				LpayCode = S_BILLING_2QGOLD;
				price = BILLING_PRICE_2QGOLD;
				name = BILLING_NAME_2QGOLD;
				break;
			case INT_BILLING_4QGOLD:
				DpayCode = D_BILLING_4QGOLD;
				JpayCode = J_BILLING_4QGOLD;
				LpayCode = S_BILLING_4QGOLD;
				price = BILLING_PRICE_4QGOLD;
				name = BILLING_NAME_4QGOLD;
				break;
			case INT_BILLING_6QGOLD:
				DpayCode = D_BILLING_6QGOLD;
				JpayCode = J_BILLING_6QGOLD;
				LpayCode = S_BILLING_6QGOLD;
				price = BILLING_PRICE_6QGOLD;
				name = BILLING_NAME_6QGOLD;
				break;
			case INT_BILLING_ONEKEYFULL:
				DpayCode = D_BILLING_ONEKEYFULL;
				JpayCode = J_BILLING_ONEKEYFULL;
				LpayCode = S_BILLING_ONEKEYFULL;
				price = BILLING_PRICE_ONEKEYFULL;
				name = BILLING_NAME_ONEKEYFULL;
				break;
			case INT_BILLING_HURRICANE:
				DpayCode = D_BILLING_HURRICANE;
				JpayCode = J_BILLING_HURRICANE;
				LpayCode = S_BILLING_HURRICANE;
				price = BILLING_PRICE_HURRICANE;
				name = BILLING_NAME_HURRICANE;
				break;
			case INT_BILLING_MUSTANG:
				DpayCode = D_BILLING_MUSTANG;
				JpayCode = J_BILLING_MUSTANG;
				LpayCode = S_BILLING_MUSTANG;
				price = BILLING_PRICE_MUSTANG;
				name = BILLING_NAME_MUSTANG;
				break;
			case INT_BILLING_SPITFIRE:
				DpayCode = D_BILLING_SPITFIRE;
				JpayCode = J_BILLING_SPITFIRE;
				LpayCode = S_BILLING_SPITFIRE;
				price = BILLING_PRICE_SPITFIRE;
				name = BILLING_NAME_SPITFIRE;
				break;
			case INT_BILLING_FORT:
				DpayCode = D_BILLING_FORT;
				JpayCode = J_BILLING_FORT;
				LpayCode = S_BILLING_FORT;
				price = BILLING_PRICE_FORT;
				name = BILLING_NAME_FORT;
				break;
			case INT_BILLING_PIRATES:
				DpayCode = D_BILLING_PIRATES;
				JpayCode = J_BILLING_PIRATES;
				LpayCode = S_BILLING_PIRATES;
				price = BILLING_PRICE_PIRATES;
				name = BILLING_NAME_PIRATES;
				break;
				
			// Unknown product ids, including INT_BILLING_BASE (0), leave every field "", so any
			// type returns "".
			default:
				break;
			}
		String rst= "";
		// A type outside 0–4 leaves rst as "".
		switch (type) {
			case 0:
				rst = JpayCode;
				break;
			case 1:
				rst = LpayCode;
				break;
			case 2:
				rst = DpayCode;
				break;
			case 3:
				rst = price;
				break;
			case 4:
				rst = name;
				break;				
		}		
		return rst;
	}
	
    /**
     *
     * Description: 获取sim卡状态
     */
    public static boolean getSimState(Context ctx)
    { //输入 Context获取系统的状态查询可使用的电话网络。
        // Only SIM_STATE_READY counts as usable. Absent, locked or unknown states all return
        // false, which makes getOperator return "".
        TelephonyManager tManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager.getSimState() == TelephonyManager.SIM_STATE_READY)
            return true;
        else
            return false;
    }
    
    
    /**
     * Description: 获取运营商
     */
    public static String getOperator(Context ctx)
    {
        String soperator = "";
        if (getSimState(ctx))
        {
            TelephonyManager tManager = (TelephonyManager) ctx
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getSimOperator returns the SIM's MCC+MNC digits as a string, which getOperatorByMnc
            // parses as one number.
            soperator = tManager.getSimOperator();
        }
        // Never returns null, so callers can pass the result straight to getOperatorByMnc.
        return soperator != null ? soperator : "";
    }
    
	/**
	 * Returns an operator index of 0, 1 or 2. Empty input returns 0 at once. A value that fails to
	 * parse, or one with no case, also ends as 0.
	 */
	public static int getOperatorByMnc(String mncCode) {
		if (TextUtils.isEmpty(mncCode))
			return 0;
		int intMncCode = 0;
		try {
			// On a NumberFormatException, intMncCode keeps its default of 0. That matches no case
			// and falls through to return 0.
			intMncCode = Integer.parseInt(mncCode);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// The listed values map to 0, 1 or 2 according to the comments beside them. For example,
		// "46005" parses to 46005 and returns 2.
		switch (intMncCode) {
    	case 46000://移动
    		return 0; 
    	case 46001://联通
    		return 1;
    	case 46003://电信
    		return 2;
    	case 46005:
    		return 2;
    	case 46011:
    		return 2;
    	case 46002://移动
    		return 0;
    	case 46006://联通
    		return 1;
    	case 46020:
    		return 0;
    	case 46007://移动
    		return 0;				
		}

		return 0;
	}
    
    /**
     * The native callback is chosen from the paycode field, and isPaySucc is passed through to it.
     * Every call, including the "no billing" branch for an unmatched code, ends by queueing
     * resumeTimeProgess.
     */
    public void onBillingFinish(int billType, boolean isPaySucc)
    {
    	// Reads the field, not the billType argument, so the branch always reflects the last
    	// product code the handler stored.
    	int nBillType = paycode;
    	System.out.println("onBillingFinish paycode:::" + paycode);
    	if(INT_BILLING_GOLDPACKS == nBillType)
    	{
    		// Native game code runs on the GL thread, so each callback is queued through
    		// queueEvent rather than called from the SDK's callback thread.
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforgoldpacks(isPaySucc);
                }
            });
            
    	}
    	else if(INT_BILLING_ACEPACKS == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforacepacks(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_HONORPACKS == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforhonorpacks(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_UNLOCKLEVEL == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlocklevel(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_INVIN == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforinvin(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_REFLECT == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforreflect(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_RESURR == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforresurr(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_2QGOLD == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyfor2qgold(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_4QGOLD == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyfor4qgold(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_6QGOLD == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyfor6qgold(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_ONEKEYFULL == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforonekeyfull(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_HURRICANE == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlockhurricane(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_MUSTANG == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlockmustang(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_SPITFIRE == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlockspitfire(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_FORT == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlockfort(isPaySucc);
                }
            });
    	}
    	else if(INT_BILLING_PIRATES == nBillType)
    	{
    		instance.mGLSurfaceView.queueEvent(new Runnable(){	
                @Override
                public void run(){
                	modifyforunlockpirates(isPaySucc);
                }
            });
    	}
    	else
    	{
    		// Reached when paycode is 0 or has no matching product, for example if a listener
    		// fires before any purchase has been posted.
    		System.out.println("no billing");
    	}
    	
    	// This is queued after the product callback on the same GL event queue, so the timer
    	// resumes only after the game has applied or rejected the purchase.
    	instance.mGLSurfaceView.queueEvent(new Runnable(){	
            @Override
            public void run(){
        		resumeTimeProgess();
            }
        });
    } 
    
    /**
     * Created without a Looper while the activity is being constructed, so it is bound to that
     * thread's looper and runs showBillingDialog there, whatever thread called send_bill_for_*.
     */
    public Handler handler  =  new Handler(){
    	@Override
    	public void handleMessage(Message msg) 
    	{
    		 // Stored before dispatch so the payment listeners know which product the result
    		 // belongs to. Codes with no branch still overwrite paycode.
    		 paycode = msg.what;
    	        if (msg.what == INT_BILLING_GOLDPACKS) {
    	        // The third argument differs by product: goldpacks and the five aircraft pass
    	        // false, and the rest pass true.
    	        showBillingDialog(mContext,true,false,INT_BILLING_GOLDPACKS);
    	        }
    	        else if (msg.what == INT_BILLING_ACEPACKS) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_ACEPACKS);
    	        }
    	        	else if (msg.what == INT_BILLING_HONORPACKS) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_HONORPACKS);
    	        }
    	        	else if (msg.what == INT_BILLING_UNLOCKLEVEL) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_UNLOCKLEVEL);
    	        }
    	        	else if (msg.what == INT_BILLING_INVIN) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_INVIN);
    	        }
    	        	else if (msg.what == INT_BILLING_REFLECT) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_REFLECT);
    	        }
    	        	else if (msg.what == INT_BILLING_RESURR) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_RESURR);
    	        }
    	        	else if (msg.what == INT_BILLING_2QGOLD) {
      	        	 showBillingDialog(mContext,true,true,INT_BILLING_2QGOLD);
    	        }
    	        	else if (msg.what == INT_BILLING_4QGOLD) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_4QGOLD);
    	        }
    	        	else if (msg.what == INT_BILLING_6QGOLD) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_6QGOLD);
    	        }
    	        	else if (msg.what == INT_BILLING_ONEKEYFULL) {
    	        	 showBillingDialog(mContext,true,true,INT_BILLING_ONEKEYFULL);
    	        }
    	        	else if (msg.what == INT_BILLING_HURRICANE) {
    	        	 showBillingDialog(mContext,true,false,INT_BILLING_HURRICANE);
    	        }
    	        	else if (msg.what == INT_BILLING_MUSTANG) {
    	        	 showBillingDialog(mContext,true,false,INT_BILLING_MUSTANG);
    	        }
    	        	else if (msg.what == INT_BILLING_SPITFIRE) {
    	        	 showBillingDialog(mContext,true,false,INT_BILLING_SPITFIRE);
    	        }
    	        	else if (msg.what == INT_BILLING_FORT) {
    	        	 showBillingDialog(mContext,true,false,INT_BILLING_FORT);
    	        }
    	        	else if (msg.what == INT_BILLING_PIRATES) {
    	        	 showBillingDialog(mContext,true,false,INT_BILLING_PIRATES);
    	        }
    		// Runs after dispatch for every message, matched or not.
    		super.handleMessage(msg);
    	}
    };
    /***
     * 发起计费请求
     */
    public void send_bill_for_unlocklevel()
    {
    	// Every send_bill_for_* method follows this pattern: if the activity exists, post one
    	// message whose what is the product code. Before onCreate, the request is silently
    	// dropped.
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_UNLOCKLEVEL;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_invin()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_INVIN;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_reflect()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_REFLECT;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_resurr()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_RESURR;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_2qold()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_2QGOLD;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_4qgold()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_4QGOLD;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_6qgold()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_6QGOLD;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    /**
     * Posts no message, so no purchase starts and paycode is not changed.
     */
    public void send_bill_for_1wgold()
    {
	  
    }
    
    public void send_bill_for_onekeyfull()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_ONEKEYFULL;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    /**
     * Posts the same code as send_bill_for_onekeyfull, so both lead to the identical purchase and
     * the same modifyforonekeyfull callback.
     */
    public void send_bill_for_fullbyonekey()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_ONEKEYFULL;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_hurricane()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_HURRICANE;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_mustang()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_MUSTANG;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_spitfire()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_SPITFIRE;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_fort()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_FORT;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_pirates()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_PIRATES;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_goldpacks()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_GOLDPACKS;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_acepacks()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_ACEPACKS;
            instance.handler.sendMessage(msgSend);
    	}
    }
    
    public void send_bill_for_honorpacks()
    {
    	if (instance != null) {
    		Message msgSend = new Message();
    		msgSend.what = INT_BILLING_HONORPACKS;
            instance.handler.sendMessage(msgSend);
    	}
    }
	
    /***
     * 使手机振动
     */
    public void vibrateThePhone() {
      // Uses mContext, so it works only after onCreate has set it.
      Vibrator vibrator = (Vibrator) mContext
          .getSystemService(Context.VIBRATOR_SERVICE);
  
      vibrator.vibrate(SHAKE_PHONE_TIME);
   }
    
    
	/**
	 * Implemented in the cocos2dcpp library. Each takes the payment outcome and is invoked from
	 * onBillingFinish on the GL thread.
	 */
	private static native void modifyforgoldpacks(boolean isPaySuccess);
	private static native void modifyforacepacks(boolean isPaySuccess);
	private static native void modifyforhonorpacks(boolean isPaySuccess);
	private static native void modifyforunlocklevel(boolean isPaySuccess);
	private static native void modifyfor2qgold(boolean isPaySuccess);
	private static native void modifyfor4qgold(boolean isPaySuccess);
	private static native void modifyfor6qgold(boolean isPaySuccess);
	private static native void modifyfor1wgold(boolean isPaySuccess);
	private static native void modifyforinvin(boolean isPaySuccess);
	private static native void modifyforreflect(boolean isPaySuccess);
	private static native void modifyforresurr(boolean isPaySuccess);
    private static native void modifyforexitgame();
    
    private static native void modifyforunlockfort(boolean isPaySuccess);
    private static native void modifyforunlockhurricane(boolean isPaySuccess);
    private static native void modifyforunlockmustang(boolean isPaySuccess);
    private static native void modifyforunlockspitfire(boolean isPaySuccess);
    private static native void modifyforunlockpirates(boolean isPaySuccess);
    
    private static native void modifyforonekeyfull(boolean isPaySuccess);
    
    /**
     * Bracket each purchase: pause is queued in showBillingDialog, and resume is queued at the end
     * of onBillingFinish.
     */
    private static native void pauseTimeProgess();
    private static native void resumeTimeProgess();
	
    
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 colour
		// buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	
	/**
	 * Cleared by a pay response of type 100, by init status 0, or by the error paths. It starts
	 * true for each new activity.
	 */
	private boolean firstTime = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	     // The SDK is told about creation before the static instance is set, then initSDK
	     // registers its listeners and starts the SDK.
	     UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
	     // From here on, send_bill_for_* calls reach the handler, and queueEvent calls go through
	     // this activity's GL view.
	     instance = this;
	     mContext = this;
		 initSDK();
	}
	
	/**
	 * Both listeners are registered before init is called, so the results init produces have a
	 * listener to reach.
	 */
	private void initSDK() {
		System.out.println("************airraidwx create  :::init**********");

		 // 1: 支付回调
		 UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {

		@Override
		public void onSuccessful(int statusCode, Response response) {
			// Slot 1 is the payment listener. It runs alongside the per-purchase listener passed
			// to SDKCore.pay.
			System.out.println("************onSuccessful  :::statusCode**********"+statusCode);
		    // Type 100 shows a long toast through mContext. Type 101 carries order data as a JSON
		    // string.
		    if (response.getType() == 100) {
		 		Toast.makeText(mContext, "支付初始化成功啦!", Toast.LENGTH_LONG).show();
	            } else if (response.getType() == 101) {
	                response.setMessage("00");
	                String data = response.getData();
	                try {
	                    // Each getString throws JSONException if its key is missing. The catch
	                    // then prints the error and skips onBillingFinish, so no success is
	                    // reported.
	                    JSONObject json = new JSONObject(data);
	                    String orderId = json.getString("CP_ORDER_ID");
	                    String transactionId = json.getString("TRADE_ID");
	                    String amount = json.getString("PAY_MONEY");
	                    String payType = json.getString("PAY_TYPE");
	                    String orderStatus = json.getString("ORDER_STATUS");
	                    String orderTime = json.getString("ORDER_FINISH_TIME");
	                    String itemName = json.getString("PRO_NAME");
	                    // optString returns "" rather than throwing when EXT_INFO or ATTACH_INFO
	                    // is absent.
	                    String extInfo = json.optString("EXT_INFO");
	                    String attachInfo = json.optString("ATTACH_INFO");
	                    
	                    // Success is reported only when the status is exactly "00". Any other
	                    // status produces no call, so the timer paused for the purchase is not
	                    // resumed from this path.
	                    if(orderStatus.equals("00"))
	                    {
	                    	onBillingFinish(paycode, true);
	                    }
	                } catch (JSONException ex) {
	                	ex.printStackTrace();
	                }
	            }
		}
		@Override
		public void onErrorResponse(SDKError result) {
			// Reports failure for the current paycode, which also queues the timer resume.
			onBillingFinish(paycode, false);
			String msg = result.getMessage();
			System.out.println("************onErrorResponse  :::msg**********"+msg);
			if (TextUtils.isEmpty(msg)) {
    }
		}
	});
	// 0: 初始化回调
	UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

		@Override
		public void callback(int statuscode, String msg) {
			System.out.println("************setCallback  :::msg**********"+msg);

			// Slot 0 is the init listener. Status 0 clears firstTime, and any other status goes to
			// the default branch.
			switch (statuscode) {
            case 0:
            	firstTime = false;
                break;
            default:
    			if (TextUtils.isEmpty(msg)) {
}
            if (firstTime) {
                firstTime = false;
            }
            }
		}
	});

		try {
			// Any exception from init is caught and discarded, leaving the activity running
			// without a started SDK.
			UCGameSdk.defaultSdk().init(this, new Bundle());
		} catch (Exception e) { 			
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	     // Each Android lifecycle callback is forwarded to the SDK after the superclass method,
	     // keeping the SDK's view of the activity state in step.
	     UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_RESUME);
}
	
	

	@Override
	protected void onPause() {
		super.onPause();
	     UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);

		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	     UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_STOP);

	}
	
	@Override
	protected void onDestroy() {
	     // Payment and game SDK shutdown happen before super.onDestroy. The LIFE_ON_DESTROY notice
	     // is sent only after it.
	     SDKCore.exitSDK(this);
	     UCGameSdk.defaultSdk().exit(null);
		super.onDestroy();
		
	     UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_DESTROY);

	}
}
