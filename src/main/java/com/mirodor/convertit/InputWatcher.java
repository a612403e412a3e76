/*
 * Recomputes the conversion on every edit of the input field: it parses the text into
 * ConvertActivity.inputValue, then calls calculate(true) on the activity it was built with.
 */
package com.mirodor.convertit;

import android.text.Editable;
import android.text.TextWatcher;

class InputWatcher implements TextWatcher {
	final ConvertActivity activity;

	InputWatcher(final ConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		// Empty text and a lone "." cannot be parsed by Double.valueOf, so both count as 0.0.
		if (text.equals("") || text.equals(".")) {
			ConvertActivity.inputValue = 0.0;
		} else
			ConvertActivity.inputValue = Double.valueOf(text);
		activity.calculate(true);

	}
	

}
