package com.info.ritualapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.info.dto.MsgDto;

public class AboutActivity extends DashBoardActivity {
	int which;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so these two
		// calls cannot be swapped.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutxml);
		
		Intent i=getIntent();
		Bundle b=i.getExtras();
		// getInt returns 0 when the key is absent, so an intent whose extras lack "which" shows
		// the About page.
		which= b.getInt("which");
		switch (which) {
		case 0:
			MsgDto aboutMsg =new MsgDto();
			aboutMsg.setMasg(getResources().getString(R.string.about));
			aboutMsg.setUrl("");
			setFooterBtnBackground(2);
		 ShowMyDailog("Each Time Every Time", "About Each Time Every Time", R.drawable.logo,aboutMsg);
		break;
		
		case 1:
			MsgDto disclaimerMsg =new MsgDto();
			disclaimerMsg.setMasg(getResources().getString(R.string.disclaimer));
			disclaimerMsg.setUrl("");
			setFooterBtnBackground(3);
		 ShowMyDailog("Disclaimer", "Each Time Every Time", R.drawable.logo,disclaimerMsg);
		break;
		
		case 2:
			MsgDto copyrightMsg =new MsgDto();
			copyrightMsg.setMasg(getResources().getString(R.string.Developedby));
			copyrightMsg.setUrl("http://www.developer.example/");
			setFooterBtnBackground(4);
		 ShowMyDailog("Copyright", "Each Time Every Time", R.drawable.logo,copyrightMsg);
		break;
		case 3:
			MsgDto helpMsg =new MsgDto();
			helpMsg.setMasg(getResources().getString(R.string.registration_help));
			helpMsg.setUrl("");
			setFooterBtnBackground(6);
		 ShowMyDailog("Each Time Every Time", "Company Registration", R.drawable.logo,helpMsg);
		 break;
		// Any other value leaves the views with their layout defaults and highlights no footer
		// button.
		default:
			break;
		}
		
		
		
	}
	
	 private void ShowMyDailog(String pageTitle,String CompnyName,int imgId,MsgDto objDto) {
	    	TextView tv = (TextView)findViewById(R.id.txtCompany);
	    	TextView PageTitle = (TextView)findViewById(R.id.txtpagetitle);
	    	TextView txtCompanyMsg = (TextView)findViewById(R.id.txtCompanyMsg);
	    	ImageView img = (ImageView)findViewById(R.id.imgClogo);
	    	PageTitle.setText(pageTitle);
	    	tv.setText(CompnyName);
	    	 
	    	txtCompanyMsg.setLinksClickable(true);
			  // Email addresses and web addresses in the message become tappable links.
			  txtCompanyMsg.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
			  txtCompanyMsg.setGravity(Gravity.LEFT);
			  String url=objDto.getUrl();
			  if(url!=null)
			  {
				  String newUrl=objDto.getMasg().replace("{url}",url);
				  txtCompanyMsg.setText(newUrl); 
			  }else
			  {
				  txtCompanyMsg.setText(objDto.getMasg());
			  }
			 
	    	img.setImageResource(imgId);
			
		}
	 
	 /**
	  * Closes this page and returns to the screen that started it.
	  */
	 public void btnBackClick(View v)
		{
		 finish();
		}

}
