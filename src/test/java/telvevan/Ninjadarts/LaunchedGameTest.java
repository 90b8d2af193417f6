/*
 * Base for tests that need a running game. Before each test it builds Ninjadarts through the full
 * create, start and resume setup. It also keeps the Robolectric application shadow, which
 * subclasses query for started services and activities.
 */
package telvevan.Ninjadarts;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Launches Ninjadarts as Android would before each test; the game's static calls follow. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGameTest {

	protected Ninjadarts activity;
	protected ShadowApplication application;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(Ninjadarts.class).setup().get();
		application = shadowOf(RuntimeEnvironment.getApplication());
	}
}
