/*
 * Helpers the tests share to drive the app's screens under Robolectric. Each screen change is read
 * off the application's record of started activities, newest first, and next builds the screen
 * from that intent, so a test must take intents in that order. Tab content is found by tag in
 * tab_screen's TabHost and started from its intent, and lists, text views and the website button
 * are read or pressed through their views.
 */
package prirotix.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The steps a user takes through the app, run as Android would run them. */
final class flow {

	/** Takes the intent of the activity started last, after checking its class. */
	static Intent opened(Class<?> type) {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Null here means nothing was left to take: the step started no activity, or an earlier
		// call already took its intent.
		assertNotNull("no activity was started; expected " + type.getSimpleName(), started);
		assertEquals(type.getName(), started.getComponent().getClassName());
		return started;
	}

	/** Starts the activity that was started last, with its intent, as Android would. */
	static <T extends Activity> T next(Class<T> type) {
		// setup() takes the activity through create, start and resume, so anything it starts on
		// the way is already recorded when it returns.
		return Robolectric.buildActivity(type, opened(type)).setup().get();
	}

	/** The tags that tab_screen gives its tabs, in their order. */
	static final String[] TAGS = { "tab1", "tag2", "tag3", "tag4" };

	/** The TabHost of tab_screen's layout, the one that it shows. */
	static TabHost host(tab_screen tabs) {
		return (TabHost) tabs.findViewById(android.R.id.tabhost);
	}

	/**
	 * Robolectric's TabActivity.getTabHost() gives a TabHost of its own, not the layout's as on
	 * Android, so the tabs that tab_screen adds through it are looked up there.
	 */
	static TabHost.TabSpec spec(tab_screen tabs, int index) {
		TabHost.TabSpec spec = shadowOf(host(tabs)).getSpecByTag(TAGS[index]);
		return spec != null ? spec : shadowOf(tabs.getTabHost()).getSpecByTag(TAGS[index]);
	}

	/** Starts what the tab at index shows, from its content intent, as the TabHost would. */
	static Activity tab(tab_screen tabs, int index) throws ClassNotFoundException {
		Intent content = shadowOf(spec(tabs, index)).getContentAsIntent();
		// asSubclass throws ClassCastException when the tab's content is not an Activity.
		Class<? extends Activity> type = Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, content).setup().get();
	}

	/** The names that a list shows, row by row. */
	static List<String> rows(Activity screen, int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row must be a Map holding a "name" entry; any other item fails the cast, and a
			// row without "name" throws NullPointerException.
			names.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("name").toString());
		}
		return names;
	}

	static void tapRow(Activity screen, int listId, int row) {
		shadowOf((ListView) screen.findViewById(listId)).performItemClick(row);
	}

	/** What the text views with these ids show. */
	static List<String> texts(Activity screen, int... ids) {
		List<String> shown = new ArrayList<String>();
		for (int id : ids) {
			shown.add(((TextView) screen.findViewById(id)).getText().toString());
		}
		return shown;
	}

	/** Presses the screen's website button and gives the address of the page that it opens. */
	static String website(Activity screen) {
		screen.findViewById(R.id.but_disp).performClick();
		// The website button must be the last thing to start an activity, as the newest intent is
		// the one taken.
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}
}
