/*
 * Checks that each int constant in R's nested classes matches the id that the runtime resources
 * give for the same type and name. Names the resources don't know are skipped, and the matches are
 * counted so the test fails if almost nothing could be looked up.
 */
package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void everyShippedResourceKeepsItsRJavaId() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int shipped = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				// Skips non-int fields, such as the int[] arrays in R.styleable.
				if (field.getType() != int.class) continue;
				String name = field.getName();
				int id = res.getIdentifier(name, type.getSimpleName(), "com.calneren.android.prettygreeting");
				// A style's R field uses underscores where its resource name has dots, so the
				// lookup is retried with dots, e.g. Theme_X becomes Theme.X.
				if (id == 0 && type == R.style.class) {
					id = res.getIdentifier(name.replace('_', '.'), "style", "com.calneren.android.prettygreeting");
				}
				// An id of 0 means the resources have no such entry; that case is skipped, not
				// failed.
				if (id != 0) {
					shipped++;
					assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
				}
			}
		}
		// Guards against a lookup that silently matches nothing and so passes every check.
		assertTrue(shipped > 100);
	}
}
