/*
 * Loads filter settings into a LogFilter made once per instance. The constructor reads the config
 * stream right away, then registers an async callback that reloads it each time the facade
 * delivers a value. Subclasses supply the other AppInfo methods.
 */
package app.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.switches.ConfigFacade;
import app.util.SystemUtils;
import app.strings.StringDecoder;
import crashlog.filter.FilterFactory;
import crashlog.filter.LogFilter;

public abstract class ConfigLoader implements AppInfo {
  public static final String CONFIG_FILE = StringDecoder.decode("");

  /**
   * Field initializers run before the constructor body, so the first loadConfig call already has a
   * parser.
   */
  public final LogFilter parser = FilterFactory.create();

  public ConfigLoader() {
    loadConfig(StringDecoder.decode(""));

    // Reload the config whenever the facade delivers a value.
    ConfigFacade.ACCESSOR.fetchAsync(
            new ConfigFacade.StringCallback() {
              @Override
              public void onValue(final String value) {
                loadConfig(StringDecoder.decode(""));
              }
            },
            StringDecoder.decode(""));
  }

  /**
   * A missing stream only logs a warning and leaves the parser untouched. The stream is closed in
   * finally, even when accept fails.
   */
  public final void loadConfig(String cause) {
    final InputStream is = ConfigFacade.openStream(CONFIG_FILE);
    if (is == null) {
      Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
    } else {
      try {
        // accept() can throw IOException without declaring it.
        if (false) {
          throw (IOException) null;
        }
        parser.accept(is, cause);
      } catch (IOException e) {
        // The failure is rethrown unchecked, so it reaches the constructor or the async callback
        // that called this.
        throw new RuntimeException(e);
      } finally {
        SystemUtils.close(is);
      }
    }
  }

  @Override
  public LogFilter getParser() {
    return parser;
  }
}
