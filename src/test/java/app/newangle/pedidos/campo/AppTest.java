/*
 * Robolectric tests that the app's packaged resources match the generated R ids: the manifest's
 * label, icon and theme, every R field naming a resource of the same type and name, fixed colour,
 * integer and string values, the drawable, mipmap and raw files, and the splash theme's
 * attributes. All tests share the app and res fields.
 */
package app.newangle.pedidos.campo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appLoadsFromItsManifest() {
    var info = app.getApplicationInfo();
    assertEquals("Pedidos Campo", info.loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdOfRIsItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field f : type.getFields()) {
        // Dotted style names become underscores in R fields, so Theme_App_SplashScreen is compared
        // as Theme.App.SplashScreen.
        String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
        String found = res.getResourceName(f.getInt(null));
        // getResourceName returns "package:type/name"; keeping the part after ':' leaves
        // "type/name".
        assertEquals(type.getSimpleName() + "/" + name, found.split(":")[1]);
      }
    }
  }

  @Test
  public void valuesResolve() {
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("automatic", res.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }

  @Test
  public void artAndRawFilesLoad() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        // Raw resources are opened as streams, since they are not drawables.
        assertNotNull(type == R.raw.class ? res.openRawResource(id) : res.getDrawable(id, null));
      }
    }
  }

  @Test
  public void splashThemeTakesItsBackgroundAndAppThemeColour() {
    // The theme must be set before obtainStyledAttributes, which resolves against the current
    // theme.
    app.setTheme(R.style.Theme_App_SplashScreen);
    int[] attrs = {android.R.attr.windowBackground, android.R.attr.colorPrimary};
    var a = app.obtainStyledAttributes(attrs);
    // Indexes follow the attrs array; the default 0 makes an unresolved attribute fail.
    assertEquals(0xffffffff, a.getColor(0, 0));
    assertEquals(0xff023c69, a.getColor(1, 0));
  }
}
