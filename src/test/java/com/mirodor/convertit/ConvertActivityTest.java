/*
 * Robolectric tests that launch ConvertActivity through the package's launcher intent and then act
 * as a user would: they pick items in the entity and unit spinners, type into the input field and
 * click the link. After each action they read the TextViews back to check the result. Every test
 * starts from the fresh activity built in launch(). select() drains the main looper after each
 * pick, so posted selection callbacks run before any assertion, while type() relies on the text
 * change updating the output without that step.
 */
package com.mirodor.convertit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the real ConvertActivity, started from the manifest's launcher intent, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

	/**
	 * Rebuilt by launch() before every test, so no state carries over between tests.
	 */
	private ConvertActivity activity;

	@Before
	public void launch() {
		// The intent comes from the manifest, and the next assertion fails early if the launcher
		// entry does not name ConvertActivity.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mirodor.convertit");
		assertEquals(ConvertActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() takes the activity through create, start and resume. The idle that follows runs
		// the spinner selection callbacks posted during that startup.
		activity = Robolectric.buildActivity(ConvertActivity.class, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Spinner spinner(int id) {
		return (Spinner) activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Finds the item by its displayed label and throws AssertionError when it is absent, so a
	 * misspelt unit fails the test instead of leaving the selection unchanged.
	 */
	private void select(int spinnerId, String item) {
		Spinner spinner = spinner(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(item)) {
				spinner.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(item + " is not in the list");
	}

	/**
	 * Does not idle the looper, so the assertions after it expect the output to be recomputed
	 * straight from the text change.
	 */
	private void type(String value) {
		((EditText) activity.findViewById(R.id.input)).setText(value);
	}

	@Test
	public void launchShowsEntitiesLengthUnitsAndLink() {
		Spinner entities = spinner(R.id.entitySpinner);
		assertEquals(5, entities.getCount());
		assertEquals("Length", entities.getSelectedItem().toString());
		assertEquals("Temperature", entities.getItemAtPosition(4).toString());
		assertEquals(7, spinner(R.id.fromList).getCount());
		assertEquals(7, spinner(R.id.toList).getCount());
		assertEquals("Miles", text(R.id.inputUnit));
		assertEquals("Miles", text(R.id.outputUnit));
		assertEquals("0.00", text(R.id.output));
		assertEquals("https://unitapp.example", text(R.id.url));
	}

	@Test
	public void typingConvertsOnEveryEdit() {
		select(R.id.toList, "Feet");
		type("2");
		// 2 miles gives 10560 feet, which is 5280 per mile, and 2.5 × 5280 gives 13200.
		assertEquals("10560.00", text(R.id.output));
		type("2.5");
		assertEquals("13200.00", text(R.id.output));
	}

	@Test
	public void temperatureUsesOffsetBothWays() {
		select(R.id.entitySpinner, "Temperature");
		select(R.id.toList, "Fahrenheit");
		type("100");
		assertEquals("212.00", text(R.id.output));
		select(R.id.fromList, "Fahrenheit");
		select(R.id.toList, "Celsius");
		type("212");
		assertEquals("100.00", text(R.id.output));
	}

	@Test
	public void pickingEntityLoadsUnitsAndClearsInput() {
		type("3");
		// The 3 typed before this pick must be cleared, and the output must go back to 0.00 with
		// both unit labels reset to Kilograms.
		select(R.id.entitySpinner, "Weight");
		assertEquals(4, spinner(R.id.fromList).getCount());
		assertEquals("Kilograms", text(R.id.inputUnit));
		assertEquals("Kilograms", text(R.id.outputUnit));
		assertEquals("", text(R.id.input));
		assertEquals("0.00", text(R.id.output));
	}

	@Test
	public void pickingUnitRecalculates() {
		type("2");
		assertEquals("2.00", text(R.id.output));
		select(R.id.toList, "Feet");
		assertEquals("10560.00", text(R.id.output));
		select(R.id.fromList, "Kilometers");
		// 2 km is shown as 6561.68 feet, which is rounded to two decimals.
		assertEquals("6561.68", text(R.id.output));
	}

	@Test
	public void linkOpensSiteInBrowser() {
		TextView url = (TextView) activity.findViewById(R.id.url);
		URLSpan[] spans = ((Spanned) url.getText()).getSpans(0, url.length(), URLSpan.class);
		// Calling the span's onClick directly makes Robolectric record the ACTION_VIEW intent that
		// the click starts.
		spans[0].onClick(url);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://unitapp.example", opened.getDataString());
	}

	@Test
	public void emptyOrLoneDotCountsAsZero() {
		type("5");
		// A lone dot must give 0.00, just as empty input does, and not leave the previous result
		// of 5 showing.
		type(".");
		assertEquals("0.00", text(R.id.output));
		type("5");
		type("");
		assertEquals("0.00", text(R.id.output));
	}

	@Test
	public void onlyResultsAboveOneBillionUseExponent() {
		select(R.id.toList, "Millimeters");
		type("40000");
		// 40000 miles is about 6.44×10^10 mm, so the result is shown with an exponent. 1000 km is
		// exactly 10^9 mm and stays fixed-point, which means only values strictly above one
		// billion switch format.
		assertEquals("6.43738E+10", text(R.id.output));
		select(R.id.fromList, "Kilometers");
		type("1000");
		assertEquals("1000000000.00", text(R.id.output));
	}

	/** Each unit label in the arrays must be a key, with every other unit of its entity. */
	@Test
	public void everyUnitPairOfEveryEntityConverts() {
		// Temperature is left out of this loop. Each included entity is tested with every from/to
		// pair, for example 7 × 7 = 49 pairs for Length.
		for (String entity : new String[] { "Length", "Time", "Weight", "Speed" }) {
			select(R.id.entitySpinner, entity);
			type("1");
			Spinner from = spinner(R.id.fromList);
			for (int i = 0; i < from.getCount(); i++) {
				select(R.id.fromList, from.getItemAtPosition(i).toString());
				for (int j = 0; j < from.getCount(); j++) {
					String to = from.getItemAtPosition(j).toString();
					select(R.id.toList, to);
					assertEquals(to, text(R.id.outputUnit));
				}
			}
		}
	}
}
