/*
 * Carries string messages over to the thread that built this object and acts on them there.
 * sendMessage wraps the string in a Bundle and posts it, and the inner Handler unwraps it and
 * calls handleMessage(String). A matched message shows an exit confirmation dialog, opens a web
 * page in the browser, or shows an ad, and any other string does nothing.
 */
package com.t3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ObneVex.AdunionIns;
import com.t3.t3opengl.MainGame;

public class MsgHandler {
		/**
		 * A Handler made with no Looper binds to the Looper of the thread that creates this
		 * MsgHandler, so the messages are handled on that thread whichever thread sends them.
		 */
		Handler msgHandler = new Handler(){	
				@Override           
		        public void handleMessage(Message msg) {               
		            Bundle b = msg.getData();               
		            String str = b.getString("msg");               
		            
		            // The call is qualified because the inner Handler's own handleMessage(Message)
		            // would otherwise be the only method of that name in scope, and a String
		            // argument would not match it.
		            MsgHandler.this.handleMessage(str);
		        }	
		}; 
		
		//发送消息的方法
		public void sendMessage(String msg){
			 //消息  使用handler发送消息           
            Message msg01 = new Message();   
                //这是消息封装               
            Bundle b = new Bundle();               
            // The key "msg" must match the one read back in the inner Handler.
            b.putString("msg", msg);                 
            msg01.setData(b);            
            msgHandler.sendMessage(msg01);             
        }
		
		//处理消息的方法
		public void handleMessage(String msg){
			if(msg.equals("886")) {//确定退出游戏
				// The dialog is built on the running MainGame activity; the cancel button's
				// listener does nothing, so it just closes the dialog.
				new AlertDialog.Builder(MainGame.d_activity)
				.setTitle("退出游戏")
				.setMessage("是否退出游戏?")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//取消退出
					}
				})
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						MainGame.d_activity.finish();
						System.exit(0);
						
						AdunionIns.GetInstance(MainGame.d_activity).DestroyAd();
					}
				})
				.show();
		    	//游戏整图
		    	AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gameexit");
					
			 } else if(msg.equals("998")){
				 String url = "http://games.example"; 
					// An ACTION_VIEW intent carrying the parsed URI lets the system pick an app to
					// open the page.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					MainGame.d_activity.startActivity(intent);
			 }else if (msg.equals("moreGame")){//moreGame:表示更多游戏
				 //游戏默认图标广告
				 AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gamedefault"); 
			 }else if (msg.equals("pingfen")){//评分
				 //游戏图标广告
				 AdunionIns.GetInstance(MainGame.d_activity).ShowAds("gamedetail");
			 }
		}
	
}
