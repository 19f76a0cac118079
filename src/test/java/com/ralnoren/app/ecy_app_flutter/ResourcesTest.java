/*
 * Robolectric tests that check every generated string, drawable and style id maps back to its own
 * field name and resource type, and that the app label, icon and three themes' window attributes
 * point at the expected resources. All tests share one application and its resources, with two
 * helpers handling the reflection and theme lookups.
 */
package com.ralnoren.app.ecy_app_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	/**
	 * Reads the static id from a generated field and checks both entry name and type name, so an
	 * id pointing at another resource fails.
	 */
	private void assertNamed(String type, Field field) throws Exception {
		int id = field.getInt(null);
		assertEquals(field.getName(), res.getResourceEntryName(id));
		assertEquals(type, res.getResourceTypeName(id));
	}

	private TypedValue windowAttribute(int style, int attr) {
		TypedValue value = new TypedValue();
		// Resolving with references followed gives the final drawable in resourceId, and the
		// assertion fails if the theme leaves the attribute unset.
		assertTrue(new ContextThemeWrapper(app, style).getTheme().resolveAttribute(attr, value, true));
		return value;
	}

	@Test
	public void stringsResolveByTheirIds() throws Exception {
		for (Field field : R.string.class.getFields()) {
			assertNamed("string", field);
			assertNotNull(app.getString(field.getInt(null)));
		}
		assertEquals("ecy_app_flutter", app.getString(R.string.app_name));
		// The label the package manager shows must come from the app_name string.
		assertEquals(app.getString(R.string.app_name), app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString());
	}

	@Test
	public void imagesLoadByTheirIds() throws Exception {
		for (Field field : R.drawable.class.getFields()) {
			assertNamed("drawable", field);
			assertNotNull(app.getDrawable(field.getInt(null)));
		}
		assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
	}

	@Test
	public void themesApplyByTheirIds() throws Exception {
		for (Field field : R.style.class.getFields()) {
			assertNamed("style", field);
		}
		assertEquals(R.drawable.splash, windowAttribute(R.style.DCloudSplashTheme, android.R.attr.windowBackground).resourceId);
		assertEquals(R.drawable.splash, windowAttribute(R.style.DCloudActivityWithSPlashTheme, android.R.attr.windowBackground).resourceId);
		// Boolean attributes resolve to nonzero data when true.
		assertTrue(windowAttribute(R.style.DCloudTranslucentTheme, android.R.attr.windowIsTranslucent).data != 0);
	}
}
