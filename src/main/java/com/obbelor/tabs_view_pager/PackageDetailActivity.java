/*
 * Shows one package's fields as labeled paragraphs and lets the user subscribe by SMS. onCreate
 * pulls the PackageVO from the intent extras under "package" and stores it in vo, which
 * subscribeNow later reads to send the activation text.
 */
package com.obbelor.tabs_view_pager;

import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.welvoto.packages.zong.R;
import com.obbelor.tabs_view_pager.vo.PackageVO;

import java.io.Serializable;

public class PackageDetailActivity extends SherlockActivity {
	private PackageVO vo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.package_detail);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			Serializable object = bundle.getSerializable("package");
			// If the extras lack the key or hold another type, the text stays unset and vo stays
			// null.
			if (object != null && object instanceof PackageVO) {
				vo = (PackageVO) object;
				
				TextView details = (TextView)findViewById(R.id.details);
				StringBuilder sb = new StringBuilder();
				sb
					.append("Bundle: ").append(vo.getTitle())
					.append("\n\n")
					.append("Details: ").append(vo.getDescription())
					.append("\n\n")
					.append("Volume: ").append(vo.getVolume())
					.append("\n\n")
					.append("Subscription: ").append(vo.getInstructions())
					.append("\n\n")
					.append("Charges: ").append(vo.getPrice())
					.append("\n\n");
				
				details.setText(sb.toString());
			}
		}
	}
	
	
	/**
	 * Public with a single View argument, the signature a layout onClick attribute needs.
	 */
	public void subscribeNow(View v) {
		sendSMS(vo.getSmsActivation()[0], vo.getSmsActivation()[1]);
	}
	
	private void sendSMS(String phoneNumber, String message) {
		SmsManager manager = SmsManager.getDefault();
		// A null service center uses the default, and null pending intents mean no sent or
		// delivery callbacks.
		manager.sendTextMessage(phoneNumber, null, message, null, null);
    }
}
