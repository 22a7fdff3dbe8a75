/*
 * Inflates layout resource 2131492983 as the content view when created; adds no other behavior.
 */
package screens.simple;

import android.app.Activity;
import android.os.Bundle;

public class Layout119Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131492983);
	}
}
