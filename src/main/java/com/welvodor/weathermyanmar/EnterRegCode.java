package com.welvodor.weathermyanmar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Takes a registration code and checks it with MyUtilities.PutCodeInTheApp, which stores the
 * registration only when the code matches this device. An empty code is not checked.
 */
public class EnterRegCode extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_reg_code);

		final EditText editTextCode = (EditText) findViewById(R.id.editText_reg_code);
		findViewById(R.id.btn_check_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String code = editTextCode.getText().toString().trim();
				if (code.equals("")) {
					Toast.makeText(v.getContext(), R.string.reg_code_empty, Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(new MyUtilities().PutCodeInTheApp(v.getContext(), code), "Success")) {
					new MyUtilities().ShowMessage(v.getContext(), getString(R.string.success_msg));
				} else {
					new MyUtilities().ShowMessage(v.getContext(), getString(R.string.reg_code_wrong));
				}
			}
		});
	}
}
