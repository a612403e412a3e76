/*
 * Holds a fixed lookup of multiplication factors between units of length, time, mass and speed,
 * filled once in the constructor and read through getFactor. A caller joins a source and a target
 * unit name around "TO" and multiplies its value by the returned factor, so the unit names in the
 * keys must match the caller's strings exactly, spaces and parentheses included. Each of the four
 * groups has an entry for every ordered pair of its units, with identity pairs at factor 1. Each
 * reverse direction is stored as its own rounded constant rather than derived from the forward
 * one. Temperature units have no entries.
 */
package com.mirodor.convertit;

import java.util.Hashtable;

public class ConversionTable {

	// Keys are "<from unit>TO<to unit>", values are multiplication factors.
	Hashtable factors;

	/**
	 * Fills the table once, listing the forward pairs for each source unit first and then the
	 * reverse pairs; getFactor only reads it afterwards.
	 */
	ConversionTable() {
		factors = new Hashtable();

		// Identity entries let a same-unit conversion go through the same multiply-by-factor path,
		// e.g. 7 Miles times 1 gives 7 Miles.
		factors.put("MilesTOMiles", new Double(1));
		// Example: 2 Miles with the key "MilesTOFeet" gives 2 * 5280 = 10560 Feet.
		factors.put("MilesTOFeet", new Double(5280));
		factors.put("MilesTOInches", new Double(63360));
		factors.put("MilesTOKilometers", new Double(1.609344));
		factors.put("MilesTOMeters", new Double(1609.344));
		factors.put("MilesTOCentimeters", new Double(160934.4));
		factors.put("MilesTOMillimeters", new Double(1609344.0));

		factors.put("FeetTOFeet", new Double(1));
		factors.put("FeetTOInches", new Double(12));
		factors.put("FeetTOKilometers", new Double(0.0003048));
		factors.put("FeetTOMeters", new Double(0.3048));
		factors.put("FeetTOCentimeters", new Double(30.48));
		factors.put("FeetTOMillimeters", new Double(304.8));

		factors.put("InchesTOInches", new Double(1));
		factors.put("InchesTOKilometers", new Double(0.0000254));
		factors.put("InchesTOMeters", new Double(0.0254));
		factors.put("InchesTOCentimeters", new Double(2.54));
		factors.put("InchesTOMillimeters", new Double(25.4));

		factors.put("KilometersTOKilometers", new Double(1));
		factors.put("KilometersTOMeters", new Double(1000));
		factors.put("KilometersTOCentimeters", new Double(100000));
		factors.put("KilometersTOMillimeters", new Double(1000000));

		factors.put("MetersTOMeters", new Double(1));
		factors.put("MetersTOCentimeters", new Double(100));
		factors.put("MetersTOMillimeters", new Double(1000));

		factors.put("CentimetersTOCentimeters", new Double(1));
		factors.put("CentimetersTOMillimeters", new Double(10));

		factors.put("MillimetersTOMillimeters", new Double(1));

		// Reverse length factors start here; they are independent rounded constants, so
		// KilometersTOMiles is 0.62137119 rather than a computed 1 / 1.609344.
		factors.put("FeetTOMiles", new Double(0.00018939));
		factors.put("InchesTOMiles", new Double(0.00001578));
		factors.put("KilometersTOMiles", new Double(0.62137119));
		factors.put("MetersTOMiles", new Double(0.00062137));
		factors.put("CentimetersTOMiles", new Double(0.00000621));
		factors.put("MillimetersTOMiles", new Double(0.00000062));

		factors.put("InchesTOFeet", new Double(0.08333333));
		factors.put("KilometersTOFeet", new Double(3280.83989501));
		factors.put("MetersTOFeet", new Double(3.28083990));
		factors.put("CentimetersTOFeet", new Double(0.03280840));
		factors.put("MillimetersTOFeet", new Double(0.00328084));

		factors.put("KilometersTOInches", new Double(39370.07874016));
		factors.put("MetersTOInches", new Double(39.37007874));
		factors.put("CentimetersTOInches", new Double(0.39370079));
		factors.put("MillimetersTOInches", new Double(0.03937008));

		factors.put("MetersTOKilometers", new Double(0.001));
		factors.put("CentimetersTOKilometers", new Double(0.00001));
		factors.put("MillimetersTOKilometers", new Double(0.000001));

		factors.put("CentimetersTOMeters", new Double(0.01));
		factors.put("MillimetersTOMeters", new Double(0.001));

		factors.put("MillimetersTOCentimeters", new Double(0.1));

		factors.put("YearsTOYears", new Double(1));
		// The month unit is a 30-day month, and its parenthesised note is part of the key string;
		// 365 days / 30 gives about 12.16667 months per year.
		factors.put("YearsTOMonths (30 days)", new Double(12.16667));
		factors.put("YearsTOWeeks", new Double(52.14286));
		// A year is taken as 365 days, so 2 Years gives 2 * 365 = 730 Days, and the hour factor
		// follows from it as 365 * 24 = 8760.
		factors.put("YearsTODays", new Double(365));
		factors.put("YearsTOHours", new Double(8760));
		factors.put("YearsTOMinutes", new Double(525600));
		factors.put("YearsTOSeconds", new Double(31536000));

		factors.put("Months (30 days)TOMonths (30 days)", new Double(1));
		factors.put("Months (30 days)TOWeeks", new Double(4.285714));
		factors.put("Months (30 days)TODays", new Double(30));
		factors.put("Months (30 days)TOHours", new Double(720));
		factors.put("Months (30 days)TOMinutes", new Double(43200));
		factors.put("Months (30 days)TOSeconds", new Double(2592000));

		factors.put("WeeksTOWeeks", new Double(1));
		factors.put("WeeksTODays", new Double(7));
		factors.put("WeeksTOHours", new Double(168));
		factors.put("WeeksTOMinutes", new Double(10080));
		factors.put("WeeksTOSeconds", new Double(604800));

		factors.put("DaysTODays", new Double(1));
		factors.put("DaysTOHours", new Double(24));
		factors.put("DaysTOMinutes", new Double(1440));
		factors.put("DaysTOSeconds", new Double(86400));

		factors.put("HoursTOHours", new Double(1));
		factors.put("HoursTOMinutes", new Double(60));
		factors.put("HoursTOSeconds", new Double(3600));

		factors.put("MinutesTOMinutes", new Double(1));
		factors.put("MinutesTOSeconds", new Double(60));

		factors.put("SecondsTOSeconds", new Double(1));

		// Reverse time factors keep eight decimal places, so a short span gives a coarse result,
		// e.g. 100 Seconds becomes 100 * 0.00000003 = 0.000003 Years.
		factors.put("Months (30 days)TOYears", new Double(0.08219176));
		factors.put("WeeksTOYears", new Double(0.01917808));
		factors.put("DaysTOYears", new Double(0.00273973));
		factors.put("HoursTOYears", new Double(0.00011416));
		factors.put("MinutesTOYears", new Double(0.00000190));
		factors.put("SecondsTOYears", new Double(0.00000003));

		factors.put("WeeksTOMonths (30 days)", new Double(0.23333335));
		factors.put("DaysTOMonths (30 days)", new Double(0.03333333));
		factors.put("HoursTOMonths (30 days)", new Double(0.00138889));
		factors.put("MinutesTOMonths (30 days)", new Double(0.00002315));
		factors.put("SecondsTOMonths (30 days)", new Double(0.00000039));

		factors.put("DaysTOWeeks", new Double(0.14285714));
		factors.put("HoursTOWeeks", new Double(0.00595238));
		factors.put("MinutesTOWeeks", new Double(0.00009921));
		factors.put("SecondsTOWeeks", new Double(0.00000165));

		factors.put("HoursTODays", new Double(0.04166667));
		factors.put("MinutesTODays", new Double(0.00069444));
		factors.put("SecondsTODays", new Double(0.00001157));

		factors.put("MinutesTOHours", new Double(0.01666667));
		factors.put("SecondsTOHours", new Double(0.00027778));

		factors.put("SecondsTOMinutes", new Double(0.01666667));

		// Mass group covers Kilograms, Pounds, Ounces and Grams; e.g. 3 Pounds with
		// "PoundsTOOunces" gives 3 * 16 = 48 Ounces.
		factors.put("KilogramsTOKilograms", new Double(1));
		factors.put("KilogramsTOPounds", new Double(2.204623));
		factors.put("KilogramsTOOunces", new Double(35.27396));
		factors.put("KilogramsTOGrams", new Double(1000));

		factors.put("PoundsTOPounds", new Double(1));
		factors.put("PoundsTOOunces", new Double(16));
		factors.put("PoundsTOGrams", new Double(453.5924));

		factors.put("OuncesTOOunces", new Double(1));
		factors.put("OuncesTOGrams", new Double(28.34952));

		factors.put("GramsTOGrams", new Double(1));

		factors.put("PoundsTOKilograms", new Double(0.45359229));
		factors.put("OuncesTOKilograms", new Double(0.02834952));
		factors.put("GramsTOKilograms", new Double(0.001));

		factors.put("OuncesTOPounds", new Double(0.0625));
		factors.put("GramsTOPounds", new Double(0.00220462));

		factors.put("GramsTOOunces", new Double(0.03527397));

		// Speed keys contain a slash, as in "Kilometers/hour", so the caller's unit strings must
		// use the same slash form.
		factors.put("Kilometers/hourTOKilometers/hour", new Double(1));
		factors.put("Kilometers/hourTOKnots", new Double(0.5399568));
		factors.put("Kilometers/hourTOMach", new Double(0.0008380431));
		factors.put("Kilometers/hourTOMeters/second", new Double(0.2777778));

		factors.put("KnotsTOKnots", new Double(1));
		factors.put("KnotsTOMach", new Double(0.001552056));
		factors.put("KnotsTOMeters/second", new Double(0.5144444));

		factors.put("MachTOMach", new Double(1));
		// Mach is converted at a fixed 331.46 Meters/second per Mach, so 2 Mach gives 662.92
		// Meters/second.
		factors.put("MachTOMeters/second", new Double(331.46));

		factors.put("Meters/secondTOMeters/second", new Double(1));

		factors.put("KnotsTOKilometers/hour", new Double(1.852000010));
		factors.put("MachTOKilometers/hour", new Double(1193.25605091));
		factors.put("Meters/secondTOKilometers/hour", new Double(3.59999971));

		factors.put("MachTOKnots", new Double(644.30664873));
		factors.put("Meters/secondTOKnots", new Double(1.94384466));

		factors.put("Meters/secondTOMach", new Double(0.00301696));
	}

	/**
	 * Returns the factor for a "<from>TO<to>" key. For a key not in the table, such as any
	 * temperature pair, get returns null, and unboxing that null throws NullPointerException, so
	 * callers must handle such keys before calling.
	 */
	double getFactor(String entry) {
		return (Double) factors.get(entry);
	}

}
