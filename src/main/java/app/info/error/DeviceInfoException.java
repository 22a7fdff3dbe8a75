/*
 * A checked IOException subtype built from either a message or a wrapped cause.
 */
package app.info.error;

import java.io.IOException;

public class DeviceInfoException extends IOException {

  public DeviceInfoException(String message) {
    super(message);
  }

  public DeviceInfoException(Throwable cause) {
    super(cause);
  }
}
