/*
 * Shows a unit-conversion screen. The entity spinner picks a category, which loads that category's
 * unit list into both the from and to spinners, and each change of unit or of the typed number
 * recomputes and displays the result. The selected units live in static fields and the typed
 * number in the static inputValue, which InputWatcher writes before calling calculate(true).
 * calculate joins the two unit names into a key, handles the four Celsius/Fahrenheit pairs itself
 * and looks up every other key in the shared ConversionTable.
 */
package com.mirodor.convertit;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import android.icu.text.DecimalFormat;

public class ConvertActivity extends Activity implements OnItemSelectedListener {

	private static String inputUnit;
	private static String outputUnit;

	/**
	 * Written by InputWatcher from the text field and reset to 0.0 on a category change; calculate
	 * reads it only when asked to convert.
	 */
	static Double inputValue;
	private Spinner entitySpinner, fromSpinner, toSpinner;
	private EditText inputField;
	private TextView urlView;

	public static ConversionTable conversions = new ConversionTable();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.convert);

		setupViews();
	}

	private void setupViews() {
		
		urlView = (TextView) findViewById(R.id.url);
		urlView.setText(Html.fromHtml("<a href='https://unitapp.example'>https://unitapp.example</a>"));
		urlView.setMovementMethod(LinkMovementMethod.getInstance());
		
		entitySpinner = (Spinner) findViewById(R.id.entitySpinner);
		entitySpinner.setOnItemSelectedListener(this);
		fromSpinner = (Spinner) findViewById(R.id.fromList);
		fromSpinner.setOnItemSelectedListener(this);
		toSpinner = (Spinner) findViewById(R.id.toList);
		toSpinner.setOnItemSelectedListener(this);
		
		inputField = (EditText) findViewById(R.id.input);
		inputField.addTextChangedListener(new InputWatcher(this));

		// Fills the unit spinners for the first category so they have items at start-up.
		loadUnits(entitySpinner.getItemAtPosition(0).toString());
	}

	private void loadUnits(String entity) {
		
		// The category name is lowercased to find an array resource, e.g. an item "Time" looks up
		// "time_units_array", which getIdentifier resolves to an id.
		String listName = entity.toLowerCase() + "_units_array";
		int conversionListId = getResources().getIdentifier(listName, "array",
				getPackageName());
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, conversionListId, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fromSpinner.setAdapter(adapter);
		// Both spinners share one adapter, so the from and to lists always hold the same units.
		toSpinner.setAdapter(adapter);
		// Position 0 is the default on both sides, so after a category change the pair starts as
		// an identity conversion.
		setInputUnit(fromSpinner.getItemAtPosition(0).toString());
		setOutputUnit(toSpinner.getItemAtPosition(0).toString());
	}

	void calculate(boolean calc) {

		// Stays 0.0 when calc is false, so the output shows 0.00 with no lookup.
		Double result = 0.0;
		String entry;
		if (calc) {
			// convert
			entry = inputUnit + "TO" + outputUnit;
			// Temperature needs an offset as well as a factor, so its pairs are handled here; they
			// have no table entries. Example: 100 Celsius gives 100 * 1.8 + 32 = 212.
			if (entry.equals("CelsiusTOFahrenheit")) {
				result = (inputValue * 1.8) + 32;
			} else if (entry.equals("FahrenheitTOCelsius")) {
				result = (inputValue - 32) * 0.555556;
			}

			else if (entry.equals("FahrenheitTOFahrenheit")) {
				result = inputValue;
			} else if (entry.equals("CelsiusTOCelsius")) {
				result = inputValue;
			} else {
				result = inputValue * conversions.getFactor(entry);
			}
		}

		DecimalFormat nf;
		// Results above one billion use scientific notation; all others, negatives included, show
		// two fixed decimals, e.g. 36 becomes 36.00.
		if (result > 1000000000)
			nf = new DecimalFormat("####0.#####E+00");
		else
			nf = new DecimalFormat("####0.00");
		String formattedResult = nf.format(result);
		((TextView) findViewById(R.id.output)).setText(formattedResult);
	}

	private void setInputUnit(String unit) {
		((TextView) findViewById(R.id.inputUnit)).setText(unit);
		inputUnit = unit;
	}

	private void setOutputUnit(String unit) {
		((TextView) findViewById(R.id.outputUnit)).setText(unit);
		outputUnit = unit;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		String selected = parent.getItemAtPosition(position).toString();

		switch (parent.getId()) {
		case R.id.entitySpinner:

			loadUnits(selected);
			// The typed value is cleared along with the new category, so the display restarts at
			// 0.00.
			inputValue = 0.0;
			inputField.setText("");
			calculate(false);

			break;
		case R.id.fromList:
			setInputUnit(selected);
			calculate(true);
			break;
		case R.id.toList:
			setOutputUnit(selected);
			calculate(true);
			break;
		default:
			break;
		}

	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
		


}
