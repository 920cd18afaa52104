/*
 * Robolectric tests that start CalculatorCat through the package's launcher intent and drive its
 * calculation steps and its clear button by setting field text and clicking the real views. Each
 * step reads what the step before it displayed, so the tests call proses1, proses2, btnUbah and
 * btnX in that order and then check the result views. Missing or cleared input is checked through
 * the toast count and the toast text.
 */
package com.dalvavia.calculatorcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Starts CalculatorCat from the launcher and works its steps through the real fields and buttons. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorCatTest {

	/**
	 * Text the activity is expected to toast when a step lacks its input.
	 */
	private static final String TOAST = "Silahkan Masukan Data dengan benar!";

	private Activity activity;

	@Before
	public void startFromLauncher() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull(launch);
		// Fails if the launcher entry points at some other activity.
		assertEquals(CalculatorCat.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so its views and
		// action bar exist before any test runs.
		activity = Robolectric.buildActivity(CalculatorCat.class, launch).setup().get();
	}

	private void type(int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Values go in as text, so passing an empty string is how the tests supply missing input.
	 */
	private void proses1(String l, String p, String t) {
		type(R.id.edL, l);
		type(R.id.edP, p);
		type(R.id.edT, t);
		click(R.id.btnProses1);
	}

	private void proses2(String coats) {
		type(R.id.edJumlahLapisan, coats);
		click(R.id.btnProses2);
	}

	@Test
	public void startShowsScreenAndMenu() {
		assertNotNull(activity.findViewById(R.id.btnBersihkan));
		// Runs the tasks posted to the main looper so the window has built its options menu before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The options menu that the window built for the action bar when the activity started.
		Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
				ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL),
				ClassParameter.from(boolean.class, false));
		// The menu is a field of the panel state and is read by reflection.
		Menu menu = ReflectionHelpers.getField(panel, "menu");
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
	}

	@Test
	public void proses1ShowsWallArea() {
		proses1("3", "4", "2");
		assertEquals("3", text(R.id.txtLebar));
		assertEquals("4", text(R.id.txtPanjang));
		assertEquals("2", text(R.id.txtTinggi));
		// 28 agrees with 2 × (3×2 + 4×2).
		assertEquals("28", text(R.id.txtLuas));
	}

	@Test
	public void proses2ShowsLitersWithDecimals() {
		proses1("3", "4", "2");
		proses2("2");
		assertEquals("2", text(R.id.txtJumlahLapisan));
		// 4.67 is 28 × 2 / 12 = 4.666… rounded to two decimals.
		assertEquals("4.67", text(R.id.txtDlmliter));
	}

	@Test
	public void ubahShowsKilograms() {
		proses1("3", "4", "2");
		proses2("3");
		click(R.id.btnUbah);
		// 9.1 agrees with 28 × 3 / 12 = 7, times 1.3.
		assertEquals("9.1", text(R.id.txtDlmkg));
	}

	@Test
	public void xShowsCans() {
		proses1("2", "3", "2");
		proses2("6");
		click(R.id.btnUbah);
		type(R.id.edSatuanKaleng, "5");
		click(R.id.btnX);
		assertEquals("5", text(R.id.txtSatuankgkaleng));
		// Here the area is 20, six coats give 10 and then 13, and 13 / 5 = 2.6.
		assertEquals("2.6", text(R.id.txtJmlhkaleng));
	}

	@Test
	public void ubahAndXReadBackResultsInACommaLocale() {
		Locale before = Locale.getDefault();
		// id-ID formats decimals with a comma, so this checks that btnUbah and btnX can still read
		// the shown values back and print them with a point.
		Locale.setDefault(Locale.forLanguageTag("id-ID"));
		try {
			proses1("2", "3", "2");
			proses2("5");
			click(R.id.btnUbah);
			type(R.id.edSatuanKaleng, "5");
			click(R.id.btnX);
			// 8.33 agrees with 20 × 5 / 12, and 10.83 with 8.33 × 1.3.
			assertEquals("8.33", text(R.id.txtDlmliter));
			assertEquals("10.83", text(R.id.txtDlmkg));
		} finally {
			// The default locale is shared by the whole JVM, so restoring it keeps later tests on
			// their own locale.
			Locale.setDefault(before);
		}
	}

	@Test
	public void bersihkanEmptiesAllAndResetsTheChain() {
		proses1("3", "4", "2");
		proses2("2");
		click(R.id.btnUbah);
		type(R.id.edSatuanKaleng, "2.5");
		click(R.id.btnX);
		click(R.id.btnBersihkan);
		int[] ids = {R.id.edL, R.id.edP, R.id.edT, R.id.edJumlahLapisan, R.id.edSatuanKaleng,
				R.id.txtLebar, R.id.txtPanjang, R.id.txtTinggi, R.id.txtLuas, R.id.txtJumlahLapisan,
				R.id.txtDlmliter, R.id.txtDlmkg, R.id.txtSatuankgkaleng, R.id.txtJmlhkaleng};
		for (int id : ids) {
			assertEquals("", text(id));
		}
		// After clearing, the kilogram step has no liters to read, so it must toast.
		click(R.id.btnUbah);
		assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stepsWithMissingDataShowToastAndChangeNothing() {
		proses1("3", "", "2");
		// The empty second size stops step one with a single toast and leaves the area blank.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.txtLuas));

		// Each later step fails in turn, because the step before it wrote nothing.
		proses2("2");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.txtDlmliter));

		click(R.id.btnUbah);
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.txtDlmkg));

		type(R.id.edSatuanKaleng, "5");
		click(R.id.btnX);
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.txtJmlhkaleng));

		proses1("3", "4", "2");
		proses2("");
		// The count was still 4 after the valid step one, so the fifth toast comes only from the
		// empty coat count.
		assertEquals(5, ShadowToast.shownToastCount());
		assertEquals("", text(R.id.txtDlmliter));
		assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
	}
}
